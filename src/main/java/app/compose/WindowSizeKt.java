/*
 * Decides from the current Configuration whether the device counts as a phone. It passes the
 * screen width and height in dp through a chain of helper calls to get one boolean.
 */
package app.compose;

import E1.h_2;
import E1.i_2;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import l0.b_2;
import l0.c_2;

public abstract class WindowSizeKt {
  /** True when the width class calculated from the screen size is the compact one. */
  public static final boolean isPhone(Composer $composer, int $changed) {
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-1734739529, $changed, -1, "gov.fendabex.mobileapp.design.compose.isPhone (WindowSize.kt:12)");
    }

    // Each dimension comes from its own consume of LocalConfiguration and goes through h_2.o
    // before i_2.a combines them. Nothing is cached, so every call recomputes the result.
    boolean isCompact = c_2.s(b_2.a_2.b(b_2.c,
        i_2.a(h_2.o(((Configuration) $composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp),
            h_2.o(((Configuration) $composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenHeightDp)), null, null, 6,
        null).a(), c_2.b.d());
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }

    return isCompact;
  }
}
