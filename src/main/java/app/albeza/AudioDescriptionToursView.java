/*
 * Contract for a screen that shows a list of tours and toggles a loading state.
 */
package app.albeza;

import java.util.List;

public interface AudioDescriptionToursView {
    public void showTours(List audioDescriptionTourPOIs);
    public void showLoading(boolean isLoading);
}
