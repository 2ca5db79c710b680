package app.map.overlay;

/**
 * Holds a raw Android resource id, valid only within the same app build.
 */
public abstract class DimenIds {
    // Android resource id
    public static final int resId = 2131100640;
}
