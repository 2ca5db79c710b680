/*
 * Turns a list of park items into one flat list of search result rows and attaches click callbacks
 * to each row. buildListItems sends each item by type: a category goes through buildCardItems, and
 * a place becomes one row through buildItem. The click handlers built here ignore the value passed
 * to them. They report the item the row was built from, so callers see a category or place, never
 * a nested argument.
 */
package app.factory2

import app.park.items.ParkItem
import search.SearchState.ResultItem
import search.SearchState.ResultItem.Category
import search.SearchState.ResultItem.More as MoreResults
import search.SearchState.ResultItem.Place as Place2
import search.SearchState.ResultItem.SeeAll

class SearchItemMapper {

  fun buildListItems(
    list: List<ParkItem>,
    onClicked: (ParkItem) -> Unit,
    onSeeAllClicked: (ParkItem) -> Unit,
  ): List<ResultItem> {
    val flatten = mutableListOf<ResultItem>()
    // The index counts every entry, places included. A description category at position 1, after a
    // place, still gets a leading separator.
    list.forEachIndexed { index, item ->
      val items = when (item) {
        is ParkItem.Category -> buildCardItems(index, item, onClicked, onSeeAllClicked)
        is ParkItem.Place2 -> buildItem(item, onClicked)
      }
      flatten.addAll(items)
    }
    return flatten
  }

  private fun buildCardItems(
    index: Int,
    category: ParkItem.Category,
    onClicked: (ParkItem) -> Unit,
    onSeeAllClicked: (ParkItem) -> Unit,
  ): List<ResultItem> = when (category.type) {
    ParkItem.Category.CategoryType2.DESCRIPTION -> {
      // Description groups get no header; a separator goes before every group but the first.
      val items = mutableListOf<ResultItem>()
      // A group with no places adds nothing at all, so no separator is left dangling.
      if (index != 0 && category.places.isNotEmpty()) {
        items.add(element = MoreResults())
      }
      category.places.forEach { item -> items.addAll(elements = buildItem(item, onClicked)) }
      items.toList()
    }

    else -> {
      val items = mutableListOf<ResultItem>()
      items.add(
        element = Category(
          item = category,
          onClick = { item -> notifyRecentClicked(onClicked, category, item) },
        )
      )

      // Each place is mapped through buildItem and appended after the header row, keeping the
      // order of places.
      category.places
        .flatMap { item -> buildItem(item, onClicked) }
        .let(items::addAll)
      // The see-all row depends on the category's size, not on how many places it holds. For
      // example, size 6 with 3 places adds it, while size 5 does not.
      if (category.places.isNotEmpty() && category.size > 5) {
        items.add(
          element = SeeAll(
            item = category,
            onClick = onSeeAllClicked,
          )
        )
      }
      items.toList()
    }
  }

  private fun buildItem(
    parkItem: ParkItem,
    onClicked: (ParkItem) -> Unit,
  ): List<ResultItem> {
    val items = mutableListOf<ResultItem>()
    // A nested category in places is shown as a Category row, but its click reports the nested
    // category itself.
    val item = when (val item = parkItem) {
      is ParkItem.Category -> Category(
        item = item,
        onClick = { clickedItem -> notifyCardClicked(onClicked, item, clickedItem) },
      )

      is ParkItem.Place2 -> Place2(
        item = item,
        onClick = { clickItem -> notifySeeAllClicked(onClicked, parkItem, clickItem) },
      )
    }
    items.add(element = item)

    return items.toList()
  }

  /**
   * The header click always reports the whole category, whatever item the row passes back.
   */
  private fun notifyRecentClicked(
    onClicked: (ParkItem) -> Unit,
    category: ParkItem.Category,
    item: ParkItem.Category,
  ) {
    onClicked(category)
  }

  private fun notifySeeAllClicked(
    onClicked: (ParkItem) -> Unit,
    parkItem: ParkItem,
    clickItem: ParkItem.Place2,
  ) {
    onClicked(parkItem)
  }

  private fun notifyCardClicked(
    onClicked: (ParkItem) -> Unit,
    parkItem: ParkItem,
    clickedItem: ParkItem.Category,
  ) {
    onClicked(parkItem)
  }
}
