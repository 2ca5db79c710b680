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

/**
 * Binds media_item, whose root is a MaterialCardView. Every view below is required, and bind
 * throws on the first one absent.
 */
public final class MediaItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final MaterialTextView durationText;

  @NonNull
  public final MaterialTextView positionText;

  private MediaItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView thumbnail,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull MaterialCardView card, @NonNull ConstraintLayout content,
      @NonNull AppCompatSeekBar seekBar, @NonNull MaterialTextView durationText,
      @NonNull MaterialTextView positionText) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.card = card;
    this.content = content;
    this.seekBar = seekBar;
    this.durationText = durationText;
    this.positionText = positionText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the card, which bind needs. parent must be
    // non-null when attachToParent is true.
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
      // Lookups follow field order, so the exception names the earliest missing id and later ones
      // are not checked.
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, R.id.img_thumbnail);
      if (thumbnail == null) {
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

      ImageView icon1 = ViewBindings.findChildViewById(rootView, R.id.img_icon_1);
      if (icon1 == null) {
        id = R.id.img_icon_1;
        break missingId;
      }

      ImageView icon2 = ViewBindings.findChildViewById(rootView, R.id.img_icon_2);
      if (icon2 == null) {
        id = R.id.img_icon_2;
        break missingId;
      }

      ImageView icon3 = ViewBindings.findChildViewById(rootView, R.id.img_icon_3);
      if (icon3 == null) {
        id = R.id.img_icon_3;
        break missingId;
      }

      // card is the root itself, not a child lookup, so card and getRoot() return the same object.
      // rootView must be a MaterialCardView or this cast throws.
      MaterialCardView card = (MaterialCardView) rootView;

      ConstraintLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }

      // The seek bar is read from id progressBar, the same id other layouts use for a ProgressBar.
      // In this layout the view under that id must be an AppCompatSeekBar.
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (seekBar == null) {
        id = R.id.progressBar;
        break missingId;
      }

      MaterialTextView durationText = ViewBindings.findChildViewById(rootView, R.id.txt_duration);
      if (durationText == null) {
        id = R.id.txt_duration;
        break missingId;
      }

      MaterialTextView positionText = ViewBindings.findChildViewById(rootView, R.id.txt_position);
      if (positionText == null) {
        id = R.id.txt_position;
        break missingId;
      }

      return new MediaItemBinding((MaterialCardView) rootView, thumbnail, titleText, subtitleText,
          icon1, icon2, icon3, card, content, seekBar, durationText, positionText);
    }
    // getResourceName gives the package:type/entry form of whichever id broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
