/*
 * Wraps an inflated item_tour_stop_place card: its title and description, three image buttons, a
 * seek bar, and three text buttons. inflate builds the tree from the layout and passes it to bind.
 * bind looks up all nine children by id in field order and builds the binding only when every one
 * is present. The first absent id ends the search, and its resource name goes into a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.fendabex.mobileapp.R;

/**
 * Binding of one card of the non-geo tour carousel (item_tour_stop_place).
 */
public final class ItemTourStopPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stopTitle;

  @NonNull
  public final TextView stopDescription;

  /**
   * The three ImageButton fields and the SeekBar below are only exposed here; their listeners and
   * progress are set by whoever holds the binding.
   */
  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton rewindButton;

  @NonNull
  public final ImageButton forwardButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final Button transcriptButton;

  @NonNull
  public final Button exploreButton;

  @NonNull
  public final Button mapButton;

  /**
   * The nine children follow the rootView in one positional list; playButton, rewindButton and
   * forwardButton share a type, as do the three Buttons, so a swapped argument would still
   * compile.
   */
  private ItemTourStopPlaceBinding(@NonNull LinearLayout rootView, @NonNull TextView stopTitle, @NonNull TextView stopDescription, @NonNull ImageButton playButton, @NonNull ImageButton rewindButton, @NonNull ImageButton forwardButton, @NonNull SeekBar seekBar, @NonNull Button transcriptButton, @NonNull Button exploreButton, @NonNull Button mapButton) {
    this.rootView = rootView;
    this.stopTitle = stopTitle;
    this.stopDescription = stopDescription;
    this.playButton = playButton;
    this.rewindButton = rewindButton;
    this.forwardButton = forwardButton;
    this.seekBar = seekBar;
    this.transcriptButton = transcriptButton;
    this.exploreButton = exploreButton;
    this.mapButton = mapButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourStopPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the card; parent only supplies layout params, and attaching is
    // done below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tour_stop_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourStopPlaceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. If stopTitle through seekBar are
    // found but transcriptButton is not, id still holds R.id.transcriptButton when the block is
    // left, and the exception names it.
    missingId: {
      id = R.id.stopTitle;
      TextView stopTitle = ViewBindings.findChildViewById(rootView, id);
      if (stopTitle == null) {
        break missingId;
      }

      id = R.id.stopDescription;
      TextView stopDescription = ViewBindings.findChildViewById(rootView, id);
      if (stopDescription == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.rewindButton;
      ImageButton rewindButton = ViewBindings.findChildViewById(rootView, id);
      if (rewindButton == null) {
        break missingId;
      }

      id = R.id.forwardButton;
      ImageButton forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // findChildViewById returns whatever view has this id as a SeekBar; a different widget with
      // the id would fail with ClassCastException rather than the missing-view message.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.transcriptButton;
      Button transcriptButton = ViewBindings.findChildViewById(rootView, id);
      if (transcriptButton == null) {
        break missingId;
      }

      id = R.id.exploreButton;
      Button exploreButton = ViewBindings.findChildViewById(rootView, id);
      if (exploreButton == null) {
        break missingId;
      }

      id = R.id.mapButton;
      Button mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so the card layout must keep a
      // LinearLayout as its root.
      return new ItemTourStopPlaceBinding((LinearLayout) rootView, stopTitle, stopDescription, playButton, rewindButton, forwardButton, seekBar, transcriptButton, exploreButton, mapButton);
    }
    // The name comes from the resources of the root's context, so a missing view is reported by
    // its readable id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
