/*
 * Writes the supplied factory into the fragment's viewModelFactory field and does nothing else, so
 * a second call replaces the first.
 */
package app.userlists.create;

import androidx.lifecycle.ViewModelProvider;

public abstract class ViewModelBinder {
    public static void bindOwner(CreateListBottomSheetFragment createListBottomSheetFragment, ViewModelProvider.Factory factory) {
        createListBottomSheetFragment.viewModelFactory = factory;
    }
}
