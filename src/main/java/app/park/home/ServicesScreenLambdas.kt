/*
 * Supplies the loading placeholder for the services screen: a LazyColumn of ten rows, each a
 * ServiceItemPlaceholder followed by an 8dp spacer. The lambdas are held as object fields, so the
 * same instances are passed on every recomposition.
 */
package app.park.home

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import compose.bridge.AppSpacing
import app.ui.services.ServiceItemPlaceholder

/**
 * Holds the placeholder content shown by ServicesScreenContent.
 */
object ServicesScreenLambdas {

    val listContentLambda: @Composable () -> Unit = { servicesList() }

    val itemContentLambda: @Composable LazyItemScope.(Int) -> Unit =
        { _ -> Placeholder() }

    /**
     * Keys depend only on position, so index 3 gives "placeholder_3" and each row keeps its
     * identity across recompositions.
     */
    fun placeholderKey(index: Int): Any = "placeholder_$index"

    @androidx.compose.runtime.Composable
    fun Placeholder() {
        ServiceItemPlaceholder()
        androidx.compose.foundation.layout.Spacer(
            modifier = androidx.compose.ui.Modifier
                .height(8.dp)
        )
    }

    @androidx.compose.runtime.Composable
    fun servicesList() {

        // Padding matches ServicesContentBody, so the placeholders line up with the loaded items.
        androidx.compose.foundation.lazy.LazyColumn(
            contentPadding = androidx.compose.foundation.layout.PaddingValues(
            start = AppSpacing.defaultSpacing,
            top = AppSpacing.defaultSpacing,
            end = AppSpacing.defaultSpacing,
            bottom = 96.dp
        )) {

            items(
            count = 10,
            key = ::placeholderKey,
            itemContent = itemContentLambda
        )
        }
    }
}
