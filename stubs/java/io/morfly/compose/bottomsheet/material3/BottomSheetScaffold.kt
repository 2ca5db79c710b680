// Stand-in for io.morfly.compose.bottomsheet.material3 (morfly's advanced-bottomsheet for material3, not served
// here): a bottom sheet with custom values anchored at heights or offsets of the layout. The state keeps its
// values and current value; the scaffold lays the content out full size and the sheet (a material3 Surface)
// at the bottom with the height of its current value. Moves are immediate (no drag or animation).
package io.morfly.compose.bottomsheet.material3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Where a sheet value sits: a visible height or an offset from the top, in dp, px or percent of the layout. */
sealed class BottomSheetValue {
    internal abstract fun visibleHeight(layoutHeight: Dp, density: Float): Dp

    internal data class Height(val dp: Dp? = null, val px: Int? = null, val percent: Int? = null) : BottomSheetValue() {
        override fun visibleHeight(layoutHeight: Dp, density: Float): Dp = when {
            dp != null -> dp
            px != null -> (px / density).dp
            else -> layoutHeight * ((percent ?: 0) / 100f)
        }
    }

    internal data class Offset(val dp: Dp? = null, val px: Int? = null, val percent: Int? = null) : BottomSheetValue() {
        override fun visibleHeight(layoutHeight: Dp, density: Float): Dp = layoutHeight - when {
            dp != null -> dp
            px != null -> (px / density).dp
            else -> layoutHeight * ((percent ?: 0) / 100f)
        }
    }
}

class BottomSheetValuesConfig<T : Any> internal constructor() {
    internal val values = LinkedHashMap<T, BottomSheetValue>()

    infix fun T.at(value: BottomSheetValue) {
        values[this] = value
    }

    fun height(height: Dp): BottomSheetValue = BottomSheetValue.Height(dp = height)
    fun height(px: Int): BottomSheetValue = BottomSheetValue.Height(px = px)
    fun height(percent: Int, @Suppress("UNUSED_PARAMETER") unit: Unit = Unit): BottomSheetValue = BottomSheetValue.Height(percent = percent)
    fun offset(offset: Dp): BottomSheetValue = BottomSheetValue.Offset(dp = offset)
    fun offset(px: Int): BottomSheetValue = BottomSheetValue.Offset(px = px)
    fun offset(percent: Int, @Suppress("UNUSED_PARAMETER") unit: Unit = Unit): BottomSheetValue = BottomSheetValue.Offset(percent = percent)
}

class BottomSheetState<T : Any> internal constructor(
    initialValue: T,
    private val defineValues: BottomSheetValuesConfig<T>.() -> Unit,
    private val confirmValueChange: (T) -> Boolean
) {
    var values: Map<T, BottomSheetValue> by mutableStateOf(BottomSheetValuesConfig<T>().apply(defineValues).values.toMap())
        private set

    var currentValue: T by mutableStateOf(initialValue)
        private set

    /**
     * Always equals currentValue in this stub, since nothing animates; in the library it is the
     * value a drag or animation is heading for.
     */
    val targetValue: T
        get() = currentValue

    internal var layoutHeight: Dp? by mutableStateOf(null)
    internal var density: Float = 1f

    internal fun sheetVisibleHeight(layoutHeight: Dp): Dp =
        (values[currentValue]?.visibleHeight(layoutHeight, density) ?: 0.dp).coerceIn(0.dp, layoutHeight)

    /**
     * The animate flag is ignored here and the move is immediate; the library animates to
     * targetValue when animate is true.
     */
    fun refreshValues(targetValue: T = currentValue, animate: Boolean = true) {
        values = BottomSheetValuesConfig<T>().apply(defineValues).values.toMap()
        moveTo(targetValue)
    }

    suspend fun animateTo(value: T) {
        moveTo(value)
    }

    suspend fun snapTo(value: T) {
        moveTo(value)
    }

    private fun moveTo(value: T) {
        if (value != currentValue && value in values && confirmValueChange(value)) currentValue = value
    }
}

/** The layout's height in dp (0 before the sheet is laid out). */
val BottomSheetState<*>.layoutHeightDp: Dp
    get() = layoutHeight ?: 0.dp

/** The visible height of the sheet in dp; throws before the sheet is laid out. */
fun BottomSheetState<*>.requireSheetVisibleHeightDp(): Dp {
    val height = checkNotNull(layoutHeight) { "The bottom sheet is not laid out yet" }
    return sheetVisibleHeight(height)
}

@Composable
fun <T : Any> rememberBottomSheetState(
    initialValue: T,
    defineValues: BottomSheetValuesConfig<T>.() -> Unit,
    confirmValueChange: (T) -> Boolean = { true }
): BottomSheetState<T> {
    val confirm by rememberUpdatedState(confirmValueChange)
    return remember { BottomSheetState(initialValue, defineValues) { confirm(it) } }
}

class BottomSheetScaffoldState<T : Any> internal constructor(val sheetState: BottomSheetState<T>)

@Composable
fun <T : Any> rememberBottomSheetScaffoldState(sheetState: BottomSheetState<T>): BottomSheetScaffoldState<T> =
    remember(sheetState) { BottomSheetScaffoldState(sheetState) }

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun <T : Any> BottomSheetScaffold(
    scaffoldState: BottomSheetScaffoldState<T>,
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    sheetShape: Shape = BottomSheetDefaults.ExpandedShape,
    sheetContainerColor: Color = BottomSheetDefaults.ContainerColor,
    sheetTonalElevation: Dp = 0.dp,
    sheetShadowElevation: Dp = BottomSheetDefaults.Elevation,
    sheetDragHandle: (@Composable () -> Unit)? = { BottomSheetDefaults.DragHandle() },
    sheetSwipeEnabled: Boolean = true,
    snackbarHost: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    val state = scaffoldState.sheetState
    // sheetSwipeEnabled is never read here, unlike the library, where it turns dragging the sheet
    // on or off.
    BoxWithConstraints(modifier) {
        val layoutHeight = maxHeight
        val density = androidx.compose.ui.platform.LocalDensity.current.density
        SideEffect {
            state.layoutHeight = layoutHeight
            state.density = density
        }
        Box(Modifier.fillMaxSize()) { content(PaddingValues()) }
        val visible = state.sheetVisibleHeight(layoutHeight)
        if (visible > 0.dp) {
            Surface(
                modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(visible),
                shape = sheetShape,
                color = sheetContainerColor,
                tonalElevation = sheetTonalElevation,
                shadowElevation = sheetShadowElevation
            ) {
                Column(Modifier.fillMaxWidth()) {
                    sheetDragHandle?.let { handle ->
                        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { handle() }
                    }
                    sheetContent()
                }
            }
        }
        Box(Modifier.align(Alignment.BottomCenter)) { snackbarHost() }
    }
}
