/*
 * Draws a 24 by 24 dp circular badge filled with the caller's color, with text centered in a fixed
 * style and color. RouterIndicator first folds the caller's change bits into a dirty mask. It then
 * either emits a layout node with a Box measure policy and one text child, or skips the group. The
 * restart group is closed on both branches, and its scope gets a lambda that reruns
 * RouterIndicator through routerIndicatorSlot.
 */
package composables;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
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
import androidx.compose.ui.text.TextStyle;

import app.theme3.AppColors;
import app.theme3.AppTextStyles;

import compose.bridge.JavaCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class RouterIndicatorKt {
  /**
   * Shows text over a background of the given color; null text is shown as an empty string. Bit 0
   * of defaultMask means no modifier was given, and Modifier.Companion is used instead.
   */
  public static final void RouterIndicator(Modifier modifier, long color, String text, Composer composer, final int changed, final int defaultMask) {
    Modifier modifier2;
    int i;
    int dirty;
    long color2;
    String text2;

    // Opens the restart group that endRestartGroup closes at the bottom; the drawing branch and
    // the skip branch both fall through to that call.
    composer = composer.startRestartGroup(1437904247);
    dirty = changed;
    i = defaultMask & 1;

    // Record which parameters changed since the last composition
    if (i != 0) {
      // Each parameter owns a slot in dirty: modifier 6, color 48, text 384. A defaulted modifier
      // gets 6; when the caller leaves a slot at 0, composer.changed picks the higher bit
      // (changed) or the lower (same).
      dirty |= 6;
      modifier2 = modifier;
    } else if ((changed & 6) == 0 ){
      modifier2 = modifier;
      dirty |= composer.changed(modifier) ? 4 : 2;
    } else {
      modifier2 = modifier;
    }

    if ((changed & 48) == 0) {
      dirty |= composer.changed(color) ? 32 : 16;
    }

    if ((changed & 384) == 0) {
      dirty |= composer.changed(text) ? 256 : 128;
    }

    // 147 keeps bit 0 and the low bit of each slot. If all three are unchanged, 2|16|128 = 146, so
    // the first argument is false; a changed text gives 2|16|256 = 274, and 274 & 147 = 18, so it
    // is true.
    if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
      if (i != 0) {
        // The default is substituted only when drawing; the recompose lambda still passes
        // defaultMask, so each rerun substitutes again.
        modifier2 = Modifier.Companion;
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1437904247, dirty, -1, "gov.fendabex.mobileapp.gtfs.presentation.components.RouterIndicator (RouterIndicator.kt:24)");
      }

      // The chain applies padding (6 dp in the third position, 0 elsewhere), then the circular
      // background in the given color, then a 24 by 24 dp size.
      Modifier $this$background$iv = JavaCompose.background(JavaCompose.padding(modifier2, JavaCompose.dp(0f), JavaCompose.dp(0f), JavaCompose.dp(6), JavaCompose.dp(0f)), color, RoundedCornerShapeKt.getCircleShape());
      Modifier sizedModifier = JavaCompose.size($this$background$iv, JavaCompose.dp(24), JavaCompose.dp(24));

      Alignment.Companion alignment = Alignment.Companion;

      Alignment alignment2 = alignment.getTopStart();

      // The node lays out its children from the top-start corner; the text opts into center
      // alignment separately through boxScope.align below.
      MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment2, false);

      int compositeKeyHash$iv = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));

      CompositionLocalMap compositionContext$iv = composer.getCurrentCompositionLocalMap();

      Modifier composedModifier$iv = ComposedModifierKt.materializeModifier(composer, sizedModifier);

      ComposeUiNode.Companion factory = ComposeUiNode.Companion;

      Function0 factory$iv = factory.getConstructor();

      if (composer.getApplier() == null) {
        ComposablesKt.invalidApplier();
      }

      // While inserting, a new node is built from the ComposeUiNode constructor; otherwise the
      // existing node is reused. The updater calls then set its measure policy, locals, key hash
      // and modifier.
      composer.startReusableNode();

      if (composer.getInserting()) {
        composer.createNode(factory$iv);
      } else {
        composer.useNode();
      }

      Composer updatedComposer = JavaCompose.updater(composer);

      JavaCompose.updaterSet(updatedComposer, measurePolicy, factory.getSetMeasurePolicy());

      JavaCompose.updaterSet(updatedComposer, compositionContext$iv, factory.getSetResolvedCompositionLocals());

      JavaCompose.updaterSet(updatedComposer, compositeKeyHash$iv, factory.getSetCompositeKeyHash());

      JavaCompose.updaterReconcile(updatedComposer, factory.getApplyOnDeactivatedNodeAssertion());

      JavaCompose.updaterSet(updatedComposer, composedModifier$iv, factory.getSetModifier());

      BoxScope boxScope = BoxScopeInstance.INSTANCE;

      text2 = text == null ? "" : text;

      TextStyle textAlign = AppTextStyles.INSTANCE.getBodyLarge();

      // The text color comes from AppColors, not from the color parameter, which only fills the
      // background.
      color2 = AppColors.INSTANCE.getColor09();

      Alignment contentAlignment = alignment.getCenter();

      Modifier modifier4 = boxScope.align(Modifier.Companion, contentAlignment);

      JavaCompose.text(text2, modifier4, color2, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
          0, null, textAlign, 131064, composer, 0, 0);

      // Reached only in the branch that also called startReusableNode() above.
      composer.endNode();

      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }

    // When endRestartGroup() returns a scope, it gets a lambda that calls RouterIndicator again with the same
    // arguments. modifier2 is copied into an effectively final local so the lambda can capture it.
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      Modifier modifier3 = modifier2;
      scope.updateScope((given0, given1) -> routerIndicatorSlot(modifier3, color, text, changed, defaultMask, given0, given1));
    }
  }

  private static final Unit routerIndicatorSlot(Modifier modifier, long color, String text, int changed, int defaultMask, Composer composer, int composer2) {
    // ORs 1 into changed before updateChangedFlags, so the rerun sees bit 0 set in its change
    // flags.
    RouterIndicator(modifier, color, text, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
    return Unit.INSTANCE;
  }
}
