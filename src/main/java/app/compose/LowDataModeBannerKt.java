package app.compose;

import C.k_2;

import E.C_2;
import E.b1_2;
import E.t1_2;

import E1.h_2;

import H0.c_2;

import N.g_2;

import P0.x0_2;
import P0.z0_2;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.icons.IconIds;
import app.network2.ConnectivityMonitor;
import app.theme3.AppTextStyles;

import f1.P_2;

import i0.H4_2;
import i0.b3_2;
import i0.t6_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import m0.O2_2;
import m0.m_2;

import m1.d_2;

import r1.A1_2;

import y.B0_2;
import y.T_2;

public abstract class LowDataModeBannerKt {
  /**
   * Banner shown while downloads are limited by low data mode or a satellite connection. Outside
   * satellite mode, tapping it opens the system data usage settings.
   */
  public static final void LowDataModeBanner(Modifier modifier, ConnectivityMonitor.ConnectionState.RestrictionReason reason, Composer $composer, final int $changed, final int $default) {
    int $dirty = $changed;
    $composer = $composer.startRestartGroup(1086518835);
    // Modifier flags use the mask 6 and reason flags use 48. A defaulted argument is marked as
    // static, so it is never compared.
    if (($default & 1) != 0) {
      $dirty = $changed | 6;
    } else if (($changed & 6) == 0) {
      $dirty |= $composer.changed(modifier) ? 4 : 2;
    }

    if (($default & 2) != 0) {
      $dirty |= 48;
    } else if (($changed & 48) == 0) {
      // The reason is compared by ordinal, with null as -1.
      $dirty |= $composer.changed(reason == null ? -1 : reason.ordinal()) ? 32 : 16;
    }

    // 19 covers both "unchanged" flags plus the force bit. When every tested bit except the force
    // bit is set (18), the composer may skip.
    if (!$composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
      $composer.skipToGroupEnd();
    } else {
      // Defaults are applied only after the skip check, so a skipped pass keeps the caller's
      // values.
      if (($default & 1) != 0) {
        modifier = Modifier.Companion;
      }

      if (($default & 2) != 0) {
        reason = null;
      }

      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1086518835, $dirty, -1, "gov.fendabex.mobileapp.design.compose.LowDataModeBanner (LowDataModeBanner.kt:33)");
      }

      Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      boolean isDark = T_2.a($composer, 0);
      long bgColor = z0_2.d(isDark ? 3428468530L : 4294832359L);
      // A null reason counts as low data mode, not satellite.
      boolean isSatellite = reason == ConnectivityMonitor.ConnectionState.RestrictionReason.Satellite;
      String title = isSatellite ? "Ultra-constrained network" : "Low data mode";
      String subtitle = isSatellite ? "Downloads are not available" : "Turn off to proceed with the download";
      // In dark theme the text uses the light color at 90 percent alpha.
      long textColor = isDark ? x0_2.l(z0_2.d(4293979620L), 0.9F, 0.0F, 0.0F, 0.0F, 14, null) : z0_2.d(4285558897L);
      Modifier fullWidthModifier = t1_2.h(modifier, 0.0F, 1, null);
      // The same 12 dp sets the corner radius and the vertical padding.
      float spacing = 12;
      Modifier backgroundModifier = y.j_2.c(fullWidthModifier, bgColor, g_2.c(h_2.o(spacing)));
      Modifier clickModifier;
      // Both branches open a replace group, so the group structure stays aligned when the reason
      // changes. The satellite banner gets no click handler.
      if (isSatellite) {
        $composer.startReplaceGroup(1610118879);
        $composer.endReplaceGroup();
        clickModifier = Modifier.Companion;
      } else {
        $composer.startReplaceGroup(1610174338);
        Modifier baseModifier = Modifier.Companion;
        $composer.startReplaceGroup(-1996852997);
        B0_2 indication = H4_2.e(true, 0.0F, 0L, 6, null);
        // The interaction source is created on the first composition and then reused, so press
        // state survives recomposition.
        Object interactionSource = $composer.rememberedValue();
        if (interactionSource == Composer.Companion.getEmpty()) {
          interactionSource = k_2.a();
          $composer.updateRememberedValue(interactionSource);
        }

        Modifier clickable = y.H_2.m(baseModifier, (C.l_2) interactionSource, indication, false, null, null, new Function0() {
          public final void onClick() {
            LowDataModeBannerKt.openSettings(context);
          }

          @Override
          public Object invoke() {
            this.onClick();
            return Unit.INSTANCE;
          }
        }, 28, null);
        $composer.endReplaceGroup();
        clickModifier = baseModifier.then(clickable);
        $composer.endReplaceGroup();
      }

