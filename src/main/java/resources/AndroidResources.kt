package resources

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Resource lookups that take the context they read from.
 */
object AndroidResources {
    fun getString(context: Context, id: Int): String = context.getString(id)

    fun checkPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
