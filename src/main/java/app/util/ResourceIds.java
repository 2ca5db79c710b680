package app.util;

public abstract class ResourceIds {
    /**
     * Fixed integer id; anything that compares against it needs this exact value.
     */
    public static final int heardListReadyArg = 2131362435;
}