      Modifier contentModifier = b1_2.o(backgroundModifier.then(clickModifier), h_2.o(16), h_2.o(spacing));
      c_2.b_2 horizontalAlignment = c_2.a.g();
      P_2 measurePolicy = C_2.a(E.g_2.a.c(), horizontalAlignment, $composer, 54);
      int compositeKeyHash = Long.hashCode(m_2.b($composer, 0));
      CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
      Modifier materializedModifier = H0.j_2.e($composer, contentModifier);
      h1.g_2.a_2 nodeCompanion = h1.g_2.q0;
      Function0 factory = nodeCompanion.b();
      if ($composer.getApplier() == null) {
        m_2.d();
      }

      // The column node is created on first insertion and reused on later passes. The updater then
      // reapplies the measure policy, locals, key hash and modifier.
      $composer.startNode();
      if ($composer.getInserting()) {
        $composer.createNode(factory);
      } else {
        $composer.useNode();
      }

      Composer updater = O2_2.c($composer);
      O2_2.i(updater, measurePolicy, nodeCompanion.f());
      O2_2.i(updater, localMap, nodeCompanion.h());
      O2_2.i(updater, compositeKeyHash, nodeCompanion.c());
      O2_2.g(updater, nodeCompanion.a());
      O2_2.i(updater, materializedModifier, nodeCompanion.g());
      E.G_2 columnScope = E.G_2.a;
      T0.c_2 icon = d_2.c(IconIds.lowDataModeIcon, $composer, 0);
      long tint = x0_2.b.f();
      b3_2.d(icon, null, b1_2.r(t1_2.y(Modifier.Companion, h_2.o(25)), 0.0F, 0.0F, 0.0F, h_2.o(8), 7, null), tint, $composer,
          T0.c_2.g | 0xdb0, 0);
      AppTextStyles textStyles = AppTextStyles.INSTANCE;
      A1_2 titleStyle = textStyles.getHeadlineLarge();
      C1.j_2.a_2 textAlignCompanion = C1.j_2.b;
      t6_2.l(title, null, textColor, null, 0L, null, null, null, 0L, null, C1.j_2.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, titleStyle,
          $composer, 0, 0, 130042);
      A1_2 subtitleStyle = textStyles.getBodyLarge();
      t6_2.l(subtitle, null, textColor, null, 0L, null, null, null, 0L, null, C1.j_2.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, subtitleStyle,
          $composer, 0, 0, 130042);
      $composer.endNode();
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }

    // The scope is null when nothing in the group can trigger a restart.
    ScopeUpdateScope scope = $composer.endRestartGroup();
    if (scope != null) {
      // The restart captures the values after defaults were applied, together with the caller's
      // original flags.
      Modifier restartModifier = modifier;
      ConnectivityMonitor.ConnectionState.RestrictionReason restartReason = reason;
      scope.updateScope((composer, changed) -> renderBanner(restartModifier, restartReason, $changed, $default, (Composer) composer, (Integer) changed));
    }
  }

  private static final Unit renderBanner(Modifier modifier, ConnectivityMonitor.ConnectionState.RestrictionReason reason, int changed, int defaults, Composer composer, int recomposeChanged) {
    // OR-ing in 1 forces the restarted pass to run instead of skipping.
    LowDataModeBanner(modifier, reason, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
    return Unit.INSTANCE;
  }

  public static final void openSettings(Context context) {
    startDataUsageSettings(context);
  }

  /**
   * Any failure from startActivity is caught and wrapped, for example when no activity handles the
   * settings action. The result is dropped, so the tap simply does nothing.
   */
  private static final void startDataUsageSettings(Context context) {
    try {
      Pp.t_2.a_2 companion = Pp.t_2.b;
      context.startActivity(new Intent("android.settings.DATA_USAGE_SETTINGS"));
      Pp.t_2.b(Unit.INSTANCE);
    } catch (Throwable e) {
      Pp.t_2.a_2 companion = Pp.t_2.b;
      Pp.t_2.b(ResultKt.createFailure(e));
    }
  }
}
