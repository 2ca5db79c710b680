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

public final class ReaderPageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final LinearLayout leftPanel;

    @Nullable
    public final LinearLayout rightPanel;

    @Nullable
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout footerPanel;

    @Nullable
    public final ImageView iconImage;

    @Nullable
    public final RelativeLayout detailLayout;

    @Nullable
    public final RelativeLayout actionLayout;

    @Nullable
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @Nullable
    public final TextView labelThree;

    @NonNull
    public final TextView valueOne;

    @NonNull
    public final TextView valueTwo;

    @NonNull
    public final TextView valueThree;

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
        // The parent is passed only so the inflater can build layout params for the root. Passing
        // false stops the inflater from attaching, so the root is attached once, below.
        View root = inflater.inflate(2131559179, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReaderPageBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the exception below names the first required
        // view that was not found.
        int id;
        missingId: {
            id = 2131361870;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, 2131361870);
            if (headerText == null) {
                break missingId;
            }

            id = 2131361871;
            LinearLayout leftPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131361871);
            if (leftPanel == null) {
                break missingId;
            }

            // Optional lookups leave id untouched and do not break out, so a null result is stored
            // as is.
            LinearLayout rightPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131361951);

            RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131361952);

            id = 2131362124;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362124);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131362198;
            LinearLayout footerPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362198);
            if (footerPanel == null) {
                break missingId;
            }

            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362316);

            RelativeLayout detailLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362467);

            RelativeLayout actionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362728);

            RelativeLayout bottomLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362927);

            id = 2131362954;
            TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, 2131362954);
            if (labelOne == null) {
                break missingId;
            }

            id = 2131362955;
            TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, 2131362955);
            if (labelTwo == null) {
                break missingId;
            }

            TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, 2131362970);

            id = 2131362971;
            TextView valueOne = (TextView) ViewBindings.findChildViewById(rootView, 2131362971);
            if (valueOne == null) {
                break missingId;
            }

            id = 2131362972;
            TextView valueTwo = (TextView) ViewBindings.findChildViewById(rootView, 2131362972);
            if (valueTwo == null) {
                break missingId;
            }

            id = 2131362977;
            TextView valueThree = (TextView) ViewBindings.findChildViewById(rootView, 2131362977);
            if (valueThree == null) {
                break missingId;
            }

            // extraLayout is the root view itself, not a child, so it is the same object getRoot()
            // returns.
            RelativeLayout extraLayout = (RelativeLayout) rootView;

            // The root must be a RelativeLayout. Any other type throws ClassCastException here,
            // after all required children were found.
            return new ReaderPageBinding((RelativeLayout) rootView, headerText, leftPanel,
                    rightPanel, contentLayout, subtitleText, footerPanel, iconImage, detailLayout,
                    actionLayout, bottomLayout, labelOne, labelTwo, labelThree, valueOne, valueTwo,
                    valueThree, extraLayout);
        }
        // Reached only through a break. getResourceName turns the numeric id into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
