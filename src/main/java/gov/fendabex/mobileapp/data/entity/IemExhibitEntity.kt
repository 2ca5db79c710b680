/*
 * Immutable exhibit record: id, park code and title, plus a nullable summary and description.
 */
package gov.fendabex.mobileapp.data.entity

data class IemExhibitEntity(

    val id: String,
    val parkCode: String,
    val title: String,
    val summary: String?,
    val description: String?
)
