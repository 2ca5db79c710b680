@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.weather.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.places.list.emit
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.park.data.response.weather.model.Weather
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.Composer

// The spacing and text styles by the role names this file reads.
private val AppSpacing.m1 get() = defaultSpacing
private val AppTextStyles.heading get() = titleLarge
private val AppTextStyles.caption get() = captionLarge
private val AppTextStyles.body get() = bodyMedium

// Section heading followed by one entry per forecast; single-park entries use the compact row layout.
fun WeatherList(modifier: Modifier?, weather: List<Weather>, composer: Composer, changed: Int, defaults: Int) {
    var dirty = changed
    val restarted = composer.startRestartGroup(1708723533)
    val modifierDefaulted = defaults and 1
    var resolvedModifier: Modifier?
    if (modifierDefaulted != 0) {
        // A defaulted modifier marks bits 1-2 as 6, so the changed() comparison below is never
        // made for it.
        dirty = changed or 6
        resolvedModifier = modifier
    } else if ((changed and 6) == 0) {
        resolvedModifier = modifier
        // Bits 1-2 carry the modifier state: 4 when changed(modifier) is true, otherwise 2. They
        // are only filled in when the caller left them at 0.
        dirty = (if (restarted.changed(modifier)) 4 else 2) or changed
    } else {
        resolvedModifier = modifier
    }
    if ((changed and 0x30) == 0) {
        // Bits 4-5 (0x30) carry the weather state: 32 when changedInstance(weather) is true,
        // otherwise 16.
        dirty = dirty or (if (restarted.changedInstance(weather)) 32 else 16)
    }
    // 0x13 keeps bit 0 and the low bit of each parameter slot (bits 1 and 4). The body is skipped
    // only when the result is exactly 18: both parameters reported 2 and bit 0 is clear. For
    // example, dirty = 0x12 takes the else branch, while 0x14 or 0x13 runs the body.
    if (restarted.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        if (modifierDefaulted != 0) {
            // The default is only applied inside the body. On the skip path resolvedModifier stays
            // as passed.
            resolvedModifier = Modifier
        }
        if (isTraceInProgress()) {
            traceEventStart(1708723533, dirty, -1, "gov.fendabex.mobileapp.park.presentation.compose.weather.Weather (Weather.kt:54)")
        }
        val columnModifier = resolvedModifier!!.fillMaxWidth().padding(horizontal = AppSpacing.m1)
        emit(restarted) {
        Column(columnModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        val modifierCompanion = Modifier
        val headingStyle = AppTextStyles.heading
        val headingColor = MaterialTheme.colorScheme.onSurface
        Text(stringResource(R.string.weather_title), modifierCompanion, headingColor, textAlign = TextAlign.Start,
                style = headingStyle)
        // Only the top padding, 28, is given; the other three sides keep their defaults.
        Spacer(modifierCompanion.padding(top = 28.dp))
        restarted.startReplaceGroup(-1103710835)
        // Every startReplaceGroup here is matched by an endReplaceGroup on both paths. In the
        // single-park branch, the endReplaceGroup comes before `continue`, so the pairing holds.
        for (entry in weather) {
            if (entry.singlePark) {
                restarted.startReplaceGroup(-271117773)
                WeatherSinglePark(entry, restarted, 0)
                restarted.endReplaceGroup()
                continue
            }
            restarted.startReplaceGroup(-271057664)
            WeatherCard(entry, restarted, 0)
            // The 8 gap follows cards only. Single-park rows are placed back to back.
            Spacer(Modifier.height(8.dp))
            restarted.endReplaceGroup()
        }
        restarted.endReplaceGroup()
        } }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        restarted.skipToGroupEnd()
    }
    val updateScope = restarted.endRestartGroup()
    if (updateScope != null) {
        val capturedModifier = resolvedModifier
        updateScope.updateScope { scopeComposer, force ->
            restartWeatherList(capturedModifier, weather, changed, defaults, scopeComposer, force)
        }
    }
}

private fun restartWeatherList(
    modifier: Modifier?,
    weather: List<Weather>,
    changed: Int,
    defaults: Int,
    composer: Composer,
    force: Int
) {
    // `changed or 1` sets bit 0. That makes `dirty and 0x13` unequal to 18, so the body always
    // runs on this path.
    WeatherList(modifier, weather, composer, changed or 1, defaults)
}

