/*
 * Binds a page layout with a header, labels and values, side and footer panels and several
 * optional sections under a RelativeLayout root. inflate creates the tree detached, attaches it on
 * request, and calls bind. bind splits the views into required ones, whose absence throws with the
 * resource name, and optional ones, which are stored as null when not found, so callers must
 * null-check every @Nullable field before use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gov.fendabex.mobileapp.R;

public final class ReaderPageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final LinearLayout leftPanel;

    /**
     * Null when the bound view tree has no right_panel view.
     */
    @Nullable
    public final LinearLayout rightPanel;

    /**
     * Null when content_layout_3 is absent.
     */
    @Nullable
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout footerPanel;

    /**
     * Null when icon_image_2 is absent.
     */
    @Nullable
    public final ImageView iconImage;

    @Nullable
    public final RelativeLayout detailLayout;

    /**
     * Like detailLayout and bottomLayout, null when its view is absent.
     */
    @Nullable
    public final RelativeLayout actionLayout;

    @Nullable
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    /**
     * Null when label_three_2 is absent, while labelOne and labelTwo are required.
     */
    @Nullable
    public final TextView labelThree;

    @NonNull
    public final TextView valueOne;

    @NonNull
    public final TextView valueTwo;

    @NonNull
    public final TextView valueThree;

    /**
     * Same RelativeLayout as rootView.
     */
    @NonNull
    public final RelativeLayout extraLayout;

    private ReaderPageBinding(@NonNull RelativeLayout rootView, @NonNull TextView headerText,
            @NonNull LinearLayout leftPanel, @Nullable LinearLayout rightPanel,
            @Nullable RelativeLayout contentLayout, @NonNull TextView subtitleText,
            @NonNull LinearLayout footerPanel, @Nullable ImageView iconImage,
            @Nullable RelativeLayout detailLayout, @Nullable RelativeLayout actionLayout,
            @Nullable RelativeLayout bottomLayout, @NonNull TextView labelOne,
            @NonNull TextView labelTwo, @Nullable TextView labelThree, @NonNull TextView valueOne,
            @NonNull TextView valueTwo, @NonNull TextView valueThree,
            @NonNull RelativeLayout extraLayout) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.footerPanel = footerPanel;
        this.iconImage = iconImage;
        this.detailLayout = detailLayout;
        this.actionLayout = actionLayout;
        this.bottomLayout = bottomLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.extraLayout = extraLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReaderPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attachToRoot is false and the addView below
        // attaches, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.reader_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReaderPageBinding bind(@NonNull View rootView) {
        // Updated only before required lookups, so after a break it names the required view that
        // was not found; optional lookups never change it.
        int id;
        missingId: {
            id = R.id.header_text;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.header_text);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.left_panel;
            LinearLayout leftPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.left_panel);
            if (leftPanel == null) {
                break missingId;
            }

            // No id bookkeeping and no break: an absent right_panel leaves this null and binding
            // continues.
            LinearLayout rightPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.right_panel);

            RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.content_layout_3);

            id = R.id.subtitle_text_10;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle_text_10);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.footer_panel;
            LinearLayout footerPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.footer_panel);
            if (footerPanel == null) {
                break missingId;
            }

            // Optional like rightPanel; the three RelativeLayout lookups after it follow the same
            // rule.
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_image_2);

            RelativeLayout detailLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.detail_layout);

            RelativeLayout actionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.action_layout);

            RelativeLayout bottomLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_layout_2);

            id = R.id.label_one;
            TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_one);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.label_two_2;
            TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_two_2);
            if (labelTwo == null) {
                break missingId;
            }

            // Optional; its absence does not stop binding, and the next required lookup,
            // value_one, resets id before its own check.
            TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_three_2);

            id = R.id.value_one;
            TextView valueOne = (TextView) ViewBindings.findChildViewById(rootView, R.id.value_one);
            if (valueOne == null) {
                break missingId;
            }

            id = R.id.value_two;
            TextView valueTwo = (TextView) ViewBindings.findChildViewById(rootView, R.id.value_two);
            if (valueTwo == null) {
                break missingId;
            }

            id = R.id.value_three;
            TextView valueThree = (TextView) ViewBindings.findChildViewById(rootView, R.id.value_three);
            if (valueThree == null) {
                break missingId;
            }

            // Cast rather than searched, so it cannot be absent; a root that isn't a
            // RelativeLayout throws ClassCastException here, after all nine required children were
            // found.
            RelativeLayout extraLayout = (RelativeLayout) rootView;

            return new ReaderPageBinding((RelativeLayout) rootView, headerText, leftPanel,
                    rightPanel, contentLayout, subtitleText, footerPanel, iconImage, detailLayout,
                    actionLayout, bottomLayout, labelOne, labelTwo, labelThree, valueOne, valueTwo,
                    valueThree, extraLayout);
        }
        // Reached only from a break, which only required lookups take.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
