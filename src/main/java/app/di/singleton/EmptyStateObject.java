/*
 * Holds one shared RequestType instance built with a null super argument.
 */
package app.di.singleton;

public final class EmptyStateObject extends RequestType {
    public static final EmptyStateObject INSTANCE = new EmptyStateObject();

    private EmptyStateObject() {
        super(null);
    }
}