// Rounded card laid out with constraints: high/low at the top, title beside it,
// icon and temperature row below, short forecast at the bottom.
private fun WeatherCard(weather: Weather, composer: Composer, changed: Int) {
    var dirty = changed
    val restarted = composer.startRestartGroup(2007506108)
    if ((changed and 6) == 0) {
        dirty = (if (restarted.changedInstance(weather)) 4 else 2) or changed
    }
    // Only one parameter here, so bits 1-2 decide: the body is skipped when they hold 2 and bit 0
    // is clear.
    if (restarted.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        if (isTraceInProgress()) {
            traceEventStart(2007506108, dirty, -1,
                    "gov.fendabex.mobileapp.park.presentation.compose.weather.WeatherCard (Weather.kt:136)")
        }
        emit(restarted) {
        val background = if (isSystemInDarkTheme()) AppColors.color20 else Color(4294375158L)
        val modifierCompanion = Modifier
        val cardModifier = modifierCompanion.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(background)
                .padding(16.dp)
        Box(cardModifier, contentAlignment = Alignment.TopStart) {
        val fillWidth = modifierCompanion.fillMaxWidth()
        ConstraintLayout(fillWidth) {
                val (titleRef, temperatureRef, rangeRef, forecastRef) = createRefs()
                // toInt() truncates toward zero. A high of 72.9 gives "H: 72°", and a low of -3.7
                // gives "L: -3°".
                val highStr = weather.high?.let { "H: ${it.toInt()}°" }
                val lowStr = weather.low?.let { "L: ${it.toInt()}°" }
                val tempText = listOfNotNull(highStr, lowStr).joinToString(" ")
                if (tempText.length > 0) {
                    val rangeStyle = AppTextStyles.caption
                    val rangeColor = MaterialTheme.colorScheme.onSurfaceVariant
                    val textAlign = TextAlign.End
                    val overflow = TextOverflow.Ellipsis
                    val companion = Modifier
                    // This block reads only the receiver and captures nothing from the pass.
                    Text(tempText, companion.constrainAs(rangeRef) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                            }, rangeColor, textAlign = textAlign, overflow = overflow, maxLines = 1,
                            style = rangeStyle)
                } else {
                    // When there is no high/low text, a 56-wide spacer takes rangeRef instead.
                    // Title's constraint below links to rangeRef in both cases, so it always has
                    // something to attach to.
                    val spacerModifier = Modifier.width(56.dp)
                    Spacer(spacerModifier.constrainAs(rangeRef) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                            })
                }
                val hasTitle = !weather.title.isNullOrEmpty()
                if (hasTitle) {
                    // hasTitle already excludes null and empty, so `!!` cannot throw here.
                    val title = weather.title!!
                    val titleStyle = AppTextStyles.body
                    val titleColor = MaterialTheme.colorScheme.onSurface
                    val overflow = TextOverflow.Ellipsis
                    val companion = Modifier
                    Text(title, companion.constrainAs(titleRef) {
                                top.linkTo(parent.top)
                                end.linkTo(parent.end)
                                start.linkTo(rangeRef.end, 8.dp)
                                width = Dimension.fillToConstraints
                            }, titleColor, overflow = overflow, maxLines = 3, style = titleStyle)
                }
                val centerVertically = Alignment.CenterVertically
                val companion = Modifier
                val rowModifier = companion.constrainAs(temperatureRef) {
                    // titleRef is only given constraints when hasTitle is true. Without a
                    // title, the row is tied to the parent's edge at the same position
                    // instead of to an unplaced reference.
                    if (hasTitle) {
                        top.linkTo(titleRef.bottom, 26.dp)
                    } else {
                        top.linkTo(parent.top)
                    }
                    end.linkTo(parent.end)
                }
                Row(rowModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = centerVertically) {
                // An image that is not a BackgroundResource.Drawable, including null, shows no
                // icon and no 8 spacer. The temperature then starts the row.
                val drawable = weather.image as? BackgroundResource.Drawable
                if (drawable != null) {
                    val painterRes = drawable.id
                    val iconSize = companion.size(40.dp)
                    Image(painterResource(painterRes), null, iconSize, contentScale = ContentScale.Crop)
                    Spacer(companion.width(8.dp))
                }
                val tempDisplay = "${weather.temperature}°"
                val textStyles = AppTextStyles
                val temperatureStyle = textStyles.heading.copy(fontSize = 40.sp, fontWeight = FontWeight.Light)
                Text(tempDisplay, color = MaterialTheme.colorScheme.onSurface, style = temperatureStyle)
                }
                val forecast = weather.shortForecast
                // A null forecast places nothing at forecastRef.
                if (forecast != null) {
                    val forecastStyle = AppTextStyles.body
                    val forecastColor = MaterialTheme.colorScheme.onSurface
                    val textAlign = TextAlign.End
                    val overflow = TextOverflow.Ellipsis
                    // The block anchors the forecast to temperatureRef: margin 16 on one side, 0
                    // on the other.
                    Text(forecast,
                            companion.constrainAs(forecastRef) {
                                bottom.linkTo(temperatureRef.bottom)
                                end.linkTo(temperatureRef.start, 16.dp)
                                start.linkTo(parent.start)
                                width = Dimension.fillToConstraints
                            }.padding(bottom = 4.dp),
                            forecastColor, textAlign = textAlign, overflow = overflow, maxLines = 2,
                            style = forecastStyle)
                }
        }
        } }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        restarted.skipToGroupEnd()
    }
    val updateScope = restarted.endRestartGroup()
    if (updateScope != null) {
        updateScope.updateScope { scopeComposer, force ->
            restartWeatherCard(weather, changed, scopeComposer, force)
        }
    }
}

