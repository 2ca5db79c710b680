/*
 * Single-method callback that receives a visibility state as a boolean.
 */
package app.visibility;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
