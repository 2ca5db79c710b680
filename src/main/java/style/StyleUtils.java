/*
 * Turns failed style results into MapboxStyleException.
 */
package style;

import com.mapbox.bindgen.Expected;
import com.mapbox.maps.MapboxStyleException;

/**
 * A set of public util methods.
 */
public abstract class StyleUtils {

    /**
     * A null result throws the plugin-not-added message, a non-null error is thrown with its text,
     * and otherwise the method returns normally.
     */
    public static final void throwOnError(Expected<String, ?> expected) {
        if (expected == null) {
            throw new MapboxStyleException("Plugin is not added to Style yet.");
        } else if (expected.getError() != null) {
            throw new MapboxStyleException(expected.getError());
        }
    }
}
