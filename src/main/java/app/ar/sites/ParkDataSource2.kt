/*
 * Implements ParkLookup by passing park codes straight to SiteStore.loadSite and returning its
 * Maybe.
 */
package app.ar.sites

import app.park.ParkLookup
import gov.fendabex.mobileapp.park.data.response.ar.ArParkData
import io.reactivex.rxjava3.core.Maybe

class ParkDataSource2(private val repository: SiteStore) : ParkLookup {

    override fun findPark(parkCode: String): Maybe<ArParkData> {
        return repository.loadSite(parkCode)
    }

}
