/*
 * Writes injected values straight into a SaveListBottomSheetFragment's fields; each setter only
 * assigns, so it must run before the fragment reads that field.
 */
package userlists.sheet.save;

import tracking.SaveToListPickerTracking;

public abstract class ViewBindings {
    public static void setCallback(SaveListBottomSheetFragment fragment, SaveToListPickerTracking listener) {
        fragment.saveListTracking = listener;
    }

    public static void setPresenterFactory(SaveListBottomSheetFragment fragment, SaveListViewModel.AssistedFactory presenterFactory) {
        fragment.viewModelFactory = presenterFactory;
    }
}
