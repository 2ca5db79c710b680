/*
 * Supplies default border settings: a 20 dp width, an unspecified color, alpha 0.15, and an
 * inactive color derived from the border color at 70% alpha. The $default bridge picks each
 * argument or its default by bit flag and then calls borderStyle.
 */
package defaults;

import graphics.AlphaModifiers;
import units.Dp;

public final class BorderDefaults {

    private static final float defaultBorderWidth = Dp.of(20);

    public static final BorderDefaults INSTANCE = new BorderDefaults();

    private BorderDefaults() {
    }

    // Default-argument bridge: each set bit in mask replaces that parameter with its default
    public static BorderStyle borderStyle$default(BorderDefaults defaults, long borderColor, long inactiveColor, float borderWidth, float alpha, int mask, Object marker) {
        long color = (mask & 1) != 0 ? AlphaModifiers.Companion.unspecified() : borderColor;
        // Example: mask 6 keeps the caller's color and alpha but uses dimmedColor(color) and the
        // 20 dp width; the dimmed color is computed from the already resolved color.
        return defaults.borderStyle(color, (mask & 2) != 0 ? defaults.dimmedColor(color) : inactiveColor, (mask & 4) != 0 ? defaultBorderWidth : borderWidth, (mask & 8) != 0 ? 0.15f : alpha);
    }

    public final BorderStyle borderStyle(long borderColor, long inactiveColor, float borderWidth, float alpha) {
        return new BorderStyle(inactiveColor, borderWidth, alpha, null);
    }

    public final long dimmedColor(long borderColor) {
        // An unspecified color passes through unchanged; otherwise alpha 1.0 becomes 0.7, and mask
        // 14 marks the three trailing zero arguments as defaulted.
        return borderColor != AlphaModifiers.Companion.unspecified() ? AlphaModifiers.copy$default(borderColor, AlphaModifiers.alpha(borderColor) * 0.7f, 0.0f, 0.0f, 0.0f, 14, null) : borderColor;
    }
}
