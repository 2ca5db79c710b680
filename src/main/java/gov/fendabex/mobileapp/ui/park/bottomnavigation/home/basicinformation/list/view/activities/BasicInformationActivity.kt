package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.basicinformation.list.view.activities

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.basicinformation.list.BasicInfoPresenter
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.basicinformation.list.view.adapters.BasicInfoAdapter
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entity.BasicInfoListItem
import gov.fendabex.mobileapp.ui.parks.entity.ParksDataResponse
import gov.fendabex.mobileapp.utils.DeviceUtils
import gov.fendabex.mobileapp.utils.RecyclerAccessibilityDelegate
import gov.fendabex.mobileapp.utils.TextFormatter

class BasicInformationActivity : BaseActivity() {

    lateinit var presenter: BasicInfoPresenter
    /**
     * Stays uninitialized until loadParksDataFromIntent runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parksDataResponse: ParksDataResponse
    /**
     * Filled once in onCreate and passed by reference to the adapter, so it must be populated
     * before setupViews.
     */
    private val listItems = arrayListOf<BasicInfoListItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_basic_information)
        loadParksDataFromIntent()
        initListItems()
        setupViews()
    }

    /**
     * Adds six rows in a fixed order: address, contact, direction, fees, operating hours, weather.
     * That order is the order of the list handed to the adapter. A drawable lookup that yields
     * null is kept as a null image, since BasicInfoListItem accepts it.
     */
    private fun initListItems() {
        listItems.add(
            BasicInfoListItem(
                ResourcesCompat.getDrawable(resources,
                    R.drawable.ic_basic_info_map_pin, null),
                resources.getString(R.string.basic_information_item_address)
            )
        )
        listItems.add(
            BasicInfoListItem(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_basic_info_phone, null),
                resources.getString(R.string.basic_information_item_contact)
            )
        )
        listItems.add(
            BasicInfoListItem(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_basic_info_direction, null),
                resources.getString(R.string.basic_information_item_direction)
            )
        )
        listItems.add(
            BasicInfoListItem(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_basic_info_fees, null),
                resources.getString(R.string.basic_information_item_fees)
            )
        )
        listItems.add(
            BasicInfoListItem(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_operating_hrs, null),
                resources.getString(R.string.basic_information_item_operating_hours)
            )
        )
        listItems.add(BasicInfoListItem(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_basic_info_weather, null), resources.getString(R.string.basic_information_item_weather)))
    }

    /**
     * The launching intent must carry a ParksDataResponse under the key "parksDataResponse"; a
     * missing or differently typed extra makes this non-null cast throw.
     */
    private fun loadParksDataFromIntent() {
        parksDataResponse =
            intent.getSerializableExtra("parksDataResponse") as ParksDataResponse
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun setupViews() {
        // Small devices are locked to portrait, while other devices follow the user's rotation
        // preference. The lint suppression above covers this orientation lock.
        if (DeviceUtils.isSmallDevice(this))
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER

        val toolbar: Toolbar = findViewById(R.id.basicInfoToolbar)
        setSupportActionBar(toolbar)

        val parkName: TextView = findViewById(R.id.parkNameTV)
        parkName.text = TextFormatter.formatParkName(parksDataResponse.fullName)

        val dividerItemDecoration =
            DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        val divider = ContextCompat.getDrawable(this, R.drawable.filters_line_divider)
        // If the divider drawable cannot be resolved, the decoration keeps its default divider
        // instead of failing.
        divider?.let { drawable ->
            dividerItemDecoration.setDrawable(drawable)
        }

        val rvBasicInformation: RecyclerView = findViewById(R.id.basicInfoListRV)
        rvBasicInformation.layoutManager = LinearLayoutManager(this)
        rvBasicInformation.addItemDecoration(dividerItemDecoration)
        rvBasicInformation.adapter = BasicInfoAdapter(
            listItems,
            this
        )

        // Replaces the RecyclerView's accessibility delegate with one built around the same view,
        // so it must be set after the adapter is attached.
        val recyclerAccessibilityDelegate = RecyclerAccessibilityDelegate(rvBasicInformation)
        rvBasicInformation.setAccessibilityDelegateCompat(recyclerAccessibilityDelegate)

        val parksDetailLinkText: TextView = findViewById(R.id.detailLinkTV)
        // The displayed text is the format string filled with parkCode. A null parkCode is still
        // passed to the formatter, so the link text depends on how the format handles it.
        parksDetailLinkText.text = resources.getString(
            R.string.basic_information_detail_link,
            parksDataResponse.parkCode
        )

        underlineText(parksDetailLinkText)

        // Called after the text and underline are set, so it works on the final link text.
        DeviceUtils.makeTextViewResizable(parksDetailLinkText)

        parksDetailLinkText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(Intent.ACTION_VIEW)
                try {
                    intent.data = Uri.parse(
                        "https://" + resources.getString(
                            R.string.basic_information_detail_link,
                            parksDataResponse.parkCode
                        )
                    )
                    // If no app can handle the VIEW intent, the exception is caught below and the
                    // tap has no visible effect.
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Browser not found
                }
            }
        })

        val appBarLayout: AppBarLayout = findViewById(R.id.appBar)
        val collapsingToolbarLayout: CollapsingToolbarLayout =
            findViewById(R.id.collapsing_toolbar)

        // Needs the toolbar already installed as the support action bar, which happens at the top
        // of this method.
        DeviceUtils.configureCollapsingBar(appBarLayout, collapsingToolbarLayout, toolbar, this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.actionbar_park_home_inner_menu, menu)
        // Returning true makes the inflated park menu visible.
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow acts exactly like the back button, finishing or popping this
        // screen.
        onBackPressed()
        return true
    }

    override fun sharePark() {
        // Shares only when parkCode is non-null; otherwise this does nothing. fullName is
        // forwarded as is.
        parksDataResponse.parkCode?.let {
            getShareHelper().sharePark(this, it, parksDataResponse.fullName)
        }
    }

    fun underlineText(textView: TextView) {
        // ORs the underline flag into the existing paint flags, so other flags already set on the
        // text view are preserved.
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
