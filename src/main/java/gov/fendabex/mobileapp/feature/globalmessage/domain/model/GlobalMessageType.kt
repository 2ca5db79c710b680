/*
 * Classifies a global message as either SHUTDOWN or OTHER.
 */
package gov.fendabex.mobileapp.feature.globalmessage.domain.model

enum class GlobalMessageType {
    SHUTDOWN,
    OTHER
}
