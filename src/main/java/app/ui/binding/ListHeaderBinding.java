/*
 * Binds the list_header layout, a LinearLayout holding a title, a list and a footer view, into an
 * immutable holder. Unlike most sibling bindings, inflate requires a non-null parent and has no
 * parentless overload. bind looks up the three children in order and throws naming the first one
 * missing.
 */
package app.ui.binding;

import gov.fendabex.mobileapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final View footer;

  @NonNull
  public final RecyclerView list;

  private ListHeaderBinding(@NonNull LinearLayout rootView, @NonNull View footer,
      @NonNull TextView headerTitle, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.footer = footer;
    this.headerTitle = headerTitle;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attaching stays explicit through addView, so
    // attachToParent false returns a root the caller still has to add.
    View root = inflater.inflate(R.layout.list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported.
    int id;
    // Lookups run footer, title, list; id always holds the one being searched, so a break reports
    // the earliest absent view in that order.
    missingId: {
      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.header_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the footer is kept as a plain View, so its
      // concrete type is not checked.
      return new ListHeaderBinding((LinearLayout) rootView, footer, headerTitle, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
