package app.di.singleton

/**
 * The set of request types is closed. ParkImageRequestBuilder compares against EmptyStateObject
 * with ==.
 */
sealed class RequestType

// The two request types as EmptyStateObject.java and LoadingStateObject.java give them (Java can't extend this sealed class).
object EmptyStateObject : RequestType()
object LoadingStateObject : RequestType()
