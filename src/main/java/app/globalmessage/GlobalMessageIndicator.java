/*
 * Two callbacks for hiding and showing a global message indicator.
 */
package app.globalmessage;

public interface GlobalMessageIndicator {
    void hideGlobalMessageIndicator();

    void showGlobalMessageIndicator();
}
