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

/**
 * The root is held as a plain View, so bind() casts nothing for it and accepts any root type,
 * unlike the ConstraintLayout bindings beside it.
 */
public final class ScreenCollapsingBinding implements ViewBinding {
    private final View rootView;

    public final AppBarLayout appBar;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final FrameLayout contentFrame;

    public final AppCompatTextView headerText;

    public final LinearLayout headerContainer;

    public final View separatorView;

    public final RecyclerView favoriteParkRV;

    public final TextView bodyText;

    public final RelativeLayout relativeLayout;

    public final NestedScrollView scrollView;

    public final TextView rightActionText;

    public final View dividerView;

    public final SwitchMaterial switchView;

    public final View secondDivider;

    public final TextView labelOne;

    public final TextView captionTwo;

    public final View mainContainer;

    public final ImageView iconView;

    public final TextView titleView;

    public final LinearLayout footerContainer;

    public final TextView labelThree;

    public final TextView labelFour;

    public final Toolbar toolbar;

    /**
     * Arguments are positional and mostly View subtypes. rootView and mainContainer both receive
     * the view given to bind().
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
     * Looks up each required child in a fixed order and stops at the first one missing. Only when
     * every required lookup succeeds is an instance built, so no partly filled binding is
     * returned.
     */
    public static ScreenCollapsingBinding bind(View view) {
        int id;
        id = 2131361896;
        // findChildViewById searches below the root, not the root itself. It returns null when the
        // root is not a ViewGroup, which makes this first lookup fail.
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, 2131361896);
        if (appBar != null) {
            id = 2131362114;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, 2131362114);
            if (collapsingToolbar != null) {
                id = 2131362196;
                FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131362196);
                if (contentFrame != null) {
                    id = 2131362229;
                    AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362229);
                    if (headerText != null) {
                        id = 2131362318;
                        LinearLayout headerContainer = (LinearLayout) ViewBindings.findChildViewById(view, 2131362318);
                        if (headerContainer != null) {
                            id = 2131362319;
                            View separatorView = ViewBindings.findChildViewById(view, 2131362319);
                            if (separatorView != null) {
                                id = 2131362320;
                                RecyclerView favoriteParkRV = (RecyclerView) ViewBindings.findChildViewById(view, 2131362320);
                                if (favoriteParkRV != null) {
                                    id = 2131362321;
                                    TextView bodyText = (TextView) ViewBindings.findChildViewById(view, 2131362321);
                                    if (bodyText != null) {
                                        // optional view, may be null
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362381);
                                        // The optional lookup above leaves id unchanged, so a
                                        // missing relativeLayout is never reported. It reaches the
                                        // constructor as null, and callers must check it.
                                        id = 2131362595;
                                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, 2131362595);
                                        if (scrollView != null) {
                                            id = 2131362609;
                                            TextView rightActionText = (TextView) ViewBindings.findChildViewById(view, 2131362609);
                                            if (rightActionText != null) {
                                                id = 2131362610;
                                                View dividerView = ViewBindings.findChildViewById(view, 2131362610);
                                                if (dividerView != null) {
                                                    id = 2131362611;
                                                    SwitchMaterial switchView = (SwitchMaterial) ViewBindings.findChildViewById(view, 2131362611);
                                                    if (switchView != null) {
                                                        id = 2131362612;
                                                        View secondDivider = ViewBindings.findChildViewById(view, 2131362612);
                                                        if (secondDivider != null) {
                                                            id = 2131362616;
                                                            TextView labelOne = (TextView) ViewBindings.findChildViewById(view, 2131362616);
                                                            if (labelOne != null) {
                                                                id = 2131362655;
                                                                TextView captionTwo = (TextView) ViewBindings.findChildViewById(view, 2131362655);
                                                                if (captionTwo != null) {
                                                                    id = 2131362786;
                                                                    ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, 2131362786);
                                                                    if (iconView != null) {
                                                                        id = 2131362789;
                                                                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131362789);
                                                                        if (titleView != null) {
                                                                            id = 2131362813;
                                                                            LinearLayout footerContainer = (LinearLayout) ViewBindings.findChildViewById(view, 2131362813);
                                                                            if (footerContainer != null) {
                                                                                id = 2131362814;
                                                                                TextView labelThree = (TextView) ViewBindings.findChildViewById(view, 2131362814);
                                                                                if (labelThree != null) {
                                                                                    id = 2131362815;
                                                                                    TextView labelFour = (TextView) ViewBindings.findChildViewById(view, 2131362815);
                                                                                    if (labelFour != null) {
                                                                                        id = 2131362925;
                                                                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131362925);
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
        // Reached only when a required lookup returned null. id still holds that lookup's id, so
        // reordering the lookups changes which view is named when several are absent.
        String missingId;
        // getResourceName turns the numeric id into its package:type/name form for the message. It
        // throws Resources.NotFoundException for an id these resources do not know.
        missingId = view.getResources().getResourceName(id);
        // This throws instead of returning null, so a caller never holds a binding with a required
        // view missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The view is inflated unattached, so parent only supplies layout params. It is added here
     * when attachToParent is true, and in that case parent must be non-null. bind() runs after the
     * add, so a missing view throws with the view already inside parent.
     */
    public static ScreenCollapsingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558453, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the view given to bind(), which is also exposed as mainContainer.
     */
    @Override
    public android.view.View getRoot() {
        return rootView;
    }
}
