/*
 * Binds toolbar menu items for three variants. Standard wires search and settings, Search wires
 * only settings, and Settings wires neither. Unlike ToolbarConfiguration, the caller passes a
 * factory that builds the settings binding. The show and hide methods act only after a settings
 * item has been bound.
 */
package gov.fendabex.mobileapp.ui.toolbar

import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.globalmessage.GlobalMessageIndicator
import gov.fendabex.mobileapp.R

internal abstract class ToolbarView : GlobalMessageIndicator {

    private var settingsItemBinding: MenuItemSettingsBinding? = null

    class Standard : ToolbarView() {

        /**
         * Both items route their clicks through the same onActionClick callback.
         */
        fun onBind(
            menu: Menu,
            executeSettingsBinding: (View) -> MenuItemSettingsBinding,
            onSettingsItemBound: () -> Unit,
            onActionClick: (MenuItem) -> Unit
        ) {
            bindSearchItem(menu = menu, onClick = onActionClick)
            bindSettingsItem(
                menu = menu,
                executeBinding = executeSettingsBinding,
                onBound = onSettingsItemBound,
                onClick = onActionClick
            )
        }
    }

    class Search : ToolbarView() {

        fun onBind(
            menu: Menu,
            executeSettingsBinding: (View) -> MenuItemSettingsBinding,
            onSettingsItemBound: () -> Unit,
            onActionClick: (MenuItem) -> Unit
        ) {
            // The search item is left without a click listener in this variant.
            bindSettingsItem(
                menu = menu,
                executeBinding = executeSettingsBinding,
                onBound = onSettingsItemBound,
                onClick = onActionClick
            )
        }
    }

    /**
     * Binds nothing, so hasGlobalMessageIndicator stays false and show and hide have no effect.
     */
    class Settings : ToolbarView()

    protected fun bindSearchItem(
        menu: Menu,
        onClick: (MenuItem) -> Unit
    ) {
        /**
         * A missing item or a missing action view is skipped silently.
         */
        menu.findItem(R.id.menu_item_search)?.let { item ->
            item.actionView?.setOnClickListener { onClick(item) }
        }
    }

    protected fun bindSettingsItem(
        menu: Menu,
        executeBinding: (View) -> MenuItemSettingsBinding,
        onBound: () -> Unit,
        onClick: (MenuItem) -> Unit
    ) {
        menu.findItem(R.id.menu_item_settings)?.let { item ->
            item.actionView?.let { actionView ->
                actionView.setOnClickListener { onClick(item) }
                // The binding is stored before onBound runs, so the callback already sees
                // hasGlobalMessageIndicator as true.
                settingsItemBinding = executeBinding(actionView)
                onBound()
            }
        }
    }

    val hasGlobalMessageIndicator: kotlin.Boolean
        get() = settingsItemBinding != null

    override fun hideGlobalMessageIndicator() {
        settingsItemBinding?.globalMessageIndicator?.visibility = View.GONE
    }

    override fun showGlobalMessageIndicator() {
        settingsItemBinding?.globalMessageIndicator?.visibility = View.VISIBLE
    }

}
