/*
 * Hosts two fragments: a list of the user's park lists and a detail pane for one list. On phones
 * the detail fragment replaces the list in myListFL, and a back-stack entry is added unless the
 * activity was opened from the visited view. On larger screens the detail pane sits beside the
 * list in myListDetailFL, or in visitedFL for the visited view. Dialog, selection and editing
 * flags live in fields that public accessors expose. They survive recreation through the Bundle,
 * while the park lists go to the saved-state store as Gson JSON. onCreate must restore state and
 * read the intent before setupScreen, because layout choice depends on fromVisited and
 * currentSelectedId.
 */
package gov.fendabex.mobileapp.ui.global.mylists.view.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import databinding.ActivityMyListBinding
import fragments.MyListDetailFragment
import fragments.MyListFragment
import globalmessage.GlobalMessageIndicatorPresenter
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.data.entity.StatesData
import gov.fendabex.mobileapp.ui.global.mylists.entity.MyListData
import gov.fendabex.mobileapp.ui.global.mylists.entity.MyListParkData
import gov.fendabex.mobileapp.ui.global.mylists.entity.ParkCodeParent
import gov.fendabex.mobileapp.ui.toolbar.MenuItemSettingsBinding
import gov.fendabex.mobileapp.ui.toolbar.ToolbarView
import presentation.MyListPresenter
import presentation.ResultCallback
import reactive.ParkSaveSingle
import utils.OrientationUtils

/**
 * The public getters and setters below are the only way these private fields are read or changed
 * from outside the activity, and onSaveInstanceState writes them back for the next instance.
 */
class MyListActivity : BaseActivity() {

    companion object

    /**
     * True while the detail pane is in editing mode; combined with parksRearranged it decides
     * whether the detail fragment's park order is saved on recreation.
     */
    private var detailEditingStatus = false
    private var addNewListDialogOpen = false
    private var addNewListDialogData = ""
    private var deleteListDialogOpen = false
    private var deleteParkDialogOpen = false
    /**
     * Both delete-park values use -1 to mean no pending deletion.
     */
    private var deleteParkDialogPosition = -1
    private var deleteParkDialogAdapterPosition = -1
    /**
     * Read from the "fromVisited" intent extra; selects showVisitedView and suppresses the phone
     * back-stack entry in showDetailFragment.
     */
    private var fromVisited = false
    /**
     * -1 means no list selected: loadFirstList then picks the first fetched list and addParkCodes
     * targets list id 1.
     */
    private var currentSelectedId = -1
    private var parksRearranged = false
    private var myListFragment: MyListFragment? = null
    private var myListDetailFragment: MyListDetailFragment? = null
    private lateinit var binding: ActivityMyListBinding
    private val gson = Gson()
    /**
     * A TypeToken keeps the element type so Gson builds MyListParkData objects inside the
     * ArrayList rather than generic maps.
     */
    private val parkListType = object : TypeToken<ArrayList<MyListParkData>>() {}.type
    private var parkList = ArrayList<MyListParkData>()
    private var savedParkList = ArrayList<MyListParkData>()
    private val toolbar = ToolbarView.Standard()

    lateinit var presenter: MyListPresenter
    lateinit var globalMessageIndicatorPresenter: GlobalMessageIndicatorPresenter

    /**
     * Example: currentSelectedId -1 gives list id 1, while 5 gives 5. The empty current list makes
     * ordinals start at 0.
     */
    private fun addParkCodes(parkCodes: ArrayList<String>) {
        addParks(parkCodes, ArrayList(), currentSelectedId.takeIf { it != -1 } ?: 1)
    }

    /**
     * An existing detail fragment is reused and only its arguments bundle is replaced, using the
     * same keys newInstance receives.
     */
    private fun showDetailFragment(id: Int, myListName: String, sortType: String, containerId: Int) {
        if (myListDetailFragment == null) {
            myListDetailFragment = MyListDetailFragment.newInstance(myListName, id, sortType)
        } else {
            myListDetailFragment?.arguments = Bundle().apply {
                putInt("myListId", id)
                putString("myListName", myListName)
                putString("myListType", sortType)
            }
        }
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Committing after onSaveInstanceState throws IllegalStateException, so the transaction is
        // silently dropped once state is saved.
        if (!supportFragmentManager.isStateSaved) {
            (if (!OrientationUtils.isPhone(this) || fromVisited)
                fragmentTransaction.replace(containerId, myListDetailFragment!!)
            else
                fragmentTransaction.replace(containerId, myListDetailFragment!!).addToBackStack(null)).commit()
        }
    }

