package app.map.ui;

public abstract class DrawableRes {
    /**
     * Set once in the static initializer and never reassigned.
     */
    public static final int drawableId;

    static {
        drawableId = 2131231613;
    }
}
