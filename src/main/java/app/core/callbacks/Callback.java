/*
 * Listener with a no-argument completion call and an error call that takes a message string.
 */
package app.core.callbacks;

public interface Callback {
  void onComplete();
  void onError(String errorMessage);
}
