/*
 * Binds the settings_row layout, a RelativeLayout root with three switch rows plus header and
 * footer views. inflate creates the tree, and bind fetches twenty-two children by id, row by row,
 * storing them with the root in public final fields. Rows one and three each yield an icon
 * LinearLayout, a SwitchMaterial, a RelativeLayout, a label and a divider; row two yields one
 * extra RelativeLayout. The first absent view ends the lookups with a NullPointerException naming
 * it. footerLayout is not looked up; it is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import gov.fendabex.mobileapp.R;

public final class SettingsRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout rowOneIcon;

  @NonNull
  public final SwitchMaterial rowOneSwitch;

  @NonNull
  public final RelativeLayout rowOneContainer;

  @NonNull
  public final TextView rowOneLabel;

  @NonNull
  public final View rowOneDivider;

  /**
   * Row two alone has two RelativeLayouts, rowTwoContainer and rowTwoLayout, each read from its
   * own id.
   */
  @NonNull
  public final RelativeLayout rowTwoContainer;

  @NonNull
  public final LinearLayout rowTwoIcon;

  @NonNull
  public final SwitchMaterial rowTwoSwitch;

  @NonNull
  public final RelativeLayout rowTwoLayout;

  @NonNull
  public final TextView rowTwoLabel;

  @NonNull
  public final View rowTwoDivider;

  @NonNull
  public final LinearLayout rowThreeIcon;

  @NonNull
  public final SwitchMaterial rowThreeSwitch;

  @NonNull
  public final RelativeLayout rowThreeLayout;

  @NonNull
  public final TextView rowThreeLabel;

  @NonNull
  public final View rowThreeDivider;

  /**
   * titleText comes from subtitle_text_3 and subtitleText from subtitle_text_11. The ids, not the
   * field names, decide which TextView each field holds.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View sectionDivider;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * The same object as rootView. bind assigns it by cast, not by lookup, so it needs no id of its
   * own in the layout.
   */
  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * Takes the root and twenty-three views in field order and only stores references. bind is its
   * only caller, and bind has already null-checked every looked-up view.
   */
  private SettingsRowBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout rowOneIcon,
      @NonNull SwitchMaterial rowOneSwitch, @NonNull RelativeLayout rowOneContainer,
      @NonNull TextView rowOneLabel, @NonNull View rowOneDivider,
      @NonNull RelativeLayout rowTwoContainer, @NonNull LinearLayout rowTwoIcon,
      @NonNull SwitchMaterial rowTwoSwitch, @NonNull RelativeLayout rowTwoLayout,
      @NonNull TextView rowTwoLabel, @NonNull View rowTwoDivider,
      @NonNull LinearLayout rowThreeIcon, @NonNull SwitchMaterial rowThreeSwitch,
      @NonNull RelativeLayout rowThreeLayout, @NonNull TextView rowThreeLabel,
      @NonNull View rowThreeDivider, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull View sectionDivider, @NonNull TextView footerText, @NonNull TextView summaryText,
      @NonNull AppCompatButton actionButton, @NonNull RelativeLayout footerLayout) {
    this.rootView = rootView;
    this.rowOneIcon = rowOneIcon;
    this.rowOneSwitch = rowOneSwitch;
    this.rowOneContainer = rowOneContainer;
    this.rowOneLabel = rowOneLabel;
    this.rowOneDivider = rowOneDivider;
    this.rowTwoContainer = rowTwoContainer;
    this.rowTwoIcon = rowTwoIcon;
    this.rowTwoSwitch = rowTwoSwitch;
    this.rowTwoLayout = rowTwoLayout;
    this.rowTwoLabel = rowTwoLabel;
    this.rowTwoDivider = rowTwoDivider;
    this.rowThreeIcon = rowThreeIcon;
    this.rowThreeSwitch = rowThreeSwitch;
    this.rowThreeLayout = rowThreeLayout;
    this.rowThreeLabel = rowThreeLabel;
    this.rowThreeDivider = rowThreeDivider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.sectionDivider = sectionDivider;
    this.footerText = footerText;
    this.summaryText = summaryText;
    this.actionButton = actionButton;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the RelativeLayout root; when attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.settings_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsRowBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so that, after a break, the error message can name the view
    // that was not found.
    int i;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // Example: if row_two_switch is absent, the five row-one views, rowTwoContainer and
      // rowTwoIcon are found, and i becomes R.id.row_two_switch. The break skips the fourteen
      // later lookups, and the exception names row_two_switch.
      i = R.id.row_one_icon;
      LinearLayout rowOneIcon = ViewBindings.findChildViewById(rootView, i);
      if (rowOneIcon == null) {
        break missingId;
      }

      i = R.id.row_one_switch;
      SwitchMaterial rowOneSwitch = ViewBindings.findChildViewById(rootView, i);
      if (rowOneSwitch == null) {
        break missingId;
      }

      i = R.id.row_one_container;
      RelativeLayout rowOneContainer = ViewBindings.findChildViewById(rootView, i);
      if (rowOneContainer == null) {
        break missingId;
      }

      i = R.id.row_one_label;
      TextView rowOneLabel = ViewBindings.findChildViewById(rootView, i);
      if (rowOneLabel == null) {
        break missingId;
      }

      i = R.id.row_one_divider;
      View rowOneDivider = ViewBindings.findChildViewById(rootView, i);
      if (rowOneDivider == null) {
        break missingId;
      }

      // Row two starts with its container, unlike rows one and three, which start with the icon.
      i = R.id.row_two_container;
      RelativeLayout rowTwoContainer = ViewBindings.findChildViewById(rootView, i);
      if (rowTwoContainer == null) {
        break missingId;
      }

      i = R.id.row_two_icon;
      LinearLayout rowTwoIcon = ViewBindings.findChildViewById(rootView, i);
      if (rowTwoIcon == null) {
        break missingId;
      }

      i = R.id.row_two_switch;
      SwitchMaterial rowTwoSwitch = ViewBindings.findChildViewById(rootView, i);
      if (rowTwoSwitch == null) {
        break missingId;
      }

      i = R.id.row_two_layout;
      RelativeLayout rowTwoLayout = ViewBindings.findChildViewById(rootView, i);
      if (rowTwoLayout == null) {
        break missingId;
      }

      i = R.id.row_two_label;
      TextView rowTwoLabel = ViewBindings.findChildViewById(rootView, i);
      if (rowTwoLabel == null) {
        break missingId;
      }

      i = R.id.row_two_divider;
      View rowTwoDivider = ViewBindings.findChildViewById(rootView, i);
      if (rowTwoDivider == null) {
        break missingId;
      }

      i = R.id.row_three_icon;
      LinearLayout rowThreeIcon = ViewBindings.findChildViewById(rootView, i);
      if (rowThreeIcon == null) {
        break missingId;
      }

      i = R.id.row_three_switch;
      SwitchMaterial rowThreeSwitch = ViewBindings.findChildViewById(rootView, i);
      if (rowThreeSwitch == null) {
        break missingId;
      }

      i = R.id.row_three_layout;
      RelativeLayout rowThreeLayout = ViewBindings.findChildViewById(rootView, i);
      if (rowThreeLayout == null) {
        break missingId;
      }

      i = R.id.row_three_label;
      TextView rowThreeLabel = ViewBindings.findChildViewById(rootView, i);
      if (rowThreeLabel == null) {
        break missingId;
      }

      i = R.id.row_three_divider;
      View rowThreeDivider = ViewBindings.findChildViewById(rootView, i);
      if (rowThreeDivider == null) {
        break missingId;
      }

      i = R.id.subtitle_text_3;
      TextView titleText = ViewBindings.findChildViewById(rootView, i);
      if (titleText == null) {
        break missingId;
      }

      i = R.id.subtitle_text_11;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, i);
      if (subtitleText == null) {
        break missingId;
      }

      // The dividers, including this one, are typed as plain View, so any view class with the
      // matching id passes.
      i = R.id.section_divider;
      View sectionDivider = ViewBindings.findChildViewById(rootView, i);
      if (sectionDivider == null) {
        break missingId;
      }

      i = R.id.footer_text_4;
      TextView footerText = ViewBindings.findChildViewById(rootView, i);
      if (footerText == null) {
        break missingId;
      }

      i = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, i);
      if (summaryText == null) {
        break missingId;
      }

      i = R.id.action_button_3;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, i);
      if (actionButton == null) {
        break missingId;
      }

      // This cast happens after all twenty-two lookups. A root that is not a RelativeLayout raises
      // a ClassCastException here instead of a missing-view error.
      RelativeLayout footerLayout = (RelativeLayout) rootView;

      // The root is passed twice, once as rootView and once as footerLayout.
      return new SettingsRowBinding((RelativeLayout) rootView, rowOneIcon, rowOneSwitch,
          rowOneContainer, rowOneLabel, rowOneDivider, rowTwoContainer, rowTwoIcon, rowTwoSwitch,
          rowTwoLayout, rowTwoLabel, rowTwoDivider, rowThreeIcon, rowThreeSwitch, rowThreeLayout,
          rowThreeLabel, rowThreeDivider, titleText, subtitleText, sectionDivider, footerText,
          summaryText, actionButton, footerLayout);
    }

    // getResourceName maps the id left in i at the break to its full resource name for the
    // message.
    String name = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
