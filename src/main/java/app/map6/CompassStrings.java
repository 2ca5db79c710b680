package app.map6;

/**
 * Holds only a constant; abstract so it is not instantiated directly.
 */
public abstract class CompassStrings {
    // string resource id
    public static final int compassLabelRes = 2131952454;
}
