/*
 * Shows a sheet listing the parks passed in through the launching intent, sorted by name, and
 * closes it without a transition when the close button or the dismiss area is tapped. onCreate
 * must read the intent into the parks field before setupParkList, because setupParkList sorts that
 * same list and hands it to the adapter. selectPark forwards a chosen park to the presenter, which
 * is lateinit and must be assigned before that call.
 */
package gov.fendabex.mobileapp.ui.news.view.activities

import adapters.ParksAdapter
import utils.ClickListener
import utils.RecyclerAccessibilityDelegate
import bindings.NewsBottomSheetBinding
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.ui.parks.entity.ParksResponse
import newspresenter.NewsPresenter

class NewsBottomSheetActivity : BaseActivity() {

    lateinit var presenter: NewsPresenter

    private lateinit var binding: NewsBottomSheetBinding
    private var parks: ArrayList<ParksDataResponse> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewsBottomSheetBinding.inflate(layoutInflater)
        setView(binding.root)
        readParksFromIntent()
        setupParkList()
        setClickListeners()
    }

    private fun readParksFromIntent() {
        // With no extra, or a null parks field, the list stays empty and the sheet has nothing to
        // show.
        intent?.getSerializableExtra("parksDataResponse")?.apply {

            this as ParksResponse
            this.parks?.let { this@NewsBottomSheetActivity.parks = it as ArrayList<ParksDataResponse> }

        }
    }

    private fun setClickListeners() {
        binding.closeButton.setOnClickListener(object : ClickListener {
            override fun onClicked(view: View) {
                finish()
                overridePendingTransition(0, 0)
            }

        })
        binding.dismissArea.setOnClickListener(object : ClickListener {
            override fun onClicked(view: View) {
                finish()
                overridePendingTransition(0, 0)
            }

        })
    }

    private fun setupParkList() {
        val parksToShow = parks.size

        // More than five parks fixes the sheet height at dialog_top_offset, so six parks cap it
        // and four keep the layout's own height.
        if (parksToShow > 5)
            binding.sheetContainer.layoutParams.height =
                resources.getDimension(R.dimen.dialog_top_offset).toInt()

        // Sorts in place the same list that the adapter receives, so rows appear by name; a null
        // park or a null name throws here.
        parks.sortWith(Comparator { o1: ParksDataResponse?, o2: ParksDataResponse? -> (o1?.name!!.compareTo(o2?.name!!)) })
        binding.parkListRV.layoutManager = LinearLayoutManager(this)
        binding.parkListRV.adapter = ParksAdapter(this, parks)
        binding.parkListRV.setAccessibilityDelegateCompat(RecyclerAccessibilityDelegate(binding.parkListRV))

    }

    fun selectPark(parksDataResponse: ParksDataResponse) {
        presenter.onParkSelected(parksDataResponse)
    }
}
