/*
 * Supplies the composable lambdas and sample-data previews for the list details screen.
 * dataPreviewLambda forwards its argument to dataPreview, which renders an AppSnackbar with it.
 * listPreviewLambda calls listPreview, which builds an entry with one nested entry and passes
 * them, wrapped in Result.Success states, to ListDetailsContent. No state is shared between calls,
 * and every sample value is rebuilt inside listPreview on each composition.
 */
package gov.fendabex.mobileapp.userlists.presentation.view.details

import androidx.compose.runtime.Composable
import b0.Z2_2
import app.resources2.Result
import components.AppSnackbar
import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import gov.fendabex.mobileapp.userlists.data.model.UserListSorting
import ui.userlists.UserEntryUIModel
import app.visits.compose3.ExploreVisitsState
import kotlin.collections.listOf

/**
 * Composable lambdas used by the list details screen.
 */
internal object ListDetailsComposableSingletons {
    /**
     * The lambda object is created once, when the object is initialized, and each call only
     * delegates to dataPreview with the value it receives.
     */
    val dataPreviewLambda: @Composable (Z2_2) -> Unit =
        { data -> dataPreview(data = data) }
    private val listPreviewLambda = @Composable {
        listPreview()
    }

    @Composable
    fun dataPreview(data: Z2_2) {
        AppSnackbar(data = data)
    }

    @Composable
    fun listPreview() {
        // Arguments are positional, so what each value means depends on the parameter order of the
        // UserList.Entry constructor.
        val userListEntry = UserList.Entry(
            1,
            "Item Name",
            UserListItemType.PARK,
            "1",
            UserList.Entry.LatLng(0.0, 0.0),
            1,
            "YELL",
            "Note",
            1
        )
        // A single UI model whose items list holds a second entry, so the preview has one
        // top-level row that carries one nested item.
        val items = listOf(
            UserEntryUIModel(
                listEntry = userListEntry,
                listPhotoUrl = "",
                items = listOf(
                    UserList.Entry(
                        2,
                        "Item Name",
                        UserListItemType.PARK,
                        "2",
                        UserList.Entry.LatLng(0.0, 0.0),
                        2,
                        "YELL",
                        "Note",
                        1
                    )
                )
            )
        )
        // Every state argument is a Result.Success and every callback is an empty lambda, so
        // interacting with the preview has no effect.
        ListDetailsContent(
            userListName = "List Name Preview Long title",
            state = Result.Success(data = items),
            state2 = Result.Success(
                data = ListDetailsViewModel.ExploreVisits(
                    visitsCardFeatureFlagEnabled = true,
                    ExploreVisitsState(
                        onExploreClicked = {},
                        onDismissClicked = {}
                    )
                )
            ),
            state3 = Result.Success(data = 0),
            Result.Success(data = 5),
            Result.Success(data = 2),
            ListDetailsViewModel.FilterType.ALL,
            UserListSorting.A_Z,
            hasNextPage = false,
            {},
            {},
            {},
            {},
            { _, _ -> },
            { _, _ -> },
            onEntryMoved = { _, _, _ -> },
            onItemMoved = { _, _ -> },
            onMoveFinished = {}
        )
    }
}
