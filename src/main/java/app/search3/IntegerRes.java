package app.search3;

public abstract class IntegerRes {

    public static final int VALUE;

    static {
        // Set in a static block, so this is not a compile-time constant and is never inlined.
        VALUE = 2131100640;
    }
}
