/*
 * A singleton holder whose defaultCoordinate returns a new VersionInfo built from 2, 2, 0 on each
 * call.
 */
package app.core.result;

final class Constants {
    public static final Constants INSTANCE = new Constants();

    public static final VersionInfo defaultCoordinate() {
        return new VersionInfo(2, 2, 0);
    }

    private Constants() {
    }
}
