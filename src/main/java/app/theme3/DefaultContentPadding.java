/*
 * Builds one RoundedCornerShape at class load, with the first two corner sizes passed as 24 dp and
 * the last two as 0 dp, and returns that same object from getDefaultPadding.
 */
package app.theme3;

import compose.bridge.JavaCompose;

import androidx.compose.foundation.shape.RoundedCornerShape;

public abstract class DefaultContentPadding {

    private static final RoundedCornerShape defaultPadding = JavaCompose.roundedCornerShape(JavaCompose.dp(24),  JavaCompose.dp(24),  JavaCompose.dp(0),  JavaCompose.dp(0));

    public static final RoundedCornerShape getDefaultPadding() {
        return defaultPadding;
    }
}
