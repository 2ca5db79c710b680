/*
 * Suggestion fetch outcome: data plus an optional last-modified value, a not-modified marker, or a
 * throwable.
 */
package gov.fendabex.mobileapp.park.data.response.suggestions

sealed interface SuggestionSearchResponse {
  data class Available(val data: SearchSuggestion, val lastModified: String?): SuggestionSearchResponse
  data object NotModified: SuggestionSearchResponse
  data class Error(val t: Throwable): SuggestionSearchResponse
}
