/*
 * Adapts Settings to ConfigurationModeRepository by forwarding every call to a Settings property
 * without caching anything. The visible stream and the setVisible/visible pair use the "available"
 * setting. The enabled stream and the setFlag/hasFlag pair use the "shown" setting.
 */
package app.cache.factory

import app.preferences.Settings
import io.reactivex.rxjava3.core.Flowable
import feedback.data.ConfigurationModeRepository

class PreferenceVisibilityStore(private val preferenceStorage: Settings) :
    ConfigurationModeRepository {
    override fun observeVisible(): Flowable<Boolean> =
        preferenceStorage.observeConfigurationModeAvailable()

    override fun observeEnabled(): Flowable<Boolean> =
        preferenceStorage.observeConfigurationModeShown()

    override fun setFlag(v: Boolean) { preferenceStorage.isConfigurationModeShown = v }

    override fun hasFlag(): Boolean = preferenceStorage.isConfigurationModeShown
    override fun setVisible(v: Boolean) { preferenceStorage.isConfigurationModeAvailable = v }

    override fun visible(): Boolean = preferenceStorage.isConfigurationModeAvailable

    override fun isTourPlaybackNotificationEnabled(): Boolean = preferenceStorage.isTourPlaybackNotificationEnabled
}
