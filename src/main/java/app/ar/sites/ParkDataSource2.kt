package app.ar.sites

import app.loadstate.LoadState
import app.park.ParkLookup
import io.reactivex.rxjava3.core.Maybe

class ParkDataSource2(private val repository: SiteStore) : ParkLookup {

    /**
     * Hands the site store's park load to ParkLookup callers.
     */
    override fun findPark(parkCode: String): Maybe<LoadState<out Parkish>> {
        return repository.loadSite(parkCode)
    }

}
