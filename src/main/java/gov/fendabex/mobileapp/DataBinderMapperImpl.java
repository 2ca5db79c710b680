/*
 * Resolves Android data-binding objects for fourteen layouts. getDataBinder maps a layout resource
 * id to a case number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against that
 * layout's expected "layout/<name>_0" string, and only then builds the matching binding class.
 * getLayoutId goes the other way, from a tag string to a resource id, through InnerLayoutIdLookup,
 * and convertBrIdToString turns binding-variable ids into names through InnerBrLookup. The
 * overload for several views never builds a binding, and collectDependencies adds no other
 * mappers.
 */
package gov.fendabex.mobileapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.CardBindingImpl;
import app.ui.binding.DescriptiveItemBindingImpl;
import app.ui.binding.DetailContentBindingImpl;
import app.ui.binding.ExpandableInfoItemBindingImpl;
import app.ui.binding.HomeButtonsBinding;
import app.ui.binding.InfoBindingImpl;
import app.ui.binding.ItemPanelBindingImpl;
import app.ui.binding.MainScreenBinding;
import app.ui.binding.PhotoViewBindingImpl;
import app.ui.binding.SecondaryTextPairBindingImpl;
import app.ui.binding.SingleTextBindingImpl;
import app.ui.binding.TextOnlyBindingImpl;
import app.ui.binding.TextPairCardBinding;
import app.ui.binding.CardItemBinding3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so case numbers start at 1 and 0 means the
     * layout is not handled. The numbers 5 and 12 are never assigned.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    // Maps layout resource ids to the binding cases handled in getDataBinder.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray(10);
        INTERNAL_LAYOUT_ID_LOOKUP = sparseIntArray;
        sparseIntArray.put(R.layout.activity_entrance_details, 1);
        sparseIntArray.put(R.layout.dialog_what_is_this_layout, 2);
        sparseIntArray.put(R.layout.photo_motion, 3);
        sparseIntArray.put(R.layout.item_entrance_details_dollars_at_work, 4);
        sparseIntArray.put(R.layout.item_entrance_details_interagency_passes, 6);
        sparseIntArray.put(R.layout.item_entrance_details_pass, 7);
        sparseIntArray.put(R.layout.item_entrance_details_pass_fee, 8);
        sparseIntArray.put(R.layout.item_entrance_details_section_header, 9);
        sparseIntArray.put(R.layout.item_entrance_details_text, 10);
        sparseIntArray.put(R.layout.item_entrance_details_timed_entry_reservation, 11);
        sparseIntArray.put(R.layout.item_quick_accessibility_section, 13);
        // The entrance items' layouts the delegates inflate (interagency passes, fee, holidays).
        sparseIntArray.put(R.layout.descriptive_item, 14);
        sparseIntArray.put(R.layout.expandable_info_item, 15);
        sparseIntArray.put(R.layout.secondary_text_pair_item, 16);
    }

    public DataBinderMapperImpl() {
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // The list is returned with no entries; the capacity of 1 only pre-sizes it.
        ArrayList arrayList = new ArrayList(1);
        // androidx.databinding:databinding-adapters (which holds it) is not in the build.
        // arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id that is not in the table reads as 0, and the check that follows returns null
        // for it without touching the view.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // A known layout whose root view has no tag throws here instead of returning null, so
        // views for these layouts must be inflated with their binding tag in place.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only the exact "_0" tag for its layout; any other value, including one
        // with a different suffix, throws with the received tag in the message. For example,
        // R.layout.photo_motion maps to 3 and requires "layout/photo_motion_0" to produce
        // PhotoViewBindingImpl. Binding class names do not follow the layout names, so this switch
        // is where each layout is tied to its class.
        switch (localizedLayoutId) {
            case 1:
                if ("layout/activity_entrance_details_0".equals(tag)) {
                    return new MainScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_entrance_details is invalid. Received: " + tag);
            case 2:
                if ("layout/dialog_what_is_this_layout_0".equals(tag)) {
                    return new CardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_what_is_this_layout is invalid. Received: " + tag);
            case 3:
                if ("layout/photo_motion_0".equals(tag)) {
                    return new PhotoViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for photo_motion is invalid. Received: " + tag);
            case 4:
                if ("layout/item_entrance_details_dollars_at_work_0".equals(tag)) {
                    return new TextPairCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_entrance_details_dollars_at_work is invalid. Received: " + tag);
            // Case 5 does not exist, so the numbering jumps from 4 to 6, as it does in the lookup
            // table.
            case 6:
                if ("layout/item_entrance_details_interagency_passes_0".equals(tag)) {
                    return new CardItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_entrance_details_interagency_passes is invalid. Received: " + tag);
            case 7:
                if ("layout/item_entrance_details_pass_0".equals(tag)) {
                    return new ItemPanelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_entrance_details_pass is invalid. Received: " + tag);
            case 8:
                if ("layout/item_entrance_details_pass_fee_0".equals(tag)) {
                    return new InfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_entrance_details_pass_fee is invalid. Received: " + tag);
            case 9:
                if ("layout/item_entrance_details_section_header_0".equals(tag)) {
                    return new SingleTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_entrance_details_section_header is invalid. Received: " + tag);
            case 10:
                if ("layout/item_entrance_details_text_0".equals(tag)) {
                    return new TextOnlyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_entrance_details_text is invalid. Received: " + tag);
            case 11:
                if ("layout/item_entrance_details_timed_entry_reservation_0".equals(tag)) {
                    return new DetailContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_entrance_details_timed_entry_reservation is invalid. Received: " + tag);
            // There is no case 12; as in the lookup table, the numbering jumps from 11 to 13.
            case 13:
                if ("layout/item_quick_accessibility_section_0".equals(tag)) {
                    return new HomeButtonsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_quick_accessibility_section is invalid. Received: " + tag);
            case 14:
                if ("layout/descriptive_item_0".equals(tag)) {
                    return new DescriptiveItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for descriptive_item is invalid. Received: " + tag);
            case 15:
                if ("layout/expandable_info_item_0".equals(tag)) {
                    return new ExpandableInfoItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for expandable_info_item is invalid. Received: " + tag);
            case 16:
                if ("layout/secondary_text_pair_item_0".equals(tag)) {
                    return new SecondaryTextPairBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for secondary_text_pair_item is invalid. Received: " + tag);
            // Every number stored in the lookup table has its own case above, so this branch is
            // reached only if a number is added to the table without a matching case.
            default:
                return null;
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only views[0] is examined. A null or empty array, an unknown layout, or a tagged first
        // view all return null, and the only other outcome is an exception for an untagged first
        // view of a known layout, so no binding is ever built here.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, so every other id gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Without the null check, an unknown tag would throw NullPointerException when the Integer
        // is unboxed to int.
        return tmpVal == null ? 0 : tmpVal;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Id 0 maps to "_all" and is the only entry.
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Keys must match, character for character, the tag strings tested in getDataBinder.
         * Adding a layout means updating three places: this map, INTERNAL_LAYOUT_ID_LOOKUP and the
         * switch.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

        static {
            sKeys.put("layout/activity_entrance_details_0", R.layout.activity_entrance_details);
            sKeys.put("layout/dialog_what_is_this_layout_0", R.layout.dialog_what_is_this_layout);
            sKeys.put("layout/photo_motion_0", R.layout.photo_motion);
            sKeys.put("layout/item_entrance_details_dollars_at_work_0", R.layout.item_entrance_details_dollars_at_work);
            sKeys.put("layout/item_entrance_details_interagency_passes_0", R.layout.item_entrance_details_interagency_passes);
            sKeys.put("layout/item_entrance_details_pass_0", R.layout.item_entrance_details_pass);
            sKeys.put("layout/item_entrance_details_pass_fee_0", R.layout.item_entrance_details_pass_fee);
            sKeys.put("layout/item_entrance_details_section_header_0", R.layout.item_entrance_details_section_header);
            sKeys.put("layout/item_entrance_details_text_0", R.layout.item_entrance_details_text);
            sKeys.put("layout/item_entrance_details_timed_entry_reservation_0", R.layout.item_entrance_details_timed_entry_reservation);
            sKeys.put("layout/item_quick_accessibility_section_0", R.layout.item_quick_accessibility_section);
            sKeys.put("layout/descriptive_item_0", R.layout.descriptive_item);
            sKeys.put("layout/expandable_info_item_0", R.layout.expandable_info_item);
            sKeys.put("layout/secondary_text_pair_item_0", R.layout.secondary_text_pair_item);
        }
    }
}
