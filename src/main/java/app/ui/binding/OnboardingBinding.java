/*
 * View binding for the onboarding layout. bind finds an AnimatorScene, a LinearLayout and a
 * ViewPager under a RelativeLayout root and wraps them together with the root. inflate creates the
 * layout detached, adds it on request, then binds. The first absent id stops binding with a
 * NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import gov.fendabex.mobileapp.R;
import gov.fendabex.mobileapp.ui.onboarding.view.AnimatorScene;

public final class OnboardingBinding implements androidx.viewbinding.ViewBinding {

	public final LinearLayout pagerDots;

	public final ViewPager pager;

	public final AnimatorScene scene;

	private final RelativeLayout rootView;

	/**
	 * The parameter order puts scene before pagerDots, unlike the field declarations; bind passes
	 * the views in this order.
	 */
	private OnboardingBinding(RelativeLayout rootView, AnimatorScene scene, LinearLayout pagerDots, ViewPager pager) {
		this.rootView = rootView;
		this.scene = scene;
		this.pagerDots = pagerDots;
		this.pager = pager;
	}

	public static OnboardingBinding bind(View view) {
		// id holds the view being looked up, for the error when it is missing
		int id;
		missingId: {
			// Lookups run scene, indicator_container, pager; the first one missing is left in id
			// for the error below.
			id = R.id.scene;
			AnimatorScene scene = (AnimatorScene) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.scene);
			if (scene == null)
				break missingId;
			id = R.id.indicator_container;
			// The indicator_container id is exposed as pagerDots.
			LinearLayout pagerDots = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.indicator_container);
			if (pagerDots == null)
				break missingId;
			id = R.id.pager;
			ViewPager pager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pager);
			if (pager == null)
				break missingId;
			// The root is cast only after all three lookups pass.
			return new OnboardingBinding((RelativeLayout) view, scene, pagerDots, pager);
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static OnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflated detached; a true attachToParent with a null parent would fail at addView.
		View view = inflater.inflate(R.layout.onboarding, parent, false);
		if (attachToParent)
			parent.addView(view);
		return bind(view);
	}

	@Override
	public RelativeLayout getRoot() {
		return rootView;
	}
}
