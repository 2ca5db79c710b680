/*
 * Wraps the inflated volunteer opportunities screen. Its root CoordinatorLayout is exposed twice:
 * as getRoot and as the coordinatorLayout field. inflate builds the tree and passes it to bind.
 * bind looks up six children by id in a fixed order and constructs the binding only when all are
 * present. Otherwise it throws a NullPointerException with the resource name of the first one it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.fendabex.mobileapp.R;

/**
 * Binds the volunteer opportunities list (VolunteerOpportunitiesFragment): the count header, the
 * empty message, the list and the loading content. Every child is required.
 */
public final class VolunteerOpportunitiesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView: bind takes it from the root itself, not from a lookup, so it can
   * never be missing.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView infoText;

  /**
   * The list's adapter and layout manager are not set here; the binding only hands over the view.
   */
  @NonNull
  public final RecyclerView volunteerContributionsRV;

  @NonNull
  public final RelativeLayout contentLayout;

  private VolunteerOpportunitiesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout infoLayout,
      @NonNull TextView titleText, @NonNull RelativeLayout headerLayout,
      @NonNull TextView infoText, @NonNull RecyclerView volunteerContributionsRV,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.infoText = infoText;
    this.volunteerContributionsRV = volunteerContributionsRV;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VolunteerOpportunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree; parent only supplies layout params, and attaching is
    // done below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_volunteer_opportunities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolunteerOpportunitiesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id on the failed view. If info_layout and
    // title_text are found but header_layout is not, the message names header_layout.
    missingId: {
      // The root is cast before any lookup, so a root that is not a CoordinatorLayout fails here
      // with ClassCastException, not with the missing-view message.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.volunteer_contributions_rv;
      // Looked up by its snake-case id, while the field keeps the RV suffix in its own spelling.
      RecyclerView volunteerContributionsRV = ViewBindings.findChildViewById(rootView, id);
      if (volunteerContributionsRV == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the root and coordinatorLayout arguments
      // are the same view.
      return new VolunteerOpportunitiesBinding((CoordinatorLayout) rootView, coordinatorLayout,
          infoLayout, titleText, headerLayout, infoText, volunteerContributionsRV, contentLayout);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
