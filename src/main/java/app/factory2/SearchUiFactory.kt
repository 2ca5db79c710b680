/*
 * Declares the contract for building search screen UI. It builds the bottom sheet state from park
 * data with its callbacks, builds shortcut chips and quick filters, and runs a park search. It
 * also formats addresses and picks the icon for a recent search.
 */
package app.factory2

import androidx.compose.ui.graphics.Color
import app.park.items.RecentSearch
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.response.ParksAddressResponse
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import io.reactivex.rxjava3.core.Single
import search.SearchState.BottomSheetState.Available
import app.park.viewmodel.ParkSearchViewModel

interface SearchUiFactory {

  fun createParkListItem(
    park: ParksDataResponse,
    onCardClick: (item: Available.Item) -> Unit,
    onSeeAllClick: (item: String) -> Unit,
    onRecentClick: (item: String) -> Unit,
    onOpenFilters: () -> Unit,
    onClear: () -> Unit,
    onQueryChange: (query: String) -> Unit,
  ): Available

  /**
   * Each shortcut click reports its ShortcutType together with a query string.
   */
  fun createSearchShortcutsUi(
    available: ParkContainer.Available.Full,
    onShortcutClick: (type: ShortcutType, query: String) -> Unit,
  ): SearchShortcutsUi

  data class SearchShortcutsUi(
    val chips: List<Any>,
    val quickFilters: List<Any>,
  )

  enum class ShortcutType {
    Events,
    Transport,
    VisitorCenters,
    Trails,
  }

  /**
   * The search is returned as a deferred Single, so no work runs until it is subscribed.
   */
  fun searchParks(
    query: String,
    available: ParkContainer.Available.Full,
  ): Single<ParkSearchViewModel.InternalState>

  fun formatAddress(address: ParksAddressResponse, separator: CharSequence): String

  fun createRecentUi(type: RecentSearch): RecentUi

  /**
   * With the defaults, there is no icon and the tint is left unspecified.
   */
  data class RecentUi(
    val iconRes: Int? = null,
    val iconTint: Color = Color.Unspecified,
  )
}
