/*
 * Gives Kotlin callers the Java style object's values. Each property re-reads the Java INSTANCE on
 * every access rather than storing a copy, so callers see whatever that object returns at the time
 * of the call. The role aliases (itemTitle, DESCRIPTION_TITLE_STYLE, HEADLINE_STYLE) resolve
 * through these getters. The get…() functions at the end expose a subset of the same values under
 * renamed JVM methods.
 */
package compose.bridge

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import app.theme3.AppTextStyles as JavaAppTextStyles

/**
 * Kotlin face of the Java app.theme3.AppTextStyles (getters on INSTANCE): Kotlin callers read
 * `AppTextStyles.titleLarge`; `fontFamily` is the family the Java builds (its fontFamilyResolver).
 */
object AppTextStyles {
    val headlineLarge: TextStyle get() = JavaAppTextStyles.INSTANCE.headlineLarge
    val headlineMedium: TextStyle get() = JavaAppTextStyles.INSTANCE.headlineMedium
    val headlineSmall: TextStyle get() = JavaAppTextStyles.INSTANCE.headlineSmall
    val titleLarge: TextStyle get() = JavaAppTextStyles.INSTANCE.titleLarge
    val titleMedium: TextStyle get() = JavaAppTextStyles.INSTANCE.titleMedium
    /**
     * The map is typed with star projections, so callers must cast keys and values themselves.
     */
    val styleIndexMap: Map<*, *> get() = JavaAppTextStyles.INSTANCE.styleIndexMap
    val fontFamilyResolver: FontFamily get() = JavaAppTextStyles.INSTANCE.fontFamilyResolver
    val labelLarge: TextStyle get() = JavaAppTextStyles.INSTANCE.labelLarge
    val labelLargeAlt: TextStyle get() = JavaAppTextStyles.INSTANCE.labelLargeAlt
    val labelLargeVariant: TextStyle get() = JavaAppTextStyles.INSTANCE.labelLargeVariant
    val labelMedium: TextStyle get() = JavaAppTextStyles.INSTANCE.labelMedium
    val labelMediumAlt: TextStyle get() = JavaAppTextStyles.INSTANCE.labelMediumAlt
    val labelMediumVariant: TextStyle get() = JavaAppTextStyles.INSTANCE.labelMediumVariant
    val labelSmall: TextStyle get() = JavaAppTextStyles.INSTANCE.labelSmall
    val labelSmallVariant: TextStyle get() = JavaAppTextStyles.INSTANCE.labelSmallVariant
    val captionLarge: TextStyle get() = JavaAppTextStyles.INSTANCE.captionLarge
    val captionLargeVariant: TextStyle get() = JavaAppTextStyles.INSTANCE.captionLargeVariant
    val captionSmall: TextStyle get() = JavaAppTextStyles.INSTANCE.captionSmall
    val captionSmallVariant: TextStyle get() = JavaAppTextStyles.INSTANCE.captionSmallVariant
    val bodyLarge: TextStyle get() = JavaAppTextStyles.INSTANCE.bodyLarge
    val bodyLargeVariant: TextStyle get() = JavaAppTextStyles.INSTANCE.bodyLargeVariant
    val bodyMedium: TextStyle get() = JavaAppTextStyles.INSTANCE.bodyMedium
    /** Title of an entry row in a saved list. */
    val itemTitle: TextStyle get() = bodyMedium
    val bodyMediumVariant: TextStyle get() = JavaAppTextStyles.INSTANCE.bodyMediumVariant
    val fontFamily: FontFamily get() = JavaAppTextStyles.INSTANCE.fontFamilyResolver
    /**
     * A const Int, not a Dp. It is inlined into callers at compile time, so changing it needs
     * callers rebuilt, and they must convert it to dp themselves.
     */
    const val defaultGap: Int = 8
    // The downloaded-parks screen's section title and its total row (settings.downloaded).
    val DESCRIPTION_TITLE_STYLE: TextStyle get() = labelMedium
    /**
     * Follows bodyLarge, so it tracks the Java bodyLarge.
     */
    val HEADLINE_STYLE: TextStyle get() = bodyLarge

    // Read as getX() by callers written against the Java class.
    @JvmName("titleMediumValue") fun getTitleMedium(): TextStyle = titleMedium
    @JvmName("labelSmallValue") fun getLabelSmall(): TextStyle = labelSmall
    @JvmName("labelMediumAltValue") fun getLabelMediumAlt(): TextStyle = labelMediumAlt
    @JvmName("titleLargeValue") fun getTitleLarge(): TextStyle = titleLarge
    @JvmName("labelLargeAltValue") fun getLabelLargeAlt(): TextStyle = labelLargeAlt
    @JvmName("headlineLargeValue") fun getHeadlineLarge(): TextStyle = headlineLarge
    @JvmName("bodyMediumValue") fun getBodyMedium(): TextStyle = bodyMedium
    @JvmName("bodyLargeVariantValue") fun getBodyLargeVariant(): TextStyle = bodyLargeVariant
    @JvmName("bodyLargeValue") fun getBodyLarge(): TextStyle = bodyLarge
    /**
     * Returns the same family as fontFamily, since both properties read fontFamilyResolver.
     */
    @JvmName("fontFamilyResolverValue") fun getFontFamilyResolver(): FontFamily = fontFamilyResolver
}
