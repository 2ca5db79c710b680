package app.explore

import io.reactivex.rxjava3.core.Completable
import app.preferences.Settings
import usecases.FlagResetter

class FlagResetAction(
    private val preferenceStorage: Settings,
) : FlagResetter {

    /**
     * Nothing is written until subscription; each subscription writes false again.
     */
    override fun invoke(): Completable = Completable.fromAction { resetFlag() }

    private fun resetFlag() = preferenceStorage.setResetFlag(false)
}
