package app.theme3;

import E1.w_2;

import Pp.TuplesKt;

import app.resid.FontResources;

import Qp.W_2;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import r1.A1_2;
import r1.PlatformTextStyle;

import v1.C_2;
import v1.k_2;
import v1.l_2;
import v1.r_2;

/**
 * Text styles for the app. Every style shares fontFamilyResolver, the w_2.d(-0.01) argument and a
 * PlatformTextStyle built with false.
 */
public final class AppTextStyles {

    public static final AppTextStyles INSTANCE = new AppTextStyles();

    /**
     * Field initializers run before the static block, so this map is already filled when the block
     * reads it. Keys are C_2.b entries and values come from FontResources.
     */
    private static final Map styleIndexMap = W_2.m(
        TuplesKt.to(C_2.b.e(), FontResources.fontD),
        TuplesKt.to(C_2.b.d(), FontResources.fontC),
        TuplesKt.to(C_2.b.f(), FontResources.fontE),
        TuplesKt.to(C_2.b.b(), FontResources.fontB),
        TuplesKt.to(C_2.b.a(), FontResources.fontA)
    );

    /**
     * Assigned in the static block. Every style built there takes it, so it must be set first.
     */
    private static final k_2 fontFamilyResolver;

    private static final A1_2 headlineLarge;
    private static final A1_2 headlineMedium;
    private static final A1_2 headlineSmall;
    private static final A1_2 titleLarge;
    private static final A1_2 titleMedium;

    private static final A1_2 labelLarge;
    private static final A1_2 labelMedium;
    private static final A1_2 labelSmall;

    private static final A1_2 labelLargeVariant;
    private static final A1_2 labelMediumVariant;
    private static final A1_2 labelSmallVariant;

    private static final A1_2 labelLargeAlt;
    private static final A1_2 labelMediumAlt;

    private static final A1_2 bodyLarge;
    private static final A1_2 bodyMedium;

    private static final A1_2 bodyLargeVariant;
    private static final A1_2 bodyMediumVariant;

    private static final A1_2 captionLarge;
    private static final A1_2 captionSmall;
    private static final A1_2 captionLargeVariant;
    private static final A1_2 captionSmallVariant;

    public final A1_2 getHeadlineLarge()     { return headlineLarge; }
    public final A1_2 getHeadlineMedium()    { return headlineMedium; }
    public final A1_2 getHeadlineSmall()     { return headlineSmall; }
    public final A1_2 getTitleLarge()        { return titleLarge; }
    public final A1_2 getTitleMedium()       { return titleMedium; }
    public final Map getStyleIndexMap()      { return styleIndexMap; }
    public final k_2 getFontFamilyResolver() { return fontFamilyResolver; }
    public final A1_2 getLabelLarge()        { return labelLarge; }
    public final A1_2 getLabelLargeAlt()     { return labelLargeAlt; }
    public final A1_2 getLabelLargeVariant() { return labelLargeVariant; }
    public final A1_2 getLabelMedium()       { return labelMedium; }
    public final A1_2 getLabelMediumAlt()    { return labelMediumAlt; }
    public final A1_2 getLabelMediumVariant(){ return labelMediumVariant; }
    public final A1_2 getLabelSmall()        { return labelSmall; }
    public final A1_2 getLabelSmallVariant() { return labelSmallVariant; }
    public final A1_2 getCaptionLarge()      { return captionLarge; }
    public final A1_2 getCaptionLargeVariant() { return captionLargeVariant; }
    public final A1_2 getCaptionSmall()      { return captionSmall; }
    public final A1_2 getCaptionSmallVariant(){ return captionSmallVariant; }
    public final A1_2 getBodyLarge()         { return bodyLarge; }
    public final A1_2 getBodyLargeVariant()  { return bodyLargeVariant; }
    public final A1_2 getBodyMedium()        { return bodyMedium; }
    public final A1_2 getBodyMediumVariant() { return bodyMediumVariant; }

    /**
     * A compile-time constant, so code that uses it gets 8 copied in. That code must be recompiled
     * if this value changes.
     */
    public static final int defaultGap = 8;

    private AppTextStyles() {
    }

