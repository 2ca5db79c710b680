/*
 * Contract for controlling a map compass. Callers query whether it is available and its rotation,
 * and push appearance and placement settings; requestLayout asks for a new layout after such
 * changes.
 */
package app.map6;

import android.graphics.drawable.Drawable;

public interface CompassView {
    boolean isCompassAvailable();

    void setCompassInsets(int left, int top, int right, int bottom);

    float getCompassRotation();

    void requestLayout();

    void setCompassAlpha(float alpha);

    void setCompassEnabled(boolean enabled);

    void setCompassGravity(int gravity);

    void setCompassImage(Drawable drawable);

    void setCompassRotation(float rotation);

    void setCompassVisible(boolean visible);
}
