/*
 * Renders the park news screen from a ParkNewsState read from the view model's LiveData.
 * ParkNewsScreen waits for the first emitted state, then ParkNewsScreenContent builds a Scaffold
 * with a top bar that collapses with list scrolling, a filtered snackbar host, and a body with a
 * lazy list and error overlays. The list's last item drives paging: it shows a spinner while
 * loading and otherwise calls onScrolledToEnd. User actions reach the view model through the
 * state's onReload, onBackClick and onScrolledToEnd callbacks.
 */
package ui.news.park

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.error.ScreenListener.Screen
import app.learn.news.NewsLoading
import app.park.news.ParkNewsState
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import app.toast.AppSnackbarHost as appSnackbarHost
import app.toast.ErrorConnectionContainer as errorConnectionContainer
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.news.screen.ParkNewsViewModel

/**
 * Shows the park news screen.
 *
 * Observes the news state of the [ParkNewsViewModel] and, once a state is
 * available, passes it to [ParkNewsScreenContent].
 *
 * @param newsViewModel the view model providing the news state
 */
@Composable
internal fun ParkNewsScreen(
    newsViewModel: ParkNewsViewModel
) {
    // observeAsState without an initial value gives null until the LiveData emits, so nothing is
    // drawn before the first state arrives.
    val newsState = newsViewModel.state.observeAsState().value

    if (newsState != null) {
        ParkNewsScreenContent(newsState)
    }


}

/**
 * Park news screen content
 *
 * Builds a Scaffold with a [TopAppBar], a snackbar host and the news list.
 */

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ParkNewsScreenContent(
    state: ParkNewsState
) {

    // The list state is remembered here, above the body, so the scroll position survives
    // recompositions caused by new states.
    val listState = rememberLazyListState()
    // The nestedScroll modifier on the Scaffold forwards list scroll events to this behavior. The
    // top bar hides as content scrolls up and comes back on any downward scroll.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            ParkNewsTopBar(scrollBehavior = scrollBehavior, state = state)
        },
        snackbarHost = {
            ParkNewsPullRefresh(state)
        },
        content = { padding ->
            ParkNewsBody(padding, state, listState)
        }
    )
}

@Composable
private fun ParkNewsBody(padding: PaddingValues, state: ParkNewsState, listState: LazyListState) {
    // The Box lets the error containers draw on top of the list instead of below it.
    Box(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(
                start = AppSpacing.defaultSpacing,
                top = AppSpacing.defaultSpacing,
                end = AppSpacing.defaultSpacing,
                bottom = 56.dp
            ),
            content = { ParkNewsList(state) }
        )

        // If the list is empty, idle and has no error, this counts as a lost connection and shows
        // the not-connected text. The next block needs a non-null error, so at most one container
        // shows. Both containers call onReload on retry.
        if (!state.isLoading && state.news.isEmpty() && state.error == null)
            errorConnectionContainer(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 56.dp),
                message = stringResource(R.string.internet_not_connected),
                onRetry = state.onReload
            )
        if (state.error != null && state.news.isEmpty() && !state.isLoading) {
            errorConnectionContainer(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 56.dp),
                message = state.error,
                onRetry = state.onReload
            )
        }
    }
}


/**
 * Draw the news list
 */
private fun LazyListScope.ParkNewsList(state: ParkNewsState) {
    // Ten placeholder rows appear only on a first load, when there is no news yet and loading is
    // under way.
    if (state.news.isEmpty() && state.isLoading) {
        items(
            count = 10,
            key = { index -> "park-news-placeholder_$index" },
            itemContent = ParkNewsComposables.spacerLambda
        )
    }
    // Keys come from each item's id, so ids must be unique within state.news, because LazyColumn
    // rejects duplicate keys.
    items(state.news.size, key = { "park-news-${state.news[it].id}" }) { index ->
        itemParkNews(state, index)
    }

    // This trailer item is always added, even when the list is empty. Reaching it is what triggers
    // paging.
    item(key = "news_loading") {
        ParkNewsLoadingItem(state)
    }
}


/**
 * Last list item: shows a loading indicator while loading, otherwise asks for
 * more content once it is reached
 */
@Composable
private fun LazyItemScope.ParkNewsLoadingItem(state: ParkNewsState) {
    // When news is already shown, the spinner gets a fixed 200 dp height. On a first load it is
    // left unsized below the placeholders.
    if (state.isLoading) {
        NewsLoading(
            modifier = Modifier.then(
                if (state.news.isNotEmpty()) Modifier.height(200.dp).fillMaxSize() else Modifier
            )
        )
    } else {
        // This call runs during composition each time this item is composed or recomposed while
        // not loading, including when the list is empty.
        state.onScrolledToEnd()
    }
}

@Composable
private fun LazyItemScope.itemParkNews(state: ParkNewsState, index: Int) {
    app.news.ui2.ParkNewsItem(newsModel = state.news[index])
    Spacer(modifier = Modifier.height(8.dp))
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ParkNewsTopBar(
    scrollBehavior: TopAppBarScrollBehavior,
    state: ParkNewsState
) {
    // Both container colors are the same, so the bar keeps its color when content scrolls under
    // it.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = AppColors.color12,
        scrolledContainerColor = AppColors.color12
    )
    TopAppBar(
        title = ParkNewsComposables.titleLambda,
        navigationIcon = { ParkNewsNavigationIcon(state) },
        colors = colors,
        scrollBehavior = scrollBehavior
    )
}

@Composable
private fun ParkNewsNavigationIcon(state: ParkNewsState) {
    IconButton(
        onClick = state.onBackClick,
        content = ParkNewsComposables.backIconLambda
    )
}

@Composable
private fun ParkNewsPullRefresh(state: ParkNewsState) {
    // Only snackbars for the learn news screen are shown. isConnected and matchingOnly both get
    // whether the news list is empty.
    appSnackbarHost(
        modifier = Modifier
            .padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 16.dp
            )
            .fillMaxWidth(),
        filter = { it is Screen.LearnScreen.LearnNews },
        isConnected = state.news.isEmpty(),
        matchingOnly = state.news.isEmpty()
    )
}
