/*
 * Holds a toast's optional title, Image and size text.
 */
package gov.fendabex.mobileapp.park.data.response.ar.scene

import java.io.Serializable

data class Toast(
    val title: String?,
    val image: Image?,
    val size: String?
) : Serializable {
    /**
     * True only when size is exactly "small"; a null size gives false.
     */
    val isSmall: Boolean
        get() = size == "small"
}
