/*
 * Shows a tabbed screen whose tabs and pages come from the section list held by LearnViewModel.
 * LearnScreen resolves the view model from the given owner and factory, observes its LiveData, and
 * renders LearnScreenContent only once a list is present. The content keeps a tab header and a
 * horizontal pager in step through one pager state: tab clicks scroll the pager, and the current
 * page marks the selected tab. Each page picks a screen by section type, passing on the same
 * factory and owner. The webcams page reports player visibility, and this hides the header.
 */
package app.di.providers2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import app.home.sections.SectionList
import app.home.sections.SectionTitle
import app.learn.tabs.TabsHeader
import app.learn.tabs.TabsDivider
import app.news2.NewsScreen
import app.park.home.ServicesScreen
import app.webcams.search.WebcamsScreen
import kotlinx.coroutines.launch

@Composable
fun LearnScreen(
    factory: ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory(),
    viewModelStoreOwner: ViewModelStoreOwner
) {
    // Owners that supply default extras hand them on to the factory; any other owner falls back to
    // empty extras, so a non-null value is always passed.
    val creationExtras = (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty

    // With a null key the instance is stored under the class alone, so later calls with the same
    // owner return the same view model.
    val learnVm = viewModel(
        modelClass = LearnViewModel::class,
        viewModelStoreOwner = viewModelStoreOwner,
        key = null,
        factory = factory,
        extras = creationExtras
    )

    // While the observed value is null nothing is drawn.
    learnVm.state.observeAsState().value
        ?.let { LearnScreenContent(factory, viewModelStoreOwner, sections = it) }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun LearnScreenContent(
    factory: ViewModelProvider.Factory,
    viewModelStoreOwner: ViewModelStoreOwner,
    sections: SectionList
) {
    // The lambda reads the list size whenever the pager asks, so with three sections the pages are
    // 0 to 2.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { sections.sections.size })
    // Readers of this value recompose only when the current page index actually changes.
    val currentPageIndex by remember { derivedStateOf { pagerState.currentPage } }
    // Needed because animateScrollToPage suspends and must run in a coroutine tied to this
    // composition.
    val scope = rememberCoroutineScope()
    // Written only by the webcams page; when true the tab header is hidden.
    var isPlayerVisible by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // Shrinking on exit lets the pager take over the header's height.
        AnimatedVisibility(
            visible = !isPlayerVisible,
            enter = fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                TabsDivider(Modifier.fillMaxWidth())
                TabsHeader(
                    modifier = Modifier.fillMaxWidth(),
                    tabs = sections.sections,
                    selectedTabIndex = currentPageIndex,
                    onTabClick = { tabTitle ->
                        scope.launch {
                            // Finds the tab by equality. When no entry matches, indexOfFirst gives
                            // -1 and the pager goes to page 0. A match at index 2 animates to page
                            // 2.
                            sections.sections.indexOfFirst { it == tabTitle }.let {
                                pagerState.animateScrollToPage(if (it <= -1) 0 else it)
                            }
                        }
                    }
                )
            }
        }

        // The page index selects the section, so the list order sets the order of both pages and
        // tabs.
        HorizontalPager(state = pagerState, userScrollEnabled = true) { page ->
            when (sections.sections[page]) {
                is SectionTitle.ArticlesTitle -> ServicesScreen(factory, viewModelStoreOwner)
                is SectionTitle.NewsTitle -> NewsScreen(factory, viewModelStoreOwner)
                is SectionTitle.WebcamsTitle -> WebcamsScreen(
                    factory,
                    viewModelStoreOwner,
                    onVisibilityChange = { isVisible ->
                        isPlayerVisible = isVisible
                    }
                )
            }
        }
    }
}
