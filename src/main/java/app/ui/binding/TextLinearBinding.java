/*
 * Binds a LinearLayoutCompat that holds a MaterialTextView and an ImageView. The root is exposed
 * twice, privately through getRoot and publicly as container. bind requires both children and
 * reports the first one missing by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gov.fendabex.mobileapp.R;

public final class TextLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView text;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayoutCompat container;

  private TextLinearBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialTextView text,
      @NonNull ImageView icon, @NonNull LinearLayoutCompat container) {
    this.rootView = rootView;
    this.text = text;
    this.icon = icon;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TextLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so its own root comes back; attaching by hand
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.text_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextLinearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The field named icon is bound to the view with ID close_button.
      id = R.id.close_button;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // container is the root itself, not a looked-up child, so it can never be missing; a root of
      // another type throws ClassCastException here.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      return new TextLinearBinding((LinearLayoutCompat) rootView, text, icon, container);
    }
    // text is looked up before close_button, so when both are absent the message names text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
