package searchimage;

import E.b1_2;
import E.p_2;

import H0.o_2;

import N.g_2;

import Pp.H_2;

import U0.d_2;

import gov.fendabex.mobileapp.common.domain.BackgroundResource;

import i0.b3_2;
import i0.h3_2;

import app.imagemodel.ColorSource;
import app.imagemodel.ImageUiModel;
import app.imagemodel.LowLevel;

import java.net.URL;

import m0.G1_2;
import m0.d2_2;
import m0.r_2;
import m0.t_2;

import m1.h_2;

import remoteimage.RemoteImageKt;

import app.map.overlay.DimenIds;

/**
 * Result-list counterparts of the category image composables, following the same bit layout.
 */
public abstract class ResultImageKt {

    /**
     * Differs from the category icon only in wrapping modifier with b1_2.n and the value 12.
     */
    private static final void resultIconImage(int iconRes, o_2 modifier, r_2 composer, int changed, int defaults) {
        int dirty;
        r_2 startRestartGroup = composer.i(414207747);
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.d(iconRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= startRestartGroup.Z(modifier) ? 32 : 16;
        }
        if (startRestartGroup.t((dirty & 19) != 18, dirty & 1)) {
            if ((defaults & 2) != 0) {
                modifier = o_2.a_6;
            }
            if (t_2.k()) {
                t_2.o(414207747, dirty, -1, "gov.fendabex.mobileapp.search.global.presentation.ui.component.image.IconImage (ResultImage.kt:53)");
            }
            // Only 48 is passed for the outer call. The wrapped modifier is a value derived here,
            // so no bits from dirty describe the third slot. The inner call shifts the iconRes
            // bits into the second slot (4 << 3 = 32) and fills the first with 6.
            b3_2.e(h_2.b(d_2.k, iconRes, startRestartGroup, ((dirty << 3) & 112) | 6), null, b1_2.n(modifier, E1.h_2.o(12)), h3_2.a.a(startRestartGroup, h3_2.b).s(), startRestartGroup, 48, 0);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            startRestartGroup.P();
        }
        d2_2 endRestartGroup = startRestartGroup.p();
        if (endRestartGroup != null) {
            final o_2 modifier2 = modifier;
            endRestartGroup.a((nextComposer, force) -> resultIconImageRecompose(iconRes, modifier2, changed, defaults, (r_2) nextComposer, (Integer) force));
        }
    }

    private static final H_2 resultIconImageRecompose(int iconRes, o_2 modifier, int changed, int defaults, r_2 composer, int force) {
        resultIconImage(iconRes, modifier, composer, G1_2.a(changed | 1), defaults);
        return H_2.a;
    }

