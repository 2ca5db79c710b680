package app.userlists.note;

import Za.f_2;

import gov.fendabex.mobileapp.userlists.data.interaction.entry.UpdateEntriesUseCase;
import gov.fendabex.mobileapp.userlists.data.model.UserList;

import tracking.NoteTracking;

/**
 * Builds NoteViewModel instances. The two dependencies come from the held f_2 values, and the
 * UserList.Entry is supplied on each call.
 */
public final class UpdateEntryFactory {
    private final f_2 noteTracking;
    private final f_2 updateEntriesUseCase;

    public UpdateEntryFactory(f_2 updateEntriesUseCase, f_2 noteTracking) {
        this.updateEntriesUseCase = updateEntriesUseCase;
        this.noteTracking = noteTracking;
    }

    public static UpdateEntryFactory create(f_2 updateEntriesUseCase, f_2 noteTracking) {
        return new UpdateEntryFactory(updateEntriesUseCase, noteTracking);
    }

    public static NoteViewModel newInstance(UpdateEntriesUseCase updateEntriesUseCase2, NoteTracking noteTracking, UserList.Entry entry) {
        return new NoteViewModel(updateEntriesUseCase2, noteTracking, entry);
    }

    /**
     * Both dependencies are fetched with get() on every call and then cast. The entry is passed
     * through unchanged.
     */
    public NoteViewModel get(UserList.Entry entry) {
        return newInstance((UpdateEntriesUseCase) this.updateEntriesUseCase.get(), (NoteTracking) this.noteTracking.get(), entry);
    }
}
