package app.map.ui;

public abstract class LayoutRes {
    /**
     * Set once in the static initializer and never reassigned.
     */
    public static final int layoutId;

    static {
        layoutId = 2131559186;
    }
}
