/*
 * Gives the activity_audio_description_tours layout typed view fields. inflate creates the view
 * tree and passes its root to bind. bind finds each child by id and builds the binding, or throws
 * naming the first id it could not find. The root also serves as the coordinator field, so both
 * fields hold the same CoordinatorLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.fendabex.mobileapp.R;

/**
 * Binds the audio-described tours park list (AudioDescriptionToursActivity): the toolbar, the park
 * list, the loading overlay and the accessibility-information link. Every child is required.
 */
public final class AudioDescriptionToursBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final TextView albeZaLink;

  private AudioDescriptionToursBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull Toolbar toolbar,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout progressContainer,
      @NonNull TextView albeZaLink) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.progressContainer = progressContainer;
    this.albeZaLink = albeZaLink;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioDescriptionToursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioDescriptionToursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, and the root is added to the parent
    // afterwards, so bind receives the inflated root rather than the parent. Passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_description_tours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioDescriptionToursBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the single throw below, with id
    // still holding the id that was missing. The lookups run in the order toolbar, recycler_view,
    // progress_container, albe_za_link, so only the first missing view is reported.
    missingId: {
      // The root must itself be a CoordinatorLayout. Any other root type fails this cast before
      // any child lookup runs.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.albe_za_link;
      TextView albeZaLink = ViewBindings.findChildViewById(rootView, id);
      if (albeZaLink == null) {
        break missingId;
      }

      return new AudioDescriptionToursBinding((CoordinatorLayout) rootView, coordinator, toolbar,
          recyclerView, progressContainer, albeZaLink);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so a
    // missing toolbar reports its package-qualified id/toolbar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
