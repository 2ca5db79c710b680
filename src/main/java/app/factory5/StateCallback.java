/*
 * Callback for start, stop and error events, where an error carries a screen name.
 */
package app.factory5;

public interface StateCallback {
    public void onError(String screenName);

    public void onStart();

    public void onStop();
}
