/*
 * Holds one shared composable lambda that draws VisitsGalleryPlaceholder, reached through the
 * INSTANCE singleton's getComposable.
 */
package app.visits2;

import Pp.H_2;

import cq.p_2;

import m0.r_2;
import m0.t_2;

import app.visits3.VisitsGalleryPlaceholderKt;

import y0.m_2;

/**
 * ComposableSingletons.
 */
public final class VisitsGalleryComposables {

   //region Singleton
   public static final VisitsGalleryComposables INSTANCE = new VisitsGalleryComposables();
   //endregion

   //region Fields
   private static p_2 composable = m_2.c(
         1364522097, false, (p_2) (composer, changed) -> visitsGalleryContent((r_2) composer, (Integer) changed));
   //endregion

   //region Methods
   public final p_2 getComposable() {
      return composable;
   }

   private static final H_2 visitsGalleryContent(final r_2 $composer, final int $changed) {
      // The first argument is true unless the low two bits of $changed equal 2. For example, 2
      // gives false while 0 or 3 gives true, and the low bit is passed as well. On false, the else
      // branch calls P() and the placeholder is not called.
      if ($composer.t(($changed & 3) != 2, $changed & 1)) {
         if (t_2.k())
            t_2.o(1364522097, $changed, -1, "gov.fendabex.mobileapp.global.presentation.compose.visits.ComposableSingletons$VisitsGalleryKt.lambda$1364522097.<anonymous> (VisitsGallery.kt:112)");

         VisitsGalleryPlaceholderKt.VisitsGalleryPlaceholder($composer, 0);

         if (t_2.k()) {
            t_2.n();
         }

      } else {
         $composer.P();
      }
      // Both branches return the same value.
      return H_2.a;
   }
   //endregion
}
