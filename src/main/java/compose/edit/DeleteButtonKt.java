/*
 * Draws a pill-like outlined row with a delete icon and a localized label, and calls the given
 * handler when the row is tapped. DeleteButton turns the caller's change bits and omitted-argument
 * bits into one mask. It then either skips the body or resolves defaults and styles the row with
 * the theme's surface and onSurface colors. After that it emits a row layout node with the icon
 * and text as children. Finally it registers recompose so the runtime can run the button again
 * when its scope is invalidated.
 */
package compose.edit;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.ColorScheme;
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
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import compose.bridge.JavaCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.theme3.AppTextStyles;

import userlists.DrawableIds;
import userlists.StringIds;

public abstract class DeleteButtonKt {
   /**
    * Bit 1 of defaults means modifier was omitted and bit 2 means onClick was omitted; omitted
    * arguments become Modifier.Companion and a no-op handler.
    */
   public static final void DeleteButton(Modifier modifier, Function0 onClick, Composer composer, final int changed, final int defaults) {
      int flags = changed;
      // Every exit path reaches endRestartGroup at the end, which closes the group started here;
      // returning early would leave the composer unbalanced.
      Composer restartComposer = composer.startRestartGroup(2118897248);
      // Bits 0-2 describe the modifier argument, bits 3-5 the click handler.
      int modifierDefault = defaults & 1;
      // When the modifier was omitted, bits 0-2 become 6. Otherwise, if the caller gave no
      // information, the composer compares it with the stored value: 4 means changed and 2 means
      // unchanged.
      if(modifierDefault != 0) {
         flags = changed | 6;
      } else if((changed & 6) == 0) {
         boolean modifierChanged = restartComposer.changed(modifier);
         if(modifierChanged) {
            flags = changed | 4;
         } else {
            flags = changed | 2;
         }
      }

      int onClickDefault = defaults & 2;
      // The handler's bits 3-5 follow the same pattern: 48 omitted, 32 a new instance, 16 the
      // identical instance.
      if(onClickDefault != 0) {
         flags |= 48;
      } else if((changed & 48) == 0) {
         flags |= restartComposer.changedInstance(onClick) ? 32 : 16;
      }

      // The body may be skipped only if (flags & 19) == 18, that is, both arguments are known
      // unchanged and bit 0 is clear. Example: 2|16 gives 18 and can skip, while 2|32 gives 2 and
      // forces a run.
      if(!restartComposer.shouldExecute((flags & 19) != 18, flags & 1)) {
         restartComposer.skipToGroupEnd();
      } else {
         // Defaults are filled in only when the body runs, so a skipped pass never replaces the
         // passed arguments.
         if(modifierDefault != 0) {
            modifier = Modifier.Companion;
         }

         if(onClickDefault != 0) {
            // The default no-op is stored in the composition so every pass hands clickable the
            // same instance.
            Object remembered = restartComposer.rememberedValue();
            if(remembered == Composer.Companion.getEmpty()) {
               remembered = (Function0) () -> defaultOnClick();
               restartComposer.updateRememberedValue(remembered);
            }

            onClick = (Function0)remembered;
         }

         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2118897248, flags, -1, "gov.fendabex.mobileapp.userlists.presentation.compose.component.edit.DeleteButton (DeleteButton.kt:31)");
         }

         ColorScheme colors = MaterialTheme.INSTANCE.getColorScheme(restartComposer, MaterialTheme.$stable);
         // The surface color fills the background and onSurface colors the 0.5 dp border and the
         // text, so the button tracks the active color scheme.
         long surfaceColor = JavaCompose.surface(colors);
         float cornerRadius = 128;
         // The background and the border both use a 128 dp rounded shape, so the border follows
         // the fill; both are layered onto the caller's modifier.
         Modifier outlinedModifier = EditButtons.border(JavaCompose.background(modifier, surfaceColor, JavaCompose.roundedCornerShape(JavaCompose.dp(cornerRadius))), JavaCompose.dp(0.5F), JavaCompose.onSurface(colors), JavaCompose.roundedCornerShape(JavaCompose.dp(cornerRadius)));
         restartComposer.startReplaceGroup(-1996852997);
         Modifier.Companion companion = Modifier.Companion;
         IndicationNodeFactory indication = JavaCompose.ripple(true);
         // Press and ripple state live in this remembered interaction source, which keeps that
         // state across recompositions.
         Object interactionSource = restartComposer.rememberedValue();
         if(interactionSource == Composer.Companion.getEmpty()) {
            interactionSource = InteractionSourceKt.MutableInteractionSource();
            restartComposer.updateRememberedValue(interactionSource);
         }

