package app.typed

/**
 * A value identified by an integer type.
 */
interface Typed {

    /**
     * Defaults to the string form of [type].
     */
    val id: String
        // Values sharing a type share this default id, e.g. type 7 gives "7".
        get() = type.toString()

    /**
     * The type of this value.
     */
    val type: Int
}
