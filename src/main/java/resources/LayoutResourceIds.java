package resources;

public abstract class LayoutResourceIds
{
    /**
     * Compile-time constant, so callers inline the value and must be recompiled if it changes.
     */
    public static final int rounded_state_box = 2131100640;
}
