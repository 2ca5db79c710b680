/*
 * Binds the profile_detail layout into an immutable holder of avatar, name, status, detail,
 * action, extra and footer views. inflate builds the layout under a required parent and passes the
 * root to bind. bind searches sixteen ids in a fixed order: thirteen must exist, while the header
 * layout, subtitle and icon are stored as null when absent. The root is kept as a plain View
 * without a cast, so it may be of any view type, and rootLayout ends up as the same object as the
 * root.
 */
package app.ui.binding;

import gov.fendabex.mobileapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ProfileDetailBinding implements ViewBinding {
  /**
   * Typed as View, so getRoot returns whatever view was passed to bind without narrowing it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final LinearLayout extraRow;

  @NonNull
  public final TextView extraValue;

  /**
   * Receives the same object as rootView in bind, so it is not a separate child lookup.
   */
  @NonNull
  public final View rootLayout;

  @NonNull
  public final TextView footerText;

  /**
   * May be null, together with subtitle and icon, because bind does not require these three;
   * callers must check before use.
   */
  @Nullable
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView detailOne;

  @NonNull
  public final TextView detailTwo;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final TextView footerValue;

  @Nullable
  public final ImageView icon;

  @NonNull
  public final TextView extraLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView statusText;

  @Nullable
  public final TextView subtitle;

  private ProfileDetailBinding(@NonNull View rootView, @NonNull ShapeableImageView avatar,
      @NonNull TextView nameLabel, @Nullable RelativeLayout headerLayout,
      @Nullable TextView subtitle, @NonNull TextView statusText, @NonNull TextView detailOne,
      @Nullable ImageView icon, @NonNull TextView detailTwo, @NonNull TextView actionText,
      @NonNull LinearLayout actionRow, @NonNull View rootLayout, @NonNull TextView extraLabel,
      @NonNull TextView extraValue, @NonNull LinearLayout extraRow,
      @NonNull TextView footerText, @NonNull TextView footerValue,
      @NonNull LinearLayout footerRow) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameLabel = nameLabel;
    this.headerLayout = headerLayout;
    this.subtitle = subtitle;
    this.statusText = statusText;
    this.detailOne = detailOne;
    this.icon = icon;
    this.detailTwo = detailTwo;
    this.actionText = actionText;
    this.actionRow = actionRow;
    this.rootLayout = rootLayout;
    this.extraLabel = extraLabel;
    this.extraValue = extraValue;
    this.extraRow = extraRow;
    this.footerText = footerText;
    this.footerValue = footerValue;
    this.footerRow = footerRow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The non-null parent gives the root its layout params; attaching still depends on
    // attachToParent and the addView call.
    View root = inflater.inflate(R.layout.profile_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported;
    // header layout, subtitle and icon are optional.
    int id;
    // id is overwritten before every lookup, optional ones included, but a break follows only
    // required lookups, so the reported id always names a required view; if status_text is
    // missing, status_text is reported even though subtitle was searched just before it.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      // No null check: when the header layout is absent the binding is still built and this field
      // is null.
      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.detail_one;
      TextView detailOne = ViewBindings.findChildViewById(rootView, id);
      if (detailOne == null) {
        break missingId;
      }

      // The icon is optional like the header and subtitle, so a missing profile_icon leaves the
      // field null instead of failing.
      id = R.id.profile_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);

      id = R.id.detail_two;
      TextView detailTwo = ViewBindings.findChildViewById(rootView, id);
      if (detailTwo == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.action_row;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.extra_label;
      TextView extraLabel = ViewBindings.findChildViewById(rootView, id);
      if (extraLabel == null) {
        break missingId;
      }

      id = R.id.extra_value;
      TextView extraValue = ViewBindings.findChildViewById(rootView, id);
      if (extraValue == null) {
        break missingId;
      }

      id = R.id.extra_row;
      LinearLayout extraRow = ViewBindings.findChildViewById(rootView, id);
      if (extraRow == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footer_value;
      TextView footerValue = ViewBindings.findChildViewById(rootView, id);
      if (footerValue == null) {
        break missingId;
      }

      id = R.id.footer_row;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and again in the rootLayout position; the
      // constructor's long positional list must keep this exact order.
      return new ProfileDetailBinding(rootView, avatar, nameLabel, headerLayout, subtitle,
          statusText, detailOne, icon, detailTwo, actionText, actionRow, rootView, extraLabel,
          extraValue, extraRow, footerText, footerValue, footerRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
