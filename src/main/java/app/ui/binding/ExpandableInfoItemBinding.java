/*
 * Holds the twelve views of the expandable fee row as public final fields, so callers reach them
 * without lookups. ExpandableInfoItemBindingImpl finds each view by id and passes all of them
 * through the protected constructor. That constructor hands the binding component, root and local
 * field count to ViewDataBinding, then stores the views. Each field is set once here and cannot be
 * reassigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the expandable_info_item layout's binding: a fee row (badge, label, cost, arrow) over
 * its expandable details. Arguments are positional, in the order of the fields.
 */
public abstract class ExpandableInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView exceptionsDescription;

  @NonNull
  public final TextView exceptionsTitle;

  @NonNull
  public final LinearLayout feeDetails;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView purchaseDescription;

  @NonNull
  public final TextView purchaseTitle;

  /**
   * The layout's root view; the Impl fills it from slot 0 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView showMore;

  /**
   * Eight parameters share the type TextView, so the compiler cannot catch two of them being
   * swapped by a subclass; a swap would compile and put a view in the wrong field.
   */
  protected ExpandableInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeIcon, TextView cost, TextView description, TextView exceptionsDescription,
      TextView exceptionsTitle, LinearLayout feeDetails, ImageView iconImage, TextView labelOne,
      TextView purchaseDescription, TextView purchaseTitle, ConstraintLayout rootLayout,
      TextView showMore) {
    // Java requires the super call first; ViewDataBinding keeps the root and component and uses
    // _localFieldCount for its observed-field slots, which the Impl passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeIcon = badgeIcon;
    this.cost = cost;
    this.description = description;
    this.exceptionsDescription = exceptionsDescription;
    this.exceptionsTitle = exceptionsTitle;
    this.feeDetails = feeDetails;
    this.iconImage = iconImage;
    this.labelOne = labelOne;
    this.purchaseDescription = purchaseDescription;
    this.purchaseTitle = purchaseTitle;
    this.rootLayout = rootLayout;
    this.showMore = showMore;
  }
}
