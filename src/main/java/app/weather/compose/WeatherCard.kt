package app.weather.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.park.data.response.weather.model.Weather

/**
 * Weather entries by their source signature: per entry its title, temperature (with high/low when
 * known) and short forecast. The drawn card row ([WeatherList]) is outside the build.
 */
@Composable
fun WeatherCard(modifier: Modifier = Modifier, weather: List<Weather>) {
    Column(modifier = modifier.padding(horizontal = AppSpacing.defaultSpacing)) {
        weather.forEach { entry ->
            entry.title?.let { Text(text = it, style = AppTextStyles.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant) }
            val range = if (entry.high != null && entry.low != null) " (${entry.high}°/${entry.low}°)" else ""
            Text(text = "${entry.temperature}°$range", style = AppTextStyles.titleMedium, color = MaterialTheme.colorScheme.onSurface)
            entry.shortForecast?.let { Text(text = it, style = AppTextStyles.bodyMedium, color = MaterialTheme.colorScheme.onSurface) }
        }
    }
}
