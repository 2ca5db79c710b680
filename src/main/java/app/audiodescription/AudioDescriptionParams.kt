/*
 * Carries the label text and background color for AudioDescriptionFragment, serializable for
 * Bundle arguments.
 */
package app.audiodescription

import java.io.Serializable

data class AudioDescriptionParams(
    val text: String,
    val backgroundColor: Int
) : Serializable
