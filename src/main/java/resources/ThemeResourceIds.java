package resources;

public abstract class ThemeResourceIds
{
    /**
     * Compile-time constant, so callers inline the value and must be recompiled if it changes.
     */
    public static final int resId = 2131820544;
}
