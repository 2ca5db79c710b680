package defaults;

public abstract class DrawableIds {
    /**
     * Resource ID; it resolves only while it matches the packaged resources.
     */
    public static final int iconResource = 2131231178;
}
