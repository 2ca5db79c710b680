package compose.edit;

import interaction.ObservableStateHolder;
import interaction.StateFactory;

import layout.AlignmentHolder;
import layout.ArrangementSpacing;
import layout.BoxMeasurer;
import layout.PaddingModifiers;
import layout.SizeModifiers;

import unit.Dp;
import unit.TextColors;

import ui.Alignment;
import ui.ModifierLayoutHelper;
import ui.Modifier2;

import shape.CornerShapes;

import graphics.AlphaModifiers;

import app.core.result.Unit;
import app.theme3.AppTextStyles;

import vector.Icons;

import userlists.DrawableIds;
import userlists.StringIds;

import functions.Function0;

import measure.MeasurePolicy;

import node.ComposeNode;

import material.ClickableDefaults;
import material.Icon;
import material.MaterialTheme;
import material.TextKt;

import runtime.ChangedFlags;
import runtime.Composer;
import runtime.ComposerTracing;
import runtime.ComposerUpdater;
import runtime.ComposerUtils;
import runtime.CompositionContext;
import runtime.ScopeUpdateScope;

import res.PainterResources;
import res.StringResources;

import font.TextWeight;
import font.TypefaceFamily;

import foundation.BackgroundModifier;
import foundation.BorderModifiers;
import foundation.BorderStroke;
import foundation.OutlinedFieldLayout;

/**
 * Pill-shaped row showing the add-note icon and label; tapping anywhere on the row calls onClick.
 */
