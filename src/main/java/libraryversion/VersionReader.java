package libraryversion;

import runtime.RuntimeVersion;

public abstract class VersionReader {
    /**
     * Returns null when the version class is absent, so callers must handle null.
     */
    public static String getVersion() {
        try {
            return RuntimeVersion.current.toString();
        } catch (NoClassDefFoundError unused) {
            // The version class may be missing at runtime
            return null;
        }
    }
}
