package arsession

/** Raised when the device cannot run an AR session; ArViewModel shows its own message for it. */
class ArNotSupportedException : Exception()
