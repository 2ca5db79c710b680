/*
 * Helpers that add LibraryVersion entries to the container's set. component adds a fixed name and
 * version, while contextDerived waits until the container supplies a Context and lets the
 * extractor read the version from it.
 */
package libraryversion;

import android.content.Context;

import app.events5.ComponentBuilder;
import app.events5.Dependency;

public abstract class LibraryVersionComponents {

    /**
     * Turns the container's Context into a version string.
     */
    public interface VersionExtractor {
        String extract(Object obj);
    }

    public static ComponentBuilder component(String libraryName, String version) {
        return ComponentBuilder.intoSet(LibraryVersion.create(libraryName, version), LibraryVersion.class);
    }

    public static ComponentBuilder contextDerived(String libraryName, VersionExtractor versionExtractor) {
        return ComponentBuilder.intoSetBuilder(LibraryVersion.class).add(Dependency.required(Context.class)).factory(container -> LibraryVersion.create(libraryName, versionExtractor.extract((Context) container.get(Context.class)))).build();
    }
}
