/*
 * Builds the sheet for renaming a list: a header with a close button and a centred title, a
 * single-line name field, and a save button. EditListBottomSheet reads the edit status and the
 * current name from the view model and passes them to EditListContent. EditListContent keeps the
 * typed name in local state and sends it back through rename only when Save is tapped or the
 * keyboard's Done action fires. While the status is Loading, or while the name is blank, Save is
 * disabled and Done does nothing. EditListTextField wraps BasicTextField so callers deal only in
 * plain Strings, while cursor and composition state stay inside it.
 */
package app.userlists.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.android.awaitFrame
import gov.fendabex.mobileapp.R
import app.compose.TextActionButton
import app.resources2.Result
import app.theme3.AppFonts
import compose.bridge.AppSpacing
import app.theme3.SheetShape

/**
 * Draws the close icon button on the left edge and the title centred across the whole width.
 */
@Composable
fun EditListHeader(
    modifier: Modifier = Modifier,
    title: String,
    onExit: () -> Unit
) {
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        IconButton(
            onClick = onExit,
            modifier = Modifier
                .size(51.dp)
                .align(Alignment.CenterStart)
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.close),
                modifier = Modifier
                    .padding(start = 18.dp)
                    .align(Alignment.CenterStart),
                tint = MaterialTheme.colorScheme.primary
            )
        }
        // The 56dp horizontal padding on both sides leaves room for the 51dp close button on the
        // left. Because the padding is equal on both sides, the title stays centred on the sheet
        // rather than in the space to the right of the button.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 56.dp)
                .padding(vertical = 16.dp)
                .align(Alignment.Center),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.title,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Single-line Material-styled field that takes and reports a plain String. The indicator line is
 * 1dp whether the field is focused or not, and the error state is never shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditListTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = TextFieldDefaults.shape,
    colors: TextFieldColors = TextFieldDefaults.colors(),
    focusRequester: FocusRequester = FocusRequester()
) {
    // Created once, since remember has no key, and then holds the cursor and composition between
    // recompositions. The cursor starts at the end of the initial text, for example at offset 9
    // for "Groceries".
    val textState = remember {
        mutableStateOf(
            TextFieldValue(
                text = value,
                selection = if (value.isEmpty()) TextRange.Zero else TextRange(value.length, value.length)
            )
        )
    }

    // The text always comes from the caller's value, and only the selection and composition come
    // from the stored state. If the caller does not accept an edit, the field keeps showing the
    // caller's text.
    val textFieldValue = textState.value.copy(text = value)

    // Keep the stored selection and composition in step with the value shown
    SideEffect {
        // Runs after each composition. The value is written back only when the selection or
        // composition differ, so a composition with nothing changed causes no state write.
        if (textFieldValue.selection != textState.value.selection ||
            textFieldValue.composition != textState.value.composition
        ) {
            textState.value = textFieldValue
        }
    }

    // Keyed on value, so it resets to the caller's text whenever that text changes. It is used to
    // tell real text edits apart from cursor or IME composition updates.
    val lastText = remember(value) { mutableStateOf(value) }

    BasicTextField(
        value = textFieldValue,
        onValueChange = { newTextFieldValueState ->
            textState.value = newTextFieldValueState
            val textUnchanged = lastText.value == newTextFieldValueState.text
            lastText.value = newTextFieldValueState.text
            if (!textUnchanged) {
                // Called only when the text itself changed. For example, moving the cursor in
                // "abc" from offset 3 to offset 1 updates textState but does not notify the
                // caller.
                onValueChange(newTextFieldValueState.text)
            }
        },
        modifier = modifier
            .focusRequester(focusRequester),
        textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = textFieldValue.text,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = true,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                label = label,
                placeholder = placeholder,
                colors = colors,
                contentPadding = PaddingValues(horizontal = 16.dp),
                container = {
                    TextFieldDefaults.Container(
                        enabled = enabled,
                        isError = false,
                        interactionSource = interactionSource,
                        colors = colors,
                        shape = shape,
                        focusedIndicatorLineThickness = 1.dp,
                        unfocusedIndicatorLineThickness = 1.dp
                    )
                }
            )
        }
    )
}

@Composable
fun EditListBottomSheet(
    modifier: Modifier = Modifier,
    viewModel: EditListViewModel,
    onExit: () -> Unit
) {
    // observeAsState yields null until the LiveData holds a value. EditListContent treats null as
    // not Loading, so the field and the Save button start out active.
    val status = viewModel.editStatus.observeAsState().value
    // Read again on every recomposition, but EditListContent uses it only as the starting value of
    // its remembered name.
    val name = viewModel.getListName()

    EditListContent(
        modifier = modifier,
        status = status,
        name = name,
        onExit = onExit,
        onNameChange = { viewModel.rename(it) }
    )
}

@Composable
fun EditListContent(
    modifier: Modifier = Modifier,
    status: Result<Unit>? = null,
    name: String = "",
    onExit: () -> Unit = {},
    onNameChange: (String) -> Unit = {}
) {
    // Remembered without a key, so a later change to the name parameter does not overwrite what
    // the user has typed.
    val currentName = remember { mutableStateOf(name) }
    // Remembered so that the same instance is given to the field and used by the focus effect
    // below. Without it, the field's default parameter would create a new requester on every
    // composition.
    val focusRequester = remember { FocusRequester() }

    Column(
        modifier = modifier
            .background(color = MaterialTheme.colorScheme.background, shape = SheetShape)
            .fillMaxWidth()
    ) {
        EditListHeader(title = stringResource(R.string.edit_list_title), onExit = onExit)

        // Each keystroke updates only the local name; nothing reaches the view model until the
        // user submits.
        EditListTextField(
            value = currentName.value,
            onValueChange = {
                currentName.value = it
            },
            modifier = Modifier
                .height(46.dp)
                .padding(horizontal = AppSpacing.defaultSpacing)
                .fillMaxWidth(),
            placeholder = { Text(text = stringResource(R.string.list_name_placeholder)) },
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    if (status !is Result.Loading && currentName.value.isNotBlank()) {
                        // Uses the same guard as the Save button's enabled flag, so a name of only
                        // spaces, such as "   ", is never submitted from the keyboard. The text is
                        // sent as typed, without trimming.
                        onNameChange(currentName.value)
                    }
                }
            ),
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.colors(
                focusedIndicatorColor = MaterialTheme.colorScheme.outline,
                unfocusedIndicatorColor = MaterialTheme.colorScheme.outline
            ),
            focusRequester = focusRequester
        )

        // Tapping sends the current name with no further checks. Blank names and taps during
        // Loading are blocked only by the enabled flag.
        TextActionButton(
            modifier = Modifier
                .padding(AppSpacing.defaultSpacing)
                .fillMaxWidth(),
            text = stringResource(R.string.save),
            onClick = { onNameChange(currentName.value) },
            enabled = status !is Result.Loading && currentName.value.isNotBlank()
        )
    }

    // Focus the name field once the first frame has been drawn
    LaunchedEffect(Unit) {
        // Waits one frame so that the field's focusRequester modifier is attached before focus is
        // requested.
        awaitFrame()
        // Keyed on Unit, so focus is requested only when this content first enters composition,
        // not on later recompositions.
        focusRequester.requestFocus()
    }
}
