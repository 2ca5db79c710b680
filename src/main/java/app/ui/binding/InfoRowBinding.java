package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holder for an info row. Its root must be a ConstraintLayout, and all three children are
 * required.
 */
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
	 * Lookups run icon, title, subtitle in that order. The first one missing is named in the
	 * thrown NullPointerException, and the ones after it are never checked.
	 */
	public static InfoRowBinding bind(View view) {
		// id holds the view being looked up, for the error when it is missing
		int id;
		missingId: {
			id = 2131362400;
			ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362400);
			if (iconImage == null)
				break missingId;
			id = 2131362582;
			TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362582);
			if (titleText == null)
				break missingId;
			id = 2131362722;
			TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362722);
			if (subtitleText == null)
				break missingId;
			return new InfoRowBinding((ConstraintLayout) view, iconImage, titleText, subtitleText);
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static InfoRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The inflater takes layout params from parent but does not attach, so the returned view
		// is the row root. Attaching with a null parent throws.
		View view = inflater.inflate(0x7f0d02e1, parent, false);
		if (attachToParent)
			parent.addView(view);
		return bind(view);
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
