/*
 * Shows the items of one park category in a grid above a description that can be collapsed or
 * expanded. newInstance packs the park and category into the arguments, and onCreate reads them
 * back. onAttach borrows the presenter from the host CategoriesListingActivity and registers for
 * its callbacks. onViewCreated attaches the tours presenter, fills the header and starts loading.
 * The presenters answer through showTours, onCategoriesLoaded or onLoadError, each of which picks
 * an adapter or the empty state. The description's full text is kept in the TextView's tag, and
 * one-shot layout listeners and click spans switch it between a 4-line view and the full text,
 * with the chosen state kept across instance-state saves.
 */
package app.lannerex

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate as RecyclerAccessibilityDelegate
import fragments.BaseFragment
import listing.CategoriesListingPresenter
import app.text.UnderlinedClickableSpan
import app.ui.binding.ToolbarRecyclerBinding
import app.ui2.ContentFormatter
import app.ui2.UiHelper
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.ActivitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.AssetsResponse
import gov.fendabex.mobileapp.park.data.response.CategoryType
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.categories.view.activity.CategoriesListingActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.categories.view.adapter.CategoriesAdapter
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.categories.view.adapter.CategoryListingAdapter

/** The binding's titleText is the category description the fragment fills and truncates. */
private val ToolbarRecyclerBinding.descriptionTV: TextView get() = titleText

