/*
 * Compose banner telling the user that downloads are limited, with wording chosen by the
 * restriction reason. It works out its change flags, skips its body when nothing changed, and
 * otherwise builds a rounded, centered column holding an icon, a title and a subtitle. Only the
 * non-satellite case gets a click handler. That handler opens the system data usage settings and
 * ignores any failure to start them. When it finishes, it registers a restart lambda so Compose
 * can run it again with the same arguments.
 */
package app.compose;

import android.content.Context;
import android.content.Intent;
import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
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
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import app.icons.IconIds;
import app.network2.ConnectivityMonitor;
import compose.bridge.AppTextStyles;
import compose.bridge.JavaCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public abstract class LowDataModeBannerKt {
  /**
   * Banner shown while downloads are limited by low data mode or a satellite connection. Outside
   * satellite mode, tapping it opens the system data usage settings.
   */
  public static final void LowDataModeBanner(Modifier modifier, ConnectivityMonitor.ConnectionState.RestrictionReason reason, Composer $composer, final int $changed, final int $default) {
    // $dirty adds two bits per parameter to the caller's flags: for modifier, 4 means changed and
    // 2 unchanged; for reason, 32 means changed and 16 unchanged.
    int $dirty = $changed;
    $composer = $composer.startRestartGroup(1086518835);
    // Bit 1 of $default means the modifier was omitted, so it is marked static (6) without asking
    // the composer.
    if (($default & 1) != 0) {
      $dirty = $changed | 6;
    } else if (($changed & 6) == 0) {
      $dirty |= $composer.changed(modifier) ? 4 : 2;
    }

    if (($default & 2) != 0) {
      $dirty |= 48;
    } else if (($changed & 48) == 0) {
      // The reason is compared by ordinal, and null maps to -1 so that an absent reason still
      // gives a comparable key.
      $dirty |= $composer.changed(reason == null ? -1 : reason.ordinal()) ? 32 : 16;
    }

    // The mask 19 keeps the force bit and each parameter's unchanged bit. For example, 2 | 16 with
    // bit 0 clear equals 18, so the body may be skipped.
    if (!$composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
      $composer.skipToGroupEnd();
    } else {
      // Defaults are applied only when the body runs. A null reason takes the non-satellite
      // wording and the clickable path.
      if (($default & 1) != 0) {
        modifier = Modifier.Companion;
      }

      if (($default & 2) != 0) {
        reason = null;
      }

      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1086518835, $dirty, -1, "gov.fendabex.mobileapp.design.compose.LowDataModeBanner (LowDataModeBanner.kt:33)");
      }

      Context context = $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      boolean isDark = DarkThemeKt.isSystemInDarkTheme($composer, 0);
      long bgColor = ColorKt.Color(isDark ? 3428468530L : 4294832359L);
      boolean isSatellite = reason == ConnectivityMonitor.ConnectionState.RestrictionReason.Satellite;
      String title = isSatellite ? "Ultra-constrained network" : "Low data mode";
      String subtitle = isSatellite ? "Downloads are not available" : "Turn off to proceed with the download";
      long textColor = isDark ? JavaCompose.copyColor(ColorKt.Color(4293979620L), 0.9F) : ColorKt.Color(4285558897L);
      Modifier fullWidthModifier = JavaCompose.fillMaxWidth(modifier);
      // This 12 dp value sets both the corner radius and the second padding argument.
      float spacing = 12;
      Modifier backgroundModifier = JavaCompose.background(fullWidthModifier, bgColor, JavaCompose.roundedCornerShape(JavaCompose.dp(spacing)));
      Modifier clickModifier;
      // Each branch opens a replace group with its own key, even the empty satellite one, so the
      // group structure stays consistent when reason switches.
      if (isSatellite) {
        $composer.startReplaceGroup(1610118879);
        $composer.endReplaceGroup();
        clickModifier = Modifier.Companion;
      } else {
        $composer.startReplaceGroup(1610174338);
        Modifier baseModifier = Modifier.Companion;
        $composer.startReplaceGroup(-1996852997);
        androidx.compose.foundation.IndicationNodeFactory indication = JavaCompose.ripple(true);
        // The interaction source is stored in the composer's slot on first composition and read
        // back afterwards, so the ripple keeps the same source across recompositions.
        Object interactionSource = $composer.rememberedValue();
        if (interactionSource == Composer.Companion.getEmpty()) {
          interactionSource = InteractionSourceKt.MutableInteractionSource();
          $composer.updateRememberedValue(interactionSource);
        }

        Modifier clickable = JavaCompose.clickable(baseModifier, (MutableInteractionSource) interactionSource, indication, new Function0() {
          public final void onClick() {
            LowDataModeBannerKt.openSettings(context);
          }

          @Override
          public Object invoke() {
            this.onClick();
            return Unit.INSTANCE;
          }
        });
        $composer.endReplaceGroup();
        clickModifier = baseModifier.then(clickable);
        $composer.endReplaceGroup();
      }

      // Padding comes after the clickable modifier, so the tappable area includes the padded
      // region inside the background.
      Modifier contentModifier = JavaCompose.padding(backgroundModifier.then(clickModifier), JavaCompose.dp(16), JavaCompose.dp(spacing));
      Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
      MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, $composer, 54);
      int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
      CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
      Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, contentModifier);
      ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
      Function0 factory = nodeCompanion.getConstructor();
      if ($composer.getApplier() == null) {
        ComposablesKt.invalidApplier();
      }

      $composer.startReusableNode();
      // A layout node is created only while inserting; recompositions reuse the existing node.
      if ($composer.getInserting()) {
        $composer.createNode(factory);
      } else {
        $composer.useNode();
      }

      Composer updater = JavaCompose.updater($composer);
      JavaCompose.updaterSet(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
      JavaCompose.updaterSet(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
      JavaCompose.updaterSet(updater, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
      JavaCompose.updaterReconcile(updater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
      JavaCompose.updaterSet(updater, materializedModifier, nodeCompanion.getSetModifier());
      Painter icon = PainterResources_androidKt.painterResource(IconIds.lowDataModeIcon, $composer, 0);
      long tint = JavaCompose.unspecified();
      // The icon is 25 by 25 dp and has no content description.
      JavaCompose.icon(icon, null, JavaCompose.padding(JavaCompose.size(Modifier.Companion, JavaCompose.dp(25), JavaCompose.dp(25)), JavaCompose.dp(0), JavaCompose.dp(0), JavaCompose.dp(0), JavaCompose.dp(8)), tint, $composer, 0);
      AppTextStyles textStyles = AppTextStyles.INSTANCE;
      TextStyle titleStyle = textStyles.getHeadlineLarge();
      // The title and subtitle share the text color and centered alignment and differ only in text
      // style.
      JavaCompose.text(title, null, textColor, null, 0L, null, null, null, 0L, null, JavaCompose.textAlignCenter(), 0L, 0, false, 0, 0, null, titleStyle,
          130042, $composer, 0, 0);
      TextStyle subtitleStyle = textStyles.getBodyLarge();
      JavaCompose.text(subtitle, null, textColor, null, 0L, null, null, null, 0L, null, JavaCompose.textAlignCenter(), 0L, 0, false, 0, 0, null, subtitleStyle,
          130042, $composer, 0, 0);
      // This closes the node opened by startReusableNode, making the icon and both texts its
      // children.
      $composer.endNode();
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }

    // The scope is non-null only when the group can be recomposed on its own. Its lambda captures
    // modifier and reason after defaults were applied.
    ScopeUpdateScope scope = $composer.endRestartGroup();
    if (scope != null) {
      Modifier restartModifier = modifier;
      ConnectivityMonitor.ConnectionState.RestrictionReason restartReason = reason;
      scope.updateScope((composer, changed) -> renderBanner(restartModifier, restartReason, $changed, $default, composer, changed));
    }
  }

  private static final Unit renderBanner(Modifier modifier, ConnectivityMonitor.ConnectionState.RestrictionReason reason, int changed, int defaults, Composer composer, int recomposeChanged) {
    // ORing in 1 sets the force bit, so ($dirty & 19) != 18 holds and the restarted call runs its
    // body instead of skipping.
    LowDataModeBanner(modifier, reason, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
    return Unit.INSTANCE;
  }

  public static final void openSettings(Context context) {
    startDataUsageSettings(context);
  }

  private static final void startDataUsageSettings(Context context) {
    // Any failure to start the settings screen is swallowed, so the tap then does nothing.
    try {
      context.startActivity(new Intent("android.settings.DATA_USAGE_SETTINGS"));
    } catch (Throwable e) {
    }
  }
}
