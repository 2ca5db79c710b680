/*
 * Finds the AppCompatActivity behind a context by unwrapping ContextWrapper layers through
 * baseContext.
 */
package app.context.utils

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

fun Context.findAppCompatActivity(): AppCompatActivity? {
    var currentContext = this

    while (currentContext is ContextWrapper)
        if (currentContext is AppCompatActivity)
            return currentContext
        else currentContext = currentContext.baseContext

    // Reached when the chain ends at a context that is not a ContextWrapper.
    return null
}
