/*
 * Builds a static preview of the park explore screen. Stored composable lambdas wrap private
 * placeholder composables for list headers, spacers, animated content and snackbars. screenLambda
 * renders ParkSearchExploreScreen with made-up state: ten categories of five entries each, one
 * recent result and a map state still loading. Every click and query callback points to a private
 * function with an empty body, so interactions in the preview change nothing.
 */
package app.featured.state

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.AppSnackbar
import app.map.overlay.ColorIds
import app.resources2.Result
import app.search.placeholder.explorePlaceholder
import app.search.placeholder2.SearchResultsPlaceholder
import app.search2.SearchParkState.ExploreState
import app.search2.SearchParkState.ExploreState.Category
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.search.global.data.model.ExploreEntry
import gov.fendabex.mobileapp.search.global.data.model.ParkRecentResult
import gov.fendabex.mobileapp.search.global.data.model.SearchParkResult
import kotlin.random.Random

object ExploreScreenComposables {

  /**
   * Each lambda is a val on the object, so every caller gets the same instance. Each one passes
   * its receiver scope on to a placeholder that does not use it.
   */
  val itemHeaderLambda: @Composable LazyItemScope.() -> Unit = {
    searchHeaderItem(this)
  }

  val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
    spacerItem(this)
  }

  val animatedVisibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    animatedVisibilityContent(this)
  }

  /**
   * Snackbar host content that hands the given SnackbarData to AppSnackbar unchanged.
   */
  val exploreEntryLambda: @Composable (SnackbarData) -> Unit = {
    exploreEntryContent(it)
  }

  val screenLambda: @Composable () -> Unit = {
    exploreScreenPreview()
  }

  /**
   * These handlers are empty on purpose. They exist only so the preview state can be given
   * function references matching each callback's type.
   */
  private fun onCategoryClick(category: Category) { }

  private fun onParkResultClick(result: SearchParkResult) { }

  private fun onRecentResultClick(result: ParkRecentResult) { }

  private fun onQueryChange(query: String) { }

  private fun onPrimaryAction() { }

  private fun onSecondaryAction() { }

  private fun onTertiaryAction() { }

  private fun onDismissClick() { }

  private fun onRefreshClick() { }

  private fun onMoreClick() { }

  /**
   * Returns a fixed 56dp-high empty Box and ignores the scope.
   */
  @Composable
  private fun animatedVisibilityContent(animatedVisibilityScope: AnimatedVisibilityScope) =
    Box(Modifier.height(56.dp))

  @Composable
  private fun exploreEntryContent(data: SnackbarData) {
    AppSnackbar(data = data)
  }

  @Composable
  private fun searchHeaderItem(item: LazyItemScope) {
    // The primary colour is set as the background before the width is filled, so the whole header
    // row is tinted.
    explorePlaceholder(Modifier.background(MaterialTheme.colorScheme.primary).fillMaxWidth())
  }

  @Composable
  private fun spacerItem(item: LazyItemScope) {
    // The background comes before the padding in the chain, so the 16dp top padding is also
    // painted in the primary colour.
    SearchResultsPlaceholder(
      Modifier
        .background(MaterialTheme.colorScheme.primary)
        .padding(top = 16.dp)
        .fillMaxWidth())
  }

  // Preview content built from sample categories and a single recent result.
  @Composable
  private fun exploreScreenPreview() {

    // Makes 10 categories (c = 0..9) of 5 entries each. The selection mode alternates: c = 4 gives
    // MULTI and c = 3 gives SINGLE. Ids come from Random.nextInt, so they change on each
    // composition of the preview.
    val categories = Result.Success(
      (0..9).map { c ->
        val entries = (0..4).map { i ->
          val entry = ExploreEntry.Item(
            data = SearchParkResult.Type(
              id = Random.nextInt().toString(),
              title = "Item #$i",
              subTitle = "",
              iconResource = BackgroundResource.Drawable(ColorIds.resId)
            ),
            null,
            4
          )

          Category.CategoryItem.Entry(
            data = entry,
            onEntryClick = ::onParkResultClick
          )
        }

        Category(
          title = "Category #$c",
          entries = entries,
          additionalEntries = emptyList(),
          selectionMode = if (c % 2 == 0) Category.SelectionMode.MULTI else Category.SelectionMode.SINGLE,
          section = Category.Section.TYPE,
          false,
          false,
          onExpandClick = ::onCategoryClick
        )
      })

    // Holds one recent entry backed by RecentPlaceholder, with clicks sent to the no-op handler.
    val recents = Result.Success(
      listOf(ExploreState.Recent(
        data = RecentPlaceholder(),
        onClick = ::onRecentResultClick
      ))
    )

    // The map's park results start as Result.Loading, and there is no previous state, map click
    // result or error data.
    ParkSearchExploreScreen(
      exploreState = ExploreState(
        categoriesState = categories,
        recentState = recents,
        prev = null,
        mapState = ExploreState.MapState(
          parkResultsState = Result.Loading(),
          mapClickResult = null,
          onSearchQueryChange = ::onQueryChange,
          primaryCallback = ::onPrimaryAction,
          secondaryCallback = ::onSecondaryAction,
          tertiaryCallback = ::onTertiaryAction,
          dismissCallback = ::onDismissClick,
          refreshCallback = ::onRefreshClick,
          mapMoreClick = ::onMoreClick,
          showMapMoreButton = false,
          centeredOnDefaultLocation = false,
          false,
        ),
        errorData = null,
        showAttributionInfoButton = false,
      ),
    )
  }

  /**
   * Constant sample recent result of type PARK with the title "Recent #1".
   */
  class RecentPlaceholder : ParkRecentResult {
    override val id: String = ""
    override val title: String = "Recent #1"
    override val type: ParkRecentResult.Type = ParkRecentResult.Type.PARK
    override val parkCode: String = ""
  }

}