    /**
     * Uses add rather than replace, so this expects the list container to be empty when called.
     */
    private fun showMyListFragment() {
        if (myListFragment == null) {
            myListFragment = MyListFragment.newInstance()
        }
        val t = supportFragmentManager.beginTransaction()
        if (!supportFragmentManager.isStateSaved) {
            t.add(R.id.myListFL, myListFragment!!).commit()
        }
    }

    private fun loadFirstList() {
        showMyListFragment()
        // Only larger screens fill the detail pane right away; phones wait for the user to pick a
        // list.
        if (!OrientationUtils.isPhone(this)) {
            presenter.fetchMyLists(object : ResultCallback<List<MyListData>> {
                override fun onSuccess(obj: List<MyListData>) {
                    var selectedMyListData = MyListData()
                    if (obj.isNotEmpty()) {
                        // With no selection the first list wins; otherwise the list whose id
                        // matches currentSelectedId is used.
                        if (currentSelectedId == -1) {
                            selectedMyListData = obj.first()
                        } else {
                            obj.forEach {
                                if (it.id == currentSelectedId) {
                                    selectedMyListData = it
                                }
                            }
                        }
                    } else {
                        // No lists at all falls back to the visited list: id 1, sorted "A-Z", the
                        // same values showVisitedView passes.
                        selectedMyListData.run {
                            ordinal = 0
                            id = 1
                            myListTitle = resources.getString(R.string.my_list_parks_i_have_visited)
                            parkCount = 0
                            sortType = "A-Z"
                        }
                    }

                    showDetailFragment(
                        id = selectedMyListData.id,
                        myListName = selectedMyListData.myListTitle!!,
                        sortType = selectedMyListData.sortType!!,
                        containerId = R.id.myListDetailFL
                    )
                }
            })
        }
    }

