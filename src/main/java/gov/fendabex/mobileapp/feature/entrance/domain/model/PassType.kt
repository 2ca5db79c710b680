package gov.fendabex.mobileapp.feature.entrance.domain.model

/**
 * Enum representing the type of pass available.
 */
enum class PassType {
    /**
     * Pass.type is non-null, so every pass is one of these two.
     */
    ANNUAL,
    STANDARD
}
