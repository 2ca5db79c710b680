/*
 * Draws the Featured header through explicit Jetpack Compose Composer calls. FeaturedHeader first
 * packs its two defaultable parameters into a dirty bit set, then asks the composer whether the
 * body can be skipped. When the body runs, it sets the status bar colour and emits one Box layout
 * node holding a clickable 24 dp icon and a centred bold title. On leaving its restart group, it
 * registers a lambda that reaches recomposeFeaturedHeader through restartFeaturedHeader, and that
 * method calls FeaturedHeader again with bit value 1 forced on in the changed flags.
 */
package app.featured.header;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import compose.bridge.JavaCompose;
import gov.fendabex.mobileapp.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.theme3.AppColors;
import app.theme3.AppSpacing;
import app.theme3.AppTextStyles;

import app.ui.compose.StatusBars;

/**
 * Renders the Featured header with a status bar colour, a clickable search icon and a title.
 */
public abstract class FeaturedHeaderKt {
    /**
     * Public entry point for the restart lambda registered at the end of FeaturedHeader; it
     * forwards its arguments unchanged to recomposeFeaturedHeader.
     */
    public static Unit restartFeaturedHeader(Modifier modifier, Function0 onSearchClick, int changed, int defaults,
            Composer composer, int updateFlags) {
        return recomposeFeaturedHeader(modifier, onSearchClick, changed, defaults, composer, updateFlags);
    }

