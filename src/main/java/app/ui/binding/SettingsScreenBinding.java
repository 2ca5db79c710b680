/*
 * View binding for the settings screen layout. inflate creates the layout detached, optionally
 * adds it to the parent, then calls bind. bind resolves twenty-eight child views by id, plus the
 * CoordinatorLayout root, into one immutable holder. The ids describe three option rows, each with
 * an icon container, a switch, a row layout, a label and a divider, followed by info texts, a
 * footer, an action button, an icon and a toolbar. bind stops at the first absent id and throws a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import gov.fendabex.mobileapp.R;

public final class SettingsScreenBinding implements androidx.viewbinding.ViewBinding {

	/**
	 * This is the same object as coordinatorLayout, because bind passes the inflated root for both.
	 */
	private final CoordinatorLayout rootView;

	/**
	 * Bound from row_one_icon; each option row's icon id is read as a LinearLayout.
	 */
	public final LinearLayout settingsContainer;

	/**
	 * Switch of the first option row, id row_one_switch.
	 */
	public final SwitchMaterial notificationSwitch;

	/**
	 * Container of the first option row, id row_one_container; rows two and three use ids ending
	 * in _layout instead.
	 */
	public final RelativeLayout notificationRow;

	public final TextView firstOptionText;

	/**
	 * Divider fields are typed as plain View, so bind applies no cast to them and any view type
	 * under the id is accepted.
	 */
	public final View notificationDivider;

	public final AppBarLayout appBar;

	public final CollapsingToolbarLayout collapsingToolbar;

	/**
	 * Bound from row_two_icon.
	 */
	public final LinearLayout secondOptionContainer;

	/**
	 * Switch of the second option row, id row_two_switch.
	 */
	public final SwitchMaterial vibrationSwitch;

	/**
	 * Second option row layout, id row_two_layout.
	 */
	public final RelativeLayout locationRow;

	public final TextView secondOptionText;

	public final View secondOptionDivider;

	/**
	 * Bound from header_layout_3, the same id DetailsScreenBinding exposes as imageRow.
	 */
	public final RelativeLayout headerRow;

	public final NestedScrollView scrollView;

	public final LinearLayout thirdOptionContainer;

	public final SwitchMaterial thirdOptionSwitch;

	public final RelativeLayout thirdOptionRow;

	public final TextView thirdOptionText;

	public final View thirdOptionDivider;

	/**
	 * Bound from subtitle_text_3.
	 */
	public final TextView firstInfoText;

	/**
	 * Bound from subtitle_text_11.
	 */
	public final TextView secondInfoText;

	public final View infoDivider;

	public final TextView footerText;

	/**
	 * Bound from summary_text, while the field named summaryText comes from title_text_15.
	 */
	public final TextView footerTitle;

	public final AppCompatButton actionButton;

	public final CoordinatorLayout coordinatorLayout;

	public final ImageView iconImage;

	/**
	 * Bound from title_text_15.
	 */
	public final TextView summaryText;

	public final Toolbar toolbar;

	/**
	 * Parameters follow bind's lookup order, with the root first; only bind calls this, after
	 * every lookup has passed, so no argument is null.
	 */
	private SettingsScreenBinding(CoordinatorLayout rootView, LinearLayout settingsContainer, SwitchMaterial notificationSwitch, RelativeLayout notificationRow, TextView firstOptionText, View notificationDivider, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, LinearLayout secondOptionContainer, SwitchMaterial vibrationSwitch, RelativeLayout locationRow, TextView secondOptionText, View secondOptionDivider, RelativeLayout headerRow, NestedScrollView scrollView, LinearLayout thirdOptionContainer, SwitchMaterial thirdOptionSwitch, RelativeLayout thirdOptionRow, TextView thirdOptionText, View thirdOptionDivider, TextView firstInfoText, TextView secondInfoText, View infoDivider, TextView footerText, TextView footerTitle, AppCompatButton actionButton, CoordinatorLayout coordinatorLayout, ImageView iconImage, TextView summaryText, Toolbar toolbar) {
		this.rootView = rootView;
		this.settingsContainer = settingsContainer;
		this.notificationSwitch = notificationSwitch;
		this.notificationRow = notificationRow;
		this.firstOptionText = firstOptionText;
		this.notificationDivider = notificationDivider;
		this.appBar = appBar;
		this.collapsingToolbar = collapsingToolbar;
		this.secondOptionContainer = secondOptionContainer;
		this.vibrationSwitch = vibrationSwitch;
		this.locationRow = locationRow;
		this.secondOptionText = secondOptionText;
		this.secondOptionDivider = secondOptionDivider;
		this.headerRow = headerRow;
		this.scrollView = scrollView;
		this.thirdOptionContainer = thirdOptionContainer;
		this.thirdOptionSwitch = thirdOptionSwitch;
		this.thirdOptionRow = thirdOptionRow;
		this.thirdOptionText = thirdOptionText;
		this.thirdOptionDivider = thirdOptionDivider;
		this.firstInfoText = firstInfoText;
		this.secondInfoText = secondInfoText;
		this.infoDivider = infoDivider;
		this.footerText = footerText;
		this.footerTitle = footerTitle;
		this.actionButton = actionButton;
		this.coordinatorLayout = coordinatorLayout;
		this.iconImage = iconImage;
		this.summaryText = summaryText;
		this.toolbar = toolbar;
	}

	/**
	 * Expects a view inflated from the settings layout with a CoordinatorLayout root. The root is
	 * cast twice, once partway through for coordinatorLayout and again in the return.
	 */
	public static SettingsScreenBinding bind(View view) {
		// id holds the view being looked up, for the error when it is missing
		int id;
		// Lookups run in field order, and leaving this block early skips the return and reaches
		// the error with id naming the missing view. For example, if row_two_switch is absent, the
		// first eight views resolve and the message names row_two_switch.
		missingId: {
			id = R.id.row_one_icon;
			LinearLayout settingsContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.row_one_icon);
			if (settingsContainer == null)
				break missingId;
			id = R.id.row_one_switch;
			SwitchMaterial notificationSwitch = (SwitchMaterial) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.row_one_switch);
			if (notificationSwitch == null)
				break missingId;
			id = R.id.row_one_container;
			RelativeLayout notificationRow = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.row_one_container);
			if (notificationRow == null)
				break missingId;
			id = R.id.row_one_label;
			TextView firstOptionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.row_one_label);
			if (firstOptionText == null)
				break missingId;
			id = R.id.row_one_divider;
			View notificationDivider = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.row_one_divider);
			if (notificationDivider == null)
				break missingId;
			id = R.id.app_bar_2;
			// The app bar and collapsing toolbar use the same ids that DetailsScreenBinding reads.
			AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.app_bar_2);
			if (appBar == null)
				break missingId;
			id = R.id.collapsing_toolbar_2;
			CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.collapsing_toolbar_2);
			if (collapsingToolbar == null)
				break missingId;
			id = R.id.row_two_icon;
			LinearLayout secondOptionContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.row_two_icon);
			if (secondOptionContainer == null)
				break missingId;
			id = R.id.row_two_switch;
			SwitchMaterial vibrationSwitch = (SwitchMaterial) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.row_two_switch);
			if (vibrationSwitch == null)
				break missingId;
			id = R.id.row_two_layout;
			RelativeLayout locationRow = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.row_two_layout);
			if (locationRow == null)
				break missingId;
			id = R.id.row_two_label;
			TextView secondOptionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.row_two_label);
			if (secondOptionText == null)
				break missingId;
			id = R.id.row_two_divider;
			View secondOptionDivider = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.row_two_divider);
			if (secondOptionDivider == null)
				break missingId;
			id = R.id.header_layout_3;
			// The header_layout_3 id is exposed as headerRow.
			RelativeLayout headerRow = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.header_layout_3);
			if (headerRow == null)
				break missingId;
			id = R.id.scroll_view_2;
			NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.scroll_view_2);
			if (scrollView == null)
				break missingId;
			id = R.id.row_three_icon;
			LinearLayout thirdOptionContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.row_three_icon);
			if (thirdOptionContainer == null)
				break missingId;
			id = R.id.row_three_switch;
			SwitchMaterial thirdOptionSwitch = (SwitchMaterial) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.row_three_switch);
			if (thirdOptionSwitch == null)
				break missingId;
			id = R.id.row_three_layout;
			RelativeLayout thirdOptionRow = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.row_three_layout);
			if (thirdOptionRow == null)
				break missingId;
			id = R.id.row_three_label;
			TextView thirdOptionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.row_three_label);
			if (thirdOptionText == null)
				break missingId;
			id = R.id.row_three_divider;
			View thirdOptionDivider = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.row_three_divider);
			if (thirdOptionDivider == null)
				break missingId;
			id = R.id.subtitle_text_3;
			// The subtitle_text_3 and subtitle_text_11 ids fill firstInfoText and secondInfoText
			// in that order.
			TextView firstInfoText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.subtitle_text_3);
			if (firstInfoText == null)
				break missingId;
			id = R.id.subtitle_text_11;
			TextView secondInfoText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.subtitle_text_11);
			if (secondInfoText == null)
				break missingId;
			id = R.id.section_divider;
			View infoDivider = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.section_divider);
			if (infoDivider == null)
				break missingId;
			id = R.id.footer_text_4;
			TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.footer_text_4);
			if (footerText == null)
				break missingId;
			id = R.id.summary_text;
			TextView footerTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.summary_text);
			if (footerTitle == null)
				break missingId;
			id = R.id.action_button_3;
			// Cast to AppCompatButton; a view of another type under this id throws
			// ClassCastException rather than the missing-view error.
			AppCompatButton actionButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.action_button_3);
			if (actionButton == null)
				break missingId;
			// Cast rather than looked up, so it cannot be missing; at this point id still names
			// action_button_3, but a wrong root type throws ClassCastException, not the error
			// below.
			CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
			id = R.id.icon_image_3;
			ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.icon_image_3);
			if (iconImage == null)
				break missingId;
			id = R.id.title_text_15;
			TextView summaryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title_text_15);
			if (summaryText == null)
				break missingId;
			id = R.id.toolbar;
			Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
			if (toolbar == null)
				break missingId;
			// The root view fills both the first parameter and coordinatorLayout.
			return new SettingsScreenBinding((CoordinatorLayout) view, settingsContainer, notificationSwitch, notificationRow, firstOptionText, notificationDivider, appBar, collapsingToolbar, secondOptionContainer, vibrationSwitch, locationRow, secondOptionText, secondOptionDivider, headerRow, scrollView, thirdOptionContainer, thirdOptionSwitch, thirdOptionRow, thirdOptionText, thirdOptionDivider, firstInfoText, secondInfoText, infoDivider, footerText, footerTitle, actionButton, coordinatorLayout, iconImage, summaryText, toolbar);
		}
		// Reached only through a break; getResourceName throws Resources.NotFoundException if the
		// id has no resource name.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static SettingsScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The inflater never attaches the view, so the parent only supplies layout params; addView
		// then attaches it when asked, which needs a non-null parent.
		View view = inflater.inflate(R.layout.settings_screen, parent, false);
		if (attachToParent)
			parent.addView(view);
		return bind(view);
	}

	@Override
	public CoordinatorLayout getRoot() {
		return rootView;
	}
}
