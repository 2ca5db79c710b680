package searchimage;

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
 * Composables that draw a category image from a BackgroundResource, one helper per kind of
 * resource.
 */
public abstract class CategoryImageKt {

    /**
     * Dispatches on the subtype of backgroundResource. A null value, a ColorArgb or any other
     * subtype all go to imageFromUrl with a null URL. Bit 0 of defaults marks modifier as omitted,
     * and it is then replaced by o_2.a_6.
     */
    public static final void categoryImage(o_2 modifier, BackgroundResource backgroundResource, r_2 composer, int changed, int defaults) {
        r_2 startRestartGroup = composer.i(1784744980);
        int dirty;
        // A defaulted modifier gets both slot bits (6) with no comparison. Otherwise 4 or 2
        // records the result of Z.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (startRestartGroup.Z(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The second argument uses the next slot, so its values are 32 or 16.
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.H(backgroundResource) ? 32 : 16;
        }
        // dirty & 19 is 18 only when bit 0 is clear and both slots hold 2 and 16 (2|16 = 18). Any
        // 4 or 32 bit, or bit 0, makes the first argument true.
        if (startRestartGroup.t((dirty & 19) != 18, dirty & 1)) {
            if ((defaults & 1) != 0) {
                modifier = o_2.a_6;
            }
            if (t_2.k()) {
                t_2.o(1784744980, dirty, -1, "gov.fendabex.mobileapp.search.global.presentation.ui.component.image.CategoryImage (CategoryImage.kt:27)");
            }
            // Null matches none of the instanceof tests and falls through to the last branch.
            if (backgroundResource instanceof BackgroundResource.Drawable) {
                startRestartGroup.a0(1447979921);
                // Shifting by 3 and masking with 112 moves the modifier slot (mask 6) into the
                // callee's second slot, for example 4 << 3 = 32. The callee takes modifier as its
                // second parameter.
                iconImage(((BackgroundResource.Drawable) backgroundResource).unbox_impl(), modifier, startRestartGroup, (dirty << 3) & 112, 0);
                startRestartGroup.U();
            } else if (backgroundResource instanceof BackgroundResource.Image) {
                startRestartGroup.a0(1447982126);
                imageFromUrl(((BackgroundResource.Image) backgroundResource).getUrl(), modifier, startRestartGroup, (dirty << 3) & 112, 0);
                startRestartGroup.U();
            } else if (backgroundResource instanceof BackgroundResource.Color) {
                startRestartGroup.a0(1447984242);
                colorImage(((BackgroundResource.Color) backgroundResource).unbox_impl(), modifier, startRestartGroup, (dirty << 3) & 112, 0);
                startRestartGroup.U();
            } else if (backgroundResource instanceof BackgroundResource.ColorArgb) {
                startRestartGroup.a0(1447986601);
                // OR-ing 6 fills the callee's first slot, so it makes no comparison for the
                // literal null URL. The ColorArgb value is not read.
                imageFromUrl(null, modifier, startRestartGroup, ((dirty << 3) & 112) | 6, 0);
                startRestartGroup.U();
            } else {
                startRestartGroup.a0(1447987817);
                imageFromUrl(null, modifier, startRestartGroup, ((dirty << 3) & 112) | 6, 0);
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
            // modifier may have been reassigned to the default above, so a final copy is what the
            // lambda captures.
            final o_2 modifier2 = modifier;
            // Re-runs this composable with the same arguments when its scope is invalidated.
            endRestartGroup.a((nextComposer, force) -> categoryImageRecompose(modifier2, backgroundResource, changed, defaults, (r_2) nextComposer, (Integer) force));
        }
    }

    /**
     * Sets bit 0 of changed before re-entry. Bit 0 of dirty is the second argument of the t check.
     */
    private static final H_2 categoryImageRecompose(o_2 modifier, BackgroundResource backgroundResource, int changed, int defaults, r_2 composer, int force) {
        categoryImage(modifier, backgroundResource, composer, G1_2.a(changed | 1), defaults);
        return H_2.a;
    }

