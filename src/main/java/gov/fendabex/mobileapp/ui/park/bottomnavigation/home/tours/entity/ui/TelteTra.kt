/*
 * Holds immutable state for a park's tours screen: header, selectable filters, tours wrapped in a
 * Result, and permission snackbar flags, with click and snackbar callbacks stored as fields.
 * setSelectedFilter returns a new copy instead of mutating, so callers must keep its result.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui

import app.resources2.Result

data class TelteTra(
    val header: Header,
    val filterList: FilterList,
    val list: Result<ToursList>,
    val permission: Permission,
    val pageId: String?
) {
    data class Header(
        val parkName: String,
        val toursCount: Int?
    )

    data class FilterList(
        val filters: List<Filter>,
        val onClick: (Filter) -> Unit
    ) {
        data class Filter(
            val name: String,
            val type: Type,
            val isSelected: Boolean
        ) {
            sealed interface Type {
                data object All : Type
                data object Nearby : Type
                /**
                 * Unlike All and Nearby, Custom carries a string and equals only a Custom with the
                 * same value.
                 */
                data class Custom(val value: String) : Type
            }
        }
    }

    data class ToursList(
        val items: List<Tour>
    )

    data class Tour(
        val id: String,
        val parkCode: String,
        val image: String?,
        val name: String,
        val duration: String?,
        val placeCount: Int?,
        val isAudio: Boolean,
        val disabled: Boolean,
        val type: String?,
        val onClick: (String) -> Unit
    )

    data class Permission(
        val showSnackbar: Boolean,
        val permissionGranted: Boolean?,
        val onPermissionSnackbarAction: () -> Unit,
        val onViewedPermissionSnackbar: () -> Unit
    )

    // Selects every filter whose name matches the given one and clears the rest.
    fun setSelectedFilter(filter: FilterList.Filter): TelteTra {
        return this.copy(
            filterList = this.filterList.copy(
                filters = this.filterList.filters.map { f ->
                    if (f.name == filter.name) {
                        f.copy(isSelected = true)
                    } else {
                        f.copy(isSelected = false)
                    }
                }
            )
        )
    }
}
