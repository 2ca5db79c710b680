/*
 * View binding for the info row layout. inflate creates the row detached, adds it to the parent on
 * request, then calls bind. bind resolves the icon and two text views under a ConstraintLayout
 * root. The first id that resolves to no view ends binding with a NullPointerException naming that
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import gov.fendabex.mobileapp.R;

public final class InfoRowBinding implements androidx.viewbinding.ViewBinding {

	public final ImageView iconImage;

	public final TextView titleText;

	public final TextView subtitleText;

	private final ConstraintLayout rootView;

	private InfoRowBinding(ConstraintLayout rootView, ImageView iconImage, TextView titleText, TextView subtitleText) {
		this.rootView = rootView;
		this.iconImage = iconImage;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	/**
	 * The view must be the row's ConstraintLayout root. The cast happens only after all three
	 * lookups succeed, so a missing child is reported before a wrong root type.
	 */
	public static InfoRowBinding bind(View view) {
		// id holds the view being looked up, for the error when it is missing
		int id;
		missingId: {
			id = R.id.badge_icon;
			ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.badge_icon);
			if (iconImage == null)
				break missingId;
			// Ids differ from field names here: label_text_2 fills titleText and price_text fills
			// subtitleText.
			id = R.id.label_text_2;
			TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.label_text_2);
			if (titleText == null)
				break missingId;
			id = R.id.price_text;
			TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.price_text);
			if (subtitleText == null)
				break missingId;
			return new InfoRowBinding((ConstraintLayout) view, iconImage, titleText, subtitleText);
		}
		// Reached only through a break, with id naming the first view that was not found.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static InfoRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflated detached so the parent only supplies layout params; when attachToParent is
		// true, parent must be non-null for addView.
		View view = inflater.inflate(R.layout.info_row, parent, false);
		if (attachToParent)
			parent.addView(view);
		return bind(view);
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
