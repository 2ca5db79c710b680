package composables;

import E.b1_2;
import E.p_2;
import E.t1_2;
import E.u_2;
import E.v_2;

import E1.h_2;

import H0.c_2;
import H0.o_2;

import Pp.H_2;

import app.theme3.AppColors;
import app.theme3.AppTextStyles;

import cq.a_2;

import f1.P_2;

import i0.t6_2;

import m0.E_2;
import m0.G1_2;
import m0.O2_2;
import m0.d2_2;
import m0.m_2;
import m0.r_2;
import m0.t_2;

import r1.A1_2;

public abstract class RouterIndicatorKt {
  /**
   * Shows text over a background of the given color; null text is shown as an empty string. Bit 0
   * of defaultMask means no modifier was given, and o_2.a_6 is used instead.
   */
  public static final void RouterIndicator(o_2 modifier, long color, String text, r_2 composer, final int changed, final int defaultMask) {
    o_2 modifier2;
    int i;
    int dirty;
    long color2;
    String text2;

    composer = composer.i(1437904247);
    // Each parameter has two bits in changed: 6 for modifier, 48 for color, 384 for text. A zero
    // pair asks the composer and records 4/32/256 or 2/16/128.
    dirty = changed;
    i = defaultMask & 1;

    // Record which parameters changed since the last composition
    if (i != 0) {
      dirty |= 6;
      modifier2 = modifier;
    } else if ((changed & 6) == 0 ){
      modifier2 = modifier;
      dirty |= composer.Z(modifier) ? 4 : 2;
    } else {
      modifier2 = modifier;
    }

    if ((changed & 48) == 0) {
      dirty |= composer.e(color) ? 32 : 16;
    }

    if ((changed & 384) == 0) {
      dirty |= composer.Z(text) ? 256 : 128;
    }

    // 147 = 1+2+16+128. The first argument is false only when dirty has 2, 16 and 128 set and bit
    // 0 clear.
    if (composer.t((dirty & 147) != 146, dirty & 1)) {
      if (i != 0) {
        // Default applied only inside the drawing branch, so a skipped pass keeps the modifier as
        // it was passed.
        modifier2 = o_2.a_6;
      }
      if (t_2.k()) {
        t_2.o(1437904247, dirty, -1, "gov.fendabex.mobileapp.gtfs.presentation.components.RouterIndicator (RouterIndicator.kt:24)");
      }

      o_2 $this$background$iv = y.j_2.c(b1_2.r(modifier2, 0f, 0f, h_2.o(6), 0f, 11, null), color, N.g_2.f());
      o_2 sizedModifier = t1_2.t($this$background$iv, h_2.o(24));

      c_2.a_2 alignment = c_2.a;

      c_2 alignment2 = alignment.o();

      P_2 measurePolicy = p_2.i(alignment2, false);

      int compositeKeyHash$iv = Long.hashCode(m_2.b(composer, 0));

      E_2 compositionContext$iv = composer.v();

      o_2 composedModifier$iv = H0.j_2.e(composer, sizedModifier);

      h1.g_2.a_2 factory = h1.g_2.q0;

      a_2 factory$iv = factory.b();

      if (composer.o() == null) {
        m_2.d();
      }

      composer.L();

      if (composer.g()) {
        composer.n(factory$iv);
      } else {
        composer.w();
      }

      r_2 updatedComposer = O2_2.c(composer);

      O2_2.i(updatedComposer, measurePolicy, factory.f());

      O2_2.i(updatedComposer, compositionContext$iv, factory.h());

      O2_2.i(updatedComposer, compositeKeyHash$iv, factory.c());

      O2_2.g(updatedComposer, factory.a());

      O2_2.i(updatedComposer, composedModifier$iv, factory.g());

      u_2 boxScope = v_2.a;

      text2 = text == null ? "" : text;

      A1_2 textAlign = AppTextStyles.INSTANCE.getBodyLarge();

      color2 = AppColors.INSTANCE.getColor09();

      c_2 contentAlignment = alignment.e();

      o_2 modifier4 = boxScope.b(o_2.a_6, contentAlignment);

      t6_2.l(text2, modifier4, color2, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
          0, null, textAlign, composer, 0, 0, 131064);

      // Reached only in the branch that also called L() above.
      composer.z();

      if (t_2.k()) {
        t_2.n();
      }
    } else {
      composer.P();
    }

    // When p() returns a scope, it gets a lambda that calls RouterIndicator again with the same
    // arguments. modifier2 is copied into an effectively final local so the lambda can capture it.
    d2_2 scope = composer.p();
    if (scope != null) {
      o_2 modifier3 = modifier2;
      scope.a((given0, given1) -> routerIndicatorSlot(modifier3, color, text, changed, defaultMask, (r_2) given0, (Integer) given1));
    }
  }

  /**
   * Sets bit 0 via changed | 1 and keeps defaultMask. composer2 is not used.
   */
  private static final H_2 routerIndicatorSlot(o_2 modifier, long color, String text, int changed, int defaultMask, r_2 composer, int composer2) {
    RouterIndicator(modifier, color, text, composer, G1_2.a(changed | 1), defaultMask);
    return H_2.a;
  }
}
