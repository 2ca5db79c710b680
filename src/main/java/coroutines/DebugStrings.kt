package coroutines

/**
 * The simple name of the receiver's class, as used in the toString() of these types.
 */
internal val Any.classSimpleName: String get() = this::class.java.simpleName
