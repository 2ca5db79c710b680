package app.userlists.note;

import Za.d_2;
import Za.f_2;

import gov.fendabex.mobileapp.userlists.data.model.UserList;

/**
 * Adapts UpdateEntryFactory to NoteViewModel.AssistedFactory. create only forwards the entry.
 */
public final class EntryFactoryModule implements NoteViewModel.AssistedFactory {
    private final UpdateEntryFactory factory;

    EntryFactoryModule(UpdateEntryFactory factory) {
        this.factory = factory;
    }

    /**
     * Each call wraps a new adapter instance with d_2.a.
     */
    public static f_2 provideFactory(UpdateEntryFactory factory) {
        return d_2.a(new EntryFactoryModule(factory));
    }

    @Override // app.userlists.note.NoteViewModel.AssistedFactory
    public NoteViewModel create(UserList.Entry entry) {
        return this.factory.get(entry);
    }
}
