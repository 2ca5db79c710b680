/*
 * Holds composable lambdas as vals of a single object, so each lambda is created once and the same
 * instance can be passed wherever it is needed. Each lambda only forwards to a private composable:
 * the data-state lambda shows a snackbar, the header lambda adds a fixed-height spacer inside a
 * lazy list item, and the preview renders ParkSavedListContent with sample data.
 */
package app.userlists.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.compose.NpsSnackbar
import app.resources2.Result
import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import gov.fendabex.mobileapp.userlists.data.model.UserListSorting
import layout.SizeModifiers
import layout.SpacerComposable
import material.ComposeDataState
import modifier.Modifier2
import ui.userlists.UserListSelectedModel
import unit.dp

internal object ParkSavedListSingletons {
    val savedListLambda:
            @Composable
            (data: ComposeDataState) -> Unit =
        @Composable
        { data ->
            SavedListContent(data)
        }

    /**
     * The LazyItemScope receiver lets this lambda be passed as lazy list item content, and it
     * supplies the receiver that the HeaderItem extension needs.
     */
    val headerItemLambda:
            @Composable
            LazyItemScope.() -> Unit =
        {
            HeaderItem()
        }

    val previewLambda:
            @Composable
            () -> Unit =
        @Composable
        {
            SavedListPreview()
        }

    @Composable
    private fun SavedListContent(data: ComposeDataState) {
        NpsSnackbar(data = data)
    }

    @Composable
    private fun SavedListPreview() {
        // A successful result with one favorite list sorted A to Z that holds a single place
        // entry, so the content shows a populated, non-loading state.
        val testLists = Result.Success(
            listOf(
                UserListSelectedModel(
                    UserList(
                        1,
                        1,
                        "Test",
                        UserListSorting.A_Z,
                        1,
                        UserList.Type.FAVORITE
                    ),
                    listOf(
                        UserList.Entry(
                            1,
                            "Test",
                            UserListItemType.PLACE,
                            "1",
                            UserList.Entry.LatLng(1.0, 1.0),
                            1,
                            "test",
                            "Test",
                            1
                        )
                    )
                )
            )
        )
        // Every callback is an empty lambda, so the preview renders but taps, moves and deletions
        // do nothing.
        ParkSavedListContent(
            parkEntityId = "asas",
            lists = testLists,
            isLoading = false,
            onDeleteEntry = {},
            onMoveEntry = {},
            onEntryClicked = {},
            onOpenEntry = {},
            onCreateList = {},
            onSelectList = {},
            onSortActionSelected = {},
            onFilterActionSelected = {}
        )
    }

    @Composable
    private fun LazyItemScope.HeaderItem() {
        // Only a height is set on the Modifier2 base; the spacer's width is left unset.
        SpacerComposable(
            SizeModifiers.height(
                Modifier2,
                117.dp
            )
        )
    }
}
