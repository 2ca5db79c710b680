/*
 * Kotlin-facing composables that forward the modifier and image, together with the current
 * composer, to categoryImage and resultImage; the JvmName sets the name of the Java class that
 * holds these wrappers.
 */
@file:JvmName("CategoryImageComposable")

package searchimage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import gov.fendabex.mobileapp.common.domain.BackgroundResource

/**
 * Source signatures of the decompiled CategoryImageKt.categoryImage and ResultImageKt.resultImage
 * for Kotlin callers.
 */
@Composable
fun CategoryImage(modifier: Modifier = Modifier, image: BackgroundResource?) {
    CategoryImageKt.categoryImage(modifier, image, currentComposer, 0, 0)
}

@Composable
fun ResultImage(modifier: Modifier = Modifier, image: BackgroundResource?) {
    // Same forwarding as CategoryImage, for resultImage.
    ResultImageKt.resultImage(modifier, image, currentComposer, 0, 0)
}
