package app.map6;

/**
 * Holds only a constant; abstract so it is not instantiated directly.
 */
public abstract class CompassDrawables {
    // drawable resource id
    public static final int compassImageRes = 2131231614;
}
