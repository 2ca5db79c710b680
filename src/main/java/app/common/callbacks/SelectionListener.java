/*
 * Callback contract that reports either a chosen item string or a dismissal.
 */
package app.common.callbacks;

public interface SelectionListener {
    void onSelect(String item);
    void onDismiss();
}
