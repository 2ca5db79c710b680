/*
 * Lets the user pick parks for a list and returns their codes to the calling screen. onCreate
 * restores earlier picks from prefs, reads codes to hide from the intent, then asks the presenter
 * for parks. The park list is built off the main thread, and the adapter is created only once that
 * list is ready. Search text then rewrites the adapter's list in place, select and deselect calls
 * keep the chosen codes and the Done button state, and Done returns the codes in a result intent.
 */
package gov.fendabex.mobileapp.ui.global.mylists.view.activities

import parkentity.ParkData
import parkentity.ParkItem
import utils.DeviceHelper
import utils.RecyclerAccessibilityDelegate
import databinding.ActivityMyListAddParkBinding
import presenter.ParksLoadCallback
import presenter.ParksPresenter
import adapter.ParkNamesAdapter
import analytics.AnalyticsLogger
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import strings.StringUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.ui.global.mylists.entity.ParkCodeParent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Type

class MyListAddParkActivity : BaseActivity() {
    private lateinit var binding: ActivityMyListAddParkBinding

    /**
     * Must be assigned before onCreate runs, since fetchParks uses it there; an unassigned
     * lateinit throws on access.
     */
    lateinit var presenter: ParksPresenter

    lateinit var analyticsLogger: AnalyticsLogger
    private var adapter: ParkNamesAdapter? = null
    private lateinit var actionbar: ActionBar
    /**
     * Lazy, so analyticsLogger only needs to be set before the first onResume or Done click reads
     * this.
     */
    private val parksLogger: AnalyticsLogger.AnalyticsScreen by lazy { analyticsLogger.forScreen("Select Parks") }

