/*
 * Binds the loading_list layout, whose root is a LinearLayoutCompat, to seven typed fields:
 * Material image and text views, a circular progress indicator and a RecyclerView. inflate creates
 * the tree and passes its root to bind. bind resolves the children in a fixed order, returning the
 * binding when all exist and otherwise throwing with the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import gov.fendabex.mobileapp.R;

public final class LoadingListBinding implements ViewBinding {

  public final ShapeableImageView avatar1;

  public final ImageView backImage;

  public final CircularProgressIndicator loadingProgress;

  public final RecyclerView recyclerView;

  public final MaterialTextView subTitle1;

  public final MaterialTextView subTitle2;

  /**
   * Filled from R.id.label_text, not from an id matching the field name.
   */
  public final MaterialTextView subTitle4;

  private final LinearLayoutCompat rootView;

  /**
   * Stores the views as given. Being private, it is called only by bind, so every argument is
   * already non-null and typed.
   */
  private LoadingListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView avatar1, @NonNull ImageView backImage,
      @NonNull CircularProgressIndicator loadingProgress, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView subTitle1, @NonNull MaterialTextView subTitle2,
      @NonNull MaterialTextView subTitle4) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.backImage = backImage;
    this.loadingProgress = loadingProgress;
    this.recyclerView = recyclerView;
    this.subTitle1 = subTitle1;
    this.subTitle2 = subTitle2;
    this.subTitle4 = subTitle4;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is left to addView so that the
    // inflated root, not parent, is what gets returned and bound.
    View root = inflater.inflate(R.layout.loading_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar1;
      // The generic lookup casts to the declared type, so a view with this id that is not a
      // ShapeableImageView throws ClassCastException instead of breaking out.
      ShapeableImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.back_image_3;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      CircularProgressIndicator loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.recycler_view_3;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sub_title1_2;
      MaterialTextView subTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle1 == null) {
        break missingId;
      }

      id = R.id.sub_title2;
      MaterialTextView subTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle2 == null) {
        break missingId;
      }

      id = R.id.label_text;
      MaterialTextView subTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle4 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a LinearLayoutCompat or the
      // cast throws.
      return new LoadingListBinding((LinearLayoutCompat) rootView, avatar1, backImage,
          loadingProgress, recyclerView, subTitle1, subTitle2, subTitle4);
    }
    // Turns the stored id into its package:type/entry name so the exception says which child is
    // absent, for example one ending in recycler_view_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
