/*
 * Keeps composable lambdas as properties of one object, so each lambda is built once and every
 * read returns the same instance. Two of them take AnimatedVisibilityScope as a receiver, so they
 * fit where animated-visibility content is expected; one draws a note icon and one draws a
 * horizontal divider. The third renders a preview of UserEntryItem with fixed sample entries and
 * callbacks that do nothing.
 */
package userlists.compose.details

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import gov.fendabex.mobileapp.userlists.presentation.view.details.ListDetailsViewModel
import ui.userlists.UserEntryUIModel
import userlists.UserListDrawables
import userlists.UserListStrings

object EntryItemSingletons {
    val previewLambda: @Composable () -> Unit = { entryListPreview() }
    /**
     * Neither the label body nor the divider body reads the AnimatedVisibilityScope receiver; the
     * receiver only fixes the lambda type.
     */
    val labelLambda: @Composable AnimatedVisibilityScope.() -> Unit = { entryLabel() }
    val dividerLambda: @Composable AnimatedVisibilityScope.() -> Unit = { entryDivider() }

    @Composable
    private fun AnimatedVisibilityScope.entryDivider() {
        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
    }

    @Composable
    private fun AnimatedVisibilityScope.entryLabel() {
        // isSystemInDarkTheme follows the device setting. The tint is therefore the theme primary
        // on a dark system and plain black on a light one, whatever color scheme the app applies.
        Icon(
            imageVector = ImageVector.vectorResource(UserListDrawables.ic_note),
            contentDescription = stringResource(UserListStrings.note_prompt),
            modifier = Modifier.size(16.dp),
            tint = if (isSystemInDarkTheme())
                MaterialTheme.colorScheme.primary else
                Color.Black
        )
    }

    @Composable
    private fun entryListPreview() {
        // Sample values for the preview only. This entry is built with the same arguments as the
        // first list element. The two list elements differ only in their first, fourth and sixth
        // arguments.
        val entry = UserList.Entry(1, "Item Name", UserListItemType.PARK, "1", null, 1, "YELL", "Note", 1)
        val list = listOf(
            UserList.Entry(1, "Item Name", UserListItemType.PARK, "1", null, 1, "YELL", "Note", 1),
            UserList.Entry(2, "Item Name", UserListItemType.PARK, "2", null, 2, "YELL", "Note", 1)
        )
        // Every callback here is an empty lambda and isEditMode is false, so the preview shows a
        // row that can't be edited. It uses FilterType.ALL and a 200dp maxListHeight.
        UserEntryItem(
            filterType = ListDetailsViewModel.FilterType.ALL,
            maxListHeight = 200.dp,
            entry = UserEntryUIModel(entry, "", list),
            isEditMode = false,
            onEntryClicked = { _, _ -> },
            onEntryLongClicked = { _, _ -> },
            onEditNoteClicked = {},
            onDeleteClicked = {},
            onSwap = { _, _ -> })
    }
}
