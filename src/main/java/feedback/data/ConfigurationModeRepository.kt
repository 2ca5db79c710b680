/*
 * Declares boolean settings that can be read once or observed as Flowables, plus setters for the
 * flag and for visibility.
 */
package feedback.data

import io.reactivex.rxjava3.core.Flowable

interface ConfigurationModeRepository {
    fun observeVisible(): Flowable<Boolean>

    fun observeEnabled(): Flowable<Boolean>

    fun setFlag(v: Boolean)

    fun hasFlag(): Boolean

    fun setVisible(v: Boolean)

    fun visible(): Boolean

    fun isTourPlaybackNotificationEnabled(): Boolean
}
