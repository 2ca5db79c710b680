package app.userlists3;

import androidx.lifecycle.e0_2;

import gov.fendabex.mobileapp.userlists.presentation.view.lists.UserListsScreenActivity;

public abstract class UserListsScreenBinder {
    /**
     * Stores the factory as given, with no null check.
     */
    public static void injectViewModelFactory(UserListsScreenActivity activity, e0_2.c_2 factory) {
        activity.viewModelFactory = factory;
    }
}
