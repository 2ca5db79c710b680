/*
 * Renders one full-width line of text, read from the search_more_results string resource, on the
 * theme's surface colour. It follows Compose's restart-group protocol by hand. MoreResultItem
 * works out its changed flags for the single modifier parameter, then either draws or skips the
 * body, and finally registers a restart lambda. MoreResultItemInternal is that lambda's body: it
 * re-enters MoreResultItem with the same modifier and default mask, so a recomposition follows the
 * same path as the first call.
 */
package app.search.moreresult;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import compose.bridge.JavaCompose;
import gov.fendabex.mobileapp.R;
import kotlin.Unit;

import app.theme3.AppSpacing;
import app.theme3.AppTextStyles;

public abstract class MoreResultItemKt {
    public static final void MoreResultItem(Modifier modifier2, Composer composer, int i, int i2) {
        int i3;
        // The key 1940454664 names this restart group and is passed again to traceEventStart
        // below; the two should stay equal so trace events line up with the group.
        Composer composerStartRestartGroup = composer.startRestartGroup(1940454664);
        // Bit 0 of i2 marks the modifier argument as defaulted.
        if ((i2 & 1) != 0) {
            // Defaulted modifier: bits 1 and 2 are forced on (i | 6), so changed is never called on the
            // passed value.
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            // Bits 1–2 still clear: set them to 4 or 2 from changed(modifier2). If the caller already
            // set them, i is kept as is.
            i3 = i | (composerStartRestartGroup.changed(modifier2) ? 4 : 2);
        } else {
            i3 = i;
        }
        // The low two bits decide whether skipping is allowed. For example, i=0 with an unchanged
        // modifier gives i3=2, so (i3 & 3) is 2 and the first argument is false. A changed
        // modifier gives i3=4 and (4 & 3)=0, so the body must run. A set bit 0 passes 1 as the
        // second argument.
        if (composerStartRestartGroup.shouldExecute((i3 & 3) != 2, i3 & 1)) {
            if ((i2 & 1) != 0) {
                // The default is applied only after the execute decision and only when bit 0 of i2
                // says the caller left the modifier out.
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1940454664, i3, -1, "gov.fendabex.mobileapp.search.inpark.presentation.ui.component.result.MoreResultItem (MoreResultItem.kt:26)");
            }
            String string = StringResources_androidKt.stringResource(R.string.search_more_results, composerStartRestartGroup, 0);
            FontFamily fontFamily = AppTextStyles.INSTANCE.getFontFamilyResolver();
            FontWeight fontWeight = FontWeight.Companion.getNormal();
            long fontSize = JavaCompose.sp(16);
            long letterSpacing = JavaCompose.sp(0);
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int materialThemeStable = MaterialTheme.$stable;
            long textColor = JavaCompose.onSurfaceVariant(materialTheme.getColorScheme(composerStartRestartGroup, materialThemeStable));
            TextAlign textAlign = JavaCompose.textAlignStart();
            // The background is chained onto the caller's modifier before the padding that is
            // added in the text call. Because the padding comes later in the chain, the surface
            // colour also covers the padded area.
            Modifier backgroundModifier = JavaCompose.fillMaxWidth(JavaCompose.background(modifier2, JavaCompose.surface(materialTheme.getColorScheme(composerStartRestartGroup, materialThemeStable))));
            float topPadding = JavaCompose.dp(26);
            float bottomPadding = JavaCompose.dp(8);
            AppSpacing spacing = AppSpacing.INSTANCE;
            JavaCompose.text(string, JavaCompose.padding(backgroundModifier, JavaCompose.dp(spacing.getDefaultSpacing()), topPadding, JavaCompose.dp(spacing.getDefaultSpacing()), bottomPadding), textColor, null, fontSize, null, fontWeight, fontFamily, letterSpacing, null, textAlign, 0L, 0, false, 0, 0, null, null, 260648, composerStartRestartGroup, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // A separate local is needed because modifier2 may have been reassigned above, and the
            // lambda can only capture an effectively final variable.
            Modifier modifier3 = modifier2;
            scopeUpdateScopeEndRestartGroup.updateScope((composer2, i4) -> {
                return MoreResultItemInternal(modifier3, i, i2, composer2, i4);
            });
        }
    }

    private static final Unit MoreResultItemInternal(Modifier modifier2, int i, int i2, Composer composer, int i3) {
        // ORing 1 into the caller's original flags sets the force bit before they pass through
        // updateChangedFlags, so the restarted call passes 1 to shouldExecute's second argument.
        MoreResultItem(modifier2, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