    /**
     * Here bit 1 of defaults (value 2) stands for modifier, because modifier is the second
     * parameter.
     */
    private static final void iconImage(int iconRes, o_2 modifier, r_2 composer, int changed, int defaults) {
        int dirty;
        r_2 startRestartGroup = composer.i(-1993719708);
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
            o_2 modifier2 = (defaults & 2) != 0 ? o_2.a_6 : modifier;
            if (t_2.k()) {
                t_2.o(-1993719708, dirty, -1, "gov.fendabex.mobileapp.search.global.presentation.ui.component.image.IconImage (CategoryImage.kt:52)");
            }
            d_2.b_2 source = d_2.k;
            int shiftedDirty = dirty << 3;
            // shiftedDirty moves the iconRes bits (2 or 4) to 16 or 32, the second slot of h_2.b;
            // 6 fills its first slot for the constant source. Masking with 896 moves the modifier
            // bits 16 or 32 to 128 or 256, the third slot, which matches modifier2. The 48 covers
            // the null second argument.
            b3_2.e(h_2.b(source, iconRes, startRestartGroup, (shiftedDirty & 112) | 6), null, modifier2, h3_2.a.a(startRestartGroup, h3_2.b).s(), startRestartGroup, (shiftedDirty & 896) | 48, 0);
            if (t_2.k()) {
                t_2.n();
            }
            // Writes the resolved modifier back so the lambda replays it. On the skip path the
            // original is kept.
            modifier = modifier2;
        } else {
            startRestartGroup.P();
        }
        d2_2 endRestartGroup = startRestartGroup.p();
        if (endRestartGroup != null) {
            final o_2 modifier3 = modifier;
            endRestartGroup.a((nextComposer, force) -> iconImageRecompose(iconRes, modifier3, changed, defaults, (r_2) nextComposer, (Integer) force));
        }
    }

    private static final H_2 iconImageRecompose(int iconRes, o_2 modifier, int changed, int defaults, r_2 composer, int force) {
        iconImage(iconRes, modifier, composer, G1_2.a(changed | 1), defaults);
        return H_2.a;
    }

    /**
     * url may be null, which yields a null urlString. The color passed from DimenIds.resId is used
     * either way.
     */
    private static final void imageFromUrl(URL url, o_2 modifier, r_2 composer, int changed, int defaults) {
        int dirty;
        int changedCopy;
        ImageUiModel imageUiModel;
        r_2 startRestartGroup = composer.i(-864554403);
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.H(url) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
            // changedCopy equals changed on every path and is what the lambda replays.
            changedCopy = changed;
        } else if ((changed & 48) == 0) {
            changedCopy = changed;
            dirty |= startRestartGroup.Z(modifier) ? 32 : 16;
        } else {
            changedCopy = changed;
        }
        if (startRestartGroup.t((dirty & 19) != 18, dirty & 1)) {
            if ((defaults & 2) != 0) {
                modifier = o_2.a_6;
            }
            if (t_2.k()) {
                t_2.o(-864554403, dirty, -1, "gov.fendabex.mobileapp.search.global.presentation.ui.component.image.Image (CategoryImage.kt:62)");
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
        if (endRestartGroup != null) {
            final o_2 modifier2 = modifier;
            endRestartGroup.a((nextComposer, force) -> imageFromUrlRecompose(url, modifier2, changedCopy, defaults, (r_2) nextComposer, (Integer) force));
        }
    }

    private static final H_2 imageFromUrlRecompose(URL url, o_2 modifier, int changed, int defaults, r_2 composer, int force) {
        imageFromUrl(url, modifier, composer, G1_2.a(changed | 1), defaults);
        return H_2.a;
    }

    private static final void colorImage(int colorRes, o_2 modifier, r_2 composer, int changed, int defaults) {
        int dirty;
        r_2 startRestartGroup = composer.i(1422816230);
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
                t_2.o(1422816230, dirty, -1, "gov.fendabex.mobileapp.search.global.presentation.ui.component.image.ImageColor (CategoryImage.kt:41)");
            }
            // dirty & 14 hands the colorRes slot bits to a_2.a unchanged as its first slot. The
            // shape argument 4 matches the clip in imageFromUrl.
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
            endRestartGroup.a((nextComposer, force) -> colorImageRecompose(colorRes, modifier2, changed, defaults, (r_2) nextComposer, (Integer) force));
        }
    }

    private static final H_2 colorImageRecompose(int colorRes, o_2 modifier, int changed, int defaults, r_2 composer, int force) {
        colorImage(colorRes, modifier, composer, G1_2.a(changed | 1), defaults);
        return H_2.a;
    }
}