    /**
     * A null url gives a null urlString. The color from DimenIds.resId is used in every case.
     */
    private static final void resultImageFromUrl(URL url, o_2 modifier, r_2 composer, int changed, int defaults) {
        int dirty;
        int changedCopy;
        ImageUiModel imageUiModel;
        r_2 startRestartGroup = composer.i(1099180860);
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.H(url) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
            // changedCopy equals changed on every branch, and the lambda replays it.
            changedCopy = changed;
        } else if ((changed & 48) == 0) {
            changedCopy = changed;
            dirty |= startRestartGroup.Z(modifier) ? 32 : 16;
        } else {
            changedCopy = changed;
        }
        // With no defaults, dirty & 19 is 18 only for 2|16. Any 4 or 32 bit, or bit 0, makes the
        // first argument true.
        if (startRestartGroup.t((dirty & 19) != 18, dirty & 1)) {
            if ((defaults & 2) != 0) {
                modifier = o_2.a_6;
            }
            if (t_2.k()) {
                t_2.o(1099180860, dirty, -1, "gov.fendabex.mobileapp.search.global.presentation.ui.component.image.Image (ResultImage.kt:63)");
            }
            o_2 clip = M0.h_2.a(modifier, g_2.c(E1.h_2.o(4)));
            String urlString = url != null ? url.toString() : null;
            LowLevel lowLevel = LowLevel.INSTANCE;
            int colorValue = ColorSource.ResourceColor.unwrap(DimenIds.resId);
            imageUiModel = new ImageUiModel(null, urlString, null, lowLevel, ColorSource.ResourceColor.of(colorValue), null, null, false, false, null, 996, null);
            // 384 fills the third slot for the literal true.
            RemoteImageKt.RemoteImage(clip, imageUiModel, true, null, startRestartGroup, 384, 8);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            startRestartGroup.P();
        }
        d2_2 endRestartGroup = startRestartGroup.p();
        // modifier may already hold o_2.a_6, so a final copy is captured for replay.
        if (endRestartGroup != null) {
            final o_2 modifier2 = modifier;
            endRestartGroup.a((nextComposer, force) -> resultImageFromUrlRecompose(url, modifier2, changedCopy, defaults, (r_2) nextComposer, (Integer) force));
        }
    }

    private static final H_2 resultImageFromUrlRecompose(URL url, o_2 modifier, int changed, int defaults, r_2 composer, int force) {
        resultImageFromUrl(url, modifier, composer, G1_2.a(changed | 1), defaults);
        return H_2.a;
    }

    private static final void resultColorImage(int colorRes, o_2 modifier, r_2 composer, int changed, int defaults) {
        int dirty;
        r_2 startRestartGroup = composer.i(-1754301691);
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.d(colorRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= startRestartGroup.Z(modifier) ? 32 : 16;
        }
        if (startRestartGroup.t((dirty & 19) != 18, dirty & 1)) {
            if ((defaults & 2) != 0) {
                modifier = o_2.a_6;
            }
            if (t_2.k()) {
                t_2.o(-1754301691, dirty, -1, "gov.fendabex.mobileapp.search.global.presentation.ui.component.image.ImageColor (ResultImage.kt:42)");
            }
            // dirty & 14 passes the colorRes slot bits as the first slot of a_2.a. The shape
            // argument 4 matches the clip used for URL images.
            p_2.b(y.j_2.c(modifier, m1.a_2.a(colorRes, startRestartGroup, dirty & 14), g_2.c(E1.h_2.o(4))), startRestartGroup, 0);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            startRestartGroup.P();
        }
        d2_2 endRestartGroup = startRestartGroup.p();
        if (endRestartGroup != null) {
            final o_2 modifier2 = modifier;
            endRestartGroup.a((nextComposer, force) -> resultColorImageRecompose(colorRes, modifier2, changed, defaults, (r_2) nextComposer, (Integer) force));
        }
    }

    private static final H_2 resultColorImageRecompose(int colorRes, o_2 modifier, int changed, int defaults, r_2 composer, int force) {
        resultColorImage(colorRes, modifier, composer, G1_2.a(changed | 1), defaults);
        return H_2.a;
    }

    /**
     * Same dispatch as categoryImage. Bit 0 of defaults means modifier was omitted, and a
     * defaulted modifier takes 6 with no comparison.
     */
    public static final void resultImage(o_2 modifier, BackgroundResource backgroundResource, r_2 composer, int changed, int defaults) {
        r_2 startRestartGroup = composer.i(-1741958894);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (startRestartGroup.Z(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.H(backgroundResource) ? 32 : 16;
        }
        if (startRestartGroup.t((dirty & 19) != 18, dirty & 1)) {
            if ((defaults & 1) != 0) {
                modifier = o_2.a_6;
            }
            if (t_2.k()) {
                t_2.o(-1741958894, dirty, -1, "gov.fendabex.mobileapp.search.global.presentation.ui.component.image.ResultImage (ResultImage.kt:28)");
            }
            // Null matches no instanceof test and ends in the last branch, which passes a null
            // URL.
            if (backgroundResource instanceof BackgroundResource.Drawable) {
                startRestartGroup.a0(1014753487);
                // (dirty << 3) & 112 moves this function's modifier slot into the callee's second
                // slot, where the callee takes modifier.
                resultIconImage(((BackgroundResource.Drawable) backgroundResource).unbox_impl(), modifier, startRestartGroup, (dirty << 3) & 112, 0);
                startRestartGroup.U();
            } else if (backgroundResource instanceof BackgroundResource.Image) {
                startRestartGroup.a0(1014755692);
                resultImageFromUrl(((BackgroundResource.Image) backgroundResource).getUrl(), modifier, startRestartGroup, (dirty << 3) & 112, 0);
                startRestartGroup.U();
            } else if (backgroundResource instanceof BackgroundResource.Color) {
                startRestartGroup.a0(1014757808);
                resultColorImage(((BackgroundResource.Color) backgroundResource).unbox_impl(), modifier, startRestartGroup, (dirty << 3) & 112, 0);
                startRestartGroup.U();
            } else if (backgroundResource instanceof BackgroundResource.ColorArgb) {
                startRestartGroup.a0(1014760167);
                // OR-ing 6 fills the callee's URL slot for the literal null. The ColorArgb value
                // is not read.
                resultImageFromUrl(null, modifier, startRestartGroup, ((dirty << 3) & 112) | 6, 0);
                startRestartGroup.U();
            } else {
                startRestartGroup.a0(1014761383);
                resultImageFromUrl(null, modifier, startRestartGroup, ((dirty << 3) & 112) | 6, 0);
                startRestartGroup.U();
            }
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            startRestartGroup.P();
        }
        d2_2 endRestartGroup = startRestartGroup.p();
        if (endRestartGroup != null) {
            final o_2 modifier2 = modifier;
            // Re-runs this composable with the same arguments when its scope is invalidated.
            endRestartGroup.a((nextComposer, force) -> resultImageRecompose(modifier2, backgroundResource, changed, defaults, (r_2) nextComposer, (Integer) force));
        }
    }

    /**
     * Bit 0 is set on changed before re-entry. It becomes the second argument of the t check.
     */
    private static final H_2 resultImageRecompose(o_2 modifier, BackgroundResource backgroundResource, int changed, int defaults, r_2 composer, int force) {
        resultImage(modifier, backgroundResource, composer, G1_2.a(changed | 1), defaults);
        return H_2.a;
    }
}
