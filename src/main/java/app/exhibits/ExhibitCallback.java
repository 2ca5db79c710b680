/*
 * A callback that receives two strings for an exhibit event.
 */
package app.exhibits;

public interface ExhibitCallback {
    void onExhibit(String first, String second);
}