    /**
     * changed packs the caller's knowledge of each argument into a field (mask 6 for modifier,
     * 0x30 for onSearchClick) plus bit value 1; defaults sets bit value 1 when modifier should
     * take its default and bit value 2 when onSearchClick should.
     */
    public static final void FeaturedHeader(Modifier modifier, Function0 onSearchClick, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer group = composer.startRestartGroup(1054945196);
        // Changed-flag bookkeeping for the two parameters that have defaults
        int modifierDefault = defaults & 1;
        Modifier headerModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier sets both bits of its field, so no comparison with the stored
            // value is needed.
            dirty = changed | 6;
            headerModifier = modifier;
        } else if ((changed & 6) == 0) {
            headerModifier = modifier;
            // The caller left the field at zero, so the composer compares modifier with the value
            // stored on the last pass: 4 means different, 2 means the same.
            dirty = (group.changed(modifier) ? 4 : 2) | changed;
        } else {
            headerModifier = modifier;
        }
        int clickDefault = defaults & 2;
        Function0 searchClick;
        if (clickDefault != 0) {
            dirty |= 0x30;
            searchClick = onSearchClick;
        } else if ((changed & 0x30) == 0) {
            searchClick = onSearchClick;
            // The click uses the same scheme in the 0x30 field, compared by instance identity: 32
            // for a different lambda object than last time, 16 for the same one.
            dirty |= group.changedInstance(onSearchClick) ? 32 : 16;
        } else {
            searchClick = onSearchClick;
        }
        // Mask 0x13 keeps bit value 1 and the low bit of each field. For example, an unchanged
        // modifier (2) and an unchanged click (16) give 18, so the first argument is false and the
        // composer may skip the body. A changed modifier gives 4|16 = 20, masked to 16, so the
        // body runs. Bit value 1 alone is enough to make the masked value differ from 18.
        if (group.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                // Defaults are resolved only when the body runs. On a skipped pass the restart
                // lambda captures the caller's raw arguments, and the defaults flags apply the
                // defaults again on restart.
                headerModifier = Modifier.Companion;
            }
            if (clickDefault != 0) {
                // Created only when the slot returns Composer.Companion.getEmpty(), then stored with updateRememberedValue(), so later
                // passes reuse one no-op lambda instance.
                Object remembered = group.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> emptyCallback();
                    group.updateRememberedValue(remembered);
                }
                searchClick = (Function0) remembered;
            }
            // Tracing starts only while a trace is active, and it is paired with traceEventEnd
            // after endNode.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1054945196, dirty, -1,
                        "gov.fendabex.mobileapp.featured.presentation.compose.header.FeaturedHeader (FeaturedHeader.kt:33)");
            }
            AppColors colors = AppColors.INSTANCE;
            // The status bar takes color04, the same colour the header background uses below, so
            // the two read as one band.
            StatusBars.opaqueStatusBar(colors.getColor04(), group, 0);
            // The caller's modifier comes first in the chain, followed by full width, a 45 dp
            // height and the color04 background.
            Modifier backgroundModifier = JavaCompose.background(JavaCompose.height(SizeKt.fillMaxWidth(headerModifier, 1.0F), JavaCompose.dp(45)),
                    colors.getColor04());
            Alignment.Companion alignments = Alignment.Companion;
            // The box's own default alignment is top start; both children below set their own
            // alignment through boxScope.align.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignments.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(group, 0));
            CompositionLocalMap localMap = group.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(group, backgroundModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.getConstructor();
            // A node can be emitted only when the composer has an applier; otherwise
            // invalidApplier reports the error before any node work starts.
            if (group.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            group.startReusableNode();
            // While inserting (first composition), a new layout node is built from the constructor
            // factory; on later passes the existing node is reused and only updated below.
            if (group.getInserting()) {
                group.createNode(factory);
            } else {
                group.useNode();
            }
            Composer updater = JavaCompose.updater(group);
            // Measure policy, composition locals, key hash and the materialized modifier are
            // written onto the node through the updater before its children are emitted.
            JavaCompose.updaterSet(updater, measurePolicy, node.getSetMeasurePolicy());
            JavaCompose.updaterSet(updater, localMap, node.getSetResolvedCompositionLocals());
            JavaCompose.updaterSet(updater, compositeKeyHash, node.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(updater, node.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(updater, materialized, node.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier.Companion empty = Modifier.Companion;
            // The icon is 24 by 24 dp, has a start padding of the default spacing and sits at the
            // box's centre start.
            Modifier iconModifier = boxScope.align(JavaCompose.size(JavaCompose.padding(empty, AppSpacing.INSTANCE.getDefaultSpacing(), 0.0F, 0.0F,
                    0.0F), JavaCompose.dp(24), JavaCompose.dp(24)), alignments.getCenterStart());
            // The replace group keeps the remembered interaction source in a stable slot position
            // across passes.
            group.startReplaceGroup(-1996852997);
            IndicationNodeFactory indication = JavaCompose.ripple(true);
            // Same empty-slot check as the default click, so one MutableInteractionSource, and
            // with it the ripple state, survives every recomposition.
            Object interactionSource = group.rememberedValue();
            if (interactionSource == Composer.Companion.getEmpty()) {
                interactionSource = InteractionSourceKt.MutableInteractionSource();
                group.updateRememberedValue(interactionSource);
            }
            // The effectively final copy lets the anonymous Function0 capture whichever click was
            // resolved above.
            Function0 searchAction = searchClick;
            Modifier clickable = JavaCompose.clickable(empty, (MutableInteractionSource) interactionSource, indication, new Function0<Unit>() {
                public final void click() {
                    searchAction.invoke();
                }

                @Override
                public Unit invoke() {
                    click();
                    return Unit.INSTANCE;
                }
            });
            group.endReplaceGroup();
            // The clickable is chained after the padding and size, so the clickable area is the 24
            // dp icon and not the padding.
            Modifier iconClickModifier = iconModifier.then(clickable);
            JavaCompose.icon(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_arrow_back, group, 6),
                    StringResources_androidKt.stringResource(R.string.content_description_back, group, 0), iconClickModifier, JavaCompose.unspecified(), group, 0);
            String title = StringResources_androidKt.stringResource(R.string.featured_parks_title, group, 0);
            FontFamily fontFamily = AppTextStyles.INSTANCE.getFontFamilyResolver();
            FontWeight fontWeight = FontWeight.Companion.getBold();
            long fontSize = JavaCompose.sp(20);
            long letterSpacing = JavaCompose.sp(0);
            long textColor = colors.getColor09();
            
            // The title spans the full width, is centred in the box and also uses centred text
            // alignment, in bold 20 sp text with color09.
            JavaCompose.text(title, boxScope.align(SizeKt.fillMaxWidth(empty, 1.0F), alignments.getCenter()), textColor, null, fontSize, null,
                    fontWeight, fontFamily, letterSpacing, null, JavaCompose.textAlignCenter(), 0L, 0, false, 0, 0, null, null,
                    260648, group, 0, 0);
            // endNode closes the node opened by startReusableNode, after both children have been
            // emitted into it.
            group.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skipped pass, the whole group is jumped over and the previously emitted UI
            // stays in place.
            group.skipToGroupEnd();
        }
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the resolved arguments together with the original
            // changed and defaults values, so a restart runs the same parameter handling again.
            Modifier finalModifier = headerModifier;
            Function0 finalClick = searchClick;
            scope.updateScope((restartComposer, restartFlags) -> restartFeaturedHeader(finalModifier, finalClick, changed,
                    defaults, restartComposer, restartFlags));
        }
    }

    /**
     * A no-op used as the default search click; it is created once and remembered.
     */
    private static final Unit emptyCallback() {
        return Unit.INSTANCE;
    }

    private static final Unit recomposeFeaturedHeader(Modifier modifier, Function0 onSearchClick, int changed, int defaults,
            Composer composer, int updateFlags) {
        // Bit 1 is ORed into the original changed flags before RecomposeScopeImplKt.updateChangedFlags, so that bit is set on every
        // restart.
        FeaturedHeader(modifier, onSearchClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
