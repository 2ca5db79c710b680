/*
 * Renders a loading skeleton card for one event with Jetpack Compose, building the layout tree
 * directly through the Composer. The entry point opens a restart group and decides from the
 * changed and defaults bit flags whether its content must run. When it runs, it creates or reuses
 * three nested nodes (the card box, a row, and a column), sets each node's measure policy,
 * composition locals, key hash and modifier, and then emits the child boxes. After the group ends,
 * it registers a lambda that calls the same function again with the last modifier, so Compose can
 * recompose this card on its own.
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






import app.compose.SafeAreaModifiers;





public abstract class EventItemPlaceholderKt {
   /**
    * Draws one fixed placeholder: a rounded card holding a row made of a 68 by 103 column with a
    * 40 by 40 image block, then a 96 by 15 text line. Only bit 0 of defaults is read; when it is
    * set, the passed modifier is replaced by Modifier.Companion.
    */
   public static final void EventItemPlaceholder(Modifier modifier, Composer composer, int changed, int defaults) {
      // Opens the restart group that endRestartGroup closes after either branch; the same key is
      // passed to traceEventStart.
      Composer restartComposer = composer.startRestartGroup(686882495);
      // Bit 0 of defaults means the caller omitted the modifier; other bits are ignored, so
      // defaults 3 behaves like defaults 1.
      int defaultModifier = defaults & 1;
      int dirty;
      // A set default bit wins over changed. Otherwise bits 1 and 2 of changed are kept if either
      // is set, and changed is consulted only when both are clear, giving 4 or 2.
      if (defaultModifier != 0) {
         // Example: changed 0 with defaults 1 gives dirty 6, so the modifier is never checked with
         // changed().
         dirty = changed | 6;
      } else if ((changed & 6) == 0) {
         // Example: changed 0 with a modifier different from the last one gives dirty 4, or 2 if
         // it is the same.
         dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // The first argument is true unless the low two bits equal 2. Dirty 4 gives 0, so the body
      // runs; dirty 2 or 6 gives 2, leaving shouldExecute to decide from dirty & 1 and its own
      // state whether earlier output can be kept.
      if (restartComposer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         if (defaultModifier != 0) {
            // The replacement also reaches the recompose lambda, which still passes defaults, so
            // the modifier is replaced again on every rerun.
            modifier = Modifier.Companion;
         }

         // Tracing only happens while a trace is active; traceEventEnd at the end of this branch
         // is guarded the same way.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(686882495, dirty, -1, "gov.fendabex.mobileapp.design.compose.events.placeholder.EventItemPlaceholder (EventItemPlaceholder.kt:25)");
         }

         // Rounded card background
         float cornerRadius = 12;
         // cornerRadius feeds both JavaCompose.roundedCornerShape calls, so the two radii always stay equal at 12.
         Modifier cardModifier = JavaCompose.background(ClipKt.clip(modifier, JavaCompose.roundedCornerShape(JavaCompose.dp(cornerRadius))), JavaCompose.surfaceVariant(MaterialTheme.INSTANCE.getColorScheme(restartComposer, MaterialTheme.$stable)), JavaCompose.roundedCornerShape(JavaCompose.dp(cornerRadius)));
         Alignment.Companion alignment = Alignment.Companion;
         MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
         // The key hash, composition locals and materialized modifier are read before
         // startReusableNode, then written into the node through the updater.
         int boxKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
         CompositionLocalMap boxLocals = restartComposer.getCurrentCompositionLocalMap();
         Modifier boxModifier = ComposedModifierKt.materializeModifier(restartComposer, cardModifier);
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         Function0 boxFactory = node.getConstructor();
         // Node creation needs an applier; without one, invalidApplier stops composition with an
         // error before any node is opened.
         if (restartComposer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         // This startReusableNode() is closed by the last endNode() below. The row and column opened later are closed
         // first, in reverse order.
         restartComposer.startReusableNode();
         // On the first composition the node is built from boxFactory; on later passes the
         // existing node is reused.
         if (restartComposer.getInserting()) {
            restartComposer.createNode(boxFactory);
         } else {
            restartComposer.useNode();
         }

         Composer boxUpdater = JavaCompose.updater(restartComposer);
         // The same five writes are repeated for the row and the column, so a change to how one
         // node is set up usually has to be made for all three.
         JavaCompose.updaterSet(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
         JavaCompose.updaterSet(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
         JavaCompose.updaterSet(boxUpdater, boxKeyHash, node.getSetCompositeKeyHash());
         JavaCompose.updaterReconcile(boxUpdater, node.getApplyOnDeactivatedNodeAssertion());
         JavaCompose.updaterSet(boxUpdater, boxModifier, node.getSetModifier());
         BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
         Modifier.Companion companion = Modifier.Companion;
         // First child of the card: an empty full-width Box with SafeAreaModifiers.withSafeTop.
         // The box policy places it, like the row, at the top start.
         BoxKt.Box(SafeAreaModifiers.withSafeTop(JavaCompose.fillMaxWidth(companion)), restartComposer, 0);

         // Row holding the image column and the text line
         Modifier rowSource = JavaCompose.fillMaxWidth(companion);
         Arrangement arrangement = Arrangement.INSTANCE;
         // Children start at the leading edge and default to top alignment; the text line
         // overrides this with align.
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), alignment.getTop(), restartComposer, 0);
         int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
         CompositionLocalMap rowLocals = restartComposer.getCurrentCompositionLocalMap();
         Modifier rowModifier = ComposedModifierKt.materializeModifier(restartComposer, rowSource);
         Function0 rowFactory = node.getConstructor();
         if (restartComposer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         restartComposer.startReusableNode();
         if (restartComposer.getInserting()) {
            restartComposer.createNode(rowFactory);
         } else {
            restartComposer.useNode();
         }

         Composer rowUpdater = JavaCompose.updater(restartComposer);
         JavaCompose.updaterSet(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
         JavaCompose.updaterSet(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
         JavaCompose.updaterSet(rowUpdater, rowKeyHash, node.getSetCompositeKeyHash());
         JavaCompose.updaterReconcile(rowUpdater, node.getApplyOnDeactivatedNodeAssertion());
         JavaCompose.updaterSet(rowUpdater, rowModifier, node.getSetModifier());
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;

         // Fixed-size column with the image placeholder
         Modifier columnSource = JavaCompose.defaultMinSize(companion, JavaCompose.dp(68), JavaCompose.dp(103));
         Alignment.Horizontal horizontalAlignment = alignment.getCenterHorizontally();
         // Centered both ways: at its minimum size, the column places the 40 by 40 image 14 dp
         // from each side and 31.5 dp from the top and bottom.
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getCenter(), horizontalAlignment, restartComposer, 54);
         int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
         CompositionLocalMap columnLocals = restartComposer.getCurrentCompositionLocalMap();
         Modifier columnModifier = ComposedModifierKt.materializeModifier(restartComposer, columnSource);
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
         // imageSize feeds both JavaCompose.width and JavaCompose.height calls, so the block stays square at 40 by 40, with 8 passed
         // to JavaCompose.roundedCornerShape.
         float imageSize = 40;
         BoxKt.Box(SafeAreaModifiers.withSafeBottom(ClipKt.clip(JavaCompose.height(JavaCompose.width(companion, JavaCompose.dp(imageSize)), JavaCompose.dp(imageSize)), JavaCompose.roundedCornerShape(JavaCompose.dp(8)))), restartComposer, 0);
         // Closes the column, so the text line that follows becomes the row's second child, to the
         // right of the column.
         restartComposer.endNode();
         // align with centerVertically overrides the row's top alignment. With the row 103 dp tall
         // from the column's minimum, the 15 dp line sits 44 dp from the top.
         BoxKt.Box(SafeAreaModifiers.withSafeBottom(rowScope.align(JavaCompose.height(JavaCompose.width(companion, JavaCompose.dp(96)), JavaCompose.dp(15)), alignment.getCenterVertically())), restartComposer, 0);
         restartComposer.endNode();
         // This closes the outer card. The three endNode() calls must match the three startReusableNode() calls in
         // reverse order, or children move to a different container.
         restartComposer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // Nothing changed and the composer allows skipping, so this group's previous output is
         // kept as it is.
         restartComposer.skipToGroupEnd();
      }

      // A null scope means no rerun callback is needed; otherwise the lambda below is stored so
      // this card can be recomposed alone.
      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         // modifier may have been reassigned above, so the lambda needs this final copy; it keeps
         // the caller's changed and defaults, not dirty.
         Modifier finalModifier = modifier;
         scope.updateScope((nextComposer, nextChanged) -> recomposeEventItemPlaceholder(finalModifier, changed, defaults, nextComposer, nextChanged));
      }

   }

   private static final Unit recomposeEventItemPlaceholder(Modifier modifier, int changed, int defaults, Composer composer, int ignoredChanged) {
      // ORing in 1 sets bit 0, which reaches shouldExecute as dirty & 1 on the rerun; the last
      // parameter is not read.
      EventItemPlaceholder(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
      return Unit.INSTANCE;
   }
}
