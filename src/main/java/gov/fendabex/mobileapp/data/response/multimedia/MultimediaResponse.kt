/*
 * Wraps a list of multimedia items; the list itself is non-null.
 */
package gov.fendabex.mobileapp.data.response.multimedia

import gov.fendabex.mobileapp.park.data.response.MultimediaData

data class MultimediaResponse(val data: List<MultimediaData>)
