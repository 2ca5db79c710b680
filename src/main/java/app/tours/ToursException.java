/*
 * Checked exception type with no fields or constructors of its own.
 */
package app.tours;

public final class ToursException extends Exception {
}
