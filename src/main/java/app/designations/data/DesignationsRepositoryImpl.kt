package app.designations.data

import app.context.DesignationDataSource
import app.context.DesignationsRemoteDataSource
import app.designations.domain.DesignationsRepository
import io.reactivex.rxjava3.core.Completable

/**
 * An implementation of [DesignationsRepository] to fetch and save designations data.
 */
class DesignationsRepositoryImpl(
    private val localDataSource: DesignationDataSource,
    private val remoteDataSource: DesignationsRemoteDataSource,
) : DesignationsRepository {

    /**
     * Fetches the designations from the remote source and saves them locally.
     */
    override fun saveDesignations(): Completable {
        // A remote failure ends the Completable with that error before anything is saved locally.
        return remoteDataSource
            .getDesignations()
            .flatMapCompletable { response ->
                Completable.fromAction {
                    // Deferred so the write runs only on subscription, after the response arrives.
                    localDataSource.saveDesignations(response)
                }
            }
    }
}
