/*
 * Builds a heartbeat version string from library name/version pairs. Entries injected through the
 * component container are joined once at construction, while entries in the shared registry are
 * appended on each getVersionInfo call. component registers the class as the HeartBeatInfo
 * implementation, depending on the set of all LibraryVersion entries.
 */
package libraryversion;

import app.events5.ComponentBuilder;
import app.events5.Dependency;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionComponent implements HeartBeatInfo {
    private final String description;
    private final LibraryVersionRegistry registry;

    public static ComponentBuilder component() {
        return ComponentBuilder.builder(HeartBeatInfo.class).add(Dependency.setOf(LibraryVersion.class)).factory(container -> new LibraryVersionComponent(container.getAll(LibraryVersion.class), LibraryVersionRegistry.getInstance())).build();
    }

    /**
     * Formats entries as name/version joined by single spaces, e.g. a 1.0 and b 2 give "a/1.0 b/2"
     * in the set's iteration order; an empty set gives an empty string.
     */
    private static String joinVersions(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            LibraryVersion next = (LibraryVersion) iterator.next();
            sb.append(next.getLibraryName());
            sb.append('/');
            sb.append(next.getVersion());
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String getVersionInfo() {
        Set<LibraryVersion> libraries = this.registry.getLibraries();
        // With no registry entries only the container part is returned, so no trailing space is
        // added.
        if (libraries.isEmpty()) {
            return this.description;
        }
        String joined = joinVersions(this.registry.getLibraries());
        return this.description + ' ' + joined;
    }

    LibraryVersionComponent(Set set, LibraryVersionRegistry libraryVersionRegistry) {
        this.description = joinVersions(set);
        this.registry = libraryVersionRegistry;
    }
}
