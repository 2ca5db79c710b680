/*
 * An empty annotation kept at runtime, so reflection can detect it.
 */
package app.core.result;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Marker {
}