private fun restartWeatherCard(weather: Weather, changed: Int, composer: Composer, force: Int) {
    // Setting bit 0 makes `(dirty and 3) != 2` true, so the restarted call always runs the body.
    WeatherCard(weather, composer, changed or 1)
}

// Row with icon and temperature on the left and forecast plus high/low aligned to the end.
private fun WeatherSinglePark(weather: Weather, composer: Composer, changed: Int) {
    var dirty = changed
    val restarted = composer.startRestartGroup(-592170694)
    if ((changed and 6) == 0) {
        dirty = (if (restarted.changedInstance(weather)) 4 else 2) or changed
    }
    // Same rule as WeatherCard: skipped only when `dirty and 3` equals 2, meaning weather reported
    // unchanged and bit 0 is clear.
    if (restarted.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        if (isTraceInProgress()) {
            traceEventStart(-592170694, dirty, -1,
                    "gov.fendabex.mobileapp.park.presentation.compose.weather.WeatherSinglePark (Weather.kt:80)")
        }
        val modifierCompanion = Modifier
        val mod = modifierCompanion.fillMaxWidth()
        val alignments = Alignment
        val centerVertically = alignments.CenterVertically
        val arrangements = Arrangement
        emit(restarted) {
        Row(mod, horizontalArrangement = arrangements.Start, verticalAlignment = centerVertically) {
        val drawable = weather.image as? BackgroundResource.Drawable
        // Without a drawable, both the icon and its trailing 8 spacer are left out.
        if (drawable != null) {
            val painterRes = drawable.id
            val iconSize = modifierCompanion.size(40.dp)
            Image(painterResource(painterRes), "", iconSize, contentScale = ContentScale.Crop)
            Spacer(modifierCompanion.width(8.dp))
        }
        val textStyles = AppTextStyles
        val temperatureStyle = textStyles.heading.copy(fontSize = 40.sp, fontWeight = FontWeight.Light)
        val theme = MaterialTheme
        val temperatureColor = theme.colorScheme.onSurface
        val tempDisplay = "${weather.temperature}°"
        Text(tempDisplay, color = temperatureColor, textAlign = TextAlign.Start, style = temperatureStyle)
        // This spacer sits between the temperature and the column built below. Its 1.0f weight
        // and 56 minimum width set the gap before the end-aligned column.
        Spacer(modifierCompanion.weight(1.0f).defaultMinSize(minWidth = 56.dp))
        val endAlignment = alignments.End
        // The column uses endAlignment, so both the forecast and the high/low line sit against the
        // row's end.
        Column(modifierCompanion, verticalArrangement = arrangements.Top, horizontalAlignment = endAlignment) {
        val forecast = weather.shortForecast
        if (forecast != null) {
            val forecastStyle = textStyles.body
            Text(forecast, color = theme.colorScheme.onSurface, textAlign = TextAlign.End, style = forecastStyle)
        }
        Spacer(modifierCompanion.height(8.dp))
        // Same formatting as in WeatherCard: values are truncated by toInt(), and an empty result
        // shows no text.
        val highStr = weather.high?.let { "H: ${it.toInt()}°" }
        val lowStr = weather.low?.let { "L: ${it.toInt()}°" }
        val tempText = listOfNotNull(highStr, lowStr).joinToString(" ")
        if (tempText.length > 0) {
            val rangeStyle = textStyles.caption
            Text(tempText, color = theme.colorScheme.onSurfaceVariant, textAlign = TextAlign.End, style = rangeStyle)
        }
        // The two closing braces close the column first and then the row.
        }
        } }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        restarted.skipToGroupEnd()
    }
    val updateScope = restarted.endRestartGroup()
    if (updateScope != null) {
        updateScope.updateScope { scopeComposer, force ->
            restartWeatherSinglePark(weather, changed, scopeComposer, force)
        }
    }
}

private fun restartWeatherSinglePark(weather: Weather, changed: Int, composer: Composer, force: Int) {
    // Bit 0 set here forces the body to run.
    WeatherSinglePark(weather, composer, changed or 1)
}
