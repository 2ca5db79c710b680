/*
 * Renders a loading placeholder card as a Compose function written directly against the Composer
 * API. An outer box clipped to 12 dp rounded corners holds a full-width background box and a row;
 * the row holds a 76 by 106 dp block and a column with two bars and spacers. Each layout node is
 * emitted the same way: compute a measure policy, key hash, locals and materialized modifier,
 * start or reuse the node, push those values through the updater, emit children, then end the
 * node. A restart group wraps it all so recomposition can re-enter through
 * restartServiceItemPlaceholder.
 */
package app.ui.services;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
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

public abstract class ServiceItemPlaceholderKt {
  /**
   * Draws the placeholder into the given composer; $changed carries the caller's change bits for
   * modifier, and bit 0 of $default marks modifier as omitted.
   */
  public static final void ServiceItemPlaceholder(Modifier modifier, Composer $composer, int $changed, int $default) {
    // Starts from the caller's bits and only gains bits below; it drives the skip decision and is
    // passed to the trace call.
    int $dirty = $changed;

    // Both paths, running the body or skipToGroupEnd, reach endRestartGroup below, so this group
    // is closed either way.
    Composer $composer1 = $composer.startRestartGroup(1159237798);

    // Nonzero when the caller omitted modifier; Modifier.Companion then replaces it, but only
    // inside the executed branch.
    int modifierDefault = $default & 1;
    Modifier modifier1;
    if (modifierDefault != 0) {
      // For an omitted modifier the bits in mask 6 are forced on: with $changed 0, $dirty becomes
      // 6, so $dirty & 3 is 2 and the first shouldExecute argument is false.
      $dirty = $changed | 6;
      modifier1 = modifier;
    } else if (($changed & 6) == 0) {
      modifier1 = modifier;
      // Bits not yet known: 4 when changed(modifier) is true, else 2; e.g. $changed 0 gives 4 or 2.
      $dirty = ($composer1.changed(modifier) ? 4 : 2) | $changed;
    } else {
      // The caller already set bits in mask 6 for modifier, so $dirty keeps $changed and changed()
      // is not consulted.
      modifier1 = modifier;
    }

    // The body runs unless the low two bits equal 2; otherwise skipToGroupEnd() is called instead.
    if ($composer1.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
      // A skipped pass leaves modifier1 as passed; the restart lambda receives $default again, so
      // this substitution repeats on restart.
      if (modifierDefault != 0) {
        modifier1 = Modifier.Companion;
      }
      // Uses the same key as the startRestartGroup() call above; paired with traceEventEnd() at the end.
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1159237798, $dirty, -1, "gov.fendabex.mobileapp.learn.presentation.component.services.ServiceItemPlaceholder (ServiceItemPlaceholder.kt:23)");
      }

      // The same 12 dp serves as the outer corner radius, the row's 12 dp padding value and the
      // subtitle bar height.
      float size12 = 12;
      // The caller's modifier comes first and the clip after it, so size or padding from the
      // caller sits outside the rounded shape.
      Modifier m = ClipKt.clip(modifier1, JavaCompose.roundedCornerShape(JavaCompose.dp(size12)));

