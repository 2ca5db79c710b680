/*
 * Declares a pair of start and stop notifications for implementers.
 */
package app.ui.callback;

public interface LifecycleCallbacks {
  void onStart();
  void onStop();
}
