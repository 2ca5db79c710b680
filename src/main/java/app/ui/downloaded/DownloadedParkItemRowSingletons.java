/*
 * Holds two composable lambdas, built once when the class loads, that each draw one icon; the
 * getters on the shared INSTANCE return them unchanged. Each lambda casts its arguments and calls
 * a private method that either draws an icon through JavaCompose.icon, with a vector resource, a
 * string resource, 8 dp padding and the theme's primary color, or skips to the group end. The two
 * methods differ only in their keys, trace labels, icon and string.
 */
package app.ui.downloaded;

import androidx.compose.material3.MaterialTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import compose.bridge.JavaCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import settings.SettingsIcons;
import settings.SettingsStrings;

public final class DownloadedParkItemRowSingletons {
    /**
     * The getters are instance methods, so callers reach the static lambdas through INSTANCE.
     */
    public static final DownloadedParkItemRowSingletons INSTANCE = new DownloadedParkItemRowSingletons();
    /**
     * Built once at class load, so the getter always returns the same lambda. The key -764332497
     * must match the one firstRowIcon passes to ComposerKt.traceEventStart.
     */
    private static Function2 firstRowContent = ComposableLambdaKt.composableLambdaInstance(-764332497, false,
            (Function2) (composer, flags) -> firstRowIcon((Composer) composer, (Integer) flags));

    /**
     * Built the same way as firstRowContent, keyed -134258664 to match the traceEventStart call in
     * secondRowIcon; flags is unboxed from Integer, so a null value would throw
     * NullPointerException.
     */
    private static Function2 secondRowContent = ComposableLambdaKt.composableLambdaInstance(-134258664, false,
            (Function2) (composer, flags) -> secondRowIcon((Composer) composer, (Integer) flags));

    /**
     * Returns Unit so it fits the Function2 lambda that calls it; changed is the flag word that
     * lambda receives.
     */
    private static final Unit firstRowIcon(Composer composer, int changed) {
        // Mask 3 keeps the two low bits. When composer.shouldExecute returns false the body is skipped and skipToGroupEnd()
        // runs instead.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-764332497, changed, -1, "gov.fendabex.mobileapp.settings.presentation.ui.component.downloaded.ComposableSingletons$DownloadedParkItemRowKt.lambda$-764332497.<anonymous> (DownloadedParkItemRow.kt:79)");
            }
            // Draws the trash icon with SettingsStrings.titleLabel as its string, padding of 8 dp
            // and 8 dp, and the primary color of the current MaterialTheme scheme; 6, 0 and 384
            // are passed through as given.
            JavaCompose.icon(
                    VectorResources_androidKt.vectorResource(ImageVector.Companion, SettingsIcons.trashIcon, composer, 6),
                    StringResources_androidKt.stringResource(SettingsStrings.titleLabel, composer, 0),
                    JavaCompose.padding(Modifier.Companion, JavaCompose.dp(8), JavaCompose.dp(8)),
                    JavaCompose.primary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)),
                    composer, 384
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit secondRowIcon(Composer composer, int changed) {
        // Worked case: changed 2 gives 2 & 3 = 2, so the first argument is false; changed 0, 1 or
        // 3 makes it true.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-134258664, changed, -1, "gov.fendabex.mobileapp.settings.presentation.ui.component.downloaded.ComposableSingletons$DownloadedParkItemRowKt.lambda$-134258664.<anonymous> (DownloadedParkItemRow.kt:94)");
            }
            // Same call as in firstRowIcon, with deleteIcon and SettingsStrings.sizeLabel in place
            // of the trash icon and titleLabel.
            JavaCompose.icon(VectorResources_androidKt.vectorResource(ImageVector.Companion, SettingsIcons.deleteIcon, composer, 6), StringResources_androidKt.stringResource(SettingsStrings.sizeLabel, composer, 0), JavaCompose.padding(Modifier.Companion, JavaCompose.dp(8), JavaCompose.dp(8)), JavaCompose.primary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), composer, 384);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getFirstRowContent() {
        return firstRowContent;
    }

    public final Function2 getSecondRowContent() {
        return secondRowContent;
    }
}
