/*
 * Toolbar activity base preset to the rounded white menu-item binding.
 */
package gov.fendabex.mobileapp.base

import gov.fendabex.mobileapp.ui.toolbar.MenuItemSettingsBinding

abstract class RoundedWhiteToolbarActivity : ToolbarActivity(
    menuItemSettingsBindingType = MenuItemSettingsBinding.RoundedWhite::class
)
