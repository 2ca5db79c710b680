package app.ui3;

import E.C_2;
import E.G_2;
import E.n1_2;
import E.p_2;
import E.q1_2;
import E.r1_2;
import E.t1_2;
import E.v_2;

import E1.h_2;

import H0.c_2;
import H0.o_2;

import N.g_2;

import Pp.H_2;

import cq.a_2;

import app.compose.SafeAreaModifiers;

import f1.P_2;

import i0.h3_2;

import m0.E_2;
import m0.G1_2;
import m0.O2_2;
import m0.d2_2;
import m0.m_2;
import m0.r_2;
import m0.t_2;

import y.j_2;

public abstract class EventItemPlaceholderKt {
   /**
    * Draws one fixed placeholder: a rounded card holding a row made of a 68 by 103 column with a
    * 40 by 40 image block, then a 96 by 15 text line. Only bit 0 of defaults is read; when it is
    * set, the passed modifier is replaced by o_2.a_6.
    */
   public static final void EventItemPlaceholder(o_2 modifier, r_2 composer, int changed, int defaults) {
      r_2 restartComposer = composer.i(686882495);
      int defaultModifier = defaults & 1;
      int dirty;
      // A set default bit wins over changed. Otherwise bits 1 and 2 of changed are kept if either
      // is set, and Z is consulted only when both are clear, giving 4 or 2.
      if (defaultModifier != 0) {
         dirty = changed | 6;
      } else if ((changed & 6) == 0) {
         dirty = (restartComposer.Z(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // The first argument is false only when dirty & 3 equals 2. For example, a defaulted
      // modifier gives 6 & 3 = 2 when bit 0 of changed is clear. Any other value takes the full
      // branch.
      if (restartComposer.t((dirty & 3) != 2, dirty & 1)) {
         if (defaultModifier != 0) {
            modifier = o_2.a_6;
         }

         if (t_2.k()) {
            t_2.o(686882495, dirty, -1, "gov.fendabex.mobileapp.design.compose.events.placeholder.EventItemPlaceholder (EventItemPlaceholder.kt:25)");
         }

         // Rounded card background
         float cornerRadius = 12;
         // cornerRadius feeds both g_2.c calls, so the two radii always stay equal at 12.
         o_2 cardModifier = j_2.c(M0.h_2.a(modifier, g_2.c(h_2.o(cornerRadius))), h3_2.a.a(restartComposer, h3_2.b).R(), g_2.c(h_2.o(cornerRadius)));
         c_2.a_2 alignment = c_2.a;
         P_2 boxPolicy = p_2.i(alignment.o(), false);
         int boxKeyHash = Long.hashCode(m_2.b(restartComposer, 0));
         E_2 boxLocals = restartComposer.v();
         o_2 boxModifier = H0.j_2.e(restartComposer, cardModifier);
         h1.g_2.a_2 node = h1.g_2.q0;
         a_2 boxFactory = node.b();
         if (restartComposer.o() == null) {
            m_2.d();
         }

         // This L() is closed by the last z() below. The row and column opened later are closed
         // first, in reverse order.
         restartComposer.L();
         if (restartComposer.g()) {
            restartComposer.n(boxFactory);
         } else {
            restartComposer.w();
         }

         r_2 boxUpdater = O2_2.c(restartComposer);
         O2_2.i(boxUpdater, boxPolicy, node.f());
         O2_2.i(boxUpdater, boxLocals, node.h());
         O2_2.i(boxUpdater, boxKeyHash, node.c());
         O2_2.g(boxUpdater, node.a());
         O2_2.i(boxUpdater, boxModifier, node.g());
         v_2 boxScope = v_2.a;
         o_2.a_2 companion = o_2.a_6;
         p_2.b(SafeAreaModifiers.withSafeTop(t1_2.h(companion, 0.0F, 1, null)), restartComposer, 0);

         // Row holding the image column and the text line
         o_2 rowSource = t1_2.h(companion, 0.0F, 1, null);
         E.g_2 arrangement = E.g_2.a;
         P_2 rowPolicy = n1_2.b(arrangement.g(), alignment.l(), restartComposer, 0);
         int rowKeyHash = Long.hashCode(m_2.b(restartComposer, 0));
         E_2 rowLocals = restartComposer.v();
         o_2 rowModifier = H0.j_2.e(restartComposer, rowSource);
         a_2 rowFactory = node.b();
         if (restartComposer.o() == null) {
            m_2.d();
         }

         restartComposer.L();
         if (restartComposer.g()) {
            restartComposer.n(rowFactory);
         } else {
            restartComposer.w();
         }

         r_2 rowUpdater = O2_2.c(restartComposer);
         O2_2.i(rowUpdater, rowPolicy, node.f());
         O2_2.i(rowUpdater, rowLocals, node.h());
         O2_2.i(rowUpdater, rowKeyHash, node.c());
         O2_2.g(rowUpdater, node.a());
         O2_2.i(rowUpdater, rowModifier, node.g());
         q1_2 rowScope = r1_2.a;

         // Fixed-size column with the image placeholder
         o_2 columnSource = t1_2.a(companion, h_2.o(68), h_2.o(103));
         c_2.b_2 horizontalAlignment = alignment.g();
         P_2 columnPolicy = C_2.a(arrangement.c(), horizontalAlignment, restartComposer, 54);
         int columnKeyHash = Long.hashCode(m_2.b(restartComposer, 0));
         E_2 columnLocals = restartComposer.v();
         o_2 columnModifier = H0.j_2.e(restartComposer, columnSource);
         a_2 columnFactory = node.b();
         if (restartComposer.o() == null) {
            m_2.d();
         }

         restartComposer.L();
         if (restartComposer.g()) {
            restartComposer.n(columnFactory);
         } else {
            restartComposer.w();
         }

         r_2 columnUpdater = O2_2.c(restartComposer);
         O2_2.i(columnUpdater, columnPolicy, node.f());
         O2_2.i(columnUpdater, columnLocals, node.h());
         O2_2.i(columnUpdater, columnKeyHash, node.c());
         O2_2.g(columnUpdater, node.a());
         O2_2.i(columnUpdater, columnModifier, node.g());
         G_2 columnScope = G_2.a;
         // imageSize feeds both t1_2 calls, so the block stays square at 40 by 40, with 8 passed
         // to g_2.c.
         float imageSize = 40;
         p_2.b(SafeAreaModifiers.withSafeBottom(M0.h_2.a(t1_2.i(t1_2.y(companion, h_2.o(imageSize)), h_2.o(imageSize)), g_2.c(h_2.o(8)))), restartComposer, 0);
         // This closes the column, so the next child belongs to the row and comes after the
         // column.
         restartComposer.z();
         p_2.b(SafeAreaModifiers.withSafeBottom(rowScope.c(t1_2.i(t1_2.y(companion, h_2.o(96)), h_2.o(15)), alignment.i())), restartComposer, 0);
         restartComposer.z();
         // This closes the outer card. The three z() calls must match the three L() calls in
         // reverse order, or children move to a different container.
         restartComposer.z();
         if (t_2.k()) {
            t_2.n();
         }
      } else {
         restartComposer.P();
      }

      d2_2 scope = restartComposer.p();
      if (scope != null) {
         o_2 finalModifier = modifier;
         // This captures the modifier after default replacement and the original changed, not
         // dirty. Bit 0 is set on changed before it is passed back in.
         scope.a((nextComposer, nextChanged) -> recomposeEventItemPlaceholder(finalModifier, changed, defaults, (r_2) nextComposer, (Integer) nextChanged));
      }

   }

   private static final H_2 recomposeEventItemPlaceholder(o_2 modifier, int changed, int defaults, r_2 composer, int ignoredChanged) {
      EventItemPlaceholder(modifier, composer, G1_2.a(changed | 1), defaults);
      return H_2.a;
   }
}
