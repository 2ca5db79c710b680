// Stand-in for com.mapbox.common.MapboxOptions (Mapbox common, not served here): keeps the access token it is given.
package com.mapbox.common

object MapboxOptions {
    @JvmStatic
    var accessToken: String = ""
}
