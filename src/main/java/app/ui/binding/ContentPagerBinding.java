/*
 * Binds the content_pager layout: a ConstraintLayout root with a content frame, a guideline, a
 * progress bar, a loading overlay, three text views and a ViewPager2. inflate creates the view
 * tree and passes its root to bind. bind resolves the eight children by id in field order and only
 * then calls the private constructor, so no instance exists with a null field. There is no
 * single-argument inflate here, so callers always state a parent and whether to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import gov.fendabex.mobileapp.R;

public final class ContentPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ViewPager2 pager;

  private ContentPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull Guideline guideline,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout loadingOverlay,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView captionText,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.guideline = guideline;
    this.progressBar = progressBar;
    this.loadingOverlay = loadingOverlay;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and adding the root afterwards means the inflater returns the
    // inflated root itself rather than the parent. A null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.content_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPagerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failure a single exit: each null lookup sets id and breaks,
    // so control reaches the throw below only with the id of the first missing view.
    missingId: {
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, R.id.contentFrame);
      if (contentFrame == null) {
        id = R.id.contentFrame;
        break missingId;
      }

      // A Guideline is a zero-size ConstraintLayout helper, yet it still has to be present under
      // its id for binding to succeed.
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (guideline == null) {
        id = R.id.guideline;
        break missingId;
      }

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }

      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, R.id.loadingOverlay);
      if (loadingOverlay == null) {
        id = R.id.loadingOverlay;
        break missingId;
      }

      // The text fields are bound to the pageTitleText, pageSubtitleText and pageCaptionText ids;
      // the field names drop the page prefix.
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.pageTitleText);
      if (titleText == null) {
        id = R.id.pageTitleText;
        break missingId;
      }

      TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.pageSubtitleText);
      if (subtitleText == null) {
        id = R.id.pageSubtitleText;
        break missingId;
      }

      TextView captionText = ViewBindings.findChildViewById(rootView, R.id.pageCaptionText);
      if (captionText == null) {
        id = R.id.pageCaptionText;
        break missingId;
      }

      ViewPager2 pager = ViewBindings.findChildViewById(rootView, R.id.pager);
      if (pager == null) {
        id = R.id.pager;
        break missingId;
      }

      return new ContentPagerBinding((ConstraintLayout) rootView, contentFrame, guideline,
          progressBar, loadingOverlay, titleText, subtitleText, captionText, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
