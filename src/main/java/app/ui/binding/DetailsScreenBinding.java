/*
 * View binding for the details screen layout. inflate builds the layout without attaching it, adds
 * it to the parent on request, then calls bind. bind looks up each child view by id and stores
 * them all in one immutable holder. It checks the views in a fixed order and stops at the first
 * one that is absent, throwing a NullPointerException that names that id's resource. The root
 * CoordinatorLayout is both returned by getRoot and exposed as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import gov.fendabex.mobileapp.R;

public final class DetailsScreenBinding implements androidx.viewbinding.ViewBinding {

	/**
	 * Returned by getRoot; it is the same object as contentLayout, because bind passes the cast
	 * root for both.
	 */
	private final CoordinatorLayout rootView;

	/**
	 * Bound from app_bar_2, the first id bind checks.
	 */
	public final AppBarLayout appBar;

	public final LinearLayoutCompat buttonContainer;

	public final MaterialButton firstButton;

	public final MaterialButton secondButton;

	public final MaterialButton thirdButton;

	public final CollapsingToolbarLayout collapsingToolbar;

	public final TextView titleText;

	public final TextView subtitleText;

	public final TextView detailText;

	public final TextView labelText;

	public final TextView valueText;

	public final TextView noteText;

	/**
	 * Bound from the header_layout_3 id.
	 */
	public final RelativeLayout imageRow;

	public final ImageView heroImage;

	/**
	 * Bound from the empty_text id.
	 */
	public final TextView captionText;

	/**
	 * Not looked up: bind casts the root view itself into this field.
	 */
	public final CoordinatorLayout contentLayout;

	public final TextView footerText;

	public final Toolbar toolbar;

	/**
	 * Only bind calls this, after every lookup has succeeded, so no argument is null.
	 */
	private DetailsScreenBinding(CoordinatorLayout rootView, AppBarLayout appBar, LinearLayoutCompat buttonContainer, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, CollapsingToolbarLayout collapsingToolbar, TextView titleText, TextView subtitleText, TextView detailText, TextView labelText, TextView valueText, TextView noteText, RelativeLayout imageRow, ImageView heroImage, TextView captionText, CoordinatorLayout contentLayout, TextView footerText, Toolbar toolbar) {
		this.rootView = rootView;
		this.appBar = appBar;
		this.buttonContainer = buttonContainer;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.thirdButton = thirdButton;
		this.collapsingToolbar = collapsingToolbar;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.detailText = detailText;
		this.labelText = labelText;
		this.valueText = valueText;
		this.noteText = noteText;
		this.imageRow = imageRow;
		this.heroImage = heroImage;
		this.captionText = captionText;
		this.contentLayout = contentLayout;
		this.footerText = footerText;
		this.toolbar = toolbar;
	}

	/**
	 * Expects a view inflated from the details layout. Its root must be a CoordinatorLayout, and
	 * that cast is reached only after the first fourteen lookups succeed.
	 */
	public static DetailsScreenBinding bind(View view) {
		// id holds the view being looked up, for the error when it is missing
		int id;
		// A break out of this block skips the return and falls through to the error below, with id
		// still naming the view that was not found.
		missingId: {
			id = R.id.app_bar_2;
			// findChildViewById searches beneath the given view; null means no view with this id
			// exists there.
			AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.app_bar_2);
			if (appBar == null)
				break missingId;
			id = R.id.button_container;
			LinearLayoutCompat buttonContainer = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.button_container);
			if (buttonContainer == null)
				break missingId;
			id = R.id.first_button_2;
			MaterialButton firstButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.first_button_2);
			if (firstButton == null)
				break missingId;
			id = R.id.second_button_2;
			MaterialButton secondButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.second_button_2);
			if (secondButton == null)
				break missingId;
			id = R.id.third_button;
			MaterialButton thirdButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.third_button);
			if (thirdButton == null)
				break missingId;
			id = R.id.collapsing_toolbar_2;
			CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.collapsing_toolbar_2);
			if (collapsingToolbar == null)
				break missingId;
			id = R.id.title_text_7;
			TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title_text_7);
			if (titleText == null)
				break missingId;
			id = R.id.subtitle_text_7;
			TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.subtitle_text_7);
			if (subtitleText == null)
				break missingId;
			id = R.id.detail_text;
			TextView detailText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.detail_text);
			if (detailText == null)
				break missingId;
			id = R.id.label_text_3;
			TextView labelText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.label_text_3);
			if (labelText == null)
				break missingId;
			id = R.id.value_text;
			TextView valueText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.value_text);
			if (valueText == null)
				break missingId;
			id = R.id.note_text;
			TextView noteText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.note_text);
			if (noteText == null)
				break missingId;
			id = R.id.header_layout_3;
			RelativeLayout imageRow = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.header_layout_3);
			if (imageRow == null)
				break missingId;
			id = R.id.hero_image;
			ImageView heroImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hero_image);
			if (heroImage == null)
				break missingId;
			id = R.id.empty_text;
			TextView captionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.empty_text);
			if (captionText == null)
				break missingId;
			// Cast rather than looked up, so the root can never be the missing view. A root of
			// another type throws ClassCastException here instead of the missing-view error.
			CoordinatorLayout contentLayout = (CoordinatorLayout) view;
			id = R.id.footer_text_2;
			TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.footer_text_2);
			if (footerText == null)
				break missingId;
			id = R.id.toolbar;
			Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
			if (toolbar == null)
				break missingId;
			// contentLayout is passed twice, once as the root for getRoot and once as its public
			// field.
			return new DetailsScreenBinding(contentLayout, appBar, buttonContainer, firstButton, secondButton, thirdButton, collapsingToolbar, titleText, subtitleText, detailText, labelText, valueText, noteText, imageRow, heroImage, captionText, contentLayout, footerText, toolbar);
		}
		// getResourceName turns the numeric id into its package:type/name form for the message; it
		// throws Resources.NotFoundException if the id has no name.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static DetailsScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflates with attachToParent false so the parent only supplies layout params. The view
		// is added below only when asked, which needs a non-null parent.
		View view = inflater.inflate(R.layout.details_screen, parent, false);
		if (attachToParent)
			parent.addView(view);
		return bind(view);
	}

	@Override
	public CoordinatorLayout getRoot() {
		return rootView;
	}
}