    static {
        // Build font family resolver
        ArrayList ranges = new ArrayList(styleIndexMap.size());
        // Adds one range per map entry, so five entries give five ranges. Each value must be a
        // Number and each key a C_2, or the casts throw ClassCastException.
        for (Map.Entry entry : (Set<Map.Entry>) styleIndexMap.entrySet()) {
            C_2 key = (C_2) entry.getKey();
            ranges.add(r_2.b(((Number) entry.getValue()).intValue(), key, 0, 0, 12, null));
        }
        // Must be assigned before any A1_2 below, since each of them takes it.
        fontFamilyResolver = l_2.a(ranges);

        // Headline and title styles use C_2.b.f() and get smaller in this order: 27, 24, 20, 17,
        // 15. Their w_2.d argument near the end is 1.2, except titleMedium, which uses 1.25.
        headlineLarge = new A1_2(
            0L, w_2.h(27), C_2.b.f(),
            null, null, fontFamilyResolver, null,
            w_2.d(-0.01), null, null, null,
            0L, null, null, null, 0, 0,
            w_2.d(1.2), null, new PlatformTextStyle(false),
            null, 0, 0, null, 16121689, null
        );
        headlineMedium = new A1_2(
            0L, w_2.h(24), C_2.b.f(),
            null, null, fontFamilyResolver, null,
            w_2.d(-0.01), null, null, null,
            0L, null, null, null, 0, 0,
            w_2.d(1.2), null, new PlatformTextStyle(false),
            null, 0, 0, null, 16121689, null
        );
        headlineSmall = new A1_2(
            0L, w_2.h(20), C_2.b.f(),
            null, null, fontFamilyResolver, null,
            w_2.d(-0.01), null, null, null,
            0L, null, null, null, 0, 0,
            w_2.d(1.2), null, new PlatformTextStyle(false),
            null, 0, 0, null, 16121689, null
        );
        titleLarge = new A1_2(
            0L, w_2.h(17), C_2.b.f(),
            null, null, fontFamilyResolver, null,
            w_2.d(-0.01), null, null, null,
            0L, null, null, null, 0, 0,
            w_2.d(1.2), null, new PlatformTextStyle(false),
            null, 0, 0, null, 16121689, null
        );
        titleMedium = new A1_2(
            0L, w_2.h(15), C_2.b.f(),
            null, null, fontFamilyResolver, null,
            w_2.d(-0.01), null, null, null,
            0L, null, null, null, 0, 0,
            w_2.d(1.25), null, new PlatformTextStyle(false),
            null, 0, 0, null, 16121689, null
        );
        // Body
        bodyLarge = new A1_2(
            0L, w_2.h(15), C_2.b.d(),
            null, null, fontFamilyResolver, null,
            w_2.d(-0.01), null, null, null,
            0L, null, null, null, 0, 0,
            w_2.d(1.45), null, new PlatformTextStyle(false),
            null, 0, 0, null, 16121689, null
        );

        // A copy of bodyLarge made through A1_2.c with C_2.b.f(). It must come after bodyLarge is
        // assigned.
        bodyLargeVariant = A1_2.c(
            bodyLarge, 0L, 0L, C_2.b.f(),
            null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null
        );
        // Both body styles use C_2.b.d() with 15 and 13, and 1.45 as the later w_2.d argument.
        bodyMedium = new A1_2(
            0L, w_2.h(13), C_2.b.d(),
            null, null, fontFamilyResolver, null,
            w_2.d(-0.01), null, null, null,
            0L, null, null, null, 0, 0,
            w_2.d(1.45), null, new PlatformTextStyle(false),
            null, 0, 0, null, 16121689, null
        );

        bodyMediumVariant = A1_2.c(
            bodyMedium, 0L, 0L, C_2.b.f(),
            null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null
        );

        // Label sizes are 15, 13 and 12. They use C_2.b.d() with 1.3 as the later w_2.d argument.
        labelLarge = new A1_2(
            0L, w_2.h(15), C_2.b.d(),
            null, null, fontFamilyResolver, null,
            w_2.d(-0.01), null, null, null,
            0L, null, null, null, 0, 0,
            w_2.d(1.3), null, new PlatformTextStyle(false),
            null, 0, 0, null, 16121689, null
        );

        // labelLargeVariant and labelLargeAlt are built with identical arguments, so they are
        // equal now. Changing only one makes them differ.
        labelLargeVariant = A1_2.c(
            labelLarge, 0L, 0L, C_2.b.f(),
            null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null
        );
        labelLargeAlt = A1_2.c(
            labelLarge, 0L, 0L, C_2.b.f(),
            null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null
        );

        labelMedium = new A1_2(
            0L, w_2.h(13), C_2.b.d(),
            null, null, fontFamilyResolver, null,
            w_2.d(-0.01), null, null, null,
            0L, null, null, null, 0, 0,
            w_2.d(1.3), null, new PlatformTextStyle(false),
            null, 0, 0, null, 16121689, null
        );

        labelMediumVariant = A1_2.c(
            labelMedium, 0L, 0L, C_2.b.f(),
            null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null
        );
        // Same arguments as labelMediumVariant, so the two are equal until one of them changes.
        labelMediumAlt = A1_2.c(
            labelMedium, 0L, 0L, C_2.b.f(),
            null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null
        );

        labelSmall = new A1_2(
            0L, w_2.h(12), C_2.b.d(),
            null, null, fontFamilyResolver, null,
            w_2.d(-0.01), null, null, null,
            0L, null, null, null, 0, 0,
            w_2.d(1.3), null, new PlatformTextStyle(false),
            null, 0, 0, null, 16121689, null
        );

        // Same copy pattern as the other variants; labelSmall must already be assigned.
        labelSmallVariant = A1_2.c(
            labelSmall, 0L, 0L, C_2.b.f(),
            null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null
        );

        // Captions use sizes 11 and 10, with C_2.b.d() and 1.3, the same as the labels.
        captionLarge = new A1_2(
            0L, w_2.h(11), C_2.b.d(),
            null, null, fontFamilyResolver, null,
            w_2.d(-0.01), null, null, null,
            0L, null, null, null, 0, 0,
            w_2.d(1.3), null, new PlatformTextStyle(false),
            null, 0, 0, null, 16121689, null
        );

        // Copy of captionLarge with C_2.b.f(). It must come after captionLarge.
        captionLargeVariant = A1_2.c(
            captionLarge, 0L, 0L, C_2.b.f(),
            null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null
        );
        captionSmall = new A1_2(
            0L, w_2.h(10), C_2.b.d(),
            null, null, fontFamilyResolver, null,
            w_2.d(-0.01), null, null, null,
            0L, null, null, null, 0, 0,
            w_2.d(1.3), null, new PlatformTextStyle(false),
            null, 0, 0, null, 16121689, null
        );

        // Copy of captionSmall with C_2.b.f(). It must come after captionSmall.
        captionSmallVariant = A1_2.c(
            captionSmall, 0L, 0L, C_2.b.f(),
            null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null
        );
    }

}
