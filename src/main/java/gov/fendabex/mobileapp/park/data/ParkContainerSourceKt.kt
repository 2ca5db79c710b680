/*
 * Holds file-private constants: a retry cap of 6 and a multiplier of 1.5.
 */
package gov.fendabex.mobileapp.park.data

private const val MAX_RETRIES = 6

private const val MULTIPLIER = 1.5
