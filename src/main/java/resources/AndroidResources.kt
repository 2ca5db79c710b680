package resources

import android.content.Context

/**
 * Resource lookups that take the context they read from.
 */
object AndroidResources {
    fun getString(context: Context, id: Int): String = context.getString(id)
}
