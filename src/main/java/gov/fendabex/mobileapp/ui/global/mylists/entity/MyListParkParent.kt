/*
 * Wraps a nullable list of park entries in one Serializable object.
 */
package gov.fendabex.mobileapp.ui.global.mylists.entity

import java.io.Serializable
import java.util.ArrayList

data class MyListParkParent(var myListParkList: ArrayList<MyListParkData>? = null) : Serializable
