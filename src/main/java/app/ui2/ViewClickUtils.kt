/*
 * Replaces the view's click listener with one that forwards every click through
 * ClickDebouncer.debounce.
 */
package app.ui2

import android.view.View

internal fun View.setDebouncedClickListener(onClickBlock: (View) -> Unit) {
    val debouncedListener = ClickDebouncer.debounce(600L, onClickBlock)
    setOnClickListener { view -> debouncedListener(view) }
}
