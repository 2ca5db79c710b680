/*
 * Builds the "create list" bottom sheet: a header with a close button and centred title, a
 * single-line name field and a Done button. CreateListBottomSheet links a CreateUserListViewModel
 * to the stateless CreateListContent. It observes the view model's createStatus and forwards each
 * submitted name to createList. CreateListContent keeps the typed name in local state. It allows a
 * submission only when the name is not blank and no Result.Loading is in progress. Once the first
 * frame has been drawn, it moves focus to the name field.
 */
package app.userlists.create

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ActionButton
import app.resources2.Result
import app.theme3.AppFonts
import compose.bridge.AppSpacing
import app.theme3.sheetShape
import kotlinx.coroutines.android.awaitFrame
import gov.fendabex.mobileapp.R

/**
 * Draws the close button and the title stacked in one full-width Box, so the title is centred
 * across the whole width instead of the space left over beside the button.
 */
@Composable
fun CreateListHeader(
    modifier: Modifier = Modifier,
    title: String,
    onExit: () -> Unit
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The 51 dp button sits at the left edge, and its icon is pushed 18 dp in from that edge.
        // Tapping it calls onExit directly, with no confirmation.
        IconButton(
            onClick = onExit,
            modifier = Modifier
                .size(51.dp)
                .align(Alignment.CenterStart)
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_clear),
                contentDescription = stringResource(R.string.cancel),
                modifier = Modifier
                    .padding(start = 18.dp)
                    .align(Alignment.CenterStart),
                tint = MaterialTheme.colorScheme.primary
            )
        }
        // The 56 dp horizontal padding on both sides keeps the centred title clear of the 51 dp
        // button on the left. It also keeps the title symmetric, so long titles are trimmed
        // equally on each side.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 56.dp)
                .padding(vertical = 16.dp)
                .align(Alignment.Center),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.titleFontFamily,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Wraps BasicTextField in the outlined-field decoration with fixed choices: always single line,
 * never in an error state, and a 1 dp border whether focused or not. Callers control only the
 * value, the callbacks, the keyboard settings, the shape, the colours and the focus requester.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateListTextField(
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
    shape: Shape = OutlinedTextFieldDefaults.shape,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
    focusRequester: FocusRequester = FocusRequester(),
) {
    // The same interactionSource goes to the field, the decoration and the container. Focus
    // changes in the text field therefore reach the border and label colours.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.focusRequester(focusRequester),
        textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        decorationBox = { innerTextField ->
            OutlinedTextFieldDefaults.DecorationBox(
                value = value,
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
                    OutlinedTextFieldDefaults.ContainerBox(
                        enabled = enabled,
                        isError = false,
                        interactionSource = interactionSource,
                        colors = colors,
                        shape = shape,
                        focusedBorderThickness = 1.dp,
                        unfocusedBorderThickness = 1.dp
                    )
                }
            )
        }
    )
}

/**
 * onExit is only wired to the header's close button, so a successful creation does not close the
 * sheet from here.
 */
@Composable
fun CreateListBottomSheet(
    modifier: Modifier = Modifier,
    viewModel: CreateUserListViewModel,
    onExit: () -> Unit
) {
    // The state is null until createStatus first emits. Null is not Result.Loading, so submission
    // is allowed from the start.
    val createListResult by viewModel.createStatus.observeAsState()
    // Despite its name, onNameChanged fires only on submission (Done key or button), not on each
    // keystroke. Every submission calls viewModel.createList.
    CreateListContent(
        modifier = modifier,
        value = createListResult,
        onExit = onExit,
        onNameChanged = { name -> viewModel.createList(name) }
    )
}

/**
 * Every parameter has a default, so the content can be shown with no view model: value null, and
 * empty exit and submit callbacks.
 */
@Composable
fun CreateListContent(
    modifier: Modifier = Modifier,
    value: Result<*>? = null,
    onExit: () -> Unit = {},
    onNameChanged:(String) -> Unit = {}
) {
    // Local draft name. It is kept across recompositions only, because remember does not save it
    // across configuration changes.
    var listName by remember { mutableStateOf("") }
    // Remembered so the text field and the LaunchedEffect below share one requester across
    // recompositions.
    val focusRequester = remember { FocusRequester() }

    // The surface colour is clipped to sheetShape, giving the column the sheet's outline.
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surface, sheetShape)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CreateListHeader(title = stringResource(R.string.create_list), onExit = onExit)
        // Typing only updates listName; nothing reaches the view model until Done or the button is
        // pressed.
        CreateListTextField(
            value = listName,
            onValueChange = { listName = it },
            modifier = Modifier
                .height(46.dp)
                .padding(horizontal = AppSpacing.defaultSpacing)
                .fillMaxWidth(),
            placeholder = {},
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                if (value !is Result.Loading && listName.isNotBlank()) {
                    // The keyboard Done action checks for blankness and a pending creation. The
                    // name is passed exactly as typed, without trimming.
                    onNameChanged(listName)
                }
            }),
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = MaterialTheme.colorScheme.outline,
                unfocusedBorderColor = MaterialTheme.colorScheme.outline
            ),
            focusRequester = focusRequester,
        )
        // Enabled by the same rule as the keyboard Done action. For example, "   " is blank, so
        // the button is disabled; "Trip" while value is Result.Loading is also disabled. The
        // onClick itself does no check and relies on this enabled flag.
        ActionButton(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.done),
            enabled = value !is Result.Loading && listName.isNotBlank(),
            onClick = { onNameChanged(listName) },
        )
    }

    // Focus the name field after the first frame
    LaunchedEffect(Unit) {
        // Waiting one frame lets composition attach focusRequester to the text field before focus
        // is requested.
        awaitFrame()
        // Runs once per entry into composition, because the effect key Unit never changes.
        focusRequester.requestFocus()
    }
}
