/*
 * Adds a toolbar to BaseActivity, and the subclass supplies its menu-item settings binding type.
 * The configuration is built lazily on its first read in onCreate, registered as a lifecycle
 * observer and handed to the global message presenter. On destroy that presenter is disposed
 * before the base teardown runs.
 */
package gov.fendabex.mobileapp.base

import android.os.Bundle
import app.globalmessage.GlobalMessagePresenter
import gov.fendabex.mobileapp.ui.toolbar.ActivityToolbarConfiguration
import gov.fendabex.mobileapp.ui.toolbar.MenuItemSettingsBinding
import gov.fendabex.mobileapp.ui.toolbar.ToolbarConfiguration
import kotlin.reflect.KClass

abstract class ToolbarActivity(
    private val menuItemSettingsBindingType: KClass<*>
) : BaseActivity() {
    private val toolbarConfiguration by lazy { createToolbarConfiguration() }
    /**
     * Must be assigned before onCreate reads the lazy configuration, which happens after
     * super.onCreate has run injectDependencies.
     */
    lateinit var globalMessageIndicatorPresenter: GlobalMessagePresenter

    private fun createToolbarConfiguration(): ActivityToolbarConfiguration {
        return ActivityToolbarConfiguration(
            menuItemSettingsBindingType as KClass<out MenuItemSettingsBinding>,
            ToolbarConfiguration.Params(),
            { this },
            globalMessageIndicatorPresenter::subscribe
        ).also(lifecycle::addObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        globalMessageIndicatorPresenter.attachView(toolbarConfiguration)
    }

    override fun onDestroy() {
        globalMessageIndicatorPresenter.dispose()
        super.onDestroy()
    }

}