    /**
     * Called only when fromVisited is true, so on phones showDetailFragment adds no back-stack
     * entry here.
     */
    private fun showVisitedView() {
        if (OrientationUtils.isPhone(this)) {
            showDetailFragment(1, resources.getString(R.string.my_list_parks_i_have_visited), "A-Z", R.id.myListFL)
        } else {
            showDetailFragment(1, resources.getString(R.string.my_list_parks_i_have_visited), "A-Z", R.id.visitedFL)
            // On larger screens the list layout is hidden so only the visited pane shows.
            binding.myListLayout.visibility = View.GONE
            binding.visitedLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Rewrites each park's ordinal to its position in parkList, e.g. restored ordinals 3, 7, 9
     * become 0, 1, 2.
     */
    private fun renumberParks() {
        val copiedParkList = ArrayList<MyListParkData>()
        parkList.forEach {
            copiedParkList.add(it.copy())
        }
        copiedParkList.indices.forEach {
            parkList[it].ordinal = it
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        // Phones get the primary-colour bar. Larger screens get a white bar with the up arrow
        // tinted parkColorPrimary and an empty title.
        if (OrientationUtils.isPhone(this)) {
            actionBar?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.globalColorPrimary, null)))
        } else {
            actionBar?.setBackgroundDrawable(ColorDrawable(resources.getColor(android.R.color.white, null)))
            val upArrow = binding.toolbar.navigationIcon
            upArrow?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(this, R.color.parkColorPrimary),
                BlendModeCompat.SRC_ATOP
            )
            actionBar?.title = ""
        }
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)
        actionBar?.setDisplayShowTitleEnabled(true)
    }

    private fun setupScreen() {
        // Phones are locked to portrait; other devices follow the user's rotation setting.
        requestedOrientation = if (OrientationUtils.isPhone(this))
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else
            ActivityInfo.SCREEN_ORIENTATION_USER
        setupToolbar()
        if (fromVisited) {
            showVisitedView()
        } else {
            loadFirstList()
        }
    }

    /**
     * New parks get consecutive ordinals starting at currentParkList.size. Called from addParkCodes
     * with an empty list, they start at 0. Codes equal to "MYLISTADDPARKDATA", compared ignoring case,
     * are skipped. An empty code list still calls presenter.addParks with an empty list.
     */
    private fun addParks(parkCodes: ArrayList<String>, currentParkList: List<MyListParkData>, listId: Int) {
        val myListParkDataList = ArrayList<MyListParkData>()
        if (!parkCodes.isNullOrEmpty()) {
            parkCodes.forEach {
                val myListParkData = MyListParkData()
                myListParkData.run {
                    parkCode = it
                    // The ordinal is computed before the skip check, so skipped codes use no slot.
                    // For example, [A, MYLISTADDPARKDATA, B] on an empty list gives A 0 and B 1,
                    // and a list of 4 parks plus three codes gives 4, 5 and 6.
                    ordinal = currentParkList.size + myListParkDataList.size
                    myListId = listId
                }
                if (!myListParkData.parkCode.equals("MYLISTADDPARKDATA", true)) {
                    myListParkDataList.add(myListParkData)
                }
            }
        }
        presenter.addParks(myListParkDataList, ParkListCallback())
    }

    /**
     * Does nothing on a first launch. Flags come from the Bundle, but the park lists come from the
     * saved-state store's JSON.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            currentSelectedId = it.getInt("currentSelectedId")
            detailEditingStatus = it.getBoolean("detailEditingStatus")
            addNewListDialogOpen = it.getBoolean("addNewListDialogOpen")
            addNewListDialogData = it.getString("addNewListDialogData", "")
            deleteListDialogOpen = it.getBoolean("deleteListDialogOpen")
            deleteParkDialogOpen = it.getBoolean("deleteParkDialogOpen")
            deleteParkDialogPosition = it.getInt("deleteParkDialogPosition")
            deleteParkDialogAdapterPosition = it.getInt("deleteParkDialogAdapterPosition")
            parksRearranged = it.getBoolean("parksRearranged")
            if (getSavedStateStore().getParkListJson() != null) {
                parkList.clear()
                parkList.addAll(gson.fromJson(getSavedStateStore().getParkListJson(), parkListType))
                // Renumbering makes ordinals match list positions after restoring a possibly
                // rearranged order.
                if (parkList.isNotEmpty()) {
                    renumberParks()
                }
            }
            if (getSavedStateStore().getSavedParkListJson() != null) {
                savedParkList.clear()
                savedParkList.addAll(gson.fromJson(getSavedStateStore().getSavedParkListJson(), parkListType))
            }
        }
    }

    private fun readIntentExtras() {
        fromVisited = intent.getBooleanExtra("fromVisited", false)
    }

    /**
     * Records the selection before showing the detail, then clears the highlight in the list
     * fragment. On larger screens any in-progress detail edit is cancelled first.
     */
    fun selectList(id: Int, myListName: String, sortType: String) {
        currentSelectedId = id
        showDetailFragment(id, myListName, sortType, R.id.myListDetailFL)
        myListFragment?.clearSelection()
        if (myListDetailFragment != null) {
            if (!OrientationUtils.isPhone(this)) {
                detailEditingStatus = false
                myListDetailFragment?.cancelEditing()
            }
            myListDetailFragment?.updateDetail(id, myListName, sortType)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results for request code 6000 are handled.
        if (resultCode == Activity.RESULT_OK && requestCode == 6000) {
            val myListParkData = data?.getSerializableExtra("myListParkData") as ParkCodeParent
            if (myListParkData.parkCodeList != null) {
                val parsCodes = myListParkData.parkCodeList
                parsCodes?.let { addedParkCodes ->
                    myListDetailFragment?.let { it.addParkCodes(addedParkCodes) } ?: addParkCodes(addedParkCodes)
                }
                // The toast is shown whenever the code list is non-null, including an empty one.
                OrientationUtils.showToast(this, resources.getString(R.string.my_list_parks_added))
            }
        }
    }

    fun refreshMyListFragment() {
        myListFragment?.refreshList()
    }

    fun cancelDetailEditing() {
        myListFragment?.cancelEditing()
        setDetailEditingStatus(false)
    }

    fun resetMyListFragment() {
        myListFragment?.resetList()
    }

    /**
     * Loads the list by id before showing it: phones replace the list pane with the detail, while
     * larger screens go through selectList to update selection and editing state.
     */
    fun selectMyList(myListData: MyListData) {
        presenter.fetchMyList(myListData.id, object : ResultCallback<MyListData> {
            override fun onSuccess(obj: MyListData) {
                if (OrientationUtils.isPhone(this@MyListActivity)) {
                    showDetailFragment(obj.id, obj.myListTitle!!, obj.sortType!!, R.id.myListFL)
                } else {
                    selectList(obj.id, obj.myListTitle!!, obj.sortType!!)
                }
            }
        })
    }

    /**
     * The id produced by creation is written back into myListData by MyListIdCallback.
     */
    fun saveMyList(myListData: MyListData) {
        presenter.createMyList(myListData, MyListIdCallback(myListData))
    }

    fun startDrag(viewHolder: RecyclerView.ViewHolder) {
        myListFragment?.startDrag(viewHolder)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyListBinding.inflate(layoutInflater)
        view = binding.root

        // restoreState runs before setupScreen so loadFirstList can reselect the previously chosen
        // list after rotation.
        restoreState(savedInstanceState)
        readIntentExtras()

        setupScreen()
        globalMessageIndicatorPresenter.bind(toolbar)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(
            if (OrientationUtils.isPhone(this)) R.menu.actionbar_menu else R.menu.actionbar_park_home_inner_menu,
            menu
        )
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // White or Green chooses which MenuItemSettingsBinding wraps each menu item view, matching
        // the toolbar colours set in setupToolbar.
        val menuFactory = if (OrientationUtils.isPhone(this)) White else Green
        toolbar.onBind(
            menu,
            menuFactory,
            RefreshIndicatorAction(globalMessageIndicatorPresenter),
            OptionsItemSelectedHandler(this)
        )
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // The indicator is refreshed only when the toolbar has one bound.
        if (toolbar.hasGlobalMessageIndicator) {
            globalMessageIndicatorPresenter.refreshIndicatorState()
        }
    }

    override fun openAppMenu() {
        getMenuHelper().showMenu(this, null, null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super removes whatever the base class wrote, so the bundle holds only the
        // keys put below.
        outState.clear()
        outState.putInt("currentSelectedId", currentSelectedId)
        outState.putBoolean("detailEditingStatus", detailEditingStatus)
        outState.putBoolean("addNewListDialogOpen", addNewListDialogOpen)
        outState.putString("addNewListDialogData", addNewListDialogData)
        outState.putBoolean("deleteListDialogOpen", deleteListDialogOpen)
        outState.putBoolean("deleteParkDialogOpen", deleteParkDialogOpen)
        outState.putInt("deleteParkDialogPosition", deleteParkDialogPosition)
        outState.putInt("deleteParkDialogAdapterPosition", deleteParkDialogAdapterPosition)
        // parkList is emptied and refilled from the detail fragment only when parks were
        // rearranged during editing; otherwise an empty JSON list is stored.
        parkList.clear()
        myListDetailFragment?.let {
            // parksRearranged is written only when a detail fragment exists; without it the key is
            // absent.
            outState.putBoolean("parksRearranged", parksRearranged)
            if (parksRearranged && detailEditingStatus) {
                parkList = it.getParkList()
            }
        }
        // Park lists go to the saved-state store as JSON rather than into the Bundle, and
        // restoreState reads them back from there.
        getSavedStateStore().setParkListJson(gson.toJson(parkList, parkListType))
        getSavedStateStore().setSavedParkListJson(gson.toJson(savedParkList, parkListType))
    }

    fun fetchStateData(stateCode: String): ParkSaveSingle<StatesData?> {
        return presenter.fetchState(stateCode)
    }

    private class ParkListCallback : ResultCallback<List<MyListParkData>> {
        override fun onSuccess(obj: List<MyListParkData>) {
        }
    }

    /**
     * Inner so it can reach myListFragment. The Long id is narrowed with toInt before the list
     * fragment is updated.
     */
    inner class MyListIdCallback(private val data: MyListData) : ResultCallback<Long> {
        override fun onSuccess(obj: Long) {
            data.id = obj.toInt()
            myListFragment?.updateMyList(data)
        }
    }

    fun isFromVisited(): Boolean {
        return fromVisited
    }

    /**
     * Holds the add-new-list dialog's text so it can be put back after recreation.
     */
    fun getAddNewListData(): String {
        return addNewListDialogData
    }

    fun setAddNewListState(state: Boolean, data: String) {
        addNewListDialogOpen = state
        addNewListDialogData = data
    }

    fun isAddNewListDialogOpen(): Boolean {
        return addNewListDialogOpen
    }

    fun getCurrentSelectedId(): Int {
        return currentSelectedId
    }

    fun isDeleteListDialogOpen(): Boolean {
        return deleteListDialogOpen
    }

    fun setDeleteListDialogOpen(state: Boolean) {
        deleteListDialogOpen = state
    }

    /**
     * The myListId argument is stored in deleteParkDialogPosition, and adapterPosition in
     * deleteParkDialogAdapterPosition.
     */
    fun setDeleteParkDialogState(state: Boolean, myListId: Int, adapterPosition: Int) {
        deleteParkDialogOpen = state
        deleteParkDialogPosition = myListId
        deleteParkDialogAdapterPosition = adapterPosition
    }

    fun isDeleteParkDialogOpen(): Boolean {
        return deleteParkDialogOpen
    }

    fun getDeleteParkDialogPosition(): Int {
        return deleteParkDialogPosition
    }

    fun getDeleteParkDialogAdapterPosition(): Int {
        return deleteParkDialogAdapterPosition
    }

    fun isDetailEditingStatus(): Boolean {
        return detailEditingStatus
    }

    fun setDetailEditingStatus(status: Boolean) {
        detailEditingStatus = status
    }

    /**
     * Returns the live list, so changes made by callers change the state saved by
     * onSaveInstanceState.
     */
    fun getParkList(): ArrayList<MyListParkData> {
        return parkList
    }

    fun setParksRearranged(rearranged: Boolean) {
        parksRearranged = rearranged
    }

    fun isParksRearranged(): Boolean {
        return parksRearranged
    }

    fun getSavedParkList(): ArrayList<MyListParkData> {
        return savedParkList
    }

    /**
     * Replaces the reference; later changes to the caller's list also show up here.
     */
    fun setSavedParkList(savedParkList: ArrayList<MyListParkData>) {
        this.savedParkList = savedParkList
    }

    /**
     * The toolbar up arrow behaves exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Callbacks
     */

    private class OptionsItemSelectedHandler constructor(private val activity: MyListActivity) : (MenuItem) -> Unit {
        /**
         * Routes toolbar menu clicks into the activity's normal onOptionsItemSelected handling.
         */
        override fun invoke(menuItem: MenuItem) {
            activity.onOptionsItemSelected(menuItem)
        }

    }

    /**
     * Lets the toolbar ask the presenter to refresh the global message indicator without holding
     * the activity.
     */
    private class RefreshIndicatorAction constructor(private val receiver: GlobalMessageIndicatorPresenter) : () -> Unit {
        override fun invoke() {
            receiver.refreshIndicatorState()
        }
    }

    /**
     * Factory for white menu item bindings, used on phones.
     */
    private object White : (View) -> MenuItemSettingsBinding.White {
        override fun invoke(view: View): MenuItemSettingsBinding.White {
            return MenuItemSettingsBinding.White(view)
        }
    }

    /**
     * Factory for green menu item bindings, used on larger screens.
     */
    private object Green : (View) -> MenuItemSettingsBinding.Green {
        override fun invoke(view: View): MenuItemSettingsBinding.Green {
            return MenuItemSettingsBinding.Green(view)
        }
    }
}