public abstract class AddNoteButtonKt {
   /**
    * Bit 1 of defaults means modifier was omitted and bit 2 means onClick was omitted; omitted
    * arguments become Modifier2.companion and a no-op handler.
    */
   public static final void AddNoteButton(Modifier2 modifier, Function0 onClick, Composer composer, final int changed, final int defaults) {
      int flags = changed;
      Composer restartComposer = composer.startRestartGroup(-1034495688);
      // Bits 0-2 describe the modifier argument, bits 3-5 the click handler.
      int modifierDefault = defaults & 1;
      // A defaulted argument is marked 6, a changed one 4 and an unchanged one 2; the click
      // handler uses the same marks shifted three bits (48, 32, 16).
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
      if(onClickDefault != 0) {
         flags |= 48;
      } else if((changed & 48) == 0) {
         flags |= restartComposer.changedInstance(onClick) ? 32 : 16;
      }

      // (flags & 19) equals 18 only when both arguments are unchanged and bit 0 is clear, so 18
      // may skip but 20 (modifier changed) or 19 (restart) runs the body.
      if(!restartComposer.shouldExecute((flags & 19) != 18, flags & 1)) {
         restartComposer.skipToGroupEnd();
      } else {
         if(modifierDefault != 0) {
            modifier = Modifier2.companion;
         }

         if(onClickDefault != 0) {
            // Keeping the default handler in a remembered slot gives it one identity across
            // recompositions, so the clickable below sees no new lambda each pass.
            Object remembered = restartComposer.rememberedValue();
            if(remembered == Composer.Companion.getEmpty()) {
               remembered = (Function0) () -> defaultOnClick();
               restartComposer.updateRememberedValue(remembered);
            }

            onClick = (Function0)remembered;
         }

         if(ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(-1034495688, flags, -1, "gov.fendabex.mobileapp.userlists.presentation.compose.component.edit.AddNoteButton (AddNoteButton.kt:31)");
         }

         MaterialTheme theme = MaterialTheme.INSTANCE;
         int themeFlags = MaterialTheme.stable;
         long surfaceColor = theme.getColors(restartComposer, themeFlags).getSurface();
         // 128 dp is far more than half of the row height (about 32 dp with the padded 24 dp
         // icon), so both ends render fully round.
         float cornerRadius = 128;
         Modifier2 outlinedModifier = BorderModifiers.border(BackgroundModifier.background(modifier, surfaceColor, CornerShapes.rounded(Dp.of(cornerRadius))), Dp.of(0.5F), theme.getColors(restartComposer, themeFlags).getSurface(), CornerShapes.rounded(Dp.of(cornerRadius)));
         // Remembered slots are read in call order within this group; adding or reordering
         // remember calls here would hand a slot another value.
         restartComposer.startReplaceableGroup(-1996852997);
         Modifier2.ModifierCompanion companion = Modifier2.companion;
         BorderStroke indication = ClickableDefaults.ripple(true, 0.0F, 0L, 6, null);
         // The interaction source must outlive recompositions so press and ripple state are not
         // lost mid-gesture.
         Object interactionSource = restartComposer.rememberedValue();
         if(interactionSource == Composer.Companion.getEmpty()) {
            interactionSource = StateFactory.create();
            restartComposer.updateRememberedValue(interactionSource);
         }

         // The anonymous handler reads this final copy, so it calls the resolved onClick,
         // including the remembered default.
         final Function0 clickHandler = onClick;
         Modifier2 clickableModifier = OutlinedFieldLayout.clickable(companion, (ObservableStateHolder)interactionSource, indication, false, null, null, new Function0() {
            public final void performClick() {
               clickHandler.invoke();
            }

            @Override
            public Object invoke() {
               performClick();
               return Unit.INSTANCE;
            }
         }, 28, null);
         restartComposer.endReplaceableGroup();
         Modifier2 rowModifier = outlinedModifier.then(clickableModifier);
         Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
         MeasurePolicy measurePolicy = BoxMeasurer.rowMeasurePolicy(AlignmentHolder.Companion.getStart(), verticalAlignment, restartComposer, 48);
         int compositeKeyHash = Long.hashCode(ComposerUtils.getCurrentCompositeKeyHash(restartComposer, 0));
         CompositionContext localMap = restartComposer.getCompositionContext();
         Modifier2 materializedModifier = ModifierLayoutHelper.materialize(restartComposer, rowModifier);
         ComposeNode.ComposeNodeFactory nodeFactory = ComposeNode.Constructor;
         Function0 createNode = nodeFactory.getCreate();
         // A node can only be emitted with an applier present; otherwise invalidApplier reports
         // the error before startNode.
         if(restartComposer.getApplier() == null) {
            ComposerUtils.invalidApplier();
         }

         restartComposer.startNode();
         // The layout node is created only on first insertion; later passes reuse it and the
         // setters below update it.
         if(restartComposer.getInserting()) {
            restartComposer.createNode(createNode);
         } else {
            restartComposer.useNode();
         }

         Composer updater = ComposerUpdater.constructorOf(restartComposer);
         ComposerUpdater.set(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
         ComposerUpdater.set(updater, localMap, nodeFactory.getSetCompositionContext());
         ComposerUpdater.set(updater, compositeKeyHash, nodeFactory.getSetCompositeKeyHash());
         ComposerUpdater.init(updater, nodeFactory.getInit());
         ComposerUpdater.set(updater, materializedModifier, nodeFactory.getSetModifier());
         ArrangementSpacing rowScope = ArrangementSpacing.INSTANCE;
         float padding = 4;
         // Padding is applied before the size, giving a 24 dp icon with 4 dp around it.
         Modifier2 iconModifier = SizeModifiers.size(PaddingModifiers.padding(companion, Dp.of(padding)), Dp.of(24));
         Icon.draw(PainterResources.painterResource(Icons.Companion, DrawableIds.addNoteIcon, restartComposer, 6), null, iconModifier, AlphaModifiers.Companion.getTint(), restartComposer, 3504, 0);
         // 4 dp matches the icon padding at the start, and 12 dp at the end balances the rounded
         // edge.
         Modifier2 textModifier = PaddingModifiers.padding(companion, Dp.of(padding), 0.0F, Dp.of(12), 0.0F, 10, null);
         String label = StringResources.stringResource(StringIds.addNoteText, restartComposer, 0);
         TypefaceFamily fontFamily = AppTextStyles.INSTANCE.getFontFamilyResolver();
         TextWeight fontWeight = TextWeight.Companion.getDefault();
         long fontSize = TextColors.sp(12);
         long letterSpacing = TextColors.sp(0);
         TextKt.Text(label, textModifier, theme.getColors(restartComposer, themeFlags).getOnSurface(), null, fontSize, null, fontWeight, fontFamily, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, 102260784, 0, 261672);
         restartComposer.endNode();
         if(ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
         }
      }

      // A non-null scope lets the runtime rerun this function later with the resolved modifier and
      // handler.
      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if(scope != null) {
         Modifier2 restartModifier = modifier;
         Function0 restartOnClick = onClick;
         scope.updateScope((nextComposer, nextChanged) -> recompose(restartModifier, restartOnClick, changed, defaults, (Composer) nextComposer, (Integer) nextChanged));
      }

   }

   // Click handler used when the caller supplies none.
   private static final Unit defaultOnClick() {
      return Unit.INSTANCE;
   }

   // Runs the composable again when its restart scope is invalidated.
   private static final Unit recompose(Modifier2 modifier, Function0 onClick, int changed, int defaults, Composer composer, int updatedFlags) {
      // Setting bit 0 forces the body to run instead of skipping, even when both arguments look
      // unchanged.
      AddNoteButton(modifier, onClick, composer, ChangedFlags.updateChangedFlags(changed | 1), defaults);
      return Unit.INSTANCE;
   }
}
