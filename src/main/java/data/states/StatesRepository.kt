/*
 * Serves Fetcher lookups by passing the state code to StatesDao and returning its Maybe unchanged.
 */
package data.states

import app.data.dao.StatesDao
import io.reactivex.rxjava3.core.Maybe
import lookup.Fetcher
import gov.fendabex.mobileapp.data.entity.StatesData as StateEntity

class StatesRepository(
  private val statesDao: StatesDao
) : Fetcher<StateEntity> {

  override fun fetch(stateCode: String): Maybe<StateEntity> {
    return statesDao.getStateByCode(stateCode)
  }
}
