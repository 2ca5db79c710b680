/*
 * Serves as one shared constructor reference that builds the white settings menu item binding from
 * a view.
 */
package gov.fendabex.mobileapp.ui.global.home.view.activities

import android.view.View

import gov.fendabex.mobileapp.ui.toolbar.MenuItemSettingsBinding

import kotlin.jvm.internal.FunctionReferenceImpl

internal object WhiteBindingFactory : FunctionReferenceImpl(1, MenuItemSettingsBinding.White::class.java, "<init>", "<init>(Landroid/view/View;)V", 0), (View) -> MenuItemSettingsBinding.White {
    /**
     * Each call creates a new binding for the given view; nothing is cached.
     */
    override fun invoke(p0: View): MenuItemSettingsBinding.White {
        return MenuItemSettingsBinding.White(p0)
    }
}
