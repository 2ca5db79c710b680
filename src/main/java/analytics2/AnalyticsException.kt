/*
 * An Exception subclass that carries only a message and no cause.
 */
package analytics2

class AnalyticsException(message: String) : Exception(message)
