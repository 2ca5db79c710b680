/*
 * Resolves plain, formatted and plural strings from Android resources through the given Context.
 */
package app.providers2

import android.content.Context

class ResourceStringProvider(
    private val context: Context,
) : StringResources {
    override fun formatWithArgs(
        resId: Int,
        vararg args: Any,
    ): String = context.getString(resId, *args)

    /**
     * quantity only selects the plural form and is not passed as a format argument.
     */
    override fun formatTwoInts(
        resId: Int,
        quantity: Int,
    ): String = context.resources.getQuantityString(resId, quantity)

    /**
     * quantity selects the plural form and arg2 is the single format argument.
     */
    override fun formatThreeInts(
        resId: Int,
        quantity: Int,
        arg2: Int,
    ): String = context.resources.getQuantityString(resId, quantity, arg2)

    override fun getString(resId: Int): String = context.getString(resId)
}
