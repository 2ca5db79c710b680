package app.designations.domain

import io.reactivex.rxjava3.core.Completable

/**
 * Keeps the park designations stored on the device up to date.
 */
interface DesignationsRepository {
    /**
     * Fetches the designations and saves them locally.
     */
    fun saveDesignations(): Completable
}
