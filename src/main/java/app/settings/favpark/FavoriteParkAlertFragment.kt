/*
 * Shows one favourite park's notification settings row, built from data and a remove flag passed
 * in fragment arguments. The host must be FavoriteParksNotificationListingTabActivity, whose
 * presenter receives the switch and removal requests. The click handlers leave the switches
 * unchanged; toggleAlertEnabled and toggleFavoriteEnabled flip them when called with true and push
 * the updated data back to the activity. A removal confirmation dialog opens from the action
 * button, or as soon as the views are built when the remove flag is set, and the activity's remove
 * flag stays true while the dialog is open.
 */
package app.settings.favpark

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import favorite.FavouriteParkDataResponse as FavouriteParkData
import app.data.presenter.ParkListsState
import app.format.TextFormatter
import app.ui.binding.SettingsRowBinding
import app.ui2.SafeClickListener
import app.ui2.UiHelper
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingTabActivity

class FavoriteParkAlertFragment : Fragment() {

    companion object {

        /**
         * Both values go into the arguments bundle, and onCreate reads them back under the same
         * keys.
         */
        fun newInstance(data: FavouriteParkData?, isRemoveFromFavAlertVisible: Boolean): FavoriteParkAlertFragment {
            val fragment = FavoriteParkAlertFragment()
            val args = Bundle()
            args.putSerializable("notificationData", data)
            args.putBoolean("isRemoveFromFavAlertVisible", isRemoveFromFavAlertVisible)
            fragment.arguments = args
            return fragment
        }
    }

    private var parkData: FavouriteParkData? = null
    private lateinit var presenter: ParkListsState
    private var _binding: SettingsRowBinding? = null
    /**
     * This is usable only between onCreateView and onDestroyView; reading it outside that window
     * throws NullPointerException.
     */
    private val binding get() = _binding!!

    private var isRemoveFromFavAlertVisible = false

    private var alertDialog: AlertDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast throws ClassCastException under any other activity. The presenter is taken here
        // so it is set before any click handler built in onCreateView can run.
        val activity = context as FavoriteParksNotificationListingTabActivity
        presenter = activity.presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            args.getSerializable("notificationData")?.let {
                parkData = it as FavouriteParkData
            }
            isRemoveFromFavAlertVisible = args.getBoolean("isRemoveFromFavAlertVisible")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SettingsRowBinding.inflate(inflater, container, false)
        populateViews()
        setClickListeners()
        return binding.footerLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bundle is emptied after the superclass fills it, so no saved view or fragment state
        // comes back on recreation; arguments are not part of this bundle.
        outState.clear()
    }

    private fun populateViews() {
        val context = requireContext()

        // The second row is made visible only on a phone in landscape; in every other case it
        // keeps its inflated visibility.
        if (!UiHelper.isTablet(context) &&
            UiHelper.isLandscape(context)
        ) {
            binding.rowTwoContainer.visibility = View.VISIBLE
        }

        parkData?.also { data ->
            binding.titleText.text = TextFormatter.toSpanned(data.parkName)

            // The !! requires newsNotificationsOn to be non-null whenever data is present, and
            // likewise parkCode and alertsNotificationsOn just below.
            binding.rowThreeSwitch.isChecked = data.newsNotificationsOn!!

            // With an empty parkCode, the alert icon, divider, summary, footer and remove button
            // are hidden, and the alert switch keeps its inflated state.
            if (data.parkCode!!.isNotEmpty()) {
                binding.rowOneSwitch.isChecked = data.alertsNotificationsOn!!
            } else {
                binding.rowOneIcon.visibility = View.GONE
                binding.rowOneDivider.visibility = View.GONE
                binding.summaryText.visibility = View.GONE
                binding.footerText.visibility = View.GONE
                binding.actionButton.visibility = View.GONE
            }
        }

        if (isRemoveFromFavAlertVisible) {
            showRemoveDialog()
        }
    }

    private fun setClickListeners() {
        binding.rowOneContainer.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View?) {
                // This requests the inverse of what the switch shows, so a checked switch sends
                // false, and the switch itself is not changed here.
                if (parkData?.parkCode != null) {
                    presenter.setFavorite(parkData?.parkCode!!, !binding.rowOneSwitch.isChecked)
                }
            }
        })
        binding.rowThreeLayout.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View?) {
                if (parkData?.parkCode != null) {
                    presenter.setSelected(parkData?.parkCode!!, !binding.rowThreeSwitch.isChecked)
                }
            }
        })
        binding.actionButton.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View?) {
                showRemoveDialog()
            }
        })
    }

    /**
     * When checked is false, nothing happens. When it is true, the switch flips, parkData takes
     * the new value and the activity receives it. This needs a live view, because binding throws
     * otherwise.
     */
    fun toggleAlertEnabled(checked: Boolean) {
        if (checked) {
            binding.rowOneSwitch.isChecked = !binding.rowOneSwitch.isChecked
            parkData?.alertsNotificationsOn = binding.rowOneSwitch.isChecked
            parkData?.let { data ->
                (activity as FavoriteParksNotificationListingTabActivity).updateFavoriteParkData(data)
            }
        }
    }

    fun toggleFavoriteEnabled(checked: Boolean) {
        if (checked) {
            binding.rowThreeSwitch.isChecked = !binding.rowThreeSwitch.isChecked
            parkData?.newsNotificationsOn = binding.rowThreeSwitch.isChecked
            parkData?.let { data ->
                (activity as FavoriteParksNotificationListingTabActivity).updateFavoriteParkData(data)
            }
        }
    }

    /**
     * The activity flag is set before the dialog is built, and either button clears it. The dialog
     * cannot be cancelled, so only its buttons close it.
     */
    fun showRemoveDialog() {
        (requireActivity() as FavoriteParksNotificationListingTabActivity).setRemoveFromFavAlertVisible(true)

        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(getString(R.string.remove_fav_alert_message))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.global_ok)) { _, _ ->
                (requireActivity() as FavoriteParksNotificationListingTabActivity).setRemoveFromFavAlertVisible(false)
                if (parkData?.parkCode != null) {
                    presenter.showMessage(parkData?.parkCode!!)
                }
            }
            .setNegativeButton(getString(R.string.global_cancel)) { _, _ ->
                (requireActivity() as FavoriteParksNotificationListingTabActivity).setRemoveFromFavAlertVisible(false)
                alertDialog?.dismiss()
            }
        // Each call replaces the stored reference, so only the latest dialog is dismissed in
        // onPause.
        alertDialog = builder.create()
        alertDialog?.show()
    }

    override fun onPause() {
        // The property is copied to a local value so the null check smart-casts. Dismissing here
        // leaves the activity's remove flag set to true.
        val alertDialog = alertDialog
        if (alertDialog != null && alertDialog.isShowing) {
            alertDialog.dismiss()
        }

        super.onPause()
    }

}
