package app.resources;

public abstract class DrawableResources {
    /**
     * Both values are compile-time constants inlined into callers, so edits need those callers
     * recompiled.
     */
    public static final int firstRes = 2131231096;
    public static final int secondRes = 2131231205;
}
