/*
 * View binding for the loading overlay layout. bind finds a frame, a progress bar and a nested
 * RelativeLayout under a RelativeLayout root. inflate creates the layout detached, adds it on
 * request, then binds. The root is stored twice, as rootView for getRoot and as the public
 * contentContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import gov.fendabex.mobileapp.R;

public final class LoadingOverlayBinding implements androidx.viewbinding.ViewBinding {

	public final FrameLayout overlayFrame;

	public final RelativeLayout contentContainer;

	public final ProgressBar progressBar;

	public final RelativeLayout errorContainer;

	private final RelativeLayout rootView;

	private LoadingOverlayBinding(RelativeLayout rootView, FrameLayout overlayFrame, RelativeLayout contentContainer, ProgressBar progressBar, RelativeLayout errorContainer) {
		this.rootView = rootView;
		this.overlayFrame = overlayFrame;
		this.contentContainer = contentContainer;
		this.progressBar = progressBar;
		this.errorContainer = errorContainer;
	}

	public static LoadingOverlayBinding bind(View view) {
		// id holds the view being looked up, for the error when it is missing
		int id;
		// Lookups run in field order; the first missing id is left in id and reported below.
		missingId: {
			id = R.id.card_view;
			// The card_view id is read as a FrameLayout and exposed as overlayFrame.
			FrameLayout overlayFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_view);
			if (overlayFrame == null)
				break missingId;
			// The root is cast rather than looked up, so a root that is not a RelativeLayout
			// throws ClassCastException, not the missing-view error.
			RelativeLayout contentContainer = (RelativeLayout) view;
			id = R.id.progress_bar;
			ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.progress_bar);
			if (progressBar == null)
				break missingId;
			id = R.id.fragment_container;
			// The fragment_container id is exposed as errorContainer.
			RelativeLayout errorContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.fragment_container);
			if (errorContainer == null)
				break missingId;
			// contentContainer fills both the rootView and contentContainer parameters.
			return new LoadingOverlayBinding(contentContainer, overlayFrame, contentContainer, progressBar, errorContainer);
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static LoadingOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflated with attachToParent false; the addView below needs a non-null parent whenever
		// attachToParent is true.
		View view = inflater.inflate(R.layout.loading_overlay, parent, false);
		if (attachToParent)
			parent.addView(view);
		return bind(view);
	}

	@Override
	public RelativeLayout getRoot() {
		return rootView;
	}
}
