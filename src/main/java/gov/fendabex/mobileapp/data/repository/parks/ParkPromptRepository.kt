/*
 * Decides whether a park's prompt should be shown and records when it was shown. A fixed set of
 * park codes never gets the prompt. For every other park, the last shown time is kept in private
 * SharedPreferences under the park code and compared with DateUtils.today(), so calling
 * updatePromptTime suppresses the prompt until today() returns a later value.
 */
package gov.fendabex.mobileapp.data.repository.parks

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.error.DateUtils
import gov.fendabex.mobileapp.park.data.ParkNearbyRepository

class ParkPromptRepository(context: Context) : ParkNearbyRepository {
    /**
     * The codes are uppercase and the lookup uppercases its input, so the match ignores case.
     */
    private val excludedParkCodes: Set<String> = setOf(
        *arrayOf(
            "CHYO", "DESO", "EFMO", "FILA", "HSTR", "JAGA",
            "BISC", "BOST", "CABR", "CANA", "CASA", "CHAT", "CHCH", "CHOH",
            "COLO", "CUGA", "FOMC", "FOPO", "FOVA", "FRSP", "GATE", "GETT",
            "GUCO", "GWMP", "HOSP", "INDU", "JEFF", "LIRI", "MANA", "MIMA",
            "NACE", "NATR", "ROCR", "SAAN", "SAFR", "SAGU", "SAJU", "SAMO",
            "TIMU", "VAFO", "ALPO", "ANJO", "ANTI", "BITH", "BOWA", "BRVB",
            "CAGR", "CATO", "CAWO", "CHAM", "CHRI", "CHSC", "CONG", "CORO",
            "COWP", "EDIS", "ELRO", "FOCA", "FOFR", "FONE", "FOPU", "FOWA",
            "GERO", "GREE", "GWCA", "HAMP", "HEHO", "HOCU", "HOFU", "JELA",
            "JOFL", "JOMU", "KAHO", "KIMO", "LIHO", "LYBA", "MAMC", "MONO",
            "MORR", "NEBE", "NISI", "OCMU", "PAGR", "PERI", "PETE", "PETR",
            "PRWI", "REER", "RICH", "SAGA", "SAHI", "SAIR", "SAPA", "SPAR",
            "STEA", "STRI", "TICA", "ULSG", "VAMA", "VIIS", "WACO", "WAPA",
            "WHHO", "WHMI", "WICL", "WICR", "WORI", "AFBG", "ARHO", "BEPA",
            "BOAF", "CACL", "CLBA", "DAAV", "DDEM", "EDAL", "FEHA", "FOTH",
            "FRDE", "FRDO", "FRLA", "HAGR", "INDE", "JAZZ", "JOFI", "KOWA",
            "LINC", "LONG", "MALU", "MALW", "MLKM", "PAAV", "PERL", "PISC",
            "PRPA", "RORI", "ROWI", "SAMA", "STON", "THIS", "THJE", "THKO",
            "THRB", "VIVE", "WAMO", "WWII", "WWIM"
        )
    )

    private val storage: SharedPreferences = context.getSharedPreferences(ParkPromptRepository::class.simpleName!!, Context.MODE_PRIVATE)

    override fun hasToShowPrompt(parkCode: String): Boolean {
        if (excludedParkCodes.contains(parkCode.uppercase())) return false
        // With Long.MIN_VALUE as the default, a park with no stored time is always below today, so
        // its first check returns true.
        val lastTimePromptWasShown = storage.getLong(parkCode, Long.MIN_VALUE)
        val todayInMillis = DateUtils.today().time
        // Example: a stored value of 500 with today at 500 gives false, and once today reaches 900
        // the check gives true.
        return lastTimePromptWasShown < todayInMillis
    }

    override fun updatePromptTime(parkCode: String) {
        // Without commit, edit applies the change asynchronously, and the key is the code exactly
        // as passed in, not uppercased.
        storage.edit {
            putLong(parkCode, DateUtils.today().time)
        }
    }
}
