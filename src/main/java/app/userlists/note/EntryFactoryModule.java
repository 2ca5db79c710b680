/*
 * Adapts UpdateEntryFactory to the NoteViewModel.AssistedFactory interface. create hands each
 * UserList.Entry straight to factory.get, and provideFactory wraps an adapter in a Dagger
 * InstanceFactory so it can be injected as a Provider.
 */
package app.userlists.note;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.userlists.data.model.UserList;

public final class EntryFactoryModule implements NoteViewModel.AssistedFactory {
    private final UpdateEntryFactory factory;

    /**
     * The constructor is package-private, so code outside this package obtains the adapter through
     * provideFactory.
     */
    EntryFactoryModule(UpdateEntryFactory factory) {
        this.factory = factory;
    }

    /**
     * Each call wraps a new adapter instance with InstanceFactory.create.
     */
    public static Provider provideFactory(UpdateEntryFactory factory) {
        return InstanceFactory.create(new EntryFactoryModule(factory));
    }

    @Override // app.userlists.note.NoteViewModel.AssistedFactory
    public NoteViewModel create(UserList.Entry entry) {
        return this.factory.get(entry);
    }
}
