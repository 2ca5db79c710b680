/*
 * Binds the collapsing screen layout. inflate() creates the view from R.layout.screen_collapsing
 * and hands it to bind(), which resolves twenty-two child views by id in a fixed nested order.
 * Twenty-one of those lookups are required and the first absent one throws; header_layout_3 alone
 * may come back null. The root is kept as a plain View and is also stored as mainContainer, so
 * those two fields refer to the same object and the root needs no particular type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import gov.fendabex.mobileapp.R;

public final class ScreenCollapsingBinding implements ViewBinding {
    /**
     * Typed as View, so bind() needs no cast on its argument and getRoot returns a plain View.
     */
    private final View rootView;

    public final AppBarLayout appBar;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final FrameLayout contentFrame;

    /**
     * The view under header_text_2 must be an AppCompatTextView or a subclass, or the cast in
     * bind() throws ClassCastException.
     */
    public final AppCompatTextView headerText;

    public final LinearLayout headerContainer;

    /**
     * The lookups for separator_view, divider_view and third_divider carry no cast, so these three
     * fields accept a view of any type.
     */
    public final View separatorView;

    /**
     * Filled from recycler_view_6.
     */
    public final RecyclerView favoriteParkRV;

    /**
     * Filled from secondary_text.
     */
    public final TextView bodyText;

    /**
     * Null when header_layout_3 is absent from the layout, so any code using it must check for
     * null first. This is the only field that can be null.
     */
    public final RelativeLayout relativeLayout;

    public final NestedScrollView scrollView;

    public final TextView rightActionText;

    public final View dividerView;

    public final SwitchMaterial switchView;

    /**
     * Filled from third_divider, not from a second_divider id.
     */
    public final View secondDivider;

    public final TextView labelOne;

    /**
     * Filled from empty_text.
     */
    public final TextView captionTwo;

    /**
     * Always the same object as rootView. A change made through either field is seen through the
     * other.
     */
    public final View mainContainer;

    public final ImageView iconView;

    public final TextView titleView;

    public final LinearLayout footerContainer;

    public final TextView labelThree;

    public final TextView labelFour;

    /**
     * The toolbar is looked up last, so a layout lacking only the toolbar fails after all twenty
     * other required lookups have succeeded.
     */
    public final Toolbar toolbar;

    /**
     * Stores every argument unchanged. When called from bind(), rootView and mainContainer receive
     * the same view, and relativeLayout may be null.
     */
    private ScreenCollapsingBinding(View rootView, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, FrameLayout contentFrame, AppCompatTextView headerText, LinearLayout headerContainer, View separatorView, RecyclerView favoriteParkRV, TextView bodyText, RelativeLayout relativeLayout, NestedScrollView scrollView, TextView rightActionText, View dividerView, SwitchMaterial switchView, View secondDivider, TextView labelOne, TextView captionTwo, View mainContainer, ImageView iconView, TextView titleView, LinearLayout footerContainer, TextView labelThree, TextView labelFour, Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.contentFrame = contentFrame;
        this.headerText = headerText;
        this.headerContainer = headerContainer;
        this.separatorView = separatorView;
        this.favoriteParkRV = favoriteParkRV;
        this.bodyText = bodyText;
        this.relativeLayout = relativeLayout;
        this.scrollView = scrollView;
        this.rightActionText = rightActionText;
        this.dividerView = dividerView;
        this.switchView = switchView;
        this.secondDivider = secondDivider;
        this.labelOne = labelOne;
        this.captionTwo = captionTwo;
        this.mainContainer = mainContainer;
        this.iconView = iconView;
        this.titleView = titleView;
        this.footerContainer = footerContainer;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.toolbar = toolbar;
    }

    /**
     * Each required lookup sits inside the previous one's null check, so the chain stops at the
     * first absent view and falls through to the throw. For example, if toggle_switch is missing,
     * the first eleven required lookups and the optional one succeed, id is left at toggle_switch,
     * and the exception names it. Adding a required view means adding another id assignment,
     * lookup and null check at the chosen depth, plus the matching constructor argument.
     */
    public static ScreenCollapsingBinding bind(View view) {
        int id;
        id = R.id.app_bar_2;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_2);
        if (appBar != null) {
            id = R.id.collapsing_toolbar_2;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, R.id.collapsing_toolbar_2);
            if (collapsingToolbar != null) {
                // The id contentFrame is written in camelCase, unlike the others, and must match
                // the layout's id exactly.
                id = R.id.contentFrame;
                FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.contentFrame);
                if (contentFrame != null) {
                    id = R.id.header_text_2;
                    AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.header_text_2);
                    if (headerText != null) {
                        id = R.id.header_group;
                        LinearLayout headerContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.header_group);
                        if (headerContainer != null) {
                            id = R.id.separator_view;
                            View separatorView = ViewBindings.findChildViewById(view, R.id.separator_view);
                            if (separatorView != null) {
                                id = R.id.recycler_view_6;
                                // Filled into favoriteParkRV; the cast requires a RecyclerView
                                // under recycler_view_6.
                                RecyclerView favoriteParkRV = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view_6);
                                if (favoriteParkRV != null) {
                                    id = R.id.secondary_text;
                                    TextView bodyText = (TextView) ViewBindings.findChildViewById(view, R.id.secondary_text);
                                    if (bodyText != null) {
                                        // optional view, may be null
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.header_layout_3);
                                        // id is never set to header_layout_3, so that view can
                                        // never be named in the failure message. After the
                                        // optional lookup, id moves straight on to scroll_view_2.
                                        id = R.id.scroll_view_2;
                                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view_2);
                                        if (scrollView != null) {
                                            id = R.id.right_action_text;
                                            TextView rightActionText = (TextView) ViewBindings.findChildViewById(view, R.id.right_action_text);
                                            if (rightActionText != null) {
                                                id = R.id.divider_view;
                                                View dividerView = ViewBindings.findChildViewById(view, R.id.divider_view);
                                                if (dividerView != null) {
                                                    id = R.id.toggle_switch;
                                                    // SwitchMaterial is the Material Components switch.
                                                    // A plain Switch under toggle_switch would fail this
                                                    // cast.
                                                    SwitchMaterial switchView = (SwitchMaterial) ViewBindings.findChildViewById(view, R.id.toggle_switch);
                                                    if (switchView != null) {
                                                        id = R.id.third_divider;
                                                        View secondDivider = ViewBindings.findChildViewById(view, R.id.third_divider);
                                                        if (secondDivider != null) {
                                                            id = R.id.label_one_2;
                                                            TextView labelOne = (TextView) ViewBindings.findChildViewById(view, R.id.label_one_2);
                                                            if (labelOne != null) {
                                                                id = R.id.empty_text;
                                                                TextView captionTwo = (TextView) ViewBindings.findChildViewById(view, R.id.empty_text);
                                                                if (captionTwo != null) {
                                                                    id = R.id.icon_image_3;
                                                                    ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_image_3);
                                                                    if (iconView != null) {
                                                                        id = R.id.title_text_15;
                                                                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title_text_15);
                                                                        if (titleView != null) {
                                                                            id = R.id.bottom_group;
                                                                            LinearLayout footerContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bottom_group);
                                                                            if (footerContainer != null) {
                                                                                id = R.id.label_three_3;
                                                                                TextView labelThree = (TextView) ViewBindings.findChildViewById(view, R.id.label_three_3);
                                                                                if (labelThree != null) {
                                                                                    id = R.id.label_four;
                                                                                    TextView labelFour = (TextView) ViewBindings.findChildViewById(view, R.id.label_four);
                                                                                    if (labelFour != null) {
                                                                                        id = R.id.toolbar;
                                                                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                                        // Reached only when all twenty-one required lookups
                                                                                        // succeeded. The argument order must match the
                                                                                        // private constructor, where view appears both first
                                                                                        // and in the mainContainer position.
                                                                                        if (toolbar != null) {
                                                                                            // the root view itself is passed as mainContainer
                                                                                            return new ScreenCollapsingBinding(view, appBar, collapsingToolbar, contentFrame, headerText, headerContainer, separatorView, favoriteParkRV, bodyText, relativeLayout, scrollView, rightActionText, dividerView, switchView, secondDivider, labelOne, captionTwo, view, iconView, titleView, footerContainer, labelThree, labelFour, toolbar);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed branch. id still holds the id of the lookup that returned null,
        // because each id is assigned right before its lookup.
        String missingId;
        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with attach set to false and then calls addView itself, so bind() always receives
     * the new layout rather than the parent. parent must be non-null when attachToParent is true.
     * Since bind() runs after addView, a missing child throws while the view is already attached
     * to parent.
     */
    public static ScreenCollapsingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.screen_collapsing, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the same object that bind() also stored in mainContainer.
     */
    @Override
    public android.view.View getRoot() {
        return rootView;
    }
}
