/*
 * Renders a place's quick facts as a vertical list in Jetpack Compose. QuickFactsList draws a
 * divider, then one QuickFactItem per fact inside a full-width column, and draws nothing when the
 * list is null or empty. Each QuickFactItem shows an optional header from the fact's name and an
 * optional body from its value, on the surface color. Both functions follow the Compose
 * restart-group protocol. They open a group and may skip when their inputs are unchanged. On exit
 * they register a lambda that calls them again with the same arguments, with the low changed bit
 * forced so the rerun is not skipped.
 */
package app.places.list;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.component.TextDetailsHeaderKt;
import compose.bridge.JavaCompose;
import gov.fendabex.mobileapp.park.data.response.PlaceQuickFacts;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import text.TextUtils2;
import app.theme3.AppSpacing;
import app.theme3.AppTextStyles;

public abstract class PlaceQuickFactsKt {
    /**
     * Draws one fact as a padded column. The int carries the Compose changed flags for
     * placeQuickFacts in its low three bits.
     */
    private static final void QuickFactItem(final PlaceQuickFacts placeQuickFacts, Composer composer, final int i) {
        int i2;
        int i3;
        Composer composerStartRestartGroup = composer.startRestartGroup(-1253913980);
        // When the caller gave no stability info (bits 1 and 2 clear), the fact is compared by
        // identity: 4 means changed and 2 means same. For example, i=0 with the same instance
        // gives i2=2.
        if ((i & 6) == 0) {
            if (composerStartRestartGroup.changedInstance(placeQuickFacts)) {
                i3 = 4;
            } else {
                i3 = 2;
            }
            i2 = i | i3;
        } else {
            i2 = i;
        }
        // The body is skipped only when the fact is known unchanged ((i2 & 3) == 2) and bit 0 does
        // not force a run. With i2=2 the body is skipped; with i2=4 or bit 0 set it runs.
        if (composerStartRestartGroup.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1253913980, i2, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.PlaceQuickFactItem (PlaceQuickFacts.kt:45)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Background is applied before the padding, so the surface color also fills the padded
            // area.
            Modifier modifierBackground$default = JavaCompose.fillMaxWidth(JavaCompose.background(companion, JavaCompose.surface(MaterialTheme.INSTANCE.getColorScheme(composerStartRestartGroup, MaterialTheme.$stable))));
            float f = 19;
            float f2 = 16;
            // The inner padding is 19dp on top and 16dp on the bottom. The outer call adds the
            // app's default spacing on the left and right, with no extra vertical padding.
            Modifier modifierPaddingSymmetric$default = JavaCompose.padding(JavaCompose.padding(modifierBackground$default, JavaCompose.dp(0.0F), JavaCompose.dp(f), JavaCompose.dp(0.0F), JavaCompose.dp(f2)), JavaCompose.dp(AppSpacing.INSTANCE.getDefaultSpacing()), JavaCompose.dp(0.0F));
            MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerStartRestartGroup, 0);
            // The 64-bit composite key is folded into an int because the node's key setter below
            // takes an int.
            int iCurrentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalScope = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierPaddingSymmetric$default);
            ComposeUiNode.Companion composeNodeFactory = ComposeUiNode.Companion;
            Function0 function0Constructor = composeNodeFactory.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // A new layout node is created only while the composer is inserting. On recomposition
            // the existing node is reused, and the setters below update it in place.
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(function0Constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            // These setters must run after the node is started and before any child is emitted.
            // That way the column's measure policy, locals, key and modifier are in place when its
            // children are laid out.
            Composer composerConstructor = JavaCompose.updater(composerStartRestartGroup);
            JavaCompose.updaterSet(composerConstructor, measurePolicyColumnMeasurePolicy, composeNodeFactory.getSetMeasurePolicy());
            JavaCompose.updaterSet(composerConstructor, compositionLocalMapCurrentCompositionLocalScope, composeNodeFactory.getSetResolvedCompositionLocals());
            JavaCompose.updaterSet(composerConstructor, iCurrentCompositeKeyHash, composeNodeFactory.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(composerConstructor, composeNodeFactory.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(composerConstructor, modifierMaterializeModifier, composeNodeFactory.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // A null result drops the matching text below. Each field is checked on its own, so a
            // fact can show a header alone, a value alone, or an empty padded box.
            String strNullIfBlank = TextUtils2.INSTANCE.nullIfBlank(placeQuickFacts.getName());
            String strNullIfBlank2 = TextUtils2.INSTANCE.nullIfBlank(placeQuickFacts.getValue());
            if (strNullIfBlank != null) {
                // Each branch opens exactly one group, so the single endReplaceGroup() after the if/else stays
                // balanced. Both null branches share one key.
                composerStartRestartGroup.startReplaceGroup(-627342988);
                // Every colon is removed, so "Open hours:" becomes "Open hours".
                TextDetailsHeaderKt.TextDetailsHeader(strNullIfBlank.replace(":", ""), null, composerStartRestartGroup, 0, 2);
            } else {
                composerStartRestartGroup.startReplaceGroup(-629408332);
            }
            composerStartRestartGroup.endReplaceGroup();
            if (strNullIfBlank2 != null) {
                composerStartRestartGroup.startReplaceGroup(-627245214);
                // The value gets 16dp of top padding to set it apart from the header, start
                // alignment, the large label style and the on-surface color.
                JavaCompose.text(strNullIfBlank2, JavaCompose.padding(companion, JavaCompose.dp(0.0F), JavaCompose.dp(f2), JavaCompose.dp(0.0F), JavaCompose.dp(0.0F)), JavaCompose.onSurface(MaterialTheme.INSTANCE.getColorScheme(composerStartRestartGroup, MaterialTheme.$stable)), null, 0L, null, null, null, 0L, null, JavaCompose.textAlignStart(), 0L, 0, false, 0, 0, null, AppTextStyles.INSTANCE.getLabelLarge(), 130040, composerStartRestartGroup, 48, 0);
            } else {
                composerStartRestartGroup.startReplaceGroup(-629408332);
            }
            composerStartRestartGroup.endReplaceGroup();
            // Closes the column node opened above, after both texts have been emitted as its
            // children.
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the composer keeps this item's previous output.
            composerStartRestartGroup.skipToGroupEnd();
        }
        // Lets the runtime recompose this item with the same arguments.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope((obj, obj2) -> invokeQuickFactItem(placeQuickFacts, i, obj, obj2));
        }
    }

    /**
     * Recompose entry for one item. The second int is the runtime's own argument and is not used;
     * i | 1 forces the rerun to execute rather than skip.
     */
    private static final Unit invokeQuickFactItem(PlaceQuickFacts placeQuickFacts, int i, Composer composer, int i2) {
        QuickFactItem(placeQuickFacts, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public entry point. Bit 0 of i2 set means the caller omitted modifier. The modifier's
     * changed flags sit in bits 1–2 of i and the list's in bits 4–5, and the list may be null.
     */
    public static final void QuickFactsList(Modifier modifier, List<PlaceQuickFacts> list, Composer composer, final int i, final int i2) {
        int i3;
        int i4;
        Modifier modifier2 = modifier;
        Composer composerStartRestartGroup = composer.startRestartGroup(-833059146);
        // An omitted modifier is marked static (6), so on its own it never triggers recomposition.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            if (composerStartRestartGroup.changed(modifier)) {
                i4 = 4;
            } else {
                i4 = 2;
            }
            i3 = i | i4;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            // The list is compared by identity: 32 means changed and 16 means same. A list mutated
            // in place, without a new instance, therefore counts as unchanged.
            i3 |= composerStartRestartGroup.changedInstance(list) ? 32 : 16;
        }
        int i5 = i3;
        // Mask 19 selects bit 0 and the low bit of each parameter slot. The value 18 means both
        // slots report unchanged or static and no run is forced; only then is the body skipped.
        if (composerStartRestartGroup.shouldExecute((i5 & 19) != 18, i5 & 1)) {
            if ((i2 & 1) != 0) {
                modifier2 = Modifier.Companion;
            } else {
                modifier2 = modifier;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-833059146, i5, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.PlaceQuickFacts (PlaceQuickFacts.kt:30)");
            }
            // For a null or empty list, no divider or column is drawn. The restart group opened
            // above must still be closed before returning. The scope is also registered so that a
            // later non-empty list can recompose this call.
            if (list == null || list.isEmpty()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
                if (scopeUpdateScopeEndRestartGroup != null) {
                    final Modifier modifier3 = modifier2;
                    scopeUpdateScopeEndRestartGroup.updateScope((obj, obj2) -> quickFactsListWrapper(modifier3, list, i, i2, obj, obj2));
                    return;
                }
                return;
            }
            // The divider is emitted before and outside the column, so the caller's modifier
            // applies only to the column.
            JavaCompose.horizontalDivider(JavaCompose.outlineVariant(MaterialTheme.INSTANCE.getColorScheme(composerStartRestartGroup, MaterialTheme.$stable)), composerStartRestartGroup, 0);
            // fillMaxWidth is appended to the caller's modifier, so the column spans the full
            // width even when the default modifier is used.
            Modifier modifierFillMaxWidth$default = JavaCompose.fillMaxWidth(modifier2);
            MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerStartRestartGroup, 0);
            int iCurrentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalScope = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierFillMaxWidth$default);
            ComposeUiNode.Companion composeNodeFactory = ComposeUiNode.Companion;
            Function0 function0Constructor = composeNodeFactory.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(function0Constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerConstructor = JavaCompose.updater(composerStartRestartGroup);
            JavaCompose.updaterSet(composerConstructor, measurePolicyColumnMeasurePolicy, composeNodeFactory.getSetMeasurePolicy());
            JavaCompose.updaterSet(composerConstructor, compositionLocalMapCurrentCompositionLocalScope, composeNodeFactory.getSetResolvedCompositionLocals());
            JavaCompose.updaterSet(composerConstructor, iCurrentCompositeKeyHash, composeNodeFactory.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(composerConstructor, composeNodeFactory.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(composerConstructor, modifierMaterializeModifier, composeNodeFactory.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // Items are emitted inside one replace group without per-item keys, so across
            // recompositions they are matched by position. Passing 0 flags lets each item check
            // for itself whether its fact changed.
            composerStartRestartGroup.startReplaceGroup(-1228239083);
            Iterator<PlaceQuickFacts> it = list.iterator();
            while (it.hasNext()) {
                QuickFactItem(it.next(), composerStartRestartGroup, 0);
            }
            composerStartRestartGroup.endReplaceGroup();
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup2 = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup2 != null) {
            final Modifier modifier4 = modifier2;
            scopeUpdateScopeEndRestartGroup2.updateScope((obj, obj2) -> quickFactsListDefault(modifier4, list, i, i2, obj, obj2));
        }
    }

    /**
     * Re-invokes QuickFactsList for the empty-list exit, with i | 1 so the rerun executes.
     */
    private static final Unit quickFactsListWrapper(Modifier modifier, List list, int i, int i2, Composer composer, int i3) {
        QuickFactsList(modifier, list, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Re-invokes QuickFactsList for the normal exit. i2 is passed through unchanged, so the
     * default-modifier bit keeps its meaning on the rerun.
     */
    private static final Unit quickFactsListDefault(Modifier modifier, List list, int i, int i2, Composer composer, int i3) {
        QuickFactsList(modifier, list, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
