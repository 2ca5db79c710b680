/*
 * Checked exception with no message or cause, visible only inside its package.
 */
package gov.fendabex.mobileapp.auto.presentation;

final class AutoPresentationFailureException extends Exception {

    public AutoPresentationFailureException() {}
}
