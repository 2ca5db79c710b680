package app.map6;

/**
 * Holds only a constant; abstract so it is not instantiated directly.
 */
public abstract class CompassDimens {
    // dimen resource id
    public static final int compassSizeRes = 2131165397;
}
