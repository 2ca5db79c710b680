/*
 * Draws a status badge in Jetpack Compose: a Box whose background color and label are chosen by
 * comparing status, ignoring case, with the localized open string. PlaceOpenStatus follows the
 * Compose restartable-group protocol. It merges the caller's changed flags with its own changed()
 * checks, skips the body when both inputs are known unchanged, and registers a restart lambda so
 * the runtime can call it again with the same arguments. The two private helpers are the targets
 * of those lambdas, and both call PlaceOpenStatus again with bit 0 of the flags set, which asks
 * for a forced run.
 */
package app.places.list;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import app.theme3.AppColors;
import app.theme3.AppTextStyles;

import compose.bridge.JavaCompose;

import gov.fendabex.mobileapp.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class PlaceOpenStatusKt {
    /**
     * A null status renders nothing. Bit 0 of i2 replaces modifier with Modifier.Companion.
     */
    public static final void PlaceOpenStatus(Modifier modifier, String status, Composer composer, int i, int i2) {
        // i3 gathers the merged changed flags, with bits 1-2 for modifier, bits 4-5 for status and
        // bit 0 carried over from i. i4 later holds the label's string resource id.
        int i3;
        int i4;
        Modifier lambdaModifier2;
        Composer lambdaComposer = composer;
        // Opens the restart group under this function's constant key. Every exit below, including
        // the early return for a null status, must close it with endRestartGroup.
        Composer restartComposer1 = lambdaComposer.startRestartGroup(-1368506199);
        if ((i2 & 1) != 0) {
            // When modifier is defaulted, both of its bits (6) are set, so it counts as unchanged
            // in the skip test and is never passed to changed().
            i3 = i | 6;
            lambdaModifier2 = modifier;
        } else if ((i & 6) == 0) {
            // When the caller gave no information, the composer is asked: 4 means the modifier
            // changed, 2 means it is the same.
            i3 = (restartComposer1.changed(modifier) ? 4 : 2) | i;
            lambdaModifier2 = modifier;
        } else {
            lambdaModifier2 = modifier;
            i3 = i;
        }
        // status uses the same encoding two bits higher: 32 means changed, 16 means same.
        if ((i & 48) == 0) {
            i3 |= restartComposer1.changed(status) ? 32 : 16;
        }
        // Mask 19 reads bit 0 plus the low bit of each parameter's pair, and 18 means both
        // parameters are the same with nothing forcing a run. For example, i3 = 2|16 = 18 skips,
        // while 4|16 = 20 masks to 16 and runs.
        if (restartComposer1.shouldExecute((i3 & 19) != 18, i3 & 1)) {
            if ((i2 & 1) != 0) {
                // The default is applied only in the branch that runs, after the flags were
                // computed from the raw argument.
                lambdaModifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1368506199, i3, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.PlaceOpenStatus (PlaceOpenStatus.kt:24)");
            }

            // A null status draws nothing. The restart group opened above is still closed and
            // given its restart lambda before the method returns.
            if (status == null) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

                ScopeUpdateScope rcs = restartComposer1.endRestartGroup();
                if (rcs != null) {
                    Modifier restartModifier = lambdaModifier2;
                    rcs.updateScope((composer2, updatedI) -> restartPlaceOpenStatus(restartModifier, status, i, i2, composer2, updatedI));
                }
                return;
            }
            // Background color depends on whether the status equals the "open" string
            long jD = ColorKt.Color(status.equalsIgnoreCase(StringResources_androidKt.stringResource(R.string.open, restartComposer1, 6)) ? 4283269214L : 4290677615L);
            // Wraps the (possibly defaulted) modifier with the chosen color as background, with
            // corners rounded by 3 dp.
            Modifier modifierBackground = JavaCompose.background(lambdaModifier2, jD, JavaCompose.roundedCornerShape(JavaCompose.dp(3)));
            // The Box layout aligns content top-start and passes false as the flag argument.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashL = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer1, 0));
            CompositionLocalMap compositionContext = restartComposer1.getCurrentCompositionLocalMap();
            Modifier modifier3 = ComposedModifierKt.materializeModifier(restartComposer1, modifierBackground);

            ComposeUiNode.Companion composeNodeFactoryQ0 = ComposeUiNode.Companion;

            Function0 factory = composeNodeFactoryQ0.getConstructor();
            if (restartComposer1.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer1.startReusableNode();
            // While inserting, a new layout node is created from the constructor factory. On
            // recomposition the existing node is reused instead.
            if (restartComposer1.getInserting()) {
                restartComposer1.createNode(factory);
            } else {
                restartComposer1.useNode();
            }
            // Writes the measure policy, composition locals, key hash and modifier into the node,
            // in that order.
            Composer composerA = JavaCompose.updater(restartComposer1);
            JavaCompose.updaterSet(composerA, measurePolicy, composeNodeFactoryQ0.getSetMeasurePolicy());
            JavaCompose.updaterSet(composerA, compositionContext, composeNodeFactoryQ0.getSetResolvedCompositionLocals());
            JavaCompose.updaterSet(composerA, hashL, composeNodeFactoryQ0.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(composerA, composeNodeFactoryQ0.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(composerA, modifier3, composeNodeFactoryQ0.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;

            String text;
            // Repeats the color test to pick the label. With an open string of "Open", a status of
            // "OPEN" matches and shows the open string itself, while any non-matching status shows
            // place_open_status_i4. Both comparisons read the same resource, so color and label
            // stay in step.
            if (status.equalsIgnoreCase(StringResources_androidKt.stringResource(R.string.open, restartComposer1, 6))) {
                i4 = R.string.open;
            } else {
                i4 = R.string.place_open_status_i4;
            }
            text = StringResources_androidKt.stringResource(i4, restartComposer1, 0);
            TextStyle textStyle = AppTextStyles.INSTANCE.getCaptionSmallVariant();
            // The label is centered inside the badge, padded by 4 and 2 dp, and drawn with color09
            // in the small caption variant style.
            JavaCompose.text(text, JavaCompose.padding(Modifier.Companion, JavaCompose.dp(4), JavaCompose.dp(2)), AppColors.INSTANCE.getColor09(), null, 0L, null, null, null, 0L, null, JavaCompose.textAlignCenter(), 0L, 0, false, 0, 0, null, textStyle, 130040, restartComposer1, 0, 0);
            // Closes the node begun by startReusableNode above.
            restartComposer1.endNode();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the output from the previous composition untouched.
            restartComposer1.skipToGroupEnd();
        }

        // Reached after both the run and the skip paths. It captures the resolved modifier, while
        // i2 is passed again so the default is applied again on restart.
        ScopeUpdateScope recomposeScope3 = restartComposer1.endRestartGroup();
        if (recomposeScope3 != null) {
            Modifier lambdaModifier1 = lambdaModifier2;
            recomposeScope3.updateScope((composer3, lambdaI) -> restartPlaceOpenStatusAlt(lambdaModifier1, status, i, i2, composer3, lambdaI));
        }

    }

    /**
     * Restart target for the null-status exit. Its trailing int is ignored, and i|1 sets bit 0 so
     * the call runs again.
     */
    private static final Unit restartPlaceOpenStatus(Modifier modifier, String str, int i, int i2, Composer composer, int iF) {
        PlaceOpenStatus(modifier, str, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Restart target for the normal exit. Its body is the same as the helper above.
     */
    private static final Unit restartPlaceOpenStatusAlt(Modifier modifier, String status, int i, int i2, Composer composer, int pivot) {
        PlaceOpenStatus(modifier, status, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
