/*
 * Holds a title and a description, and is Serializable so it can go into Intent extras.
 */
package app.exhibit2

import java.io.Serializable

data class ExhibitParams(
    val title: String,
    val description: String
) : Serializable
