/*
 * Process-wide singleton holding a set of LibraryVersion entries, created lazily with
 * double-checked locking.
 */
package libraryversion;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LibraryVersionRegistry {
    /**
     * volatile makes the instance published inside the lock visible to threads that read it
     * without locking.
     */
    private static volatile LibraryVersionRegistry instance;
    private final Set libraries = new HashSet<>();

    public static LibraryVersionRegistry getInstance() {
        LibraryVersionRegistry registry = instance;
        if (registry == null) {
            synchronized (LibraryVersionRegistry.class) {
                registry = instance;
                if (registry == null) {
                    registry = new LibraryVersionRegistry();
                    instance = registry;
                }
            }
        }
        return registry;
    }

    LibraryVersionRegistry() {
    }

    Set getLibraries() {
        Set unmodifiableSet;
        synchronized (this.libraries) {
            // Returns a read-only view, not a copy, so later changes to the set show through it;
            // the lock covers only creating the view.
            unmodifiableSet = Collections.unmodifiableSet(this.libraries);
        }
        return unmodifiableSet;
    }
}
