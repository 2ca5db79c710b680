package gov.fendabex.mobileapp.park.data.response.widget

import com.squareup.moshi.Json as g_2
import java.io.Serializable

sealed interface ParkWidgetResponse {
    data object NotModified : ParkWidgetResponse
    class Error(val throwable: Throwable) : ParkWidgetResponse

    /**
     * Only this case implements Serializable; NotModified and Error carry no park codes.
     */
    data class Available(
        @g_2(name = "startDate")
        val startDate: String,
        @g_2(name = "parkCodes")
        val parkCodes: List<String>,
        val lastModified: String?
    ) : ParkWidgetResponse, Serializable
}
