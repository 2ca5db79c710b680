/*
 * A final unchecked exception with no message constructor and no extra state.
 */
package app.core.result;

public final class OperationAborted extends RuntimeException {
}
