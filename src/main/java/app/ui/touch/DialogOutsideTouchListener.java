package app.ui.touch;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Forwards touches that fall outside the dialog content to the dialog itself.
 */
public class DialogOutsideTouchListener implements View.OnTouchListener {
    private final Dialog dialog;
    private final int left;
    private final int top;
    private final int touchSlop;

    public DialogOutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View dialogContent = v.findViewById(android.R.id.content);

        // Check which area was touched and return early if the touch was
        // inside the dialog area
        int touchX = left + dialogContent.getLeft();
        // Content bounds are shifted by the rect origin so they match the event coordinates.
        int touchY = top + dialogContent.getTop();

        float minX = touchX;
        float maxX = touchX + dialogContent.getWidth();
        float minY = touchY;
        float maxY = touchY + dialogContent.getHeight();

        // If event in bounds, don't cancel (do nothing)
        if (new RectF(minX, minY, maxX, maxY).contains(event.getX(), event.getY()))
            return false;

        // Copy of the event that is forwarded to the dialog
        MotionEvent dialogEvent = MotionEvent.obtain(event);

        // Only UP becomes ACTION_OUTSIDE; other actions keep their own action on API 28 and above.
        if (event.getAction() == MotionEvent.ACTION_UP)
            dialogEvent.setAction(MotionEvent.ACTION_OUTSIDE);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Below API 28 forward a DOWN event placed outside the window touch slop
            dialogEvent.setAction(MotionEvent.ACTION_DOWN);
            // This overrides any ACTION_OUTSIDE set above, so every forwarded event below API 28
            // is a DOWN.
            dialogEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        // Runs for every outside touch, before the dialog sees the event.
        v.performClick();

        return dialog.onTouchEvent(dialogEvent);
    }
}
