/*
 * Renders a full-width header row: a bold headline takes the remaining width, and a fixed-size
 * image sits at the end. Header follows the Compose calling convention, where $changed carries
 * per-parameter change state and $default marks omitted parameters. The body is skipped only when
 * both inputs are reported unchanged. After the group ends, a restart lambda is registered that
 * re-enters Header through invokeHeader with the same values and masks.
 */
package app.ui.header;

import com.bumptech.glide.integration.compose.GlideImageKt;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

import compose.bridge.JavaCompose;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.home2.Drawables;
import app.home2.Strings;

import app.theme3.AppColors;
import app.theme3.AppSpacing;
import app.theme3.AppTextStyles;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.ComposedModifierKt;

public abstract class HeaderKt {

    public static final void Header(Modifier modifier, boolean isPreview, Composer composer, final int $changed, final int $default) {
        int $dirty1 = $changed;
        Composer $composer$iv = composer.startRestartGroup(-552630073);
        // Bit 0 of $default means the caller omitted modifier, and bit 1 (checked below) means
        // isPreview was omitted.
        final int i2 = $default & 1;
        Modifier currentModifier;
        if (i2 != 0) {
            // A defaulted modifier sets both bits of its 6 slot; after the 0x13 mask this leaves
            // 2, which the skip test reads as unchanged.
            $dirty1 = $changed | 6;
            currentModifier = modifier;
        } else if (($changed & 6) == 0) {
            currentModifier = modifier;
            // Caller gave no state for modifier, so 4 or 2 is derived from changed(modifier).
            $dirty1 = ($composer$iv.changed(modifier) ? 4 : 2) | $changed;
        } else {
            currentModifier = modifier;
        }
        final int i4 = $default & 2;
        if (i4 != 0) {
            // isPreview uses the 0x30 slot, where 16 means unchanged and 32 means changed. A
            // default sets both bits, and 0x30 & 0x13 leaves 16, so it also reads as unchanged.
            $dirty1 |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty1 |= $composer$iv.changed(isPreview) ? 32 : 16;
        }

        // The 0x13 mask keeps bit 0, the modifier's unchanged value 2 and the isPreview unchanged
        // value 16. For example, a changed modifier (4) with an unchanged isPreview (16) gives 20
        // & 0x13 = 16, so the body runs; both unchanged with bit 0 clear gives 18, and
        // shouldExecute may skip.
        if ($composer$iv.shouldExecute(($dirty1 & 0x13) != 18, $dirty1 & 1)) {
            // Defaults are applied only when the body runs: Modifier.Companion for modifier, and true for
            // isPreview.
            if (i2 != 0) {
                currentModifier = Modifier.Companion;
            }
            if (i4 != 0) {
                isPreview = true;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-552630073, $dirty1, -1, "gov.fendabex.mobileapp.global.presentation.compose.header.Header (Header.kt:30)");
            }

            // fillMaxWidth wraps the caller's modifier, so whatever the caller chained applies
            // before the header's own background and padding.
            Modifier modifier2 = JavaCompose.fillMaxWidth(currentModifier);
            AppColors colors = AppColors.INSTANCE;

            // The background with getColor04 is applied before both padding calls, so it covers
            // the padded area. The first padding takes AppSpacing's default spacing as its first
            // value, and the second has 10 dp as its only nonzero argument.
            Modifier outerBoxModifier = JavaCompose.padding(JavaCompose.padding(JavaCompose.background(modifier2, colors.getColor04()), AppSpacing.INSTANCE.getDefaultSpacing(), 0.0F), 0.0F, 0.0F, 0.0F,
                    JavaCompose.dp(10));
            Modifier companion = Modifier.Companion;
            // Only preview mode adds the WindowInsetsPadding_androidKt.statusBarsPadding modifier to the row.
            Modifier rowModifier = JavaCompose.padding(outerBoxModifier.then(isPreview ? WindowInsetsPadding_androidKt.statusBarsPadding(companion) : companion), 0.0F, JavaCompose.dp(8), 0.0F, 0.0F);

            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, $composer$iv, 48);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer$iv, 0));
            CompositionLocalMap localMap = $composer$iv.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer$iv, rowModifier);

            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // A missing applier is reported through invalidApplier before any node is created or
            // reused.
            if ($composer$iv.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // startReusableNode is matched by endNode after the children are emitted. A new layout
            // node is created only while inserting; otherwise the existing node is reused.
            $composer$iv.startReusableNode();
            if ($composer$iv.getInserting()) {
                $composer$iv.createNode(constructor);
            } else {
                $composer$iv.useNode();
            }
            Composer updater = JavaCompose.updater($composer$iv);
            JavaCompose.updaterSet(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            JavaCompose.updaterSet(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            JavaCompose.updaterSet(updater, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(updater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(updater, materializedModifier, nodeCompanion.getSetModifier());

            RowScopeInstance arrangement$iv = RowScopeInstance.INSTANCE;
            Modifier.Companion companion1 = Modifier.Companion;
            // Weight 1 gives the headline all the width the image leaves free, which pushes the
            // image to the end of the row.
            Modifier modif = JavaCompose.weight(arrangement$iv, companion1, 1.0F);

            String headline = StringResources_androidKt.stringResource(Strings.headerTitle, $composer$iv, 0);
            // The mask 16777211 (0xFFFFFB) has only bit 2 clear, so only the third argument,
            // FontWeight.Companion.getBold(), overrides the headline style.
            TextStyle style$iv = JavaCompose.copyTextStyle(AppTextStyles.INSTANCE.getHeadlineLarge(), 0L, 0L, FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null,
                    null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null);
            JavaCompose.text(headline, modif, colors.getColor09(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style$iv, 131064, $composer$iv, 0, 0);

            // The image is fixed at 24 by 31 dp and carries no content description.
            GlideImageKt.GlideImage(Drawables.headerImage, null, JavaCompose.size(companion1, JavaCompose.dp(24), JavaCompose.dp(31)), null, null, 0.0F, null, null, null, null, null, $composer$iv,
                    432, 0, 2040);

            $composer$iv.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer$iv.skipToGroupEnd();
        }
        // A restart lambda is stored only when endRestartGroup returns a scope.
        ScopeUpdateScope fn$iv$iv = $composer$iv.endRestartGroup();
        if (fn$iv$iv != null) {
            // When the body ran, these hold the defaulted values. $default is passed on as well,
            // so the defaults are reapplied on restart either way.
            final Modifier modifier$iv = currentModifier;
            final boolean isPreview$iv = isPreview;
            fn$iv$iv.updateScope((composer2, changed) -> invokeHeader(modifier$iv, isPreview$iv, $changed, $default, composer2, changed));
        }
    }

    /**
     * Restart entry point: changed | 1 sets bit 0 before RecomposeScopeImplKt.updateChangedFlags,
     * changed1 carries the original $default, and the composer supplied by the scope is used for
     * the call.
     */
    private static final Unit invokeHeader(
            Modifier modifier,
            boolean isPreview,
            int changed,
            int changed1,
            Composer composer,
            int changed2) {
        Header(modifier, isPreview, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed1);
        return Unit.INSTANCE;
    }

}
