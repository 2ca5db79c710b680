package app.resources;

public abstract class StyleResources {
    /**
     * Both values are compile-time constants inlined into callers, so edits need those callers
     * recompiled.
     */
    public static final int firstStyleRes = 2131951825;
    public static final int secondStyleRes = 2131952085;
}
