/*
 * Callback pair reporting a visibility flag change and an untyped list of loaded items.
 */
package app.callbacks2;

import java.util.List;

public interface ResultCallbacks {

    void onVisibilityChanged(boolean isVisible);

    void onItemsLoaded(List items);

}
