/*
 * Binds the video_player layout, a ConstraintLayout root holding an audio content icon, a
 * ComposeView banner, a Media3 PlayerView and a progress bar. The one-argument inflate delegates
 * with no parent. The three-argument inflate inflates and optionally attaches. Both hand the root
 * to bind, which checks the four children by id in field order and throws for the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.fendabex.mobileapp.R;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioContentIcon;

  @NonNull
  public final ComposeView lowDataModeBanner;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  private VideoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView audioContentIcon,
      @NonNull ComposeView lowDataModeBanner, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.audioContentIcon = audioContentIcon;
    this.lowDataModeBanner = lowDataModeBanner;
    this.playerView = playerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes yield no layout params until it is
    // attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the root rather than the parent. A null
    // parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView audioContentIcon = ViewBindings.findChildViewById(rootView, R.id.audio_content_icon);
      if (audioContentIcon == null) {
        id = R.id.audio_content_icon;
        break missingId;
      }

      // The banner is a ComposeView found under low_data_mode_banner; binding only checks that it
      // exists.
      ComposeView lowDataModeBanner = ViewBindings.findChildViewById(rootView, R.id.low_data_mode_banner);
      if (lowDataModeBanner == null) {
        id = R.id.low_data_mode_banner;
        break missingId;
      }

      PlayerView playerView = ViewBindings.findChildViewById(rootView, R.id.playerView);
      if (playerView == null) {
        id = R.id.playerView;
        break missingId;
      }

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }

      // The constructor runs only after all four lookups succeed; the cast needs a
      // ConstraintLayout root.
      return new VideoPlayerBinding((ConstraintLayout) rootView, audioContentIcon, lowDataModeBanner,
          playerView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
