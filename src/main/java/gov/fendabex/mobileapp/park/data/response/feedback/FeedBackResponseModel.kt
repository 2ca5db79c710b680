/*
 * Models the JSON reply to a feedback submission, where the submission object wraps a form holding
 * the optional success text.
 */
package gov.fendabex.mobileapp.park.data.response.feedback

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response returned after submitting feedback.
 */
data class FeedBackResponseModel(
    @field:Json(name = "submission")
    val submission: Submission

) : Serializable {

    /**
     * Holds the form object found under the submission key.
     */
    data class Submission(
        @field:Json(name = "form")
        val form: Form
    ) : Serializable

    /**
     * The success text is nullable, so callers must handle a reply without it.
     */
    data class Form(
        @field:Json(name = "success_text")
        val successText: String?
    ) : Serializable
}
