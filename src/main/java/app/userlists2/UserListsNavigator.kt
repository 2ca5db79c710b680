/*
 * Turns list-screen actions into Android navigation: bottom sheets for creating and editing a
 * list, and activity launches for list details, saved events and visits. Every action goes through
 * runInActivity, which hands its block to WeakActivityObserver. Construction registers
 * fragment-result listeners, and when a sheet's result reports success, the callback stored by the
 * latest showCreateList or showEditList call runs.
 */
package app.userlists2

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import app.lifecycle.WeakActivityObserver
import app.userlists.create.CreateListBottomSheetFragment
import app.userlists.edit.EditListBottomSheetFragment
import gov.fendabex.mobileapp.userlists.presentation.view.details.ListDetailsScreenActivity
import gov.fendabex.mobileapp.visits.presentation.view.listing.VisitsListingActivity
import ui.userlists.UserListUIModel

class UserListsNavigator(activity: FragmentActivity) : DefaultLifecycleObserver {

    /**
     * All activity access goes through this object, since the constructor parameter is not kept as
     * a property.
     */
    private val dispatcher = WeakActivityObserver(activity)
    /**
     * One slot per flow: a second showCreateList replaces the first callback, and the slot is
     * never cleared, so each later successful result invokes it again.
     */
    private var createCallback: (() -> Unit)? = null
    private var editCallback: (() -> Unit)? =  null

    init {
        // Runs during construction, so the listeners exist before any sheet can return a result.
        registerResultListeners()
    }

    private fun registerResultListeners() {
        runInActivity { activity ->
            registerRequestListeners(activity)
        }
    }

    private fun registerRequestListeners(activity: FragmentActivity) {
        // With the activity as lifecycle owner, results arrive only while it is at least started,
        // and registering the same key again replaces the earlier listener.
        activity.supportFragmentManager.setFragmentResultListener(
            CREATE_REQUEST_KEY, activity) { key, bundle ->
            handleCreateResult(key, bundle)
        }
        activity.supportFragmentManager.setFragmentResultListener(
            EDIT_REQUEST_KEY, activity) { key, bundle ->
            handleEditResult(key, bundle)
        }
    }

    private fun handleCreateResult(requestKey: String, bundle: Bundle) {
        // getBoolean yields false when the key is absent, so a result without the flag never
        // invokes the callback.
        val isListCreated: Boolean = bundle.getBoolean(CREATE_BUNDLE_KEY)
        if (isListCreated) {
            createCallback?.invoke()
        }
    }

    private fun handleEditResult(requestKey: String, bundle: Bundle) {
        val isListEdited: Boolean = bundle.getBoolean(EDIT_BUNDLE_KEY)
        if (isListEdited) {
            editCallback?.invoke()
        }
    }

    private fun showCreateListSheetInActivity(activity: FragmentActivity) {
        val fragment = CreateListBottomSheetFragment.createFragment()
        // The tag lets the fragment manager find this sheet later by name.
        fragment.show(activity.supportFragmentManager, CREATE_LIST_TAG)
    }

    private fun showEditListSheetInActivity(userListUIModel: UserListUIModel, activity: FragmentActivity) {
        val fragment = EditListBottomSheetFragment.newInstance(userListUIModel)
        fragment.show(activity.supportFragmentManager, EDIT_LIST_TAG)
    }

    private fun openListDetailsInActivity(userListUIModel: UserListUIModel, activity: FragmentActivity) {
        val intent = Intent(activity, ListDetailsScreenActivity::class.java)
        // The receiving screen must read the list under this exact key.
        intent.putExtra("EXTRA_USER_LIST", userListUIModel.userList)
        activity.startActivity(intent)
    }

    private fun openSavedEventsInActivity(activity: FragmentActivity) {
        // The target is named only by a string, so a wrong class name fails at launch with
        // ActivityNotFoundException.
        val intent = Intent().setClassName(activity.packageName, "gov.fendabex.mobileapp.ui.userlists.saved.events.SavedEventsActivity")
        activity.startActivity(intent)
    }

    private fun openVisitsInActivity(activity: FragmentActivity) {
        val intent = Intent(activity, VisitsListingActivity::class.java)
        activity.startActivity(intent)
    }

    fun showCreateList(callback: () -> Unit) {
        createCallback = callback
        runInActivity { activity ->
            showCreateListSheetInActivity(activity)
        }
    }

    fun showEditList(userListUIModel: UserListUIModel, callback: () -> Unit) {
        editCallback = callback
        runInActivity { activity ->
            showEditListSheetInActivity(userListUIModel, activity)
        }
    }

    fun openListDetails(userListUIModel: UserListUIModel) {
        runInActivity { activity ->
            openListDetailsInActivity(userListUIModel, activity)
        }
    }

    fun openSavedEvents() {
        runInActivity { activity ->
            openSavedEventsInActivity(activity)
        }
    }

    fun openVisits() {
        runInActivity { activity ->
            openVisitsInActivity(activity)
        }
    }

    fun runInActivity(block: (activity: FragmentActivity) -> Unit) {
        dispatcher.withActivity(block)
    }

    private companion object {
        /**
         * Request keys pair each listener with its sheet's result, while bundle keys name the
         * boolean success flags.
         */
        const val CREATE_REQUEST_KEY = "CreateRequestKey"
        const val EDIT_REQUEST_KEY = "EditRequestKey"
        const val CREATE_BUNDLE_KEY = "CreateBundleKey"
        const val EDIT_BUNDLE_KEY = "EditBundleKey"
        const val CREATE_LIST_TAG = "CreateListBottomSheetFragment"
        const val EDIT_LIST_TAG = "EditListBottomSheetFragment"
    }
}
