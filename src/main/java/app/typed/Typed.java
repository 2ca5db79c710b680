package app.typed;

/**
 * A value identified by an integer type.
 */
public interface Typed {

    /**
     * Defaults to the string form of {@link #getType()}.
     */
    default String getId() {
        // Values sharing a type share this default id, e.g. type 7 gives "7".
        return String.valueOf(getType());
    }

    /**
     * The type of this value.
     */
    int getType();
}
