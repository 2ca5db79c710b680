@file:JvmName("PlaceQuickFactsComposable")

package app.places.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import gov.fendabex.mobileapp.park.data.response.PlaceQuickFacts as QuickFact

/**
 * Source signature of the decompiled PlaceQuickFactsKt.QuickFactsList for Kotlin callers; a null
 * or empty list draws nothing.
 */
@Composable
fun PlaceQuickFacts(modifier: Modifier = Modifier, facts: List<QuickFact>?) {
    PlaceQuickFactsKt.QuickFactsList(modifier, facts, currentComposer, 0, 0)
}
