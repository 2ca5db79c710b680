/*
 * Declares an empty annotation with default retention, so reflection cannot see it at runtime.
 */
package app.core.result;

public @interface Internal {
}
