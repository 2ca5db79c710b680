/*
 * Reads a View's margins and padding into Insets, passed in left, top, right, bottom order.
 * Margins come from the layout params only when they are MarginLayoutParams; any other params,
 * including null, yield Insets.EMPTY. Padding is read directly from the view's own padding
 * getters.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;

public abstract class ViewInsets {
    public static final Insets getMargins(View $this$margins) {
        return readMargins($this$margins);
    }

    public static final Insets getPadding(View $this$padding) {
        return readPadding($this$padding);
    }

    private static final Insets readMargins(View $this$readMargins) {
        ViewGroup.LayoutParams params = $this$readMargins.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            return new Insets(((ViewGroup.MarginLayoutParams) params).leftMargin, ((ViewGroup.MarginLayoutParams) params).topMargin, ((ViewGroup.MarginLayoutParams) params).rightMargin, ((ViewGroup.MarginLayoutParams) params).bottomMargin);
        }
        return Insets.EMPTY;
    }

    private static final Insets readPadding(View $this$readPadding) {
        return new Insets($this$readPadding.getPaddingLeft(), $this$readPadding.getPaddingTop(), $this$readPadding.getPaddingRight(), $this$readPadding.getPaddingBottom());
    }
}
