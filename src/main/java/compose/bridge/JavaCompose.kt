@file:JvmName("JavaCompose")

package compose.bridge

import androidx.compose.animation.animateContentSize
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.ui.graphics.Shape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.RippleConfiguration
import androidx.compose.ui.unit.TextUnit
import kotlin.time.Duration
import kotlin.time.DurationUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/*
 * Java-callable entry points for the decompiled Compose Java files. Kotlin value classes cross the
 * JVM boundary as their underlying primitive (long for Color/TextUnit, int for TextAlign…); members
 * whose JVM names carry a hyphen and the synthetic `$default` constructors can't be named from
 * Java, so each function here takes what the Java passes and calls the real Kotlin API.
 * @JvmName keeps value-class parameters from mangling the JVM name.
 */

/** `TextUnitKt.getSp-XSAYjKs(int)`: [value].sp, returned as the packed TextUnit long. */
fun sp(value: Int): TextUnit = value.sp

/** `TextUnitKt.getSp-kPz2Gy4(double)`. */
fun sp(value: Double): TextUnit = value.sp

/** `TextUnitKt.getEm-kPz2Gy4(double)`: [value].em, packed. */
fun em(value: Double): TextUnit = value.em

/** `FontKt.Font-YpTlLL0$default(resId, weight, 0, 0, 12, null)`: Font(resId, weight) with the other defaults. */
fun font(resId: Int, weight: FontWeight): Font = Font(resId, weight)

/**
 * The synthetic `TextStyle(…, int mask, DefaultConstructorMarker)` constructor: bit i of [mask]
 * set means argument i takes its default (object arguments come in as null then).
 */
@JvmName("textStyle")
fun textStyle(
    color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontStyle: FontStyle?,
    fontSynthesis: FontSynthesis?, fontFamily: FontFamily?, fontFeatureSettings: String?,
    letterSpacing: TextUnit, baselineShift: BaselineShift?, textGeometricTransform: TextGeometricTransform?,
    localeList: LocaleList?, background: Color, textDecoration: TextDecoration?, shadow: Shadow?,
    drawStyle: DrawStyle?, textAlign: TextAlign, textDirection: TextDirection, lineHeight: TextUnit,
    textIndent: TextIndent?, platformStyle: PlatformTextStyle?, lineHeightStyle: LineHeightStyle?,
    lineBreak: LineBreak, hyphens: Hyphens, textMotion: TextMotion?, mask: Int, marker: Any?,
): TextStyle {
    fun isDefault(i: Int) = mask and (1 shl i) != 0
    return TextStyle(
        color = if (isDefault(0)) Color.Unspecified else color,
        fontSize = if (isDefault(1)) TextUnit.Unspecified else fontSize,
        fontWeight = fontWeight, fontStyle = fontStyle, fontSynthesis = fontSynthesis,
        fontFamily = fontFamily, fontFeatureSettings = fontFeatureSettings,
        letterSpacing = if (isDefault(7)) TextUnit.Unspecified else letterSpacing,
        baselineShift = baselineShift, textGeometricTransform = textGeometricTransform,
        localeList = localeList,
        background = if (isDefault(11)) Color.Unspecified else background,
        textDecoration = textDecoration, shadow = shadow, drawStyle = drawStyle,
        textAlign = if (isDefault(15)) TextAlign.Unspecified else textAlign,
        textDirection = if (isDefault(16)) TextDirection.Unspecified else textDirection,
        lineHeight = if (isDefault(17)) TextUnit.Unspecified else lineHeight,
        textIndent = textIndent, platformStyle = platformStyle, lineHeightStyle = lineHeightStyle,
        lineBreak = if (isDefault(21)) LineBreak.Unspecified else lineBreak,
        hyphens = if (isDefault(22)) Hyphens.Unspecified else hyphens,
        textMotion = textMotion,
    )
}

/**
 * `TextStyle.copy-p1EtxEg$default(style, …, int mask, Object)`: bit i of [mask] set means
 * argument i keeps [style]'s own value.
 */
