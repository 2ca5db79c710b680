package app.location3

import android.content.Context
import android.location.LocationManager

sealed class LocationStatus2{

    companion object LocationStatusCompanion{

        /**
         * Method to check location settings, like GPS
         *
         * @return Boolean with TRUE if at least one device setting is enabled
         */
        fun isLocationEnabled(activity: Context): Boolean {
            var lm = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // True if either GPS or network location is on, so a device with only network location
            // still counts as enabled.
            return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(
                LocationManager.NETWORK_PROVIDER)
        }
    }



}
