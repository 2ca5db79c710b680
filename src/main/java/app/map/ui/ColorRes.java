package app.map.ui;

public abstract class ColorRes {
    /**
     * Set once in the static initializer and never reassigned.
     */
    public static final int colorId;

    static {
        colorId = 2131100368;
    }
}
