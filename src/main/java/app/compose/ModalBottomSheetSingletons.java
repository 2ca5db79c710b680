/*
 * Holds one composable lambda, built once when the class is initialized, for use as bottom sheet
 * content. The lambda is created through m_2.c with the same key that sheetContent traces with,
 * and getModalBottomSheetLambda returns that shared instance.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import y0.m_2;

public final class ModalBottomSheetSingletons {
  public static final ModalBottomSheetSingletons instance = new ModalBottomSheetSingletons();
  private static Function2 modalBottomSheetLambda = m_2.c(-607993871, false,
      (Function2) (composer, changed) -> sheetContent((Composer) composer, (Integer) changed));

  private static final Unit sheetContent(Composer $composer, int $changed) {
    // The body is skipped when ($changed & 3) equals 2 and the force bit is clear. Otherwise it
    // makes one call with null and zero arguments, wrapped in trace events.
    if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
      $composer.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-607993871, $changed, -1, "gov.fendabex.mobileapp.design.compose.ComposableSingletons$ModalBottomSheetKt.lambda$-607993871.<anonymous> (ModalBottomSheet.kt:29)");
      }

      i0.H_2.a.c(null, 0.0F, 0.0F, null, 0L, $composer, 196608, 31);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }

    return Unit.INSTANCE;
  }

  public final Function2 getModalBottomSheetLambda() {
    return modalBottomSheetLambda;
  }
}
