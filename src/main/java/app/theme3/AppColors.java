/*
 * Holds a fixed palette of Compose colours in one singleton. Each private static field is the long
 * form of a Color, built once at class load by passing a numeric literal to ColorKt.Color, and
 * each public getter returns one field without any computation. The values never change after
 * initialisation, so every caller of a getter sees the same value for the life of the process.
 * Several fields are built from equal literals, so they hold equal colours while remaining
 * separate fields with separate getters.
 */
package app.theme3;

import androidx.compose.ui.graphics.ColorKt;

public final class AppColors {

    /**
     * The constructor is private and empty, so this is the only instance. The getters are instance
     * methods, so callers reach them through INSTANCE even though they read static fields.
     */
    public static final AppColors INSTANCE = new AppColors();

    /**
     * A Compose Color is an inline value class, so from Java it appears as a plain long; these
     * values compare with == as primitives.
     */
    private static final long color01 = ColorKt.Color(4281251443L);
    private static final long color02 = ColorKt.Color(4279258671L);
    private static final long color03 = ColorKt.Color(4293980400L);
    private static final long color04 = ColorKt.Color(4278321154L);
    private static final long color05 = ColorKt.Color(4278190080L);
    private static final long color06 = ColorKt.Color(2148141063L);
    /**
     * Built from the same literal as color06, so the two are equal, but changing one does not
     * change the other.
     */
    private static final long color07 = ColorKt.Color(2148141063L);
    private static final long color08 = ColorKt.Color(4287005574L);
    private static final long color09 = ColorKt.Color(4294967295L);
    private static final long color10 = ColorKt.Color(4283218545L);
    private static final long color11 = ColorKt.Color(4283003223L);
    private static final long color12 = ColorKt.Color(4284255341L);
    private static final long color13 = ColorKt.Color(4294111986L);
    /**
     * Same literal as color13, so getColor13 and getColor14 return equal values.
     */
    private static final long color14 = ColorKt.Color(4294111986L);
    private static final long color15 = ColorKt.Color(4287664272L);
    private static final long color16 = ColorKt.Color(4286625151L);
    private static final long color17 = ColorKt.Color(4293979620L);
    private static final long color18 = ColorKt.Color(4279308816L);
    private static final long color19 = ColorKt.Color(4288124303L);
    private static final long color20 = ColorKt.Color(4280427553L);
    private static final long color21 = ColorKt.Color(4280953897L);
    private static final long color22 = ColorKt.Color(4288059030L);
    /**
     * Same literal as color17, so getColor17 and getColor23 return equal values.
     */
    private static final long color23 = ColorKt.Color(4293979620L);
    private static final long color24 = ColorKt.Color(4279769623L);
    private static final long color25 = ColorKt.Color(4286874494L);
    private static final long color26 = ColorKt.Color(4285558897L);
    private static final long color27 = ColorKt.Color(4280299041L);
    /**
     * Same literal as color16, so getColor16 and getColor28 return equal values.
     */
    private static final long color28 = ColorKt.Color(4286625151L);
    private static final long color29 = ColorKt.Color(4280229918L);
    private static final long color30 = ColorKt.Color(4286282108L);
    /**
     * Unlike most literals here, this one has no L suffix, so Java passes it as an int; color34 is
     * written the same way.
     */
    private static final long color31 = ColorKt.Color(172585303);
    private static final long color32 = ColorKt.Color(4283462749L);
    private static final long color33 = ColorKt.Color(4283650131L);
    private static final long color34 = ColorKt.Color(340357463);
    private static final long color35 = ColorKt.Color(4282597443L);
    private static final long color36 = ColorKt.Color(4282466625L);
    private static final long color37 = ColorKt.Color(4294309102L);
    private static final long color38 = ColorKt.Color(4293849304L);
    private static final long color39 = ColorKt.Color(4280230174L);
    private static final long color40 = ColorKt.Color(4291611852L);
    private static final long color41 = ColorKt.Color(4294572270L);

    private AppColors() {}

    public final long getColor34() {
        return color34;
    }

    public final long getColor40() {
        return color40;
    }

    public final long getColor03() {
        return color03;
    }

    public final long getColor23() {
        return color23;
    }

    public final long getColor35() {
        return color35;
    }

    public final long getColor21() {
        return color21;
    }

    public final long getColor15() {
        return color15;
    }

    public final long getColor11() {
        return color11;
    }

    public final long getColor29() {
        return color29;
    }

    public final long getColor39() {
        return color39;
    }

    public final long getColor16() {
        return color16;
    }

    public final long getColor09() {
        return color09;
    }

    /**
     * The back arrow and title on a white screen header (the multimedia header): the text colour
     * on the light background.
     */
    public final long getHeaderContentColor() {
        // Returns color20, the same field that getColor20 returns, so editing color20 changes both
        // the header content colour and every getColor20 caller.
        return color20;
    }

    public final long getColor28() {
        return color28;
    }

    public final long getColor27() {
        return color27;
    }

    public final long getColor04() {
        return color04;
    }

    public final long getColor08() {
        return color08;
    }

    public final long getColor20() {
        return color20;
    }

    public final long getColor05() {
        return color05;
    }

    public final long getColor38() {
        return color38;
    }

    public final long getColor12() {
        return color12;
    }

    public final long getColor32() {
        return color32;
    }

    public final long getColor14() {
        return color14;
    }

    public final long getColor41() {
        return color41;
    }

    public final long getColor10() {
        return color10;
    }

    public final long getColor33() {
        return color33;
    }

    public final long getColor31() {
        return color31;
    }

    public final long getColor19() {
        return color19;
    }

    public final long getColor02() {
        return color02;
    }

    public final long getColor25() {
        return color25;
    }

    public final long getColor17() {
        return color17;
    }

    public final long getColor18() {
        return color18;
    }

    public final long getColor01() {
        return color01;
    }

    public final long getColor24() {
        return color24;
    }

    public final long getColor30() {
        return color30;
    }

    public final long getColor37() {
        return color37;
    }

    public final long getColor13() {
        return color13;
    }

    public final long getColor22() {
        return color22;
    }

    public final long getColor26() {
        return color26;
    }
}
