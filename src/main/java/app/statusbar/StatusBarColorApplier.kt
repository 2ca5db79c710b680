/*
 * Sets the status bar icon appearance, then the bar colour. If light icons are requested but the
 * controller does not report a light appearance (or there is no controller), the colour goes
 * through the transform first. With a null window only the icon setting is attempted.
 */
package app.statusbar

import graphics.ColorValue
import graphics.toArgbInt
import android.view.View
import android.view.Window
import insets.WindowInsetsHelper

class StatusBarColorApplier(
    private val view: View,
    private val window: Window?,
) : StatusBarColorTarget {
    private val insetsController = window?.let { WindowInsetsHelper.getInsetsController(it, view) }

    override fun applyStatusBarColor(
        color: ColorValue,
        lightIcons: Boolean,
        transformColorForLightContent: (ColorValue) -> ColorValue,
    ) {
        // Runs first so the check below reads the appearance just set.
        setLightIcons(lightIcons)
        val currentWindow = window ?: return
        val nextColor =
            if (lightIcons && insetsController?.isLightStatusBarAppearance() != true) {
                transformColorForLightContent(color)
            } else {
                color
            }
        currentWindow.setStatusBarColor(nextColor.toArgbInt())
    }

    fun setLightIcons(lightIcons: Boolean) {
        insetsController?.setLightStatusBarAppearance(lightIcons)
    }
}
