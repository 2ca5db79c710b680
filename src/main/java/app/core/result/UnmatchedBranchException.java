/*
 * An unchecked exception with only a no-argument constructor, so it carries no message.
 */
package app.core.result;

public class UnmatchedBranchException extends RuntimeException {
}
