/*
 * Injects a ViewModelProvider.Factory into UserListsScreenActivity by writing its viewModelFactory
 * field directly.
 */
package app.userlists3;

import androidx.lifecycle.ViewModelProvider;

import gov.fendabex.mobileapp.userlists.presentation.view.lists.UserListsScreenActivity;

public abstract class UserListsScreenBinder {
    public static void injectViewModelFactory(UserListsScreenActivity activity, ViewModelProvider.Factory factory) {
        activity.viewModelFactory = factory;
    }
}
