/*
 * Performs member injection by writing the given ViewModelProvider.Factory into the
 * viewModelFactory field of an existing SavedEventsActivity; the abstract class only holds this
 * static helper.
 */
package app.ui.saved;

import androidx.lifecycle.ViewModelProvider;

import gov.fendabex.mobileapp.ui.userlists.saved.events.SavedEventsActivity;

public abstract class SavedEventsInjector {

    public static void injectFactory(SavedEventsActivity instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
