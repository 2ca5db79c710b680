/*
 * Builds one RippleConfiguration at class load from an unspecified colour and a RippleAlpha whose
 * four alphas are all 0f, and returns that shared object from getDefaultSurfaceStyle.
 */
package app.theme3;

import compose.bridge.JavaCompose;

import androidx.compose.material3.RippleConfiguration;

public abstract class DefaultSurfaceStyles {

    private static final RippleConfiguration defaultSurfaceStyle = JavaCompose.rippleConfiguration(JavaCompose.unspecified(), new androidx.compose.material.ripple.RippleAlpha(0f,0f,0f,0f));

    public static final RippleConfiguration getDefaultSurfaceStyle() {
        return defaultSurfaceStyle;
    }
}
