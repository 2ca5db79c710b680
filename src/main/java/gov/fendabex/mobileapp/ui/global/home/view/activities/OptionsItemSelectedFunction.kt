/*
 * Lets the activity's options-item handler be passed as a function of a menu item that forwards to
 * the bound activity.
 */
package gov.fendabex.mobileapp.ui.global.home.view.activities

import android.view.MenuItem

import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Bound reference to GlobalHomeActivity.onOptionsItemSelected, adapted to return Unit.
 */
internal class OptionsItemSelectedFunction(comigo: Any?) : AdaptedFunctionReference(1, comigo, GlobalHomeActivity::class.java, "onOptionsItemSelected", "onOptionsItemSelected(Landroid/view/MenuItem;)Z", 8), (MenuItem) -> Unit {
    /**
     * The Boolean result of onOptionsItemSelected is dropped to fit the Unit return type.
     */
    override fun invoke(p0: MenuItem) {
        (this.receiver as GlobalHomeActivity).onOptionsItemSelected(p0)
    }
}
