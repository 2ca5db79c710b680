/*
 * Builds a fixed set of Compose text styles once, when the class loads, and exposes them through
 * getters on a singleton. Static initialisation runs in textual order: INSTANCE first, then the
 * weight-to-font map, then the static block. The static block turns the map into one FontFamily
 * and builds every TextStyle from it. Base styles are made with JavaCompose.textStyle from a size,
 * a weight and a line spacing argument. Each Variant or Alt style is then made with
 * JavaCompose.copyTextStyle from one base style, so it must be built after that base.
 */
package app.theme3;

import compose.bridge.JavaCompose;

import kotlin.TuplesKt;

import app.resid.FontResources;

import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.PlatformTextStyle;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;

/**
 * Text styles for the app. Every style shares fontFamilyResolver, the JavaCompose.em(-0.01) argument and a
 * PlatformTextStyle built with false.
 */
public final class AppTextStyles {

    /**
     * Created before styleIndexMap and the static block run. This causes no problem because the
     * private constructor reads no state, but any getter called during that window would return
     * null.
     */
    public static final AppTextStyles INSTANCE = new AppTextStyles();

    /**
     * Field initializers run before the static block, so this map is already filled when the block
     * reads it. Keys are FontWeight.Companion entries and values come from FontResources.
     */
    private static final Map styleIndexMap = MapsKt.mapOf(
        TuplesKt.to(FontWeight.Companion.getNormal(), FontResources.fontD),
        TuplesKt.to(FontWeight.Companion.getMedium(), FontResources.fontC),
        TuplesKt.to(FontWeight.Companion.getSemiBold(), FontResources.fontE),
        TuplesKt.to(FontWeight.Companion.getBold(), FontResources.fontB),
        TuplesKt.to(FontWeight.Companion.getBlack(), FontResources.fontA)
    );

    /**
     * Assigned once in the static block from every entry of styleIndexMap. Each base TextStyle
     * takes it, so each weight is drawn from the font it is paired with in the map: Medium from
     * FontResources.fontC and SemiBold from FontResources.fontE.
     */
    private static final FontFamily fontFamilyResolver;

    /**
     * All headline and title fields are SemiBold. The body, label and caption bases are Medium,
     * and their Variant and Alt copies are SemiBold.
     */
    private static final TextStyle headlineLarge;
    private static final TextStyle headlineMedium;
    private static final TextStyle headlineSmall;
    private static final TextStyle titleLarge;
    private static final TextStyle titleMedium;

    private static final TextStyle labelLarge;
    private static final TextStyle labelMedium;
    private static final TextStyle labelSmall;

    /**
     * SemiBold copies of labelLarge, labelMedium and labelSmall; only the small label has no
     * matching Alt.
     */
    private static final TextStyle labelLargeVariant;
    private static final TextStyle labelMediumVariant;
    private static final TextStyle labelSmallVariant;

    /**
     * labelLargeAlt and labelMediumAlt come from copyTextStyle calls with the same arguments as
     * labelLargeVariant and labelMediumVariant. Each Alt therefore matches its Variant in every
     * setting while being a separate object.
     */
    private static final TextStyle labelLargeAlt;
    private static final TextStyle labelMediumAlt;

    private static final TextStyle bodyLarge;
    private static final TextStyle bodyMedium;

    private static final TextStyle bodyLargeVariant;
    private static final TextStyle bodyMediumVariant;

    private static final TextStyle captionLarge;
    private static final TextStyle captionSmall;
    private static final TextStyle captionLargeVariant;
    private static final TextStyle captionSmallVariant;

    public final TextStyle getHeadlineLarge()     { return headlineLarge; }
    public final TextStyle getHeadlineMedium()    { return headlineMedium; }
    public final TextStyle getHeadlineSmall()     { return headlineSmall; }
    public final TextStyle getTitleLarge()        { return titleLarge; }
    public final TextStyle getTitleMedium()       { return titleMedium; }
    /**
     * Returns the weight-to-font pairs. The family was built from them once in the static block,
     * so it does not follow any later change to the map.
     */
    public final Map getStyleIndexMap()      { return styleIndexMap; }
    /**
     * Returns the single FontFamily that every style in this class was built with.
     */
    public final FontFamily getFontFamilyResolver() { return fontFamilyResolver; }
    public final TextStyle getLabelLarge()        { return labelLarge; }
    public final TextStyle getLabelLargeAlt()     { return labelLargeAlt; }
    public final TextStyle getLabelLargeVariant() { return labelLargeVariant; }
    public final TextStyle getLabelMedium()       { return labelMedium; }
    public final TextStyle getLabelMediumAlt()    { return labelMediumAlt; }
    public final TextStyle getLabelMediumVariant(){ return labelMediumVariant; }
    public final TextStyle getLabelSmall()        { return labelSmall; }
    public final TextStyle getLabelSmallVariant() { return labelSmallVariant; }
    public final TextStyle getCaptionLarge()      { return captionLarge; }
    public final TextStyle getCaptionLargeVariant() { return captionLargeVariant; }
    public final TextStyle getCaptionSmall()      { return captionSmall; }
    public final TextStyle getCaptionSmallVariant(){ return captionSmallVariant; }
    public final TextStyle getBodyLarge()         { return bodyLarge; }
    public final TextStyle getBodyLargeVariant()  { return bodyLargeVariant; }
    public final TextStyle getBodyMedium()        { return bodyMedium; }
    public final TextStyle getBodyMediumVariant() { return bodyMediumVariant; }

