package app.context

import app.network.NpsApi
import gov.fendabex.mobileapp.data.response.unified.DesignationsResponse
import io.reactivex.rxjava3.core.Single

/** Remote source of the park designations DesignationsRepositoryImpl saves locally. */
class DesignationsRemoteDataSource(private val npsApi: NpsApi) {
    fun getDesignations(): Single<DesignationsResponse> = npsApi.getDesignations()
}
