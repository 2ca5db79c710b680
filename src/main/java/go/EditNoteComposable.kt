/*
 * Builds a Compose sheet for editing the note on a list entry: a header with an exit button, the
 * entry's name in bold, and a text field that fills the rest. EditNoteBottomSheet reads the name
 * and existing note from NoteViewModel once and passes them to EditNoteContent. EditNoteContent
 * keeps the typed text in its own state and forwards every edit to viewModel.setNote. The text
 * field and a LaunchedEffect share one MutableInteractionSource so that focus events reach a
 * callback.
 */
package go

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gov.fendabex.mobileapp.R
import compose.bridge.AppSpacing
import compose.bridge.sm
import app.userlists.note.NoteViewModel
import compose.bridge.AppTextStyles
import app.theme3.SheetShape

/**
 * Full-width, 56dp-tall header. Its only child is the exit button, which is pinned to the start
 * edge even though the Box centers content by default.
 */
@Composable
fun SaveToListHeader(modifier: Modifier = Modifier, onExit: () -> Unit, ) {
    Box(modifier = modifier.fillMaxWidth().height(56.dp), contentAlignment = Alignment.Center) {
        IconButton(
            onClick = onExit,
            modifier = Modifier.width(51.dp).height(56.dp).align(Alignment.CenterStart),
        ) {
            // The 16dp start padding places the icon inside the 51dp-wide button rather than flush
            // with the screen edge.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_exit),
                contentDescription = stringResource(id = R.string.exit),
                modifier = Modifier.padding(start = 16.dp).align(Alignment.CenterStart),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}

@Composable
fun EditNoteBottomSheet(
    modifier: Modifier = Modifier,
    viewModel: NoteViewModel,
    onDismiss: () -> Unit = ::noOpDismiss,
    onDone: () -> Unit = ::noOpDone,
) {
    // remember has no key, so the entry is read only on first composition. A null entry or null
    // field gives an empty string, and later changes to viewModel.entry are not shown.
    val name = remember { viewModel.entry?.itemName ?: "" }
    val initialNote = remember { viewModel.entry?.note ?: "" }
    // The sheet's onDismiss becomes the content's onDone, which is called by the header exit and
    // keyboard Done. The sheet's onDone becomes the content's onDismiss, which runs on focus.
    EditNoteContent(
        modifier = modifier,
        name = name,
        initialNote = initialNote,
        onDone = onDismiss,
        onNoteChange = { note -> viewModel.setNote(note) },
        onDismiss = onDone
    )
}

@Composable
fun EditNoteContent(
    modifier: Modifier = Modifier,
    name: String,
    initialNote: String,
    onDismiss: () -> Unit = ::noOpDismiss,
    onNoteChange: (String) -> Unit = ::noOpChange,
    onDone: () -> Unit = ::noOpReset
) {
    // Seeded from initialNote only once, so a new initialNote passed on recomposition does not
    // replace text already in the field.
    var noteText by remember { mutableStateOf(value = initialNote) }
    // The same instance is handed to the TextField and observed below, which is how focus events
    // reach the effect.
    val saveState = remember { MutableInteractionSource() }

    Column(
        modifier = modifier
            .background(color = MaterialTheme.colorScheme.background, shape = SheetShape)
            .fillMaxSize()
    ) {
        // The exit button shares onDone with the keyboard Done action, so both end editing through
        // the same callback.
        SaveToListHeader(onExit = onDone)
        Text(
            text = name,
            modifier = Modifier.padding(start = AppSpacing.sm, top = 8.dp, end = AppSpacing.sm),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTextStyles.fontFamily,
            letterSpacing = 0.sp,
        )

        // Notifies the caller whenever the note field gains focus.
        LaunchedEffect(key1 = saveState) {
            // The collection runs as long as this composable stays composed. Only Focus events
            // act, so each time the field gains focus the callback fires again, and unfocus events
            // are ignored.
            saveState.interactions.collect { state ->
                when (state) {
                    is FocusInteraction.Focus -> onDismiss()
                    else -> {}
                }
            }
        }

        TextField(
            value = noteText,
            onValueChange = { noteText = it; onNoteChange(noteText) },
            modifier = Modifier.fillMaxSize(),
            textStyle = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTextStyles.fontFamily,
                letterSpacing = 0.sp,
            ),
            placeholder = { Text(text = stringResource(id = R.string.note_placeholder)) },
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = { onDone() }
            ),
            interactionSource = saveState,
            colors = TextFieldDefaults.colors(
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
        )
    }
}

/**
 * These are the no-op defaults, so callers may omit any callback.
 */
private fun noOpDismiss() {}
private fun noOpChange(it: String) {}
private fun noOpReset() {}
private fun noOpDone() {}