class CategoriesListingFragment : BaseFragment(), CategoriesListingActivity.CategoriesListener,
    CategoriesListingView {

    private var parkCode: String? = null
    private var parkName: String? = null
    /**
     * Read in onCreate from the "categoryTitle" argument, falling back to an empty string. It is
     * matched against localized strings to choose between the Everything, wheelchair and ordinary
     * category behaviour.
     */
    private lateinit var categoryTitle: String
    private var locationCategory: LocationCategoryDataResponse? = null
    private var binding: ToolbarRecyclerBinding? = null
    private var presenter: CategoriesListingPresenter? = null
    private var activity: CategoriesListingActivity? = null
    lateinit var thingsToDoPresenter: ToursListingPresenter
    /**
     * Reused for every result and cleared in filterAndShowAssets. The same list instance is passed
     * to CategoryListingAdapter.
     */
    private val assets = ArrayList<AssetsResponse>()
    /**
     * True means the description is collapsed with a "read more" link, and false means it is
     * expanded with a "read less" link. It is written to saved state so a restored view reopens in
     * the same mode.
     */
    private var descReadMoreVisible = true
    private var isProgressBarVisible = false

    companion object {

        /**
         * The bundle keys must match the ones onCreate reads. locationCategory travels as a
         * Serializable and may be null.
         */
        fun newInstance(
            parkCode: String,
            parkName: String,
            categoryTitle: String,
            locationCategory: LocationCategoryDataResponse?
        ): CategoriesListingFragment {
            val fragment = CategoriesListingFragment()
            val bundle = Bundle()
            bundle.putString("parkCode", parkCode)
            bundle.putString("parkName", parkName)
            bundle.putString("categoryTitle", categoryTitle)
            bundle.putSerializable("locationCategory", locationCategory)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            parkCode = it.getString("parkCode")
            parkName = it.getString("parkName")
            categoryTitle = it.getString("categoryTitle").orEmpty()
            // The nullable cast keeps a missing or null category as null instead of throwing.
            locationCategory = it.getSerializable("locationCategory") as LocationCategoryDataResponse?
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView. Outside that window binding is null and
     * the !! throws.
     */
    fun getBinding(): ToolbarRecyclerBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ToolbarRecyclerBinding.inflate(inflater, container, false)
        // The same keys are read again in onViewStateRestored. The defaults match the field
        // initializers, so when no state exists the description starts collapsed.
        savedInstanceState?.let {
            isProgressBarVisible = it.getBoolean("isProgressBarVisible", false)
            descReadMoreVisible = it.getBoolean("isDescReadMoreVisible", true)
        }
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before setupViews because loadData can call loadTours, whose results come back
        // to this fragment as the view.
        thingsToDoPresenter.attachWithQuery(this, arguments?.getString("parkCode"))
        setupViews()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is written once the view is gone. After that, restoring falls back to the
        // defaults.
        binding?.let {
            outState.putBoolean("isProgressBarVisible", it.progressBar.visibility == View.VISIBLE)
            outState.putBoolean("isDescReadMoreVisible", descReadMoreVisible)
        }
    }

    override fun onDestroyView() {
        // The adapter is removed before the view is torn down, and binding is nulled last. The
        // null checks in the show and loading helpers then return early for any late callback.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
        thingsToDoPresenter.detachView()
        binding = null
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            isProgressBarVisible = it.getBoolean("isProgressBarVisible", false)
            descReadMoreVisible = it.getBoolean("isDescReadMoreVisible", true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a CategoriesListingActivity, or the cast throws. The presenter is
        // shared with that activity, not created here.
        this.activity = context as CategoriesListingActivity
        this.presenter = activity!!.presenter
        activity!!.setListener(this)
    }

    override fun onDetach() {
        // Unregisters from the activity before clearing the references. After this,
        // requirePresenter and getAttachedActivity throw.
        activity?.setListener(null)
        presenter = null
        activity = null
        super.onDetach()
    }

    private fun setupViews() {
        val binding = binding ?: return
        getAttachedActivity().title = ""
        // Announces the category title followed by the localized back-button label for the whole
        // screen.
        binding.root.contentDescription = "$categoryTitle ${getAttachedActivity().getString(R.string.back_button)}"
        binding.emptyText.text = ContentFormatter.toPlainTextOrEmpty(parkName)
        binding.footerText.text = categoryTitle
        // Posted so the text is set after the view is attached. The truncation itself waits for
        // the global layout that follows.
        binding.descriptionTV.post { updateDescription(binding) }
        loadData()
    }

    private fun updateDescription(binding: ToolbarRecyclerBinding) {
        when {
            // Everything uses a fixed string, and wheelchair keeps whatever text the layout
            // already holds. Any other category renders its HTML description.
            categoryTitle.equals(getAttachedActivity().getString(R.string.categories_item_everything), ignoreCase = true) -> {
                binding.descriptionTV.text = getAttachedActivity().getString(R.string.category_everything_description)
            }

            categoryTitle.equals(getAttachedActivity().getString(R.string.categories_item_wheelchair), ignoreCase = true) -> {
                // the description text is left as it is
            }

            else -> {
                ContentFormatter.setHtmlText(
                    locationCategory?.description,
                    binding.descriptionTV,
                    getAttachedActivity()
                )
            }
        }

        // 4 is the collapsed line limit. -1 tells DescriptionLayoutListener to show the full text
        // followed by "read less".
        if (descReadMoreVisible) {
            updateDescriptionView(binding.descriptionTV, 4, getAttachedActivity().getString(R.string.share_read_more), true)
        } else {
            updateDescriptionView(binding.descriptionTV, -1, getAttachedActivity().getString(R.string.share_read_less), false)
        }
        // Accessibility gets the untruncated source text, not the shortened text with its link
        // label.
        binding.descriptionTV.contentDescription = if (categoryTitle.equals(getAttachedActivity().getString(R.string.categories_item_everything), ignoreCase = true)) {
            getAttachedActivity().getString(R.string.category_everything_description)
        } else {
            locationCategory?.description
        }
    }

    override fun showLoading() {
        setLoadingVisibility(View.VISIBLE)
    }

    /**
     * Everything loads tours through thingsToDoPresenter. Other titles load only when a category
     * object exists; otherwise no request is made.
     */
    fun loadData() {
        when {
            categoryTitle.equals(getAttachedActivity().getString(R.string.categories_item_everything), ignoreCase = true) -> {
                thingsToDoPresenter.loadTours()
            }

            locationCategory != null -> {
                loadCategoryData(locationCategory!!)
            }
        }
    }

    private fun loadCategoryData(locationCategoryDataResponse: LocationCategoryDataResponse) {
        setLoadingVisibility(View.VISIBLE)
        // The presenter replies through onCategoriesLoaded or onLoadError.
        parkCode?.let { requirePresenter().loadLocationCategory(it, locationCategoryDataResponse) }
    }

    override fun showTours(items: Map<ActivitiesDataResponse, List<ThingsToDoDataResponse>?>) {
        // An empty map shows the empty-state message instead of an empty grid.
        if (items.isEmpty()) {
            showEmptyState()
            return
        }
        showMapItems(items)
    }

    override fun onCategoriesLoaded(assetResponseList: ArrayList<AssetsResponse>) {
        // Rebuilds the presenter's result in the order of locationCategory.assets. For example,
        // category ids [3, 1] against a response with ids [1, 2, 3] give [3, 1]. Unlisted response
        // items are dropped, and listed ids absent from the response are skipped.
        val orderedAssets = ArrayList<AssetsResponse>()
        locationCategory?.assets?.forEach { asset ->
            assetResponseList.firstOrNull { it.id == asset.id }?.let { orderedAssets.add(it) }
        }
        filterAndShowAssets(orderedAssets)
        setLoadingVisibility(View.GONE)
    }

    /**
     * Keeps an asset only when the detail object for its type is present. Types other than the
     * four listed are dropped. If nothing survives, the empty state is shown.
     */
    private fun filterAndShowAssets(list: ArrayList<AssetsResponse>) {
        assets.clear()
        list.forEach { asset ->
            when (asset.type) {
                CategoryType.LOCATION_CATEGORIES.type -> if (asset.locationCategory != null) assets.add(asset)
                CategoryType.VISITOR_CENTER.type -> if (asset.visitorCenterDetails != null) assets.add(asset)
                CategoryType.PLACE.type -> if (asset.placesDetails != null) assets.add(asset)
                CategoryType.CAMPGROUNDS.type -> if (asset.campgroundDetails != null) assets.add(asset)
            }
        }
        if (assets.isEmpty()) {
            showEmptyState()
        } else {
            showAssetList(assets)
        }
    }

    override fun onLoadError() {
        showEmptyState()
        // Shows the empty-state text and also a toast, so the failure is reported both ways.
        UiHelper.showToast(getAttachedActivity(), getAttachedActivity().getString(R.string.no_items_found))
    }

    override fun hideLoading() {
        setLoadingVisibility(View.GONE)
    }

    /**
     * Progress bar and overlay always change together. Returns silently when there is no view.
     */
    private fun setLoadingVisibility(visibility: Int) {
        val binding = binding ?: return
        binding.progressBar.visibility = visibility
        binding.loadingLayout.visibility = visibility
        if (visibility == View.VISIBLE) {
            // swallows clicks while the loading overlay is shown
            binding.loadingLayout.setOnClickListener {}
        }
    }

    private fun showMapItems(map: Map<ActivitiesDataResponse, List<ThingsToDoDataResponse>?>) {
        val binding = binding ?: return
        // Tablets get a 2-column grid and other devices 3 columns. The same choice is repeated in
        // showAssetList.
        binding.recyclerView.layoutManager = if (UiHelper.isTablet(getAttachedActivity())) {
            GridLayoutManager(getAttachedActivity(), 2)
        } else {
            GridLayoutManager(getAttachedActivity(), 3)
        }
        // The adapter is attached only when both parkName and parkCode are non-null. Otherwise the
        // grid keeps its previous adapter.
        parkName?.let { name ->
            parkCode?.let { code ->
                binding.recyclerView.adapter = CategoriesAdapter(
                    getAttachedActivity(),
                    name,
                    code,
                    categoryTitle,
                    map,
                    getAttachedActivity(),
                    requirePresenter()
                )
                // Replaces the RecyclerView's accessibility delegate after the adapter is set.
                binding.recyclerView.setAccessibilityDelegateCompat(RecyclerAccessibilityDelegate(binding.recyclerView))
            }
        }
    }

    private fun showAssetList(assetResponse: ArrayList<AssetsResponse>) {
        val binding = binding ?: return
        binding.recyclerView.layoutManager = if (UiHelper.isTablet(getAttachedActivity())) {
            GridLayoutManager(getAttachedActivity(), 2)
        } else {
            GridLayoutManager(getAttachedActivity(), 3)
        }
        // Same null rules as showMapItems, but the adapter receives the filtered asset list.
        parkName?.let { name ->
            parkCode?.let { code ->
                binding.recyclerView.adapter = CategoryListingAdapter(
                    getAttachedActivity(),
                    name,
                    code,
                    categoryTitle,
                    assetResponse,
                    getAttachedActivity(),
                    requirePresenter()
                )
                binding.recyclerView.setAccessibilityDelegateCompat(RecyclerAccessibilityDelegate(binding.recyclerView))
            }
        }
    }

    private fun showEmptyState() {
        // The subtitle view doubles as the empty-state message and is made visible here. Loading
        // is also hidden so the message is not covered.
        val binding = binding ?: return
        binding.subtitleText.text = getEmptyStateMessage()
        setDescriptionVisible(true)
        setLoadingVisibility(View.GONE)
    }

    fun setDescriptionVisible(visibility: Boolean) {
        val binding = binding ?: return
        binding.subtitleText.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * Titles are compared case-insensitively against localized strings. Any other title is
     * formatted into the generic template, so a category "Trails" yields that template with
     * "Trails" substituted.
     */
    private fun getEmptyStateMessage(): String = when {
        categoryTitle.equals(getAttachedActivity().getString(R.string.title_everything), ignoreCase = true) ->
            getAttachedActivity().getString(R.string.category_everything_empty)
        categoryTitle.equals(getAttachedActivity().getString(R.string.title_wheelchair_accessible), ignoreCase = true) ->
            getAttachedActivity().getString(R.string.category_accessible_empty)
        // A block yields its last expression, so this branch returns the parks-in-transit message.
        categoryTitle.equals(getAttachedActivity().getString(R.string.parks_in_transit), ignoreCase = true) -> {
            getAttachedActivity().getString(R.string.category_places_empty)
            getAttachedActivity().getString(R.string.category_parks_transit_empty)
        }
        else -> String.format(getAttachedActivity().getString(R.string.category_other_empty), categoryTitle)
    }

    /**
     * The tag stores the text the first time only, so later collapses and expansions always start
     * from the untruncated description. The registered listener runs once, on the next layout
     * pass.
     */
    private fun updateDescriptionView(textView: TextView, lineNumber: Int, text: String, readMore: Boolean) {
        if (textView.tag == null) textView.tag = textView.text
        textView.viewTreeObserver.addOnGlobalLayoutListener(
            DescriptionLayoutListener(textView, lineNumber, text, this, readMore)
        )
    }

    fun setDescReadMoreVisible(visible: Boolean) {
        descReadMoreVisible = visible
    }

    private fun buildReadMoreText(
        completeText: String,
        textView: TextView,
        readMoreText: String,
        readMore: Boolean
    ): SpannableStringBuilder = buildReadMoreSpannable(completeText, textView, readMoreText, readMore)

    /**
     * Marks the first occurrence of the label as a clickable, bold link. If the label is absent,
     * the text comes back without spans.
     */
    private fun buildReadMoreSpannable(
        completeText: String,
        textView: TextView,
        readMoreText: String,
        readMore: Boolean
    ): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(completeText)
        if (completeText.contains(readMoreText)) {
            // The flags value 0 gives this span the framework's default behaviour at its edges.
            spannable.setSpan(
                ReadMoreClickableSpan(readMore, textView, this),
                completeText.indexOf(readMoreText),
                completeText.indexOf(readMoreText) + readMoreText.length,
                0
            )
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                completeText.indexOf(readMoreText),
                completeText.indexOf(readMoreText) + readMoreText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    private fun requirePresenter(): CategoriesListingPresenter {
        return presenter ?: throw IllegalStateException("CategoriesListingPresenter is not attached")
    }

    private fun getAttachedActivity(): CategoriesListingActivity {
        return activity ?: throw IllegalStateException("CategoriesListingActivity is not attached")
    }

    /**
     * A one-shot listener that waits for layout so lineCount and layout reflect the real width
     * before cutting the text.
     */
    class DescriptionLayoutListener(
        private val textView: TextView,
        private val lineNumber: Int,
        private val text: String,
        private val categoriesListingFragment: CategoriesListingFragment,
        private val readMore: Boolean
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed first, because the setText calls below trigger new layouts that would
            // otherwise run this again.
            textView.viewTreeObserver.removeGlobalOnLayoutListener(this)
            // Text that already fits within the limit gets no link. With -1 this check never
            // returns early.
            if (textView.lineCount <= lineNumber) {
                return
            }
            when {
                lineNumber > 0 && textView.lineCount > lineNumber -> {
                    // getLineEnd(3) is the offset just past the 4th line. Suppose it is 200 and
                    // the label has 9 characters: the text is cut at 200 - 9 - 8 = 183, then "..."
                    // and the label are appended so they land near the end of that line.
                    // coerceAtLeast stops the index from going negative.
                    val lineEnd = textView.layout.getLineEnd(lineNumber - 1)
                    val newText = textView.text.subSequence(0, (lineEnd - text.length - 8).coerceAtLeast(0)).toString() + "..." + text
                    textView.text = newText
                    // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
                    textView.movementMethod = LinkMovementMethod.getInstance()
                    // Replaces the plain text with a spannable copy carrying the link and bold
                    // spans.
                    textView.setText(
                        categoriesListingFragment.buildReadMoreText(textView.text.toString(), textView, text, readMore),
                        TextView.BufferType.SPANNABLE
                    )
                }

                // When expanded, "read less" is added only if the full text runs past 4 lines. The
                // end of the last line is the end of the text, so the whole description is kept.
                lineNumber == -1 && textView.lineCount > 4 -> {
                    val lineEnd = textView.layout.getLineEnd(textView.layout.lineCount - 1)
                    val newText = textView.text.subSequence(0, lineEnd).toString() + text
                    textView.text = newText
                    textView.movementMethod = LinkMovementMethod.getInstance()
                    textView.setText(
                        categoriesListingFragment.buildReadMoreText(textView.text.toString(), textView, text, readMore),
                        TextView.BufferType.SPANNABLE
                    )
                }
            }
        }
    }

    /**
     * descReadMore records which label this span was built for. True means the view is collapsed
     * and a tap expands it; false means a tap collapses it again.
     */
    class ReadMoreClickableSpan(
        private val descReadMore: Boolean,
        private val textView: TextView,
        private val categoriesListingFragment: CategoriesListingFragment
    ) : UnderlinedClickableSpan(true) {
        override fun onClick(widget: View) {
            if (descReadMore) {
                val params = textView.layoutParams
                textView.layoutParams = params
                // Restores the full description from the tag before re-truncating. The flag is
                // updated so a saved state reopens in the new mode.
                textView.setText(textView.tag.toString(), TextView.BufferType.SPANNABLE)
                textView.invalidate()
                categoriesListingFragment.setDescReadMoreVisible(false)
                categoriesListingFragment.updateDescriptionView(
                    textView,
                    -1,
                    categoriesListingFragment.getAttachedActivity().getString(R.string.share_read_less),
                    false
                )
            } else {
                val params = textView.layoutParams
                textView.layoutParams = params
                // Collapsing also starts from the full text, and the new listener cuts it back to
                // 4 lines with "read more".
                textView.setText(textView.tag.toString(), TextView.BufferType.SPANNABLE)
                textView.invalidate()
                categoriesListingFragment.setDescReadMoreVisible(true)
                categoriesListingFragment.updateDescriptionView(
                    textView,
                    4,
                    categoriesListingFragment.getAttachedActivity().getString(R.string.share_read_more),
                    true
                )
            }
        }
    }
}
