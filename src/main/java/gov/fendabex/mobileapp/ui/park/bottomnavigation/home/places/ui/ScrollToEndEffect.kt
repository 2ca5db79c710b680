package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

// Scrolls to the end of the list, then moves focus to the given requester.
internal suspend fun ScrollToEndEffect(list: LazyListState, scroll: FocusRequester) {
    // totalItemsCount includes the header, when present, and the trailing spacer.
    list.animateScrollToItem(list.layoutInfo.totalItemsCount)
    // Pauses half a second after the scroll before moving focus.
    delay(500)
    scroll.requestFocus()
}
