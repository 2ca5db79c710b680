/*
 * Renders a loading skeleton for a list of events: a padded column that stacks count
 * EventItemPlaceholder cards, each followed by a 12 dp spacer. count falls back to 2 when defaults
 * bit 1 is set, and the modifier falls back to Modifier.Companion when bit 0 is set. It follows
 * the same pattern as the single-card placeholder: a restart group, a skip check on the changed
 * bits, and a recompose callback. A second pair of changed bits tracks count.
 */
package app.ui3;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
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
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import compose.bridge.JavaCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;




import app.theme3.AppSpacing;




public abstract class EventsListPlaceholderKt {
   public static final void EventsListPlaceholder(Modifier modifier, int count, Composer composer, int changed, int defaults) {
      int dirty = changed;
      Composer restartComposer = composer.startRestartGroup(-1342427388);
      int defaultModifier = defaults & 1;
      Modifier currentModifier;
      // Same modifier rule as the single card: defaults bit 0 or changed bits 1 and 2 decide, and
      // changed() is consulted only when both of those bits are clear.
      if (defaultModifier != 0) {
         dirty = changed | 6;
         currentModifier = modifier;
      } else if ((changed & 6) == 0) {
         currentModifier = modifier;
         dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
      } else {
         currentModifier = modifier;
      }

      // count uses defaults bit 1 and changed bits 4 and 5. Defaults 2 sets 0x30; otherwise, if
      // those changed bits are clear, changed(count) adds 32 when count differs from last time or
      // 16 when it matches.
      int defaultCount = defaults & 2;
      if (defaultCount != 0) {
         dirty |= 0x30;
      } else if ((changed & 0x30) == 0) {
         dirty |= restartComposer.changed(count) ? 32 : 16;
      }

      // 0x13 keeps bits 0, 1 and 4, and only 18 skips to skipToGroupEnd(). Defaulted slots give 6 & 3 = 2 and
      // 0x30 & 0x13 = 16.
      if (restartComposer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         if (defaultModifier != 0) {
            currentModifier = Modifier.Companion;
         }

         if (defaultCount != 0) {
            // Omitting count gives two placeholder cards.
            count = 2;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1342427388, dirty, -1, "gov.fendabex.mobileapp.design.compose.events.placeholder.EventsListPlaceholder (EventsListPlaceholder.kt:14)");
         }

         // The caller's modifier gets AppSpacing's default spacing and 0 as padding before the
         // column uses it; each card is padded again with 0 and 8 dp.
         Modifier paddedModifier = JavaCompose.padding(currentModifier, AppSpacing.INSTANCE.getDefaultSpacing(), 0.0F);
         // Cards stack from the top and line up at the start edge.
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), restartComposer, 0);
         int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
         CompositionLocalMap columnLocals = restartComposer.getCurrentCompositionLocalMap();
         Modifier columnModifier = ComposedModifierKt.materializeModifier(restartComposer, paddedModifier);
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         Function0 columnFactory = node.getConstructor();
         if (restartComposer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         restartComposer.startReusableNode();
         if (restartComposer.getInserting()) {
            restartComposer.createNode(columnFactory);
         } else {
            restartComposer.useNode();
         }

         Composer columnUpdater = JavaCompose.updater(restartComposer);
         JavaCompose.updaterSet(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
         JavaCompose.updaterSet(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
         JavaCompose.updaterSet(columnUpdater, columnKeyHash, node.getSetCompositeKeyHash());
         JavaCompose.updaterReconcile(columnUpdater, node.getApplyOnDeactivatedNodeAssertion());
         JavaCompose.updaterSet(columnUpdater, columnModifier, node.getSetModifier());
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         // One placeholder item per entry, each followed by a spacer
         restartComposer.startReplaceGroup(-1597516299);
         // A count of 0 or less runs no iterations and leaves an empty padded column; count 3
         // emits card, spacer, card, spacer, card, spacer.
         for (int index = 0; index < count; index++) {
            Modifier.Companion companion = Modifier.Companion;
            // Passing changed 6 with defaults 0 makes the item take this modifier as given,
            // without calling changed.
            EventItemPlaceholderKt.EventItemPlaceholder(JavaCompose.padding(companion, 0.0F, JavaCompose.dp(8)), restartComposer, 6, 0);
            // The 12 dp spacer follows every card, the last one included, so the list ends with a
            // gap.
            SpacerKt.Spacer(JavaCompose.height(companion, JavaCompose.dp(12)), restartComposer, 6);
         }

         // This closes the startReplaceGroup group opened before the loop. It must come before endNode(), which closes
         // the column.
         restartComposer.endReplaceGroup();
         restartComposer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // Neither the modifier nor count changed and skipping is allowed, so the earlier column
         // is kept.
         restartComposer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         // These hold the values after defaults were applied, for example a defaulted count of 2.
         // The lambda still passes defaults, so the defaults are applied again on the rerun.
         Modifier finalModifier = currentModifier;
         int finalCount = count;
         scope.updateScope((nextComposer, nextChanged) -> recomposeEventsListPlaceholder(finalModifier, finalCount, changed, defaults, nextComposer, nextChanged));
      }

   }

   private static final Unit recomposeEventsListPlaceholder(Modifier modifier, int count, int changed, int defaults, Composer composer, int ignoredChanged) {
      // changed | 1 sets bit 0, which reaches shouldExecute on the rerun; the last parameter is
      // not read.
      EventsListPlaceholder(modifier, count, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
      return Unit.INSTANCE;
   }
}
