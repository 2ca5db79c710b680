/*
 * Gson type token that keeps the element type of List<PlaceTypeAheadListResponse>, constructible
 * only inside this module.
 */
package gov.fendabex.mobileapp.data.db

import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.ui.typeahead.entities.PlaceTypeAheadListResponse

class PlaceTypeAheadListTypeToken internal constructor(): TypeToken<List<PlaceTypeAheadListResponse>>()
