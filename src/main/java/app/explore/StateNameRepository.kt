/*
 * Looks up a state's name by code. The DAO's Maybe result is mapped to stateName and subscribed on
 * the IO scheduler, which keeps the query off the caller's thread.
 */
package app.explore

import app.data.dao.StatesDao
import app.events.KeyLookup
import gov.fendabex.mobileapp.data.entity.StatesData
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

class StateNameRepository(private val statesDao: StatesDao) : KeyLookup {
    override fun lookup(stateCode: String): Maybe<String> {
        return statesDao
            .getStateByCode(stateCode)
            .map { state: StatesData -> state.stateName }
            .subscribeOn(Schedulers.io())
    }
}
