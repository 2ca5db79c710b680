/*
 * Outcomes of fetching one park's archive, modeled as a sealed set so that callers must handle
 * each case.
 */
package gov.fendabex.mobileapp.data.response.iem

import java.io.File

sealed interface IemArchiveResponse {
    object Empty : IemArchiveResponse
    object NotModified : IemArchiveResponse
    data class Available(
        val parkCode: String,
        val file: File,
        val lastModified: String?
    ) : IemArchiveResponse
    /**
     * Unlike Available, lastModified here is non-null.
     */
    data class Processed(
        val parkCode: String,
        val lastModified: String,
        val exhibitsDescription: String?
    ) : IemArchiveResponse
}
