/*
 * Holds one list row: an optional icon drawable and its title text.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entity

import android.graphics.drawable.Drawable

data class BasicInfoListItem (val image: Drawable?, val title: String)
