/*
 * An empty abstract class that adds nothing to ResultHelpers.
 */
package app.core.result;

public abstract class ResultBase extends ResultHelpers {
}
