/*
 * Single-method callback that receives one String per event.
 */
package app.callbacks;

public interface EventCallback {
    void onEvent(final String from);
}
