/*
 * Holds a park's optional description, last-modified value and exhibits, each exhibit tagged with
 * a park code.
 */
package app.park2

data class IemPark(
    val description: String?,
    val lastModified: Long,
    val items: List<Exhibit>,
) {
    data class Exhibit(
        val id: String,
        val parkCode: String,
        val title: String,
        val summary: String?,
    )
}
