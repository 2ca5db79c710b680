/*
 * Ties a toolbar configuration to a fragment's host activity, which is reached through a fragment
 * provider.
 */
package gov.fendabex.mobileapp.ui.toolbar

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

internal class FragmentToolbarConfiguration(
    menuItemSettingsBindingType: KClass<out MenuItemSettingsBinding>,
    params: ToolbarConfiguration.Params,
    private val fragmentProvider: () -> Any?,
    onSettingsItemBound: () -> Unit
) : ToolbarConfiguration(
    menuItemSettingsBindingType = menuItemSettingsBindingType,
    params = params,
    onSettingsItemBound = onSettingsItemBound
) {

    fun createMenu() {
        // requireActivity throws IllegalStateException if the fragment is not attached. The cast
        // throws ClassCastException if the provider does not return a Fragment.
        val fragment = fragmentProvider() as Fragment
        createMenu(activity = fragment.requireActivity())
    }

    /**
     * Call this from the fragment's view creation, before createMenu, so that the toolbar is found
     * and stored.
     */
    fun onViewCreated() {
        val fragment = fragmentProvider() as Fragment
        // If requireActivity() is not an AppCompatActivity, no toolbar is stored, and later createMenu calls do
        // nothing.
        val activity = fragment.requireActivity() as? AppCompatActivity ?: return
        onCreate(activity = activity)
    }

}
