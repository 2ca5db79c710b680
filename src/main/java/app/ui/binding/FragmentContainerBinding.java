/*
 * Binds the fragment_container layout, rooted in a ConstraintLayout, to typed fields that include
 * a fragment host, an error container, a content Group and a ComposeView. Callers either inflate,
 * which builds the tree and passes its root to bind, or call bind on a root they already have.
 * bind resolves the children in a fixed order and yields the binding only when every one is found;
 * otherwise it throws with the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.fendabex.mobileapp.R;
import gov.fendabex.mobileapp.common.tracker.ui.ErrorConnectionContainerView;

public final class FragmentContainerBinding implements ViewBinding {

  /**
   * Filled from R.id.image. The other fields here also use ids that differ from their names, so
   * any layout id change must be made in bind.
   */
  public final ImageView closeBtn;

  public final FragmentContainerView fragmentContainer;

  public final ErrorConnectionContainerView errorContainer;

  /**
   * A ConstraintLayout Group is a View, so it is found by id like the others even though it
   * references other views rather than containing them.
   */
  public final Group contentGroup;

  public final ComposeView lowDataModeBanner;

  public final ImageView iconImage;

  public final TextView messageText;

  private final ConstraintLayout rootView;

  private FragmentContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull FragmentContainerView fragmentContainer,
      @NonNull ErrorConnectionContainerView errorContainer, @NonNull Group contentGroup,
      @NonNull ComposeView lowDataModeBanner, @NonNull ImageView iconImage,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.fragmentContainer = fragmentContainer;
    this.errorContainer = errorContainer;
    this.contentGroup = contentGroup;
    this.lowDataModeBanner = lowDataModeBanner;
    this.iconImage = iconImage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the new root rather than parent comes back for bind.
    // Attaching happens only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing view. Each view must match its declared type, for example a
   * FragmentContainerView for fragmentContainer, or the assignment throws ClassCastException.
   */
  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it still names the view that was
    // not found. For example, a layout without error_view stops at the third lookup and reports
    // error_view.
    missingId: {
      id = R.id.image;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.card_view;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorConnectionContainerView errorContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.top_container;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.compose_view_3;
      ComposeView lowDataModeBanner = ViewBindings.findChildViewById(rootView, id);
      if (lowDataModeBanner == null) {
        break missingId;
      }

      id = R.id.error_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Only the root is cast explicitly; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentContainerBinding((ConstraintLayout) rootView, closeBtn, fragmentContainer,
          errorContainer, contentGroup, lowDataModeBanner, iconImage, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
