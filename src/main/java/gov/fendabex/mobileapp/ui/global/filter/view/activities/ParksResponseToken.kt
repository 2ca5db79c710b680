/*
 * Lets Gson deserialize JSON into a ParksResponse by way of a TypeToken.
 */
package gov.fendabex.mobileapp.ui.global.filter.view.activities

import com.google.gson.reflect.TypeToken

import gov.fendabex.mobileapp.ui.parks.entity.ParksResponse

class ParksResponseToken internal constructor() : TypeToken<ParksResponse>()
