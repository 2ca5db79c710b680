package app.home2;

public abstract class ResourceIds {

    public static final int resourceId;

    static {
        // Set once during class initialization; being final, it cannot change afterwards.
        resourceId = 2131100640;
    }
}
