/*
 * Finds an activity's toolbar, makes it the support action bar and applies an optional title. It
 * then rebuilds the toolbar menu for the chosen settings-item variant. The settings action view is
 * wrapped in that variant through reflection, and the callback is invoked whenever a binding
 * exists. Subclasses must call onCreate first: createMenu does nothing until onCreate has stored a
 * toolbar.
 */
package gov.fendabex.mobileapp.ui.toolbar

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.globalmessage.GlobalMessageIndicator
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.StringResource
import kotlin.reflect.KClass

internal abstract class ToolbarConfiguration(
    private val menuItemSettingsBindingType: KClass<out MenuItemSettingsBinding>,
    private val params: Params,
    private val onSettingsItemBound: () -> Unit
) : GlobalMessageIndicator, LifecycleObserver {

    /**
     * id is the view looked up in onCreate, and title is applied only when present.
     */
    data class Params(
        val id: Int = R.id.toolbar,
        val title: StringResource? = null
    )

    /**
     * Set only by onCreate, and only when the view found under params.id really is a Toolbar.
     */
    private var toolbar: Toolbar? = null

    private var settingsItemBinding: MenuItemSettingsBinding? = null

    protected fun createMenu(activity: Activity?) {
        // A null toolbar, meaning onCreate was never called or found no Toolbar, makes this call a
        // no-op.
        toolbar?.let { toolbar ->
            // Clear menu items.
            toolbar.menu.clear()
            // Inflate the menu matching the settings item binding type.
            when (menuItemSettingsBindingType) {
                MenuItemSettingsBinding.RoundedWhite::class -> toolbar.inflateMenu(R.menu.toolbar_rounded_light)
                MenuItemSettingsBinding.White::class -> toolbar.inflateMenu(R.menu.toolbar_light)
            }
            // Add click listener to search icon.
            val searchItem = toolbar.menu.findItem(R.id.menu_item_search)
            // A click on an action view is forwarded to the activity as if the menu item had been
            // selected.
            searchItem?.actionView?.setOnClickListener {
                activity?.onOptionsItemSelected(searchItem)
            }
            val settingsItem = toolbar.menu.findItem(R.id.menu_item_settings)
            settingsItem?.actionView?.let { actionView ->
                actionView.setOnClickListener {
                    activity?.onOptionsItemSelected(settingsItem)
                }
                // Bind Settings Item
                val bindingClass = menuItemSettingsBindingType.constructors.first { constructor ->
                    constructor.parameters.size == 1
                }
                // A binding made by an earlier call is kept when the settings item or its action
                // view is missing, because it is only replaced here.
                settingsItemBinding = bindingClass.call(actionView)
                onSettingsItemBound()
            }
        }
    }

    val hasGlobalMessageIndicator: kotlin.Boolean
        get() = settingsItemBinding != null

    override fun hideGlobalMessageIndicator() {
        settingsItemBinding?.globalMessageIndicator?.visibility = View.GONE
    }

    protected fun onCreate(activity: AppCompatActivity) {
        // A missing view, or a view that is not a Toolbar, leaves this configuration without a
        // toolbar and skips the action bar and title setup.
        val toolbar = activity.findViewById<View>(params.id) as? Toolbar
        if (toolbar != null) {
            this.toolbar = toolbar
            activity.setSupportActionBar(toolbar)
            when (params.title) {
                is StringResource.Simple -> {
                    this.toolbar?.title = params.title.text
                }
                is StringResource.Resource -> {
                    this.toolbar?.setTitle(params.title.id)
                }
                null -> Unit
            }
        }
    }

    /**
     * Runs the bound callback again on each resume, but only after a settings binding exists, so
     * the caller can refresh the indicator.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (hasGlobalMessageIndicator) {
            onSettingsItemBound()
        }
    }

    override fun showGlobalMessageIndicator() {
        settingsItemBinding?.globalMessageIndicator?.visibility = View.VISIBLE
    }

}
