package app.park.constants;

public abstract class ResourceIds {
    /**
     * A static final int constant is inlined into callers, so changing it means recompiling them.
     */
    public static final int stringResId = 2131820578;
}
