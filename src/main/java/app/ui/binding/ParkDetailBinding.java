/*
 * Holds typed references to the views of the park_detail layout so callers can reach them without
 * repeated lookups. inflate builds the layout, optionally adds it to a parent, and hands the root
 * to bind. bind looks up each required child by id in a fixed order and either returns a fully
 * populated instance or throws, naming the first id it could not find. Every field is final and
 * set once in the private constructor, so an instance exists only when every view was present. The
 * root must be a CoordinatorLayout, and rootLayout and coordinatorLayout end up as the same
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import gov.fendabex.mobileapp.R;

public final class ParkDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootLayout: bind casts the root view itself rather than searching for a child,
   * so this is a second, public handle to the root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView emptyText;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected any
   * null view; this only stores the references.
   */
  private ParkDetailBinding(@NonNull CoordinatorLayout rootLayout, @NonNull AppBarLayout appBar,
      @NonNull AppCompatButton actionButton, @NonNull ImageButton backButton,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout headerLayout,
      @NonNull AppCompatImageView headerImage, @NonNull LinearLayout infoLayout,
      @NonNull TextView titleText, @NonNull LinearLayout footerLayout, @NonNull TextView footerText,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull Button retryButton, @NonNull TextView emptyText) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.collapsingToolbar = collapsingToolbar;
    this.headerLayout = headerLayout;
    this.headerImage = headerImage;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.recyclerView = recyclerView;
    this.coordinatorLayout = coordinatorLayout;
    this.retryButton = retryButton;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with attachToRoot false and adds the view by hand afterwards; passing parent still
   * lets the inflater build layout params for the root. When attachToParent is true, parent must
   * be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ParkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.park_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkDetailBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up. When a lookup fails and control breaks out
    // of the labelled block, the code after it can tell which view was missing.
    int id;
    missingId: {
      id = R.id.app_bar_2;
      // ViewBindings.findChildViewById searches below rootView, so each id must belong to a
      // descendant of the root. A null result means the layout lacks that view or has it under
      // another id.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.action_button_2;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_2;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.header_layout_3;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_image_2;
      AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.title_text_13;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footer_text_3;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.recycler_view_5;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root fills coordinatorLayout by cast, not by lookup. If rootView is not a
      // CoordinatorLayout, this throws ClassCastException here, after the eleven lookups above
      // have passed and before retry_button is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.empty_text_2;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new ParkDetailBinding((CoordinatorLayout) rootView, appBar, actionButton, backButton,
          collapsingToolbar, headerLayout, headerImage, infoLayout, titleText, footerLayout,
          footerText, recyclerView, coordinatorLayout, retryButton, emptyText);
    }
    // Reached only through a break, with id set to the first view not found. For example, if
    // info_layout were absent, the six lookups before it succeed, and the message ends with
    // id/info_layout. The failure is thrown as NullPointerException, so handlers must catch that
    // type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
