@file:JvmName("EditButtons")

package compose.edit

import androidx.compose.foundation.border
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

/** Source signature of the decompiled AddNoteButtonKt.AddNoteButton for Kotlin callers. */
@Composable
fun AddNoteButton(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    AddNoteButtonKt.AddNoteButton(modifier, onClick, currentComposer, 0, 0)
}

/** Source signature of the decompiled DeleteButtonKt.DeleteButton for Kotlin callers. */
@Composable
fun DeleteButton(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    DeleteButtonKt.DeleteButton(modifier, onClick, currentComposer, 0, 0)
}

/** `BorderKt.border-xT4_qwU(modifier, width, color, shape)` for the Java buttons. */
@JvmName("border")
fun border(modifier: Modifier, width: Dp, color: Color, shape: Shape): Modifier = modifier.border(width, color, shape)

/** material3 `IconKt.Icon-ww6aTOc(painter, contentDescription, modifier, tint)` for the Java buttons. */
@Composable
@JvmName("icon")
fun icon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Color) =
    Icon(painter, contentDescription, modifier, tint)
