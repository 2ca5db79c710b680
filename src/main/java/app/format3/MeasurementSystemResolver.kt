/*
 * Picks imperial or metric from the default locale. From API level 28 it asks ICU LocaleData,
 * mapping US and UK to imperial, SI to metric and any other value to imperial.
 */
package app.format3

import android.icu.util.LocaleData
import android.icu.util.ULocale
import android.os.Build
import java.util.Locale

class MeasurementSystemResolver {

  enum class MeasurementSystem {
    IMPERIAL, METRIC
  }

  fun getMeasurementSystem(): MeasurementSystem {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      when (LocaleData.getMeasurementSystem(ULocale.forLocale(Locale.getDefault()))) {
        LocaleData.MeasurementSystem.US -> MeasurementSystem.IMPERIAL
        LocaleData.MeasurementSystem.UK -> MeasurementSystem.IMPERIAL
        LocaleData.MeasurementSystem.SI -> MeasurementSystem.METRIC
        else -> MeasurementSystem.IMPERIAL
      }
    } else {
      // Older releases check the country code against three codes, and an empty country falls
      // through to metric.
      when (Locale.getDefault().country.uppercase(Locale.getDefault())) {
        "US", "LR", "MM" -> MeasurementSystem.IMPERIAL
        else -> MeasurementSystem.METRIC
      }
    }
  }

  fun isMetric(): Boolean = getMeasurementSystem() == MeasurementSystem.METRIC
}
