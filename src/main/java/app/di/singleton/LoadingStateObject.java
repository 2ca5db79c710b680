/*
 * Holds one shared RequestType instance built with a null super argument.
 */
package app.di.singleton;

public final class LoadingStateObject extends RequestType {
    public static final LoadingStateObject INSTANCE = new LoadingStateObject();

    private LoadingStateObject() {
        super(null);
    }
}
