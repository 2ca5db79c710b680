/*
 * One page of entrance entries, with limit, start and total kept as strings.
 */
package gov.fendabex.mobileapp.data.response.feespasses

data class EntrancePageResponse(
    val data : List<EntranceResponse>,
    val limit : String,
    val start : String,
    val total : String
)
