/*
 * Pairs an IemLink with a park code and is marked Serializable.
 */
package app.park2

import gov.fendabex.mobileapp.data.response.iem.IemLink
import java.io.Serializable

data class IemLinkSearchResult(
    val parkCode: String,
    val link: IemLink,
): Serializable
