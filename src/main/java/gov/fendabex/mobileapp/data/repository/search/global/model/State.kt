/*
 * Maps two-letter US state codes to drawable resource ids, with UNKNOWN and its national icon as
 * the fallback for any code that matches no state.
 */
package gov.fendabex.mobileapp.data.repository.search.global.model

import gov.fendabex.mobileapp.R

enum class State(
    val resourceId: Int,
) {
    AL(R.drawable.ic_alabama),
    AK(R.drawable.ic_alaska),
    AZ(R.drawable.ic_arizona),
    AR(R.drawable.ic_arkansas),
    CA(R.drawable.ic_california),
    CO(R.drawable.ic_colorado),
    CT(R.drawable.ic_connecticut),
    DE(R.drawable.ic_delaware),
    FL(R.drawable.ic_florida),
    GA(R.drawable.ic_georgia),
    HI(R.drawable.ic_hawaii),
    ID(R.drawable.ic_idaho),
    IL(R.drawable.ic_illinois),
    IN(R.drawable.ic_indiana),
    IA(R.drawable.ic_iowa),
    KS(R.drawable.ic_kansas),
    KY(R.drawable.ic_kentucky),
    LA(R.drawable.ic_louisiana),
    ME(R.drawable.ic_maine),
    MD(R.drawable.ic_maryland),
    MA(R.drawable.ic_massachusetts),
    MI(R.drawable.ic_michigan),
    MN(R.drawable.ic_minnesota),
    MS(R.drawable.ic_mississippi),
    MO(R.drawable.ic_missouri),
    MT(R.drawable.ic_montana),
    NE(R.drawable.ic_nebraska),
    NV(R.drawable.ic_nevada),
    NH(R.drawable.ic_new_hampshire),
    NJ(R.drawable.ic_new_jersey),
    NM(R.drawable.ic_new_mexico),
    NY(R.drawable.ic_new_york),
    NC(R.drawable.ic_north_carolina),
    ND(R.drawable.ic_north_dakota),
    OH(R.drawable.ic_ohio),
    OK(R.drawable.ic_oklahoma),
    OR(R.drawable.ic_oregon),
    PA(R.drawable.ic_pennsylvania),
    RI(R.drawable.ic_rhode_island),
    SC(R.drawable.ic_south_carolina),
    SD(R.drawable.ic_south_dakota),
    TN(R.drawable.ic_tennessee),
    TX(R.drawable.ic_texas),
    UT(R.drawable.ic_utah),
    VT(R.drawable.ic_vermont),
    VA(R.drawable.ic_virginia),
    WA(R.drawable.ic_washington),
    WV(R.drawable.ic_west_virginia),
    WI(R.drawable.ic_wisconsin),
    WY(R.drawable.ic_wyoming),
    /**
     * UNKNOWN is an ordinary constant, so fromStateCode returns it both for unmatched codes and
     * for the literal code "unknown" in any case.
     */
    UNKNOWN(R.drawable.ic_us);

    companion object {
        fun fromStateCode(code: String): State {
            // Scans all 51 constants and compares each name to the code ignoring case, so "ca" and
            // "CA" both give CA. "California" or "XX" match no name and fall through to UNKNOWN.
            return entries.firstOrNull { it.name.equals(code, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
