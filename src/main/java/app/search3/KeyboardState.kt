/*
 * Reports in Compose whether the on-screen keyboard is showing. A pre-draw listener on the current
 * view reads the root window insets before each frame and writes the result into a remembered
 * state, which the composable reads and returns as State. The listener is added when the effect
 * starts and removed on dispose, and the effect restarts whenever the window info changes, so it
 * is never attached twice.
 */
package app.search3

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Отслеживает состояние видимости клавиатуры.
 * Возвращает [State<Boolean>], где:
 * - `true` — клавиатура открыта
 * - `false` — клавиатура закрыта
 */
@Composable
fun keyboardAsState(): State<Boolean> {
    val view = LocalView.current
    val keyboardState = remember { mutableStateOf(false) }

    DisposableEffect(LocalWindowInfo.current) {
        val listener = ViewTreeObserver.OnPreDrawListener {
            updateKeyboardState(view, keyboardState)
        }
        view.viewTreeObserver.addOnPreDrawListener(listener)
        onDispose()
            { view.viewTreeObserver.removeOnPreDrawListener(listener) }
    }

    return rememberUpdatedState(isKeyboardOpen(keyboardState))
}

/**
 * Читает текущее состояние клавиатуры.
 */
private fun isKeyboardOpen(state: MutableState<Boolean>): Boolean =
    state.value

/**
 * Устанавливает новое значение состояния клавиатуры.
 */
private fun setKeyboardOpen(state: MutableState<Boolean>, isOpen: Boolean) {
    state.value = isOpen
}

/**
 * Обновляет состояние клавиатуры на основе WindowInsets.
 */
private fun updateKeyboardState(view: View, keyboardState: MutableState<Boolean>): Boolean {
    val insets = ViewCompat.getRootWindowInsets(view)
    // Missing insets count as a closed keyboard.
    val imeVisible = insets != null && insets.isVisible(WindowInsetsCompat.Type.ime())
    setKeyboardOpen(keyboardState, imeVisible)

    // Returning true lets the pending draw go ahead; false would cancel the frame.
    return true
}
