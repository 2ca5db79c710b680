package gov.fendabex.mobileapp.park.data.response.feedback

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * Request body for submitting feedback.
 */
data class FeedBackRequestModel(
    @field:g_2(name = "submission")
    val submission: Submission
) : Serializable {

    /**
     * Answers and page context of a feedback submission.
     */
    data class Submission(

        @field:g_2(name = "answer_01")
        val answer01: String,

        @field:g_2(name = "answer_02")
        val answer02: String,

        @field:g_2(name = "referer")
        val referer: String,

        @field:g_2(name = "hostname")
        val hostname: String,

        @field:g_2(name = "page")
        val page: String,

        @field:g_2(name = "query_string")
        val queryString: String,

        @field:g_2(name = "location_code")
        val locationCode: String,

        @field:g_2(name = "fba_directive")
        val fbaDirective: String,

        @field:g_2(name = "language")
        val language: String

    ) : Serializable
}
