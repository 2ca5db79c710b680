/*
 * Checked exception type that declares no fields, messages or constructors of its own.
 */
package app.context2;

public final class ContextUnavailableException extends Exception {
}
