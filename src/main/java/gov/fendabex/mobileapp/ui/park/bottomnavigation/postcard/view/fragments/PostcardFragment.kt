/*
 * Sits in the activity's container and swaps between two child screens in
 * R.id.fragment__container: PostcardImagesFragment for browsing (selectedFragment 1) and
 * PostcardPreviewFragment for sharing (3). onCreateView attaches this fragment as the host
 * presenter's view and reads the park name and starting screen from the arguments set by
 * newInstance. onViewCreated then shows that screen. The host's permission handling calls the
 * public hooks, and each hook acts only if the child currently in the container has the expected
 * type.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.postcardview.PostcardView
import gov.fendabex.mobileapp.R

class PostcardFragment : Fragment(), PostcardView {

    /**
     * Child instances are cached, so switching back reuses the same fragment object instead of
     * creating a new one.
     */
    private var mainFragment: PostcardImagesFragment? = null
    private var shareFragment: PostcardPreviewFragment? = null
 private var selectedFragment: Int = 1
    /**
     * Set in onAttach and cleared in onDetach; requireHostActivity throws while it is null.
     */
    private var activity: PostcardActivity? = null
    private var parkName: String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the host's onCreate, so this black replaces the status bar colour set there.
        requireHostActivity().window.statusBarColor = Color.BLACK
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears items added by the host or other fragments before inflating the share menu; it is
        // only called because onViewCreated sets setHasOptionsMenu(true).
        menu.clear()
        inflater.inflate(R.menu.menu_share_fragment, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The activity detaches this view from the presenter in its onDestroy.
        requireHostActivity().postcardPresenter.attachView(this)
        restoreArguments()
        return inflater.inflate(R.layout.app__artifact_management_fragment_content, container, false)
    }

    override fun onDetach() {
        this.activity = null
        super.onDetach()
    }


    fun showShareFragment() {
        selectedFragment = 3
        if (shareFragment == null) {
            shareFragment = PostcardPreviewFragment.create()
        }

        // If the child manager has already saved state, the swap is skipped but selectedFragment
        // still becomes 3.
        if(!childFragmentManager.isStateSaved){
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.fragment__container, shareFragment!!)
            fragmentTransaction.commit()
        }
    }

    fun showBrowseFragment() {
        selectedFragment = 1
        // deselectAllIfLoaded is called every time the browse screen is shown, including the first
        // time.
        requireHostActivity().postcardPresenter.deselectAllIfLoaded()
        if (mainFragment == null) {
            mainFragment = PostcardImagesFragment.newInstance()
        }

        if(!childFragmentManager.isStateSaved){
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.fragment__container, mainFragment!!)
            fragmentTransaction.commit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        // selectedFragment comes from restoreArguments in onCreateView; any value other than 1 or
        // 3 (0 when the argument is missing) shows no child.
        when (selectedFragment) {
            1 -> showBrowseFragment()
            3 -> showShareFragment()
        }
    }


    fun enableBrowseFragment() {
        val fragment =
            childFragmentManager.findFragmentById(R.id.fragment__container) as? PostcardImagesFragment
        fragment?.updateNextButtonText(true)
    }

    fun onSharePermissionGranted() {
        val fragment =
            childFragmentManager.findFragmentById(R.id.fragment__container) as? PostcardPreviewFragment
        fragment?.submitCardBitmap()
    }

    fun onSharePermissionRetry() {
        val fragment =
            childFragmentManager.findFragmentById(R.id.fragment__container) as? PostcardPreviewFragment
        fragment?.onShareClicked()
    }

    /**
     * Uses the images screen's snackbar if that screen is showing, otherwise the preview screen's
     * message; if neither is showing, nothing happens.
     */
    fun showPermissionRationale() {
        val fragment =
            childFragmentManager.findFragmentById(R.id.fragment__container) as? PostcardImagesFragment
        if (fragment != null) {
            fragment.showSnackbar()
        } else {
            (childFragmentManager.findFragmentById(R.id.fragment__container) as? PostcardPreviewFragment)?.showSnackbarMessage()
        }
    }

    fun updateBrowseFragment(isAutomagic: Boolean) {
        val fragment =
            childFragmentManager.findFragmentById(R.id.fragment__container) as? PostcardImagesFragment
        if (fragment != null) {
            // Automagic starts before loadImages, and only when the host's flag is set.
            if (isAutomagic) {
                fragment.startAutomagic()
            }
            fragment.loadImages()
        }
    }

    fun onSharePermissionPending() {
        val fragment =
            childFragmentManager.findFragmentById(R.id.fragment__container) as? PostcardPreviewFragment
        fragment?.setupViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a PostcardActivity throws ClassCastException here.
        this.activity = context as PostcardActivity?
    }

    private fun requireHostActivity(): PostcardActivity {
        return this.activity ?: throw IllegalStateException("PostcardActivity is not attached")
    }

    companion object {
        private const val ARG_PARK_NAME = "parkName"
        private const val STATE_SELECTED_FRAGMENT = "selectedFragment"

        /**
         * parkName may be null, in which case restoreArguments keeps the empty default.
         */
        fun newInstance(parkName: String?, selectedFragment: Int): PostcardFragment {
            val postcardFragment = PostcardFragment()
            val arguments = Bundle()
            arguments.putString(ARG_PARK_NAME, parkName)
            arguments.putInt(STATE_SELECTED_FRAGMENT, selectedFragment)
            postcardFragment.arguments = arguments
            return postcardFragment
        }
    }

    private fun restoreArguments() {
        val arguments = this.arguments
        if (arguments?.getString(ARG_PARK_NAME) != null) {
            parkName = arguments.getString(ARG_PARK_NAME)!!
        }
        // getInt gives 0 when the key is absent; the !! fails only if there is no arguments bundle
        // at all, so instances must come from newInstance.
        selectedFragment = this.arguments?.getInt(STATE_SELECTED_FRAGMENT)!!
    }
}
