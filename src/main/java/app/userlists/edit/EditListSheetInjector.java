/*
 * Assigns the assisted EditListViewModel factory directly into a fragment's viewModelFactory
 * field.
 */
package app.userlists.edit;

public abstract class EditListSheetInjector {

    public static void injectEditListFactory(EditListBottomSheetFragment fragment, EditListViewModel.AssistedFactory factory) {
        fragment.viewModelFactory = factory;
    }
}