@JvmName("copyTextStyle")
fun copyTextStyle(
    style: TextStyle,
    color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontStyle: FontStyle?,
    fontSynthesis: FontSynthesis?, fontFamily: FontFamily?, fontFeatureSettings: String?,
    letterSpacing: TextUnit, baselineShift: BaselineShift?, textGeometricTransform: TextGeometricTransform?,
    localeList: LocaleList?, background: Color, textDecoration: TextDecoration?, shadow: Shadow?,
    drawStyle: DrawStyle?, textAlign: TextAlign, textDirection: TextDirection, lineHeight: TextUnit,
    textIndent: TextIndent?, platformStyle: PlatformTextStyle?, lineHeightStyle: LineHeightStyle?,
    lineBreak: LineBreak, hyphens: Hyphens, textMotion: TextMotion?, mask: Int, marker: Any?,
): TextStyle {
    fun isDefault(i: Int) = mask and (1 shl i) != 0
    return style.copy(
        color = if (isDefault(0)) style.color else color,
        fontSize = if (isDefault(1)) style.fontSize else fontSize,
        fontWeight = if (isDefault(2)) style.fontWeight else fontWeight,
        fontStyle = if (isDefault(3)) style.fontStyle else fontStyle,
        fontSynthesis = if (isDefault(4)) style.fontSynthesis else fontSynthesis,
        fontFamily = if (isDefault(5)) style.fontFamily else fontFamily,
        fontFeatureSettings = if (isDefault(6)) style.fontFeatureSettings else fontFeatureSettings,
        letterSpacing = if (isDefault(7)) style.letterSpacing else letterSpacing,
        baselineShift = if (isDefault(8)) style.baselineShift else baselineShift,
        textGeometricTransform = if (isDefault(9)) style.textGeometricTransform else textGeometricTransform,
        localeList = if (isDefault(10)) style.localeList else localeList,
        background = if (isDefault(11)) style.background else background,
        textDecoration = if (isDefault(12)) style.textDecoration else textDecoration,
        shadow = if (isDefault(13)) style.shadow else shadow,
        drawStyle = if (isDefault(14)) style.drawStyle else drawStyle,
        textAlign = if (isDefault(15)) style.textAlign else textAlign,
        textDirection = if (isDefault(16)) style.textDirection else textDirection,
        lineHeight = if (isDefault(17)) style.lineHeight else lineHeight,
        textIndent = if (isDefault(18)) style.textIndent else textIndent,
        platformStyle = if (isDefault(19)) style.platformStyle else platformStyle,
        lineHeightStyle = if (isDefault(20)) style.lineHeightStyle else lineHeightStyle,
        lineBreak = if (isDefault(21)) style.lineBreak else lineBreak,
        hyphens = if (isDefault(22)) style.hyphens else hyphens,
        textMotion = if (isDefault(23)) style.textMotion else textMotion,
    )
}

/** `Dp.constructor-impl(float)`: [value].dp, as its float. */
fun dp(value: Float): Dp = value.dp

/** `RoundedCornerShapeKt.RoundedCornerShape-0680j_4(float)`. */
@JvmName("roundedCornerShape")
fun roundedCornerShape(size: Dp): RoundedCornerShape = RoundedCornerShape(size)

/** `RoundedCornerShapeKt.RoundedCornerShape-a9UjIt4(float, float, float, float)`. */
@JvmName("roundedCornerShape")
fun roundedCornerShape(topStart: Dp, topEnd: Dp, bottomEnd: Dp, bottomStart: Dp): RoundedCornerShape =
    RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)

/** `BackgroundKt.background-bw27NRU$default(modifier, color, null, 2, null)`: background with the default shape. */
@JvmName("background")
fun background(modifier: Modifier, color: Color): Modifier = modifier.background(color)

/** `BackgroundKt.background$default(modifier, brush, null, 0f, 6, null)`. */
fun background(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)

/** `Brush.Companion.verticalGradient-8A-3gB4$default(Companion, colors, 0f, 0f, 0, 14, null)`. */
fun verticalGradient(colors: List<Color>): Brush = Brush.verticalGradient(colors)

