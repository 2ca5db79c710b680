/*
 * Keeps one shared composable lambda that draws a header icon. When Compose runs it, the lambda
 * loads a painter from ParkIcons.headerIcon, reads a color through h3_2, resolves the icon's
 * description string and hands all three to b3_2.d. If the changed bits show nothing new, the draw
 * is skipped and the composer jumps to the group end. Tracing is wrapped around the body only
 * while a trace is in progress. Callers reach the lambda through getLambda_1592813420.
 */
package app.compose.modal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import T0.c_2;

import i0.b3_2;
import i0.h3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import m1.d_2;

import resources.ParkIcons;
import resources.ParkStrings;

public final class HeaderDescriptionModalSingletons {
   public static final HeaderDescriptionModalSingletons INSTANCE = new HeaderDescriptionModalSingletons();
   /**
    * Built once during class initialisation with key 1592813420, the same key used for tracing, so
    * every caller shares one instance.
    */
   private static Function2 lambda$1592813420 = ComposableLambdaKt.composableLambdaInstance(1592813420, false,
         (Function2) (composer, changed) -> lambda$1592813420$lambda$0((Composer) composer, (Integer) changed));

   public static Unit lambda$1592813420$lambda$0(Composer composer, int changed) {
      return renderHeaderDescription(composer, changed);
   }

   private static final Unit renderHeaderDescription(Composer composer, int changed) {
      // When the low two bits of changed equal 2, the first argument is false and Compose may skip
      // the body; for example, changed = 2 reaches the else branch if the composer is skipping.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1592813420, changed, -1, "gov.fendabex.mobileapp.park.presentation.compose.modal.ComposableSingletons$HeaderDescriptionModalContentKt.lambda$1592813420.<anonymous> (HeaderDescriptionModalContent.kt:49)");
         }

         // The painter, color and description are all read inside this composition so they update
         // with resources and theme.
         c_2 painter = d_2.c(ParkIcons.headerIcon, composer, 0);
         long color = h3_2.a.a(composer, h3_2.b).L();
         String contentDescription = StringResources_androidKt.stringResource(ParkStrings.headerIconDescription, composer, 0);
         // The third argument is passed as null; the painter, description and color computed above
         // are handed over together.
         b3_2.d(painter, contentDescription, null, color, composer, c_2.g, 4);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // Skipping still has to close this group, so the composer's slot structure stays aligned
         // with the previous composition.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Every call returns the same static instance, which lets Compose treat the content as
    * unchanged.
    */
   public final Function2 getLambda_1592813420() {
      return lambda$1592813420;
   }
}
