package app.ui3;

import E.C_2;
import E.G_2;
import E.b1_2;
import E.g_2;
import E.t1_2;
import E.w1_2;

import E1.h_2;

import H0.c_2;
import H0.j_2;
import H0.o_2;

import Pp.H_2;

import app.theme3.AppSpacing;

import cq.a_2;

import f1.P_2;

import m0.E_2;
import m0.G1_2;
import m0.O2_2;
import m0.d2_2;
import m0.m_2;
import m0.r_2;
import m0.t_2;

public abstract class EventsListPlaceholderKt {
   /**
    * Draws count placeholder items in one column. count becomes 2 when bit 1 of defaults is set;
    * zero or a negative count leaves the column empty.
    */
   public static final void EventsListPlaceholder(o_2 modifier, int count, r_2 composer, int changed, int defaults) {
      int dirty = changed;
      r_2 restartComposer = composer.i(-1342427388);
      int defaultModifier = defaults & 1;
      o_2 currentModifier;
      if (defaultModifier != 0) {
         dirty = changed | 6;
         currentModifier = modifier;
      } else if ((changed & 6) == 0) {
         currentModifier = modifier;
         dirty = (restartComposer.Z(modifier) ? 4 : 2) | changed;
      } else {
         currentModifier = modifier;
      }

      // count uses bits 4 and 5 of dirty: 0x30 when defaulted, otherwise 32 or 16 from d.
      int defaultCount = defaults & 2;
      if (defaultCount != 0) {
         dirty |= 0x30;
      } else if ((changed & 0x30) == 0) {
         dirty |= restartComposer.d(count) ? 32 : 16;
      }

      // 0x13 keeps bits 0, 1 and 4, and only 18 skips to P(). Defaulted slots give 6 & 3 = 2 and
      // 0x30 & 0x13 = 16.
      if (restartComposer.t((dirty & 0x13) != 18, dirty & 1)) {
         if (defaultModifier != 0) {
            currentModifier = o_2.a_6;
         }

         if (defaultCount != 0) {
            count = 2;
         }

         if (t_2.k()) {
            t_2.o(-1342427388, dirty, -1, "gov.fendabex.mobileapp.design.compose.events.placeholder.EventsListPlaceholder (EventsListPlaceholder.kt:14)");
         }

         o_2 paddedModifier = b1_2.p(currentModifier, AppSpacing.INSTANCE.getDefaultSpacing(), 0.0F, 2, null);
         P_2 columnPolicy = C_2.a(g_2.a.h(), c_2.a.k(), restartComposer, 0);
         int columnKeyHash = Long.hashCode(m_2.b(restartComposer, 0));
         E_2 columnLocals = restartComposer.v();
         o_2 columnModifier = j_2.e(restartComposer, paddedModifier);
         h1.g_2.a_2 node = h1.g_2.q0;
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
         // One placeholder item per entry, each followed by a spacer
         restartComposer.a0(-1597516299);
         // Every item, including the last, is followed by a 12 spacer, so the default count of 2
         // yields four children.
         for (int index = 0; index < count; index++) {
            o_2.a_2 companion = o_2.a_6;
            // Passing changed 6 with defaults 0 makes the item take this modifier as given,
            // without calling Z.
            EventItemPlaceholderKt.EventItemPlaceholder(b1_2.p(companion, 0.0F, h_2.o(8), 1, null), restartComposer, 6, 0);
            w1_2.a(t1_2.y(companion, h_2.o(12)), restartComposer, 6);
         }

         // This closes the a0 group opened before the loop. It must come before z(), which closes
         // the column.
         restartComposer.U();
         restartComposer.z();
         if (t_2.k()) {
            t_2.n();
         }
      } else {
         restartComposer.P();
      }

      d2_2 scope = restartComposer.p();
      if (scope != null) {
         o_2 finalModifier = currentModifier;
         // The captured count is the value after defaulting, and defaults is passed unchanged as
         // well.
         int finalCount = count;
         scope.a((nextComposer, nextChanged) -> recomposeEventsListPlaceholder(finalModifier, finalCount, changed, defaults, (r_2) nextComposer, (Integer) nextChanged));
      }

   }

   private static final H_2 recomposeEventsListPlaceholder(o_2 modifier, int count, int changed, int defaults, r_2 composer, int ignoredChanged) {
      EventsListPlaceholder(modifier, count, composer, G1_2.a(changed | 1), defaults);
      return H_2.a;
   }
}
