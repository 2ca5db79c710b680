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

import gov.fendabex.mobileapp.common.tracker.ui.ErrorConnectionContainerView;

/**
 * Typed references to one layout with a ConstraintLayout root, holding a FragmentContainerView
 * host alongside an error group, error views and a ComposeView.
 */
public final class FragmentContainerBinding implements ViewBinding {

  public final ImageView backImage;

  public final FragmentContainerView navHostFragment;

  public final ErrorConnectionContainerView errorConnectionView;

  public final Group errorGroup;

  public final ComposeView composeView;

  public final ImageView errorImage;

  public final TextView errorTitle;

  private final ConstraintLayout rootView;

  private FragmentContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull FragmentContainerView navHostFragment,
      @NonNull ErrorConnectionContainerView errorConnectionView, @NonNull Group errorGroup,
      @NonNull ComposeView composeView, @NonNull ImageView errorImage,
      @NonNull TextView errorTitle) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.navHostFragment = navHostFragment;
    this.errorConnectionView = errorConnectionView;
    this.errorGroup = errorGroup;
    this.composeView = composeView;
    this.errorImage = errorImage;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the root gets no layout params from a parent and the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558430, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing view. Each view must match its declared type, for example a
   * FragmentContainerView for navHostFragment, or the assignment throws ClassCastException.
   */
  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362106;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = 2131362133;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = 2131362239;
      ErrorConnectionContainerView errorConnectionView =
          ViewBindings.findChildViewById(rootView, id);
      if (errorConnectionView == null) {
        break missingId;
      }

      id = 2131362483;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = 2131362493;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = 2131362673;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = 2131362973;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      return new FragmentContainerBinding((ConstraintLayout) rootView, backImage, navHostFragment,
          errorConnectionView, errorGroup, composeView, errorImage, errorTitle);
    }
    // Only a break reaches here, so id always names a view that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
