/*
 * Pairs the caller's entry with dependencies that are fetched again from the providers on every
 * get call; newInstance builds the view model directly when the dependencies are already in hand.
 */
package app.userlists.note;

import dagger.internal.Provider;

import gov.fendabex.mobileapp.userlists.data.interaction.entry.UpdateEntriesUseCase;
import gov.fendabex.mobileapp.userlists.data.model.UserList;

import tracking.NoteTracking;

/**
 * Builds NoteViewModel instances. The two dependencies come from the held Provider values, and the
 * UserList.Entry is supplied on each call.
 */
public final class UpdateEntryFactory {
    private final Provider noteTracking;
    private final Provider updateEntriesUseCase;

    /**
     * Takes updateEntriesUseCase first and noteTracking second, the reverse of the field order;
     * create keeps the same parameter order.
     */
    public UpdateEntryFactory(Provider updateEntriesUseCase, Provider noteTracking) {
        this.updateEntriesUseCase = updateEntriesUseCase;
        this.noteTracking = noteTracking;
    }

    public static UpdateEntryFactory create(Provider updateEntriesUseCase, Provider noteTracking) {
        return new UpdateEntryFactory(updateEntriesUseCase, noteTracking);
    }

    public static NoteViewModel newInstance(UpdateEntriesUseCase updateEntriesUseCase2, NoteTracking noteTracking, UserList.Entry entry) {
        return new NoteViewModel(updateEntriesUseCase2, noteTracking, entry);
    }

    public NoteViewModel get(UserList.Entry entry) {
        // The Providers are raw, so the casts are unchecked. A provider that yields the wrong type
        // throws ClassCastException here, at get time, and not when the factory is built. Whether
        // each call gets a fresh dependency depends on how the providers are scoped.
        return newInstance((UpdateEntriesUseCase) this.updateEntriesUseCase.get(), (NoteTracking) this.noteTracking.get(), entry);
    }
}
