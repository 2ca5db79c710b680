/*
 * Holds an optional warning tied to coordinates; radius becomes 100.0 whenever the payload leaves
 * it out.
 */
package gov.fendabex.mobileapp.park.data.response.ar.scene

import java.io.Serializable

data class ArSceneLocationWarning(
    val title: String?,
    val image: Image?,
    val description: String?,
    val locationButton: LocationButton?,
    val coordinates: List<Double>,
    val radius: Double = 100.0,
): Serializable
