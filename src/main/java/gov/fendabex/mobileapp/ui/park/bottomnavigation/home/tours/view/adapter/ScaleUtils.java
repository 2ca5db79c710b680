/*
 * Formats a float scale as text with an x suffix, and converts dp to pixels using the system
 * display metrics.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.adapter;

import android.content.res.Resources;
import android.util.TypedValue;

import java.math.BigDecimal;

public abstract class ScaleUtils {
    public final static String formatScale(float rawScale) {
        return toScaleString(rawScale);
    }

    public final static float dpToPx(float dp) {
        return applyDimension(dp);
    }

    private static final String toScaleString(float scale) {
        // Going through String.valueOf keeps the short decimal form, so 2.0f strips to 2x and 1.5f
        // gives 1.5x. NaN or infinity makes BigDecimal throw NumberFormatException.
        BigDecimal decimal = new BigDecimal(String.valueOf(scale));
        return decimal.stripTrailingZeros().toPlainString() + "x";
    }

    private static final float applyDimension(float value) {
        // With a system density of 2.0, 16 dp gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());
    }
}
