/*
 * Lets Gson deserialize JSON into a List<FilterData> while keeping its element type.
 */
package gov.fendabex.mobileapp.ui.global.filter.view.activities

import com.google.gson.reflect.TypeToken

import filter.FilterData

class FilterDataListToken internal constructor() : TypeToken<List<FilterData>>()
