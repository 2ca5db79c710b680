/*
 * Checked exception with no message or cause, visible only inside its package.
 */
package gov.fendabex.mobileapp.auto.presentation;

final class AutoPresentationTimeoutException extends Exception {

    public AutoPresentationTimeoutException() {}
}
