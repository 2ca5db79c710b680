package app.resources;

public abstract class ResourceIdHolder {
    /**
     * Compile-time constant: users inline the value, so changing it requires recompiling them.
     */
    public static final int valueRes = 2131100640;
}