/** `Color.box-impl(long)`: the boxed Color, for lists Java builds. */
@JvmName("boxColor")
fun boxColor(color: Color): Color? = color

/** `Color.copy-wmQWz5c$default(color, alpha, 0, 0, 0, 14, null)`: [color] with [alpha]. */
@JvmName("copyColor")
fun copyColor(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

/** `Color.Companion.getTransparent-0d7_KjU()`. */
fun transparent(): Color = Color.Transparent

/** `SizeKt.fillMaxWidth$default(modifier, 0f, 1, null)`. */
fun fillMaxWidth(modifier: Modifier): Modifier = modifier.fillMaxWidth()

/** `SizeKt.height-3ABfNKs(modifier, dp)`. */
@JvmName("height")
fun height(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

/** `PaddingValues.calculateTopPadding-D9Ej5fM()`, as its float. */
fun topPadding(values: PaddingValues): Dp = values.calculateTopPadding()

/** `Color.Companion.getUnspecified-0d7_KjU()`. */
fun unspecified(): Color = Color.Unspecified

/** The synthetic `RippleConfiguration(long color, RippleAlpha, DefaultConstructorMarker)` constructor. */
@JvmName("rippleConfiguration")
fun rippleConfiguration(color: Color, rippleAlpha: RippleAlpha?): RippleConfiguration =
    RippleConfiguration(color, rippleAlpha)

/** `Duration.toDouble-impl(long, DurationUnit)`: [duration] in [unit]. */
@JvmName("durationToDouble")
fun durationToDouble(duration: Duration, unit: DurationUnit): Double = duration.toDouble(unit)

/** `PaddingKt.padding-VpY3zN4$default(modifier, horizontal, vertical, mask, null)`: unset sides are 0.dp. */
@JvmName("padding")
fun padding(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier =
    modifier.padding(horizontal = horizontal, vertical = vertical)

/** `PaddingKt.padding-qDBjuR0$default(modifier, start, top, end, bottom, mask, null)`: unset sides are 0.dp. */
@JvmName("padding")
fun padding(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp): Modifier =
    modifier.padding(start = start, top = top, end = end, bottom = bottom)

/** `SizeKt.size-VpY3zN4(modifier, width, height)`. */
@JvmName("size")
fun size(modifier: Modifier, width: Dp, height: Dp): Modifier = modifier.size(width, height)

/** `SizeKt.width-3ABfNKs(modifier, dp)`. */
@JvmName("width")
fun width(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

/** `SizeKt.defaultMinSize-VpY3zN4(modifier, minWidth, minHeight)`. */
@JvmName("defaultMinSize")
fun defaultMinSize(modifier: Modifier, minWidth: Dp, minHeight: Dp): Modifier = modifier.defaultMinSize(minWidth, minHeight)

/** `BackgroundKt.background-bw27NRU(modifier, color, shape)`. */
@JvmName("background")
fun background(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

/** `ColorScheme.getSurfaceVariant-0d7_KjU()` (the placeholders' block colour). */
@JvmName("surfaceVariant")
fun surfaceVariant(scheme: ColorScheme): Color = scheme.surfaceVariant

/** `ColorScheme.getSurface-0d7_KjU()` (minified `a()`). */
@JvmName("surface")
fun surface(scheme: ColorScheme): Color = scheme.surface

/** `ColorScheme.getPrimary-0d7_KjU()` (minified `L()`). */
@JvmName("primary")
fun primary(scheme: ColorScheme): Color = scheme.primary

/** `ColorScheme.getOnSurface-0d7_KjU()` (minified `s()`). */
@JvmName("onSurface")
fun onSurface(scheme: ColorScheme): Color = scheme.onSurface

/** `Arrangement.spacedBy-0680j_4(space)`. */
@JvmName("spacedBy")
fun spacedBy(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)

/** material3 `RippleKt.ripple-H2RKhps$default(bounded, 0, 0, 6, null)`: radius and colour default. */
fun ripple(bounded: Boolean): IndicationNodeFactory = androidx.compose.material3.ripple(bounded)

/** `ClickableKt.clickable-O2vRcR0$default(modifier, source, indication, …, onClick, 28, null)`. */
fun clickable(modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, onClick: () -> Unit): Modifier =
    modifier.clickable(interactionSource = interactionSource, indication = indication, onClick = onClick)

/** material3 `IconKt.Icon-ww6aTOc(ImageVector, contentDescription, modifier, tint, …)`. */
@Composable
@JvmName("icon")
fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Color) =
    Icon(imageVector, contentDescription, modifier, tint)

/** `TextAlign.box-impl(TextAlign.Companion.getCenter-e0LSkKk())`. */
fun textAlignCenter(): TextAlign? = TextAlign.Center

/** `TextAlign.box-impl(TextAlign.Companion.getStart-e0LSkKk())`. */
fun textAlignStart(): TextAlign? = TextAlign.Start

/** `ColorScheme.getOnSurfaceVariant-0d7_KjU()` (minified `Q()`). */
@JvmName("onSurfaceVariant")
fun onSurfaceVariant(scheme: ColorScheme): Color = scheme.onSurfaceVariant

/** `RowScope.weight$default(scope, modifier, weight, fill, 2, null)`: fill keeps its default (true). */
fun weight(scope: RowScope, modifier: Modifier, weight: Float): Modifier = with(scope) { modifier.weight(weight) }

/** `Updater.constructor-impl(composer)`: the composer the layout's node updates go through. */
fun updater(composer: Composer): Composer = composer

/** `Updater.set-impl(composer, value, block)` (N is the ComposeUiNode the block updates). */
fun <N, T> updaterSet(composer: Composer, value: T, block: N.(T) -> Unit) =
    Updater<N>(composer).set(value, block)

/** `Updater.reconcile-impl(composer, block)`. */
fun <N> updaterReconcile(composer: Composer, block: N.() -> Unit) =
    Updater<N>(composer).reconcile(block)

/**
 * material3 `TextKt.Text-Nvy7gAk(…, Composer, int, int, int mask)`: bit i of [mask] set means
 * argument i takes Text's default.
 */
@Composable
@JvmName("text")
fun text(
    text: String, modifier: Modifier?, color: Color, autoSize: TextAutoSize?, fontSize: TextUnit,
    fontStyle: FontStyle?, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: TextUnit,
    textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: TextUnit, overflow: TextOverflow,
    softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
    style: TextStyle?, mask: Int,
) {
    fun isDefault(i: Int) = mask and (1 shl i) != 0
    Text(
        text = text,
        modifier = if (isDefault(1) || modifier == null) Modifier else modifier,
        color = if (isDefault(2)) Color.Unspecified else color,
        autoSize = autoSize,
        fontSize = if (isDefault(4)) TextUnit.Unspecified else fontSize,
        fontStyle = fontStyle, fontWeight = fontWeight, fontFamily = fontFamily,
        letterSpacing = if (isDefault(8)) TextUnit.Unspecified else letterSpacing,
        textDecoration = textDecoration, textAlign = textAlign,
        lineHeight = if (isDefault(11)) TextUnit.Unspecified else lineHeight,
        overflow = if (isDefault(12)) TextOverflow.Clip else overflow,
        softWrap = if (isDefault(13)) true else softWrap,
        maxLines = if (isDefault(14)) Int.MAX_VALUE else maxLines,
        minLines = if (isDefault(15)) 1 else minLines,
        onTextLayout = onTextLayout,
        style = if (isDefault(17) || style == null) LocalTextStyle.current else style,
    )
}

/** `SizeKt.fillMaxWidth(modifier, fraction)`. */
fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

/** `PaddingKt.PaddingValues-YgX7TsA(horizontal, vertical)`. */
@JvmName("paddingValues")
fun paddingValues(horizontal: Dp, vertical: Dp): PaddingValues = PaddingValues(horizontal, vertical)

/** material `ButtonDefaults.outlinedButtonColors-RGew2ao(backgroundColor, contentColor, …)`, disabledContentColor left at its default. */
@Composable
@JvmName("outlinedButtonColors")
fun outlinedButtonColors(backgroundColor: Color, contentColor: Color): androidx.compose.material.ButtonColors =
    androidx.compose.material.ButtonDefaults.outlinedButtonColors(backgroundColor = backgroundColor, contentColor = contentColor)

/** material `ButtonDefaults.getOutlinedBorder(…).copy-D5KLDUw(width, SolidColor(color))`. */
@Composable
@JvmName("outlinedBorder")
fun outlinedBorder(width: Dp, color: Color): androidx.compose.foundation.BorderStroke =
    androidx.compose.material.ButtonDefaults.outlinedBorder.copy(width = width, brush = androidx.compose.ui.graphics.SolidColor(color))

/** material `ButtonDefaults.elevation-R_JCAzs(…)` with all five elevations equal. */
@Composable
@JvmName("buttonElevation")
fun buttonElevation(all: Dp): androidx.compose.material.ButtonElevation =
    androidx.compose.material.ButtonDefaults.elevation(all, all, all, all, all)

/** material `ButtonKt.OutlinedButton(…)`, enabled and with its own interaction source. */
@Composable
@JvmName("outlinedButton")
fun outlinedButton(
    onClick: () -> Unit, modifier: Modifier, elevation: androidx.compose.material.ButtonElevation?, shape: Shape,
    border: androidx.compose.foundation.BorderStroke?, colors: androidx.compose.material.ButtonColors,
    contentPadding: PaddingValues, content: @Composable RowScope.() -> Unit,
) = androidx.compose.material.OutlinedButton(
    onClick = onClick, modifier = modifier, elevation = elevation, shape = shape, border = border,
    colors = colors, contentPadding = contentPadding, content = content,
)
/**
 * material `ProgressIndicatorKt.CircularProgressIndicator-LxG7B9w(modifier, color, 0f, 0L, 0, composer, changed, 28)`:
 * stroke width, background color and cap take their defaults.
 */
@Composable
@JvmName("circularProgressIndicator")
fun circularProgressIndicator(modifier: Modifier, color: Color) =
    androidx.compose.material.CircularProgressIndicator(modifier = modifier, color = color)

/** material3 `DividerKt.HorizontalDivider-9IZ8Weo(null, 0, color, …, 3)`: modifier and thickness default. */
@Composable
@JvmName("horizontalDivider")
fun horizontalDivider(color: Color) = androidx.compose.material3.HorizontalDivider(color = color)

@JvmName("outlineVariant")
fun outlineVariant(scheme: ColorScheme): Color = scheme.outlineVariant

/** `new SpanStyle(…, TextDecoration.Companion.getUnderline(), …, 61439, null)`: an underline span. */
fun underlineSpanStyle(): androidx.compose.ui.text.SpanStyle =
    androidx.compose.ui.text.SpanStyle(textDecoration = TextDecoration.Underline)

/**
 * material3 `TextKt.Text-…(AnnotatedString, modifier, color, …, textAlign, …, style, Composer, int, int, 261112)`:
 * an annotated text with only modifier, colour, alignment and style given.
 */
@Composable
@JvmName("annotatedText")
fun annotatedText(
    text: androidx.compose.ui.text.AnnotatedString, modifier: Modifier, color: Color, textAlign: TextAlign?,
    style: TextStyle,
) = Text(text = text, modifier = modifier, color = color, textAlign = textAlign, style = style)

/** `AnimationModifierKt.animateContentSize$default(modifier, null, null, 3, null)`: default spring, no listener. */
fun animateContentSize(modifier: Modifier): Modifier = modifier.animateContentSize()

/** material3 `IconKt.Icon-ww6aTOc(Painter, contentDescription, modifier, tint, …)`. */
@Composable
@JvmName("icon")
fun icon(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier, tint: Color) =
    Icon(painter, contentDescription, modifier, tint)
