/*
 * Builds a feedback email whose body carries device diagnostics. It refreshes the location once,
 * then turns every park status from `currentPark` into a new message, so the stream can emit more
 * than once. Each message holds the Android release, app version, local time, SIM country and,
 * only when inside a park, the park code. The work runs on the io scheduler, and messages are
 * delivered on the main thread.
 */
package feedback

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import app.lookup2.Identifier
import app.park4.ParkLocationSource
import app.park4.ParkLocationSource.ParkStatus
import feedback.data.MessageSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class FeedbackContentProvider(
    private val context: Context,
    private val appVersionProvider: Identifier,
    private val locationService: ParkLocationSource
) : MessageSource {

    override fun get(): Observable<MessageSource.EmailMessage> {
        return locationService.updateAndGetLocation()
            .subscribeOn(Schedulers.io())
            .flatMapObservable { locationService.currentPark }
            .map {
                val tMgr = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val app = appVersionProvider.value
                val deviceAndroidVersion = Build.VERSION.RELEASE
                val deviceTimeLocalNow =
                    SimpleDateFormat("MMM dd, yyyy 'at' HH:mm:ss (XXX)", Locale.US).apply {
                        timeZone = TimeZone.getDefault()
                    }.format(Date())
                // `Locale.ROOT` keeps the upper-casing independent of the device locale. Under a
                // Turkish locale, "i" would otherwise become a dotted capital.
                val countryName = tMgr.simCountryIso.uppercase(Locale.ROOT)

                // Only a `WithinPark` status yields a code. `Outside` and `Failure` leave the park
                // line out of the body.
                val park = when(it) {
                    is ParkStatus.WithinPark -> it.parkCode
                    is ParkStatus.Outside,
                    is ParkStatus.Failure -> null
                }

                val builder = StringBuilder()
                // `appendLine` adds its own newline after these three, so the body opens with
                // blank lines and the diagnostics sit below them.
                builder.appendLine("\n\n\n")
                builder.appendLine("Device Android Version: $deviceAndroidVersion")
                builder.appendLine("App Version: $app")
                builder.appendLine("Local Date & Time: $deviceTimeLocalNow")
                builder.appendLine("Country: $countryName")
                if (park != null)
                    builder.appendLine("Inside the park: $park")

                MessageSource.EmailMessage(
                    subject = "NPS app feedback",
                    body = builder.toString()
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
    }


}
