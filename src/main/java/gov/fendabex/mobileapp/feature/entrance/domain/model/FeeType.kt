/*
 * Fee categories; Fee.type is nullable, so a fee may have neither.
 */
package gov.fendabex.mobileapp.feature.entrance.domain.model

enum class FeeType {
    COMMERCIAL,
    ACADEMIC
}
