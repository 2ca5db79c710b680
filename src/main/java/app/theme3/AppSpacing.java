package app.theme3;



public final class AppSpacing {

    public static final AppSpacing INSTANCE = new AppSpacing();

    /**
     * Both values start equal but are separate fields, so either can change alone.
     */
    private static final float defaultSpacing = 16f; // Dp(16)
    private static final float defaultSpacingAlt = 16f; // Dp(16)

    private AppSpacing() {}

    public final float getDefaultSpacing() {
        return defaultSpacing;
    }

    public final float getDefaultSpacingAlt() {
        return defaultSpacingAlt;
    }

    /** The side padding of a list row's placeholder (the tours placeholder): the default spacing. */
    public final float getHorizontalPadding() {
        return defaultSpacing;
    }
}