    /**
     * A compile-time constant, so Java copies 8 into each class that reads it; changing it takes
     * effect only once those classes are recompiled.
     */
    public static final int defaultGap = 8;

    private AppTextStyles() {
    }

    static {
        // Build font family resolver
        ArrayList ranges = new ArrayList(styleIndexMap.size());
        // Adds one range per map entry, so five entries give five ranges. Each value must be a
        // Number and each key a FontWeight, or the casts throw ClassCastException.
        for (Map.Entry entry : (Set<Map.Entry>) styleIndexMap.entrySet()) {
            // mapOf keeps insertion order, so the ranges are added in the order written in
            // styleIndexMap: Normal, Medium, SemiBold, Bold, Black.
            FontWeight key = (FontWeight) entry.getKey();
            // The value is read through Number.intValue(), so the font entries may be any Number
            // type, but only the int part is kept.
            ranges.add(JavaCompose.font(((Number) entry.getValue()).intValue(), key));
        }
        // Must be assigned before any TextStyle below, since each of them takes it.
        fontFamilyResolver = FontFamilyKt.FontFamily(ranges);

        // Headline and title styles use FontWeight.Companion.getSemiBold() and get smaller in this order: 27, 24, 20, 17,
        // 15. Their JavaCompose.em argument near the end is 1.2, except titleMedium, which uses 1.25.
        headlineLarge = JavaCompose.textStyle(
            0L, JavaCompose.sp(27), FontWeight.Companion.getSemiBold(),
            null, null, fontFamilyResolver, null,
            JavaCompose.em(-0.01), null, null, null,
            0L, null, null, null, 0, 0,
            JavaCompose.em(1.2), null, new PlatformTextStyle(false),
            null, 0, 0, null, 16121689, null
        );
        // From here down to titleMedium, only the size changes, plus the line spacing argument for
        // titleMedium. Every other argument, including the trailing 16121689, is the same across
        // all base styles in this block.
        headlineMedium = JavaCompose.textStyle(
            0L, JavaCompose.sp(24), FontWeight.Companion.getSemiBold(),
            null, null, fontFamilyResolver, null,
            JavaCompose.em(-0.01), null, null, null,
            0L, null, null, null, 0, 0,
            JavaCompose.em(1.2), null, new PlatformTextStyle(false),
            null, 0, 0, null, 16121689, null
        );
        headlineSmall = JavaCompose.textStyle(
            0L, JavaCompose.sp(20), FontWeight.Companion.getSemiBold(),
            null, null, fontFamilyResolver, null,
            JavaCompose.em(-0.01), null, null, null,
            0L, null, null, null, 0, 0,
            JavaCompose.em(1.2), null, new PlatformTextStyle(false),
            null, 0, 0, null, 16121689, null
        );
        titleLarge = JavaCompose.textStyle(
            0L, JavaCompose.sp(17), FontWeight.Companion.getSemiBold(),
            null, null, fontFamilyResolver, null,
            JavaCompose.em(-0.01), null, null, null,
            0L, null, null, null, 0, 0,
            JavaCompose.em(1.2), null, new PlatformTextStyle(false),
            null, 0, 0, null, 16121689, null
        );
        titleMedium = JavaCompose.textStyle(
            0L, JavaCompose.sp(15), FontWeight.Companion.getSemiBold(),
            null, null, fontFamilyResolver, null,
            JavaCompose.em(-0.01), null, null, null,
            0L, null, null, null, 0, 0,
            JavaCompose.em(1.25), null, new PlatformTextStyle(false),
            null, 0, 0, null, 16121689, null
        );
        // Body
        bodyLarge = JavaCompose.textStyle(
            0L, JavaCompose.sp(15), FontWeight.Companion.getMedium(),
            null, null, fontFamilyResolver, null,
            JavaCompose.em(-0.01), null, null, null,
            0L, null, null, null, 0, 0,
            JavaCompose.em(1.45), null, new PlatformTextStyle(false),
            null, 0, 0, null, 16121689, null
        );

        // A copy of bodyLarge made through TextStyle.c with FontWeight.Companion.getSemiBold(). It must come after bodyLarge is
        // assigned.
        bodyLargeVariant = JavaCompose.copyTextStyle(
            bodyLarge, 0L, 0L, FontWeight.Companion.getSemiBold(),
            null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null
        );
        // Both body styles use FontWeight.Companion.getMedium() with 15 and 13, and 1.45 as the later JavaCompose.em argument.
        bodyMedium = JavaCompose.textStyle(
            0L, JavaCompose.sp(13), FontWeight.Companion.getMedium(),
            null, null, fontFamilyResolver, null,
            JavaCompose.em(-0.01), null, null, null,
            0L, null, null, null, 0, 0,
            JavaCompose.em(1.45), null, new PlatformTextStyle(false),
            null, 0, 0, null, 16121689, null
        );

        // Passes only a weight, SemiBold, with zero or null in every other slot and the same
        // trailing 16777211 used by every copy here; it must run after bodyMedium is set.
        bodyMediumVariant = JavaCompose.copyTextStyle(
            bodyMedium, 0L, 0L, FontWeight.Companion.getSemiBold(),
            null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null
        );

        // Label sizes are 15, 13 and 12. They use FontWeight.Companion.getMedium() with 1.3 as the later JavaCompose.em argument.
        labelLarge = JavaCompose.textStyle(
            0L, JavaCompose.sp(15), FontWeight.Companion.getMedium(),
            null, null, fontFamilyResolver, null,
            JavaCompose.em(-0.01), null, null, null,
            0L, null, null, null, 0, 0,
            JavaCompose.em(1.3), null, new PlatformTextStyle(false),
            null, 0, 0, null, 16121689, null
        );

        // Built from labelLarge, which must be set first; its call is argument for argument the
        // same as the call for labelLargeAlt below.
        labelLargeVariant = JavaCompose.copyTextStyle(
            labelLarge, 0L, 0L, FontWeight.Companion.getSemiBold(),
            null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null
        );
        labelLargeAlt = JavaCompose.copyTextStyle(
            labelLarge, 0L, 0L, FontWeight.Companion.getSemiBold(),
            null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null
        );

        // Same base arguments as labelLarge except sp(13). labelMedium and bodyMedium differ only
        // in the line spacing argument: 1.3 against 1.45.
        labelMedium = JavaCompose.textStyle(
            0L, JavaCompose.sp(13), FontWeight.Companion.getMedium(),
            null, null, fontFamilyResolver, null,
            JavaCompose.em(-0.01), null, null, null,
            0L, null, null, null, 0, 0,
            JavaCompose.em(1.3), null, new PlatformTextStyle(false),
            null, 0, 0, null, 16121689, null
        );

        // Copies labelMedium, so it must come after it; labelMediumAlt below repeats the same
        // call.
        labelMediumVariant = JavaCompose.copyTextStyle(
            labelMedium, 0L, 0L, FontWeight.Companion.getSemiBold(),
            null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null
        );
        labelMediumAlt = JavaCompose.copyTextStyle(
            labelMedium, 0L, 0L, FontWeight.Companion.getSemiBold(),
            null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null
        );

        // The smallest label, at sp(12); unlike labelLarge and labelMedium, it gets only a Variant
        // copy.
        labelSmall = JavaCompose.textStyle(
            0L, JavaCompose.sp(12), FontWeight.Companion.getMedium(),
            null, null, fontFamilyResolver, null,
            JavaCompose.em(-0.01), null, null, null,
            0L, null, null, null, 0, 0,
            JavaCompose.em(1.3), null, new PlatformTextStyle(false),
            null, 0, 0, null, 16121689, null
        );

        // Copies labelSmall with SemiBold; it is the last label style and must come after
        // labelSmall.
        labelSmallVariant = JavaCompose.copyTextStyle(
            labelSmall, 0L, 0L, FontWeight.Companion.getSemiBold(),
            null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null
        );

        // Captions use sizes 11 and 10, with FontWeight.Companion.getMedium() and 1.3, the same as the labels.
        captionLarge = JavaCompose.textStyle(
            0L, JavaCompose.sp(11), FontWeight.Companion.getMedium(),
            null, null, fontFamilyResolver, null,
            JavaCompose.em(-0.01), null, null, null,
            0L, null, null, null, 0, 0,
            JavaCompose.em(1.3), null, new PlatformTextStyle(false),
            null, 0, 0, null, 16121689, null
        );

        // Copy of captionLarge with FontWeight.Companion.getSemiBold(). It must come after captionLarge.
        captionLargeVariant = JavaCompose.copyTextStyle(
            captionLarge, 0L, 0L, FontWeight.Companion.getSemiBold(),
            null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null
        );
        // Same as captionLarge apart from sp(10), the smallest size in the class.
        captionSmall = JavaCompose.textStyle(
            0L, JavaCompose.sp(10), FontWeight.Companion.getMedium(),
            null, null, fontFamilyResolver, null,
            JavaCompose.em(-0.01), null, null, null,
            0L, null, null, null, 0, 0,
            JavaCompose.em(1.3), null, new PlatformTextStyle(false),
            null, 0, 0, null, 16121689, null
        );

        // Copy of captionSmall with FontWeight.Companion.getSemiBold(). It must come after captionSmall.
        captionSmallVariant = JavaCompose.copyTextStyle(
            captionSmall, 0L, 0L, FontWeight.Companion.getSemiBold(),
            null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null
        );
    }

}
