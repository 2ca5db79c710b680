/*
 * Contract for an icon button view: icon tint, gravity, padding, click listener, enabled state and
 * relayout requests.
 */
package app.map.ui;

import android.view.View;

public interface IconButtonView {
    void setIconColor(int color);

    void setGravity(int gravity);

    void setPadding(int left, int top, int right, int bottom);

    void setViewOnClickListener(View.OnClickListener listener);

    void setEnable(boolean enabled);

    void requestLayout();
}
