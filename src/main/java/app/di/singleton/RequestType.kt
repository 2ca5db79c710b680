package app.di.singleton

/**
 * The set of request types is closed. ParkImageRequestBuilder compares against EmptyStateObject
 * with ==.
 */
sealed class RequestType
