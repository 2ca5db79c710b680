/*
 * Holds a boolean enabled flag that callers can set, read and clear.
 */
package app.park.repository;

public interface ToggleState {
    public void setEnabled(boolean enabled);

    public boolean isEnabled();

    public void clear();
}
