/*
 * View binding for the main list layout. bind resolves the app bar, recycler view and scroll view
 * directly. It hands two included sub-layouts to ProgressBarBinding.bind and ToolbarBinding.bind
 * and keeps the resulting nested bindings as fields. inflate creates the layout without attaching
 * it, adds it to the parent on request and binds; the one-argument overload passes a null parent
 * and no attach. Any absent id ends binding with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import gov.fendabex.mobileapp.R;

public final class MainListBinding implements androidx.viewbinding.ViewBinding {

	private final CoordinatorLayout rootView;

	public final AppBarLayout appBar;

	public final RecyclerView recyclerView;

	/**
	 * A nested binding for the included layout found under search_bar_view, not a view itself.
	 */
	public final ProgressBarBinding searchBar;

	public final NestedScrollView nestedScrollView;

	/**
	 * A nested binding for the included layout found under the toolbar id.
	 */
	public final ToolbarBinding footer;

	private MainListBinding(CoordinatorLayout rootView, AppBarLayout appBar, RecyclerView recyclerView, ProgressBarBinding searchBar, NestedScrollView nestedScrollView, ToolbarBinding footer) {
		this.rootView = rootView;
		this.appBar = appBar;
		this.recyclerView = recyclerView;
		this.searchBar = searchBar;
		this.nestedScrollView = nestedScrollView;
		this.footer = footer;
	}

	public static MainListBinding bind(View view) {
		// id holds the view being looked up, for the error when it is missing
		int id;
		missingId: {
			id = R.id.app_bar_2;
			AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.app_bar_2);
			if (appBar == null)
				break missingId;
			id = R.id.recycler_view_4;
			RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recycler_view_4);
			if (recyclerView == null)
				break missingId;
			id = R.id.search_bar_view;
			// Looked up as a plain View because it is the root of an included layout, which gets
			// its own binding on the next line.
			View searchBarView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.search_bar_view);
			if (searchBarView == null)
				break missingId;
			// No try surrounds this call, so any exception thrown inside ProgressBarBinding.bind
			// passes straight out of this method without using id.
			ProgressBarBinding searchBar = ProgressBarBinding.bind(searchBarView);
			id = R.id.nested_scroll_view;
			NestedScrollView nestedScrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.nested_scroll_view);
			if (nestedScrollView == null)
				break missingId;
			id = R.id.toolbar;
			// The toolbar id holds the included layout that is exposed as footer.
			View footerView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
			if (footerView == null)
				break missingId;
			ToolbarBinding footer = ToolbarBinding.bind(footerView);
			return new MainListBinding((CoordinatorLayout) view, appBar, recyclerView, searchBar, nestedScrollView, footer);
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static MainListBinding inflate(LayoutInflater inflater) {
		// With a null parent the inflater applies no parent layout params to the root, and nothing
		// is attached.
		return inflate(inflater, null, false);
	}

	public static MainListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View view = inflater.inflate(R.layout.main_list, parent, false);
		if (attachToParent)
			parent.addView(view);
		return bind(view);
	}

	@Override
	public CoordinatorLayout getRoot() {
		return rootView;
	}
}
