package gov.fendabex.mobileapp.park.data.response.feedback

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body for submitting feedback.
 */
data class FeedBackRequestModel(
    @field:Json(name = "submission")
    val submission: Submission
) : Serializable {

    /**
     * Answers and page context of a feedback submission.
     */
    data class Submission(

        @field:Json(name = "answer_01")
        val answer01: String,

        @field:Json(name = "answer_02")
        val answer02: String,

        @field:Json(name = "referer")
        val referer: String,

        @field:Json(name = "hostname")
        val hostname: String,

        @field:Json(name = "page")
        val page: String,

        @field:Json(name = "query_string")
        val queryString: String,

        @field:Json(name = "location_code")
        val locationCode: String,

        @field:Json(name = "fba_directive")
        val fbaDirective: String,

        @field:Json(name = "language")
        val language: String

    ) : Serializable
}
