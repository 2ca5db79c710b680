package app.search3;

public abstract class DrawableRes {

    public static final int ICON_A;

    public static final int ICON_B;

    public static final int ICON_C;

    static {
        // Consecutive ids, set in a static block, so they are not compile-time constants.
        ICON_A = 2131231938;
        ICON_B = 2131231939;
        ICON_C = 2131231940;
    }
}