      Alignment.Companion alignmentCompanion = Alignment.Companion;
      MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion.getTopStart(), false);

      // Long.hashCode folds the 64-bit key to an int by XOR of its high and low halves: a key of
      // 0x100000001 gives 0, and a key of 5 gives 5.
      int compoundKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer1, 0));
      // Despite its name, this holds the current composition-local map, which is written to the
      // node as its resolved locals.
      CompositionLocalMap currentCompositeKeyHash = $composer1.getCurrentCompositionLocalMap();

      Modifier modifier2 = ComposedModifierKt.materializeModifier($composer1, m);

      ComposeUiNode.Companion factory = ComposeUiNode.Companion;
      Function0 constructor = factory.getConstructor();

      // Outer box node
      if ($composer1.getApplier() == null) {
        ComposablesKt.invalidApplier();
      }
      // Each startReusableNode must be matched by one endNode. When inserting, a new node is built
      // from the constructor; otherwise the node already at this slot is reused.
      $composer1.startReusableNode();
      if ($composer1.getInserting()) {
        $composer1.createNode(constructor);
      } else {
        $composer1.useNode();
      }

      // The row and column below push their values in this same order, with the modifier set last
      // after the reconcile step.
      Composer composer = JavaCompose.updater($composer1);
      JavaCompose.updaterSet(composer, measurePolicy, factory.getSetMeasurePolicy());
      JavaCompose.updaterSet(composer, currentCompositeKeyHash, factory.getSetResolvedCompositionLocals());
      JavaCompose.updaterSet(composer, compoundKeyHash, factory.getSetCompositeKeyHash());
      JavaCompose.updaterReconcile(composer, factory.getApplyOnDeactivatedNodeAssertion());
      JavaCompose.updaterSet(composer, modifier2, factory.getSetModifier());

      BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
      Modifier.Companion companion = Modifier.Companion;

      // Background placeholder behind the row
      BoxKt.Box(SafeAreaModifiers.withSafeTop(JavaCompose.fillMaxWidth(companion)), $composer1, 0);

      // The 0 and 12 dp pair is applied first, and the next call pads again with 10, 0, 16 and 0
      // dp, so both insets stack.
      Modifier rowPadding = JavaCompose.padding(JavaCompose.fillMaxWidth(companion), JavaCompose.dp(0.0F), JavaCompose.dp(size12));
      float startPadding = JavaCompose.dp(10);
      float size16 = 16;
      Modifier rowModifier = JavaCompose.padding(rowPadding, startPadding, JavaCompose.dp(0.0F), JavaCompose.dp(size16), JavaCompose.dp(0.0F));

      Arrangement arrangement = Arrangement.INSTANCE;
      MeasurePolicyHolder: {
      }
      MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), alignmentCompanion.getTop(), $composer1, 0);

      // Read again after the outer node has started, so the row gets the key hash and locals of
      // its own position rather than reusing compoundKeyHash.
      int compoundKeyHash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer1, 0));
      CompositionLocalMap currentCompositeKeyHash2 = $composer1.getCurrentCompositionLocalMap();

      Modifier mod = ComposedModifierKt.materializeModifier($composer1, rowModifier);

      Function0 constructor2 = factory.getConstructor();

      // Row node
      if ($composer1.getApplier() == null) {
        ComposablesKt.invalidApplier();
      }
      $composer1.startReusableNode();
      if ($composer1.getInserting()) {
        $composer1.createNode(constructor2);
      } else {
        $composer1.useNode();
      }

      Composer composer2 = JavaCompose.updater($composer1);
      JavaCompose.updaterSet(composer2, rowPolicy, factory.getSetMeasurePolicy());
      JavaCompose.updaterSet(composer2, currentCompositeKeyHash2, factory.getSetResolvedCompositionLocals());
      JavaCompose.updaterSet(composer2, compoundKeyHash2, factory.getSetCompositeKeyHash());
      JavaCompose.updaterReconcile(composer2, factory.getApplyOnDeactivatedNodeAssertion());
      JavaCompose.updaterSet(composer2, mod, factory.getSetModifier());

      RowScopeInstance rowScope = RowScopeInstance.INSTANCE;

      // Rounded block, 76 x 106 dp
      BoxKt.Box(SafeAreaModifiers.withSafeBottom(JavaCompose.height(JavaCompose.width(ClipKt.clip(companion, JavaCompose.roundedCornerShape(JavaCompose.dp(7))), JavaCompose.dp(76)), JavaCompose.dp(106))), $composer1, 0);

      // Padding of 16, 16, 0 and 0 dp comes before fillMaxWidth, so the padded column takes the
      // width left in the row after the 76 dp block.
      Modifier contentModifier = JavaCompose.fillMaxWidth(JavaCompose.padding(companion, JavaCompose.dp(size16), JavaCompose.dp(size16), JavaCompose.dp(0.0F), JavaCompose.dp(0.0F)));

      MeasurePolicyHolder2: {
      }
      MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignmentCompanion.getStart(), $composer1, 0);

      int compoundKeyHash3 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer1, 0));
      CompositionLocalMap currentCompositeKeyHash3 = $composer1.getCurrentCompositionLocalMap();

      Modifier mod2 = ComposedModifierKt.materializeModifier($composer1, contentModifier);

      Function0 constructor3 = factory.getConstructor();

      // Column node
      if ($composer1.getApplier() == null) {
        ComposablesKt.invalidApplier();
      }
      $composer1.startReusableNode();
      if ($composer1.getInserting()) {
        $composer1.createNode(constructor3);
      } else {
        $composer1.useNode();
      }

      Composer composer3 = JavaCompose.updater($composer1);
      JavaCompose.updaterSet(composer3, columnPolicy, factory.getSetMeasurePolicy());
      JavaCompose.updaterSet(composer3, currentCompositeKeyHash3, factory.getSetResolvedCompositionLocals());
      JavaCompose.updaterSet(composer3, compoundKeyHash3, factory.getSetCompositeKeyHash());
      JavaCompose.updaterReconcile(composer3, factory.getApplyOnDeactivatedNodeAssertion());
      JavaCompose.updaterSet(composer3, mod2, factory.getSetModifier());

      ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;

      // Title placeholder (60% width, 15dp height)
      BoxKt.Box(SafeAreaModifiers.withSafeBottom(JavaCompose.height(JavaCompose.fillMaxWidth(companion, 0.6F), JavaCompose.dp(15))), $composer1, 0);

      // Spacer
      float spacerHeight = 4;
      SpacerKt.Spacer(JavaCompose.height(companion, JavaCompose.dp(spacerHeight)), $composer1, 6);

      // Subtitle placeholder (80% width, 12dp height)
      BoxKt.Box(SafeAreaModifiers.withSafeBottom(JavaCompose.height(JavaCompose.fillMaxWidth(companion, 0.8F), JavaCompose.dp(size12))), $composer1, 0);

      // Spacer
      SpacerKt.Spacer(JavaCompose.height(companion, JavaCompose.dp(spacerHeight)), $composer1, 6);

      // Closes the column, then the row, then the outer box, matching the three startReusableNode
      // calls in reverse order.
      $composer1.endNode();
      $composer1.endNode();
      $composer1.endNode();

      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      // Leaves the group's earlier content in place without running the body.
      $composer1.skipToGroupEnd();
    }

    // Null when no restart scope is needed; otherwise the lambda re-invokes this function on
    // recomposition.
    ScopeUpdateScope endRestartGroup = $composer1.endRestartGroup();
    if (endRestartGroup != null) {
      // Copied into a local that is never reassigned, because modifier1 is reassigned and Java
      // lambdas may capture only effectively final locals.
      Modifier restartModifier = modifier1;
      endRestartGroup.updateScope((composer, changedValue) -> restartServiceItemPlaceholder(restartModifier, $changed, $default, composer, changedValue));
    }
  }

  /**
   * Passes the original $changed and $default rather than $dirty, so the default check and change
   * detection start over; it returns Unit.INSTANCE because updateScope takes a Kotlin function
   * type that returns Unit.
   */
  private static final Unit restartServiceItemPlaceholder(Modifier modifier, int changed, int defaultMask, Composer composer, int changed2) {
    // Sets bit 0 of the original $changed before passing it through updateChangedFlags.
    ServiceItemPlaceholder(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
    return Unit.INSTANCE;
  }
}
