package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import compose.bridge.JavaCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import map.view.MapIcons;
import map.view.MapResources;

public final class CloseButtonComposables {
  public static final CloseButtonComposables INSTANCE = new CloseButtonComposables();

  /**
   * Built once at class load and reused. The int is the same key that closeButtonContent passes to
   * traceEventStart.
   */
  private static Function2 closeButtonLambda = ComposableLambdaKt.composableLambdaInstance(
      -2072392359, false,
      (Function2) (composer, changed) -> closeButtonContent((Composer) composer, (Integer) changed));

  private static Function2 closeButtonIconLambda = ComposableLambdaKt.composableLambdaInstance(
      1073781430, false,
      (Function2) (composer, changed) -> closeButtonIconContent((Composer) composer, (Integer) changed));

  private static final Unit closeButtonIconContent(Composer composer, int changed) {
    // Draws only when shouldExecute returns true. Otherwise the else branch skips to the group end and emits
    // nothing.
    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      // Paired with the traceEventEnd() call below; both are guarded by isTraceInProgress().
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1073781430, changed, -1,
            "gov.fendabex.mobileapp.gtfs.presentation.components.ComposableSingletons$GtfsCloseButtonKt.lambda$1073781430.<anonymous> (GtfsCloseButton.kt:38)");
      }

      // Reuses the stored action. A new lambda is created and stored only when rememberedValue() returns
      // the Composer.Empty marker, so later calls pass the same instance.
      Object action = composer.rememberedValue();
      if (action == Composer.Companion.getEmpty()) {
        action = (Function0) () -> emptyAction();
        composer.updateRememberedValue(action);
      }

      GtfsCloseButtonKt.GtfsCloseButton(null, (Function0) action, composer, 48, 1);

      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  /**
   * No-op click action.
   */
  private static final Unit emptyAction() {
    return Unit.INSTANCE;
  }

  private static final Unit closeButtonContent(Composer composer, int changed) {
    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-2072392359, changed, -1,
            "gov.fendabex.mobileapp.gtfs.presentation.components.ComposableSingletons$GtfsCloseButtonKt.lambda$-2072392359.<anonymous> (GtfsCloseButton.kt:25)");
      }

      Painter painter;
      String provider;
      long color;
      painter = PainterResources_androidKt.painterResource(MapIcons.closeIcon, composer, 0);
      provider = StringResources_androidKt.stringResource(MapResources.closeLabel, composer, 0);
      color = JavaCompose.unspecified();
      JavaCompose.icon(painter, provider, JavaCompose.size(Modifier.Companion, JavaCompose.dp(32f), JavaCompose.dp(32f)), color, composer, 0xd80);

      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  public final Function2 getCloseButtonLambda() {
    return closeButtonLambda;
  }
}
