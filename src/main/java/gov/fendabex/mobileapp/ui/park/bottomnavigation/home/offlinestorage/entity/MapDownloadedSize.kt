/*
 * Mutable park code and downloaded map size pair, defaulting to empty and zero.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.offlinestorage.entity

import java.io.Serializable

data class MapDownloadedSize(
    var parkCode: String = "",
    var mapSize: Double = 0.0
) : Serializable
