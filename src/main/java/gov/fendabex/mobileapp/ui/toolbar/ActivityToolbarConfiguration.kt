/*
 * Ties a toolbar configuration to an activity, which is supplied by a provider function.
 */
package gov.fendabex.mobileapp.ui.toolbar

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import kotlin.reflect.KClass

internal class ActivityToolbarConfiguration(
    menuItemSettingsBindingType: KClass<out MenuItemSettingsBinding>,
    params: ToolbarConfiguration.Params,
    val activityProvider: () -> Any?,
    onSettingsItemBound: () -> Unit
) :
    ToolbarConfiguration(
        menuItemSettingsBindingType = menuItemSettingsBindingType,
        params = params,
        onSettingsItemBound = onSettingsItemBound
    ) {

    /**
     * Runs on ON_CREATE once this observer is registered with a lifecycle, so the toolbar is
     * located and set as the action bar early. The cast throws ClassCastException if the provider
     * returns anything other than an AppCompatActivity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        val activity = activityProvider() as AppCompatActivity
        onCreate(activity = activity)
    }

    fun createMenu() {
        // Requires only a plain Activity, because the shared createMenu uses the activity just to
        // forward item clicks.
        val activity = activityProvider() as Activity
        createMenu(activity = activity)
    }
}
