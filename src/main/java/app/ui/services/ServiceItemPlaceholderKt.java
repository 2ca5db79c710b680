package app.ui.services;

import E.C_2;
import E.G_2;
import E.b1_2;
import E.n1_2;
import E.p_2;
import E.r1_2;
import E.t1_2;
import E.v_2;
import E.w1_2;

import E1.h_2;

import H0.j_2;
import H0.o_2;

import Pp.H_2;

import cq.a_2;

import app.compose.SafeAreaModifiers;

import f1.P_2;

import m0.E_2;
import m0.G1_2;
import m0.O2_2;
import m0.d2_2;
import m0.m_2;
import m0.r_2;
import m0.t_2;

public abstract class ServiceItemPlaceholderKt {
  /**
   * Bit 0 of $default set means modifier was omitted; $changed carries the caller's change bits
   * for modifier.
   */
  public static final void ServiceItemPlaceholder(o_2 modifier, r_2 $composer, int $changed, int $default) {
    int $dirty = $changed;

    r_2 $composer1 = $composer.i(1159237798);

    int modifierDefault = $default & 1;
    o_2 modifier1;
    if (modifierDefault != 0) {
      // An omitted modifier is never compared, so its bits are forced to 6.
      $dirty = $changed | 6;
      modifier1 = modifier;
    } else if (($changed & 6) == 0) {
      modifier1 = modifier;
      // Bits not yet known: 4 when Z(modifier) is true, else 2; e.g. $changed 0 gives 4 or 2.
      $dirty = ($composer1.Z(modifier) ? 4 : 2) | $changed;
    } else {
      modifier1 = modifier;
    }

    // The body runs unless the low two bits equal 2; otherwise P() is called instead.
    if ($composer1.t(($dirty & 3) != 2, $dirty & 1)) {
      if (modifierDefault != 0) {
        // The default is substituted only here, so the restart lambda captures whichever modifier
        // was resolved.
        modifier1 = o_2.a_6;
      }
      // Uses the same key as the i() call above; paired with t_2.n() at the end.
      if (t_2.k()) {
        t_2.o(1159237798, $dirty, -1, "gov.fendabex.mobileapp.learn.presentation.component.services.ServiceItemPlaceholder (ServiceItemPlaceholder.kt:23)");
      }

      // 12 dp is reused for the corner radius, the row padding and the subtitle height.
      float size12 = 12;
      o_2 m = M0.h_2.a(modifier1, N.g_2.c(h_2.o(size12)));

      H0.c_2.a_2 alignmentCompanion = H0.c_2.a;
      P_2 measurePolicy = p_2.i(alignmentCompanion.o(), false);

      int compoundKeyHash = Long.hashCode(m_2.b($composer1, 0));
      E_2 currentCompositeKeyHash = $composer1.v();

      o_2 modifier2 = j_2.e($composer1, m);

      h1.g_2.a_2 factory = h1.g_2.q0;
      a_2 constructor = factory.b();

      // Outer box node
      if ($composer1.o() == null) {
        m_2.d();
      }
      $composer1.L();
      if ($composer1.g()) {
        $composer1.n(constructor);
      } else {
        $composer1.w();
      }

      // The same five settings, in the same order, are applied to each of the three nodes.
      r_2 composer = O2_2.c($composer1);
      O2_2.i(composer, measurePolicy, factory.f());
      O2_2.i(composer, currentCompositeKeyHash, factory.h());
      O2_2.i(composer, compoundKeyHash, factory.c());
      O2_2.g(composer, factory.a());
      O2_2.i(composer, modifier2, factory.g());

      v_2 boxScope = v_2.a;
      o_2.a_2 companion = o_2.a_6;

      // Background placeholder behind the row
      p_2.b(SafeAreaModifiers.placeholderBackground(t1_2.h(companion, 0.0F, 1, null)), $composer1, 0);

      o_2 rowPadding = b1_2.p(t1_2.h(companion, 0.0F, 1, null), 0.0F, h_2.o(size12), 1, null);
      float startPadding = h_2.o(10);
      float size16 = 16;
      o_2 rowModifier = b1_2.r(rowPadding, startPadding, 0.0F, h_2.o(size16), 0.0F, 10, null);

      E.g_2 arrangement = E.g_2.a;
      MeasurePolicyHolder: {
      }
      P_2 rowPolicy = n1_2.b(arrangement.g(), alignmentCompanion.l(), $composer1, 0);

      int compoundKeyHash2 = Long.hashCode(m_2.b($composer1, 0));
      E_2 currentCompositeKeyHash2 = $composer1.v();

      o_2 mod = j_2.e($composer1, rowModifier);

      a_2 constructor2 = factory.b();

      // Row node
      if ($composer1.o() == null) {
        m_2.d();
      }
      $composer1.L();
      if ($composer1.g()) {
        $composer1.n(constructor2);
      } else {
        $composer1.w();
      }

      r_2 composer2 = O2_2.c($composer1);
      O2_2.i(composer2, rowPolicy, factory.f());
      O2_2.i(composer2, currentCompositeKeyHash2, factory.h());
      O2_2.i(composer2, compoundKeyHash2, factory.c());
      O2_2.g(composer2, factory.a());
      O2_2.i(composer2, mod, factory.g());

      r1_2 rowScope = r1_2.a;

      // Rounded block, 76 x 106 dp
      p_2.b(SafeAreaModifiers.placeholderItem(t1_2.i(t1_2.y(M0.h_2.a(companion, N.g_2.c(h_2.o(7))), h_2.o(76)), h_2.o(106))), $composer1, 0);

      o_2 contentModifier = t1_2.h(b1_2.r(companion, h_2.o(size16), h_2.o(size16), 0.0F, 0.0F, 12, null), 0.0F, 1, null);

      MeasurePolicyHolder2: {
      }
      P_2 columnPolicy = C_2.a(arrangement.h(), alignmentCompanion.k(), $composer1, 0);

      int compoundKeyHash3 = Long.hashCode(m_2.b($composer1, 0));
      E_2 currentCompositeKeyHash3 = $composer1.v();

      o_2 mod2 = j_2.e($composer1, contentModifier);

      a_2 constructor3 = factory.b();

      // Column node
      if ($composer1.o() == null) {
        m_2.d();
      }
      $composer1.L();
      if ($composer1.g()) {
        $composer1.n(constructor3);
      } else {
        $composer1.w();
      }

      r_2 composer3 = O2_2.c($composer1);
      O2_2.i(composer3, columnPolicy, factory.f());
      O2_2.i(composer3, currentCompositeKeyHash3, factory.h());
      O2_2.i(composer3, compoundKeyHash3, factory.c());
      O2_2.g(composer3, factory.a());
      O2_2.i(composer3, mod2, factory.g());

      G_2 columnScope = G_2.a;

      // Title placeholder (60% width, 15dp height)
      p_2.b(SafeAreaModifiers.placeholderItem(t1_2.i(t1_2.g(companion, 0.6F), h_2.o(15))), $composer1, 0);

      // Spacer
      float spacerHeight = 4;
      w1_2.a(t1_2.i(companion, h_2.o(spacerHeight)), $composer1, 6);

      // Subtitle placeholder (80% width, 12dp height)
      p_2.b(SafeAreaModifiers.placeholderItem(t1_2.i(t1_2.g(companion, 0.8F), h_2.o(size12))), $composer1, 0);

      // Spacer
      w1_2.a(t1_2.i(companion, h_2.o(spacerHeight)), $composer1, 6);

      // Three calls, one for each node block opened above; adding or removing a node must keep
      // this count in step.
      $composer1.z();
      $composer1.z();
      $composer1.z();

      if (t_2.k()) {
        t_2.n();
      }
    } else {
      $composer1.P();
    }

    d2_2 endRestartGroup = $composer1.p();
    if (endRestartGroup != null) {
      o_2 restartModifier = modifier1;
      // The restart lambda replays the original $changed and $default, not $dirty.
      endRestartGroup.a((composer, changedValue) -> restartServiceItemPlaceholder(restartModifier, $changed, $default, (r_2) composer, (Integer) changedValue));
    }
  }

  private static final H_2 restartServiceItemPlaceholder(o_2 modifier, int changed, int defaultMask, r_2 composer, int changed2) {
    // Sets bit 0 of the original $changed before passing it through G1_2.a.
    ServiceItemPlaceholder(modifier, composer, G1_2.a(changed | 1), defaultMask);
    return H_2.a;
  }
}