    private val displayedParks: ArrayList<ParkItem> = ArrayList()
    private var allParks: ArrayList<ParkItem> = ArrayList()
    private val loadedParks: ArrayList<ParkItem> = ArrayList()
    private var excludedParkCodes: ArrayList<String> = ArrayList()
    private val selectedParkCodes: ArrayList<String> = ArrayList()
    private val gson = Gson()
    /**
     * The generic type that lets Gson write and read selectedParkCodes as JSON through
     * prefs.savedParkCodes.
     */
    private val listType: Type = object : TypeToken<ArrayList<String>>() {}.type

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow acts as back, which finishes without setResult, so the caller gets the
        // default RESULT_CANCELED and no park codes.
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyListAddParkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This order matters: buildParkList reads selectedParkCodes and excludedParkCodes, so both
        // must be filled before fetchParks starts the load.
        restoreSelectedParks(savedInstanceState)
        readExcludedParks()
        setupToolbar()
        setupListeners()
        fetchParks()
    }

    override fun onResume() {
        super.onResume()
        parksLogger.trackScreenView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bundle is emptied after super stores its state; the selections survive in prefs
        // instead, and restoreSelectedParks reads them back only when a non-null bundle shows the
        // activity is being recreated.
        outState.clear()
        prefs.savedParkCodes = gson.toJson(selectedParkCodes, listType)
    }

    private fun setupToolbar() {
        // Tablets are held in portrait; other devices follow the user's rotation setting.
        requestedOrientation = if (DeviceHelper.isTablet(this)) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_USER
        setSupportActionBar(binding.toolbar)
        // The !! holds because setSupportActionBar was just called with the binding's toolbar.
        actionbar = supportActionBar!!
        actionbar.setDisplayHomeAsUpEnabled(true)
        actionbar.setDisplayShowHomeEnabled(true)
        actionbar.setDisplayShowTitleEnabled(true)
    }

    private fun setupListeners() {
        binding.clearButton.setOnClickListener {
            // Clearing the text fires afterTextChanged with an empty string, which restores the
            // full list; noResultsText is hidden here because that empty-text branch leaves it
            // alone.
            binding.searchEditText.text.clear()
            binding.clearButton.visibility = View.GONE
            binding.noResultsText.visibility = View.GONE
        }

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(searchText: Editable) {
                val searchTextValue = searchText.toString()
                val searchLength = searchTextValue.length
                if (searchLength > 0) {
                    binding.clearButton.visibility = View.VISIBLE
                    // allParks stays empty until the load finishes, so typing earlier finds no
                    // match and shows noResultsText.
                    val filteredParks = allParks.filter {
                        StringUtils.startsWith(
                            it.parkName,
                            searchTextValue,
                            true
                        )
                    }

                    displayedParks.clear()
                    displayedParks.addAll(ArrayList(filteredParks))
                    // Before setupRecyclerView runs, adapter is null and this does nothing, but
                    // displayedParks still changes, so the adapter starts from the filtered list.
                    adapter?.notifyDataSetChanged()
                    if (filteredParks.isEmpty()) {
                        binding.noResultsText.visibility = View.VISIBLE
                    } else {
                        binding.noResultsText.visibility = View.GONE
                    }
                } else {
                    binding.clearButton.visibility = View.GONE
                    displayedParks.clear()
                    displayedParks.addAll(allParks)
                    adapter?.notifyDataSetChanged()
                }
            }
        })

        binding.doneButton.setOnClickListener {
            val intent = Intent()
            val parentList = ParkCodeParent()
            parentList.parkCodeList = selectedParkCodes
            intent.putExtra("myListParkData", parentList)
            setResult(RESULT_OK, intent)
            // Each code is logged in upper case under the "Item" event after the result is set.
            parentList.parkCodeList?.forEach { parksLogger.logEvent("Item", it.uppercase()) }
            finish()
        }
    }

    private fun setupRecyclerView() {
        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val d = ContextCompat.getDrawable(this, R.drawable.divider)
        if (d != null) {
            decoration.setDrawable(d)
        }
        binding.allParkNamesRV.addItemDecoration(decoration)
        binding.allParkNamesRV.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The adapter keeps displayedParks itself, which is why the search code clears and refills
        // that list rather than replacing it.
        adapter = ParkNamesAdapter(displayedParks, this)
        binding.allParkNamesRV.adapter = adapter
        binding.allParkNamesRV.setAccessibilityDelegateCompat(RecyclerAccessibilityDelegate(binding.allParkNamesRV))
    }

    private fun restoreSelectedParks(savedInstanceState: Bundle?) {
        if (savedInstanceState != null && prefs.savedParkCodes != null) {
            selectedParkCodes.clear()
            // Gson fills a new ArrayList of strings from the JSON text written in
            // onSaveInstanceState.
            val asNeeded: Collection<String> = gson.fromJson(prefs.savedParkCodes, listType)
            selectedParkCodes.addAll(asNeeded)
        }
    }

    private fun readExcludedParks() {
        val excludeParkCodeData = intent.getStringArrayListExtra("da")
        if (!excludeParkCodeData.isNullOrEmpty()) {
            // A missing or empty "da" extra leaves the empty list, so no park is hidden.
            excludedParkCodes = excludeParkCodeData
        }
    }

    /**
     * buildParkList fills loadedParks on an io thread before any adapter exists. Its result is copied
     * into displayedParks and allParks on the main thread, then the adapter is created.
     */
    private fun loadParks(parksDataList: List<ParkData>) {
        Observable.fromCallable { buildParkList(parksDataList) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The lists are only touched on the main thread, after buildParkList has returned.
                displayedParks.addAll(loadedParks)
                allParks.addAll(loadedParks)
                setupRecyclerView()
            }
    }

    // Runs off the main thread: skips excluded parks and marks the ones already selected.
    private fun buildParkList(parksDataList: List<ParkData>) {
        for (parkItem in parksDataList) {
            var excluded = false
            for (parkCode in excludedParkCodes) {
                // Codes are compared ignoring case, so an excluded "ABCD" hides a park with code
                // "abcd"; the loop keeps going after a match.
                if (parkItem.parkCode.equals(parkCode, true)) {
                    excluded = true
                }
            }
            if (!excluded) {
                val park = ParkItem().apply {
                    this.parkCode = parkItem.parkCode
                    this.parkName = parkItem.parkName
                }
                loadedParks.add(park)
            }

            // Marking uses exact, case-sensitive equality and covers every park added so far, so
            // each newly added park gets its mark on the same pass.
            if (selectedParkCodes.isNotEmpty()) {
                selectedParkCodes.forEach { selectedParkCode ->
                    loadedParks.forEach { displayedPark -> if (displayedPark.parkCode == selectedParkCode) displayedPark.selected = true }
                }
            }
        }
        // loadParks copies this list into allParks, the full list kept as the search source, and
        // into displayedParks, the list the adapter holds, which filtering rewrites in place.
    }

    fun deselectPark(parkCode: String) {
        // ArrayList.remove drops only the first matching code, so a code added twice still stays
        // selected after one deselect.
        selectedParkCodes.remove(parkCode)
        // Done stays enabled only while at least one code remains selected.
        binding.doneButton.isEnabled = selectedParkCodes.isNotEmpty()
    }

    fun selectPark(parkCode: String) {
        // Codes are appended without a duplicate check.
        selectedParkCodes.add(parkCode)
        binding.doneButton.isEnabled = selectedParkCodes.isNotEmpty()
    }

    fun fetchParks() {
        presenter.loadParks(object : ParksLoadCallback<List<ParkData>> {
            override fun onSuccess(parksDataList: List<ParkData>) {
                loadParks(parksDataList)
                // Enables Done for restored selections right away, while the park list is still
                // being built in the background.
                if (selectedParkCodes.isNotEmpty()) {
                    binding.doneButton.isEnabled = true
                }
            }
        })
    }
}
