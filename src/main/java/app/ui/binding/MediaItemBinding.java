/*
 * Binds the media_item layout. Its MaterialCardView root holds a thumbnail image, title and
 * subtitle texts, three icon images, a content ConstraintLayout, a seek bar and two more text
 * views. bind resolves each child by id in field order and throws for the first one missing; the
 * card field is not looked up but is the root itself. Field names and ids do not line up one to
 * one, so the id each field comes from is given at its lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import gov.fendabex.mobileapp.R;

public final class MediaItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView audioDescBtn;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final ImageView btnRewind;

  @NonNull
  public final ImageView btnStartStop;

  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout playerLayout;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView speedTv;

  private MediaItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView audioDescBtn,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull ImageView btnRewind, @NonNull ImageView btnStartStop, @NonNull ImageView btnForward,
      @NonNull MaterialCardView card, @NonNull ConstraintLayout playerLayout,
      @NonNull AppCompatSeekBar seekBar, @NonNull MaterialTextView tvTitle,
      @NonNull MaterialTextView speedTv) {
    this.rootView = rootView;
    this.audioDescBtn = audioDescBtn;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.btnRewind = btnRewind;
    this.btnStartStop = btnStartStop;
    this.btnForward = btnForward;
    this.card = card;
    this.playerLayout = playerLayout;
    this.seekBar = seekBar;
    this.tvTitle = tvTitle;
    this.speedTv = speedTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false so that it returns the card root itself. Attaching,
    // which needs a non-null parent, is done here only on request.
    View root = inflater.inflate(R.layout.media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // audioDescBtn is taken from the img_thumbnail id.
      ImageView audioDescBtn = ViewBindings.findChildViewById(rootView, R.id.img_thumbnail);
      if (audioDescBtn == null) {
        id = R.id.img_thumbnail;
        break missingId;
      }

      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, R.id.txt_title);
      if (titleText == null) {
        id = R.id.txt_title;
        break missingId;
      }

      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.txt_subtitle);
      if (subtitleText == null) {
        id = R.id.txt_subtitle;
        break missingId;
      }

      // The three icon fields btnRewind, btnStartStop and btnForward come from icon1, img_icon_2
      // and img_icon_3, in that order.
      ImageView btnRewind = ViewBindings.findChildViewById(rootView, R.id.icon1);
      if (btnRewind == null) {
        id = R.id.icon1;
        break missingId;
      }

      ImageView btnStartStop = ViewBindings.findChildViewById(rootView, R.id.img_icon_2);
      if (btnStartStop == null) {
        id = R.id.img_icon_2;
        break missingId;
      }

      ImageView btnForward = ViewBindings.findChildViewById(rootView, R.id.img_icon_3);
      if (btnForward == null) {
        id = R.id.img_icon_3;
        break missingId;
      }

      // card and rootView are the same object. This cast runs before the remaining lookups, so a
      // root that is not a MaterialCardView throws ClassCastException here even if later views are
      // missing.
      MaterialCardView card = (MaterialCardView) rootView;

      // playerLayout is the ConstraintLayout with the content id.
      ConstraintLayout playerLayout = ViewBindings.findChildViewById(rootView, R.id.content);
      if (playerLayout == null) {
        id = R.id.content;
        break missingId;
      }

      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, R.id.seekBar);
      if (seekBar == null) {
        id = R.id.seekBar;
        break missingId;
      }

      // tvTitle is read from txt_duration and speedTv from txt_position, so code that sets these
      // fields writes into the duration and position views.
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.txt_duration);
      if (tvTitle == null) {
        id = R.id.txt_duration;
        break missingId;
      }

      MaterialTextView speedTv = ViewBindings.findChildViewById(rootView, R.id.txt_position);
      if (speedTv == null) {
        id = R.id.txt_position;
        break missingId;
      }

      // By this point every field is non-null; rootView is cast again for the constructor, and
      // card repeats that same reference.
      return new MediaItemBinding((MaterialCardView) rootView, audioDescBtn, titleText, subtitleText,
          btnRewind, btnStartStop, btnForward, card, playerLayout, seekBar, tvTitle, speedTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