         // The anonymous handler needs a final variable, and onClick may have been replaced above,
         // so it is captured through this copy.
         final Function0 clickHandler = onClick;
         // invoke delegates to performClick, which calls the handler chosen for this pass.
         Modifier clickableModifier = JavaCompose.clickable(companion, (MutableInteractionSource)interactionSource, indication, new Function0<Unit>() {
            public final void performClick() {
               clickHandler.invoke();
            }

            @Override
            public Unit invoke() {
               performClick();
               return Unit.INSTANCE;
            }
         });
         restartComposer.endReplaceGroup();
         // The click handling is attached after the background and border, and the caller's
         // modifier stays first in the chain.
         Modifier rowModifier = outlinedModifier.then(clickableModifier);
         Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
         MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, restartComposer, 48);
         // The node stores its key as an int, so the long composite key hash is folded with
         // Long.hashCode.
         int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
         CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
         Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, rowModifier);
         ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
         Function0 createNode = nodeFactory.getConstructor();
         // No node may be created without an applier; invalidApplier handles the case where none
         // is present.
         if(restartComposer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         restartComposer.startReusableNode();
         // A node is created only while inserting; otherwise the existing node in the slot is
         // reused, and the values below update it in place.
         if(restartComposer.getInserting()) {
            restartComposer.createNode(createNode);
         } else {
            restartComposer.useNode();
         }

         Composer updater = JavaCompose.updater(restartComposer);
         // All four node properties must be set before the children are emitted inside the node;
         // endNode then finishes it.
         JavaCompose.updaterSet(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
         JavaCompose.updaterSet(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
         JavaCompose.updaterSet(updater, compositeKeyHash, nodeFactory.getSetCompositeKeyHash());
         JavaCompose.updaterReconcile(updater, nodeFactory.getApplyOnDeactivatedNodeAssertion());
         JavaCompose.updaterSet(updater, materializedModifier, nodeFactory.getSetModifier());
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         float padding = 4;
         // 4 dp padding surrounds a 24 dp icon, which is given no content description.
         Modifier iconModifier = JavaCompose.size(JavaCompose.padding(companion, JavaCompose.dp(padding), JavaCompose.dp(padding)), JavaCompose.dp(24), JavaCompose.dp(24));
         EditButtons.icon(PainterResources_androidKt.painterResource(DrawableIds.deleteIcon, restartComposer, 0), null, iconModifier, JavaCompose.unspecified(), restartComposer, 0);
         // Horizontal padding only; the top and bottom values are 0.
         Modifier textModifier = JavaCompose.padding(companion, JavaCompose.dp(padding), 0.0F, JavaCompose.dp(12), 0.0F);
         String label = StringResources_androidKt.stringResource(StringIds.deleteText, restartComposer, 0);
         FontFamily fontFamily = AppTextStyles.INSTANCE.getFontFamilyResolver();
         FontWeight fontWeight = FontWeight.Companion.getNormal();
         long fontSize = JavaCompose.sp(12);
         long letterSpacing = JavaCompose.sp(0);
         // The label is drawn in onSurface at 12 sp, normal weight, the app's font family and zero
         // letter spacing.
         JavaCompose.text(label, textModifier, JavaCompose.onSurface(colors), null, fontSize, null, fontWeight, fontFamily, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null, 261672, restartComposer, 0, 0);
         restartComposer.endNode();
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // A null scope means no invalidation can reach this pass. Otherwise the lambda reruns
      // DeleteButton with the modifier and handler this pass used.
      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if(scope != null) {
         Modifier restartModifier = modifier;
         Function0 restartOnClick = onClick;
         scope.updateScope((nextComposer, nextChanged) -> recompose(restartModifier, restartOnClick, changed, defaults, nextComposer, nextChanged));
      }

   }

   // Click handler used when the caller supplies none.
   private static final Unit defaultOnClick() {
      // The fallback handler returns Unit without side effects.
      return Unit.INSTANCE;
   }

   // Runs the composable again when its restart scope is invalidated.
   private static final Unit recompose(Modifier modifier, Function0 onClick, int changed, int defaults, Composer composer, int updatedFlags) {
      // Setting bit 0 makes the rerun skip the skip test, so the body always executes.
      DeleteButton(modifier, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
      return Unit.INSTANCE;
   }
}
