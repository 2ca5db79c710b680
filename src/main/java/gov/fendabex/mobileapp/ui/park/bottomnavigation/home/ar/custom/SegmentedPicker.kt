/*
 * A horizontal row of text segments, one per title, with a single highlighted selection. Assigning
 * titles removes every child and builds a fresh TextView for each title, and changing the current
 * index restyles all children through its setter. A tap on a segment sets the index and then calls
 * the listener; setting the index from code restyles the row but never calls the listener. In
 * configure, titles must be set before the index because out-of-range indices are ignored.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.ui2.setDebouncedClickListener
import gov.fendabex.mobileapp.R

class SegmentedPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnSelectionChangedListener {
        fun onSelectionChanged(index: Int, title: String)
    }

    private var selectedBackground: Int = R.drawable.bg_ar_background
    private var unselectedBackground: Int = android.R.color.transparent
    private var selectedTextColor: Int = Color.BLACK
    private var unselectedTextColor: Int = Color.WHITE
    /**
     * Assigned to TextView.textSize, which reads the value as scaled pixels (sp).
     */
    private var textSize: Float = 16f
    private var fontResId: Int = R.font.montserrat_bold
    /**
     * Passed to setPadding, which takes raw pixels, so these are not scaled by screen density.
     */
    private var paddingHorizontal: Int = 24
    private var paddingVertical: Int = 11

    /**
     * The current index is not reset here, so after a shorter array (say, index 3 with two titles)
     * no segment is highlighted and getSelectedTitle returns null.
     */
    var segmentTitles: Array<String> = emptyArray()
        set(value) {
            field = value
            rebuildSegments()
        }

    // Updating the index restyles all segments
    private var currentIndex: Int = 0
        set(value) {
            field = value
            updateSegmentStyles()
        }

    val selectedIndex: Int
        get() = currentIndex

    private var onSelectionChangedListener: OnSelectionChangedListener? = null

    init {
        orientation = HORIZONTAL
        setupAttributes(attrs)
    }

    private fun setupAttributes(attrs: AttributeSet?) {
    }

    /**
     * An index outside the titles, including any index when there are no titles, is ignored
     * without error.
     */
    fun setSelectedIndex(index: Int) {
        if (index in segmentTitles.indices) {
            currentIndex = index
        }
    }

    /**
     * With titles ["Day", "Night"] and index 1 this returns "Night"; with no titles it returns
     * null.
     */
    fun getSelectedTitle(): String? {
        if (currentIndex in segmentTitles.indices) {
            return segmentTitles[currentIndex]
        }
        return null
    }

    fun setOnSelectionChangedListener(listener: OnSelectionChangedListener?) {
        onSelectionChangedListener = listener
    }

    /**
     * Each call replaces the previous listener, and by default that is a listener that does
     * nothing.
     */
    fun configure(
        titles: Array<String>,
        selectedIndex: Int = 0,
        onSelectionChanged: (Int, String) -> Unit = { _, _ -> }
    ) {
        segmentTitles = titles
        // This must follow the titles assignment, since setSelectedIndex checks the index against
        // the titles that are present at that point.
        setSelectedIndex(selectedIndex)
        setOnSelectionChangedListener(object : OnSelectionChangedListener {
            override fun onSelectionChanged(index: Int, title: String) {
                onSelectionChanged(index, title)
            }
        })
    }

    private fun rebuildSegments() {
        removeAllViews()
        segmentTitles.forEachIndexed { index, title ->
            addView(createSegmentView(index, title))
        }
        // New segments all start transparent, so this pass is what highlights the segment at
        // currentIndex.
        updateSegmentStyles()
    }

    private fun createSegmentView(index: Int, title: String): TextView {
        return TextView(context).apply {
            text = title
            textSize = this@SegmentedPicker.textSize
            typeface = ResourcesCompat.getFont(context, fontResId)
            setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
            setBackgroundResource(android.R.color.transparent)

            // Each view captures its own index and title. Setting currentIndex first means the
            // listener already sees the updated selectedIndex and restyled row.
            setDebouncedClickListener {
                currentIndex = index
                onSelectionChangedListener?.onSelectionChanged(index, title)
            }
        }
    }

    private fun updateSegmentStyles() {
        // With three segments and currentIndex 1, child 1 gets the selected background and black
        // text, and children 0 and 2 get a transparent background and white text.
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view is TextView) {
                val isSelected = i == currentIndex
                view.setBackgroundResource(if (isSelected) selectedBackground else unselectedBackground)
                view.setTextColor(if (isSelected) selectedTextColor else unselectedTextColor)
            }
        }
    }
}
