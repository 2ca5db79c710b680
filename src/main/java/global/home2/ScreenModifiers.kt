/*
 * Two modifier extensions that apply insetsPadding and then a background color. The spaced variant
 * also rounds that background's corners by 4 dp.
 */
package global.home2

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.modifiers.baseStyle as insetsPadding
import compose.bridge.AppColors

/**
 * The background comes after insetsPadding in the chain, so it covers only the area that modifier
 * leaves.
 */
fun Modifier.screenPadding(): Modifier =
    this
        .insetsPadding()
        .background(AppColors.color08)

fun Modifier.screenPaddingSpaced(): Modifier =
    this
        .insetsPadding()
        .background(AppColors.color08, shape = RoundedCornerShape(4.dp))
