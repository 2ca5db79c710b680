/*
 * Draws a multimedia screen header: it makes the status bar opaque in getColor09(), then emits a
 * full-width 45 dp Box in that colour, holding a back IconButton at centre-start and a bold,
 * centred title from R.string.multimedia. The modifier and navigateUp arguments each get a two-bit
 * slot in $dirty, filled from $changed or from the composer's change checks, and the body can be
 * skipped when both report unchanged. Bit 0 of $default substitutes Modifier.Companion and bit 1 a
 * remembered no-op action. The restart group opened at the top is closed at the bottom, where a
 * lambda is registered that reruns MultimediaHeader with the same arguments.
 */
package app.multimedia;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

import app.theme3.AppColors;
import app.theme3.AppSpacing;
import app.theme3.AppFonts;
import app.ui.compose.StatusBars;

import compose.bridge.JavaCompose;
import compose.bridge.M2Compose;

import gov.fendabex.mobileapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class MultimediaHeaderKt {

    /**
     * $changed carries the caller's change bits for each argument, and $default has one bit for
     * each omitted argument; startRestartGroup below must be matched by the endRestartGroup at the
     * end on both the run path and the skip path.
     */
    public static void MultimediaHeader(Modifier modifier, Function0<Unit> navigateUp, Composer $composer, int $changed, int $default) {
        Modifier localModifier2;
        Function0<Unit> localFunction0;
        int $dirty;
        $composer = $composer.startRestartGroup(-570728574);
        // i2 is nonzero when the caller omitted modifier; it is checked again inside the body,
        // where Modifier.Companion replaces the passed value.
        int i2 = $default & 1;
        if (i2 != 0) {
            // 6 marks the modifier slot as settled; otherwise changed(modifier) chooses 4 or 2 for that
            // slot.
            $dirty = $changed | 6;
            localModifier2 = modifier;
        } else if (($changed & 6) == 0) {
            localModifier2 = modifier;
            $dirty = $changed | ($composer.changed(modifier) ? 4 : 2);
        } else {
            localModifier2 = modifier;
            $dirty = $changed;
        }
        // i4 is nonzero when navigateUp was omitted; the body then swaps in the remembered no-op.
        int i4 = $default & 2;
        if (i4 != 0) {
            // navigateUp's slot is bits 4–5: 48 when defaulted, otherwise 32 or 16 from
            // changedInstance(navigateUp).
            $dirty |= 48;
            localFunction0 = navigateUp;
        } else if (($changed & 48) == 0) {
            localFunction0 = navigateUp;
            $dirty |= $composer.changedInstance(navigateUp) ? 32 : 16;
        } else {
            localFunction0 = navigateUp;
        }
        // The first argument is false only when ($dirty & 19) is 18, that is, bits 1 and 4 set and
        // bit 0 clear. For example, $changed 0 with changed(modifier) and
        // changedInstance(navigateUp) both false gives 2 | 16 = 18. Both arguments defaulted gives
        // 6 | 48 = 54, and 54 & 19 is also 18.
        if ($composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            if (i2 != 0) {
                localModifier2 = Modifier.Companion;
            }
            if (i4 != 0) {
                // Default action is a remembered no-op.
                Object remembered = $composer.rememberedValue();
                // getEmpty() marks a slot with nothing stored yet, so the lambda is built on the
                // first composition only and the stored instance is reused afterwards.
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0<Unit>) () -> noOpAction();
                    $composer.updateRememberedValue(remembered);
                }
                localFunction0 = (Function0<Unit>) remembered;
            }
            if (ComposerKt.isTraceInProgress()) {
                // Every trace start is matched by the trace end at the end of the branch; keep
                // them paired.
                ComposerKt.traceEventStart(-570728574, $dirty, -1, "gov.fendabex.mobileapp.ui.multimedia.ui.component.header.MultimediaHeader (MultimediaHeader.kt:35)");
            }

            AppColors appColors = AppColors.INSTANCE;
            // The status bar gets the same getColor09() colour as the header background set below.
            StatusBars.opaqueStatusBar(appColors.getColor09(), $composer, 0);
            Modifier fillMaxWidth = JavaCompose.fillMaxWidth(localModifier2);
            // 45 is used for both the Box height and the back button height, so the button spans
            // the header vertically.
            float headerHeight = 45;
            Modifier $this$background$iv = JavaCompose.background(JavaCompose.height(fillMaxWidth, JavaCompose.dp(headerHeight)), appColors.getColor09());
            Alignment.Companion companion = Alignment.Companion;
            // TopStart is only the Box's default child position; both children set their own
            // alignment through align().
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(companion.getTopStart(), false);
            // The key hash, the composition locals and the materialized modifier are read before
            // the node is started, then written into it by the updaterSet calls.
            int hashCode$iv$iv = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized$iv = ComposedModifierKt.materializeModifier($composer, $this$background$iv);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion2.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // This startReusableNode() is closed by the endNode() after the title text; anything
            // added between them belongs to the header box.
            $composer.startReusableNode();
            // getInserting() is true when this position is composed for the first time, so a node
            // is created from the constructor; on later passes useNode() reuses the existing one.
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }

            Composer $composer4 = JavaCompose.updater($composer);

            // The modifier is written last, after the measure policy, the locals, the key hash and
            // the deactivated-node reconcile.
            JavaCompose.updaterSet($composer4, measurePolicy, companion2.getSetMeasurePolicy());
            JavaCompose.updaterSet($composer4, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
            JavaCompose.updaterSet($composer4, hashCode$iv$iv, companion2.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile($composer4, companion2.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet($composer4, materialized$iv, companion2.getSetModifier());

            BoxScope boxScopeInstance = BoxScopeInstance.INSTANCE;
            Modifier.Companion modifierCompanion = Modifier.Companion;

            // The back button is 56 wide and 45 high, aligned by companion.getCenterStart(); $dirty >> 3 & 14
            // moves navigateUp's bits into the first slot, for example 48 >> 3 = 6.
            IconButtonKt.IconButton(
                    localFunction0,
                    boxScopeInstance.align(
                            JavaCompose.height(
                                    JavaCompose.width(
                                            modifierCompanion,
                                            JavaCompose.dp(56)
                                    ),
                                    JavaCompose.dp(headerHeight)
                            ),
                            companion.getCenterStart()
                    ),
                    false,
                    null, null, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(
                            2080802342,
                            true,
                            (Function2<Composer, Integer, Unit>) (new Function2<Composer, Integer, Unit>() {
                                // Icon button content: a 24 by 24 dp back arrow, padded at the
                                // start by getDefaultSpacing() and aligned centre-start, behind
                                // the same two-bit skip test as the outer function.
                                public final void invoke(Composer $composer, int $changed) {
                                    if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                                        if (ComposerKt.isTraceInProgress()) {
                                            ComposerKt.traceEventStart(2080802342, $changed, -1,
                                                    "gov.fendabex.mobileapp.ui.multimedia.ui.component.header.MultimediaHeader.<anonymous>.<anonymous> (MultimediaHeader.kt:51)");
                                        }

                                        // boxScopeInstance is the header Box's scope, captured
                                        // from the enclosing method; it is not a scope passed to
                                        // this lambda.
                                        Modifier headerIconModifier = boxScopeInstance.align(
                                                JavaCompose.size(
                                                        JavaCompose.padding(
                                                                Modifier.Companion,
                                                                AppSpacing.INSTANCE.getDefaultSpacing(),
                                                                0.0F, 0.0F, 0.0F
                                                        ),
                                                        JavaCompose.dp(24), JavaCompose.dp(24)
                                                ),
                                                Alignment.Companion.getCenterStart()
                                        );

                                        // The icon takes its colour from getHeaderContentColor(),
                                        // the same getter the title text uses.
                                        M2Compose.icon(
                                                VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.baseline_arrow_back_ios_24, $composer, 54),
                                                StringResources_androidKt.stringResource(R.string.arrow_back, $composer, 6),
                                                headerIconModifier,
                                                AppColors.INSTANCE.getHeaderContentColor(),
                                                $composer, 0
                                        );

                                        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                                    } else {
                                        $composer.skipToGroupEnd();
                                    }
                                }

                                // Generic overload: it unboxes the Integer, delegates to the int
                                // version and returns Unit.INSTANCE as Function2 requires.
                                public Unit invoke(Composer p1, Integer p2) {
                                    this.invoke(p1, p2.intValue());
                                    return Unit.INSTANCE;
                                }
                            }),
                            $composer, 54),
                    $composer, $dirty >> 3 & 14 | 1572864, 60
            );

            // The title spans the full width and is aligned by companion.getCenter(), so it stays centred
            // independently of the back button on top of it.
            Modifier titleModifier = boxScopeInstance.align(JavaCompose.fillMaxWidth(modifierCompanion), companion.getCenter());
            String multimedia = StringResources_androidKt.stringResource(R.string.multimedia, $composer, 6);
            FontFamily defaultFontFamily = AppFonts.INSTANCE.getDefaultFontFamily();
            FontWeight fontWeight = FontWeight.Companion.getBold();
            // Font size and letter spacing are packed sp values carried as long; 0 sp means no
            // extra spacing between letters.
            long titleBarFontSize = JavaCompose.sp(20);
            long titleBarLetterSpacing = JavaCompose.sp(0);

            M2Compose.text(
                    multimedia,
                    titleModifier,
                    appColors.getHeaderContentColor(),
                    titleBarFontSize,
                    fontWeight,
                    defaultFontFamily,
                    titleBarLetterSpacing,
                    JavaCompose.textAlignCenter(),
                    $composer,
                    0
            );
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On this path the defaults are not substituted, so localModifier2 and localFunction0
            // keep the passed values; the restart below still passes $default, so the defaults are
            // applied when it reruns.
            $composer.skipToGroupEnd();
        }

        // The restart scope is only updated when endRestartGroup returns one; on a null result no
        // rerun lambda is registered.
        ScopeUpdateScope endRestartGroup$iv = $composer.endRestartGroup();
        if (endRestartGroup$iv != null) {
            // Fresh locals are needed because a lambda can only capture effectively final
            // variables, and both originals are reassigned above.
            Function0<Unit> function03 = localFunction0;
            Modifier modifier3 = localModifier2;
            endRestartGroup$iv.updateScope(($composer2, $force) -> {
                // $changed | 1 goes through updateChangedFlags, and the original $default is
                // passed alongside it.
                MultimediaHeader(
                        modifier3,
                        function03,
                        $composer2,
                        RecomposeScopeImplKt.updateChangedFlags($changed | 1),
                        $default);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Default navigateUp action; it does nothing.
     */
    private static Unit noOpAction() {
        return Unit.INSTANCE;
    }
}
