/*
 * Wraps a nullable list of park code strings as one Serializable object.
 */
package gov.fendabex.mobileapp.ui.global.mylists.entity

import java.io.Serializable
import java.util.ArrayList

data class ParkCodeParent(var parkCodeList: ArrayList<String>? = null) : Serializable
