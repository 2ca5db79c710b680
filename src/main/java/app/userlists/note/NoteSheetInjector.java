/*
 * Assigns the given assisted factory to an EditNoteBottomSheetFragment's viewModelFactory field,
 * replacing any earlier value.
 */
package app.userlists.note;

public abstract class NoteSheetInjector {
    public static void injectFactory(EditNoteBottomSheetFragment instance, NoteViewModel.AssistedFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
