/*
 * Shows a web page or an HTML string in Compose, either as a bare WebView or inside a
 * WebPageContainer that also hosts the given Compose content. Callbacks and the status bar height
 * go through rememberUpdatedState, so the WebView, its clients and its scroll listener are built
 * once yet always call the latest values. Scroll positions from the WebView, or from the container
 * when there is one, go to onWebViewScrolled, which decides whether the label is visible. The view
 * and its clients are rebuilt only when custom content appears or disappears, and the update block
 * reloads only when html or url differ from what is shown.
 */
package app.rennotro

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import app.park.categories.WebPageModifier
import app.ui.compose.StatusBarIconsColor
import app.webclient.WebContentClient

@Composable
internal fun StyledWebContent(
    modifier: Modifier,
    url: String?,
    html: String?,
    baseUrl: String?,
    styleModifier: WebPageModifier,
    showLabel: Boolean = true,
    onToggleLabelVisible: (Boolean) -> Unit,
    onPageLoadFinished: (Boolean) -> Unit,
    onNextPageNavigation: (String, String?) -> Unit,
    customContent: @Composable (() -> Unit)? = null
) {
    val isDarkTheme = isSystemInDarkTheme()
    val context = LocalContext.current
    val density = LocalDensity.current
    val onToggleLabelVisibleState = rememberUpdatedState(onToggleLabelVisible)
    val onPageLoadFinishedState = rememberUpdatedState(onPageLoadFinished)
    val onNextPageNavigationState = rememberUpdatedState(onNextPageNavigation)
    // Status bar top inset in pixels, read again on every composition so listeners built once
    // still see the current height.
    val statusBarHeightState = rememberUpdatedState(WindowInsets.statusBars.getTop(density))
    val compositionContext = rememberCompositionContext()
    val customContentState = rememberUpdatedState(customContent)
    val hasCustomContent = customContent != null

    // Keyed only on whether custom content exists; a new content lambda reaches the existing
    // container through customContentState instead of rebuilding it.
    val pageContainer = remember(hasCustomContent) {
        if (hasCustomContent) {
            WebPageContainer(context, compositionContext) {
                customContentState.value?.invoke()
            }
        } else {
            null
        }
    }

    // styleModifier and baseUrl are read only here, so later changes to them take effect only when
    // pageContainer is recreated.
    val client = remember(pageContainer) {
        WebContentClient(
            styleModifier,
            baseUrl,
            { finished ->
                pageContainer?.updateWebHeight()
                // The container's height is refreshed before the finish callback runs, so the
                // container matches the loaded page by the time callers react.
                onPageLoadFinishedState.value(finished)
            },
            { newUrl, extra ->
                onNextPageNavigationState.value(newUrl, extra)
            }
        )
    }

    val webChromeClient = remember(pageContainer) {
        object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Loading can end without any scroll event, so label visibility is checked again
                // at full progress, using the container's scroll offset when there is a container.
                if (newProgress == 100 && view != null) {
                    view.post {
                        pageContainer?.updateWebHeight()
                        onWebViewScrolled(
                            pageContainer?.scrollY ?: view.scrollY,
                            statusBarHeightState.value,
                            onToggleLabelVisibleState.value
                        )
                    }
                }
            }
        }
    }

    val backColor = MaterialTheme.colorScheme.background

    val webView = remember(pageContainer) {
        (pageContainer?.getWebView() ?: WebView(context)).apply {
            setBackgroundColor(backColor.toArgb())
            // Without a container the WebView scrolls itself; with one, the container does the
            // scrolling, so the listener must be attached there.
            if (pageContainer == null) {
                setOnScrollChangeListener { _, _, scrollY, _, _ ->
                    onWebViewScrolled(
                        scrollY,
                        statusBarHeightState.value,
                        onToggleLabelVisibleState.value
                    )
                }
            } else {
                pageContainer.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                    onWebViewScrolled(
                        scrollY,
                        statusBarHeightState.value,
                        onToggleLabelVisibleState.value
                    )
                })
            }
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            setWebChromeClient(webChromeClient)
            webViewClient = client
        }
    }

    StatusBarIconsColor(isDarkTheme)

    // Runs on first composition and again whenever the system theme changes.
    LaunchedEffect(isDarkTheme) {
        client.applyDarkTheme(isDarkTheme)
    }

    // With the label hidden, only the horizontal and bottom system bar insets are padded, so the
    // top inset is left unpadded.
    val pageModifier = if (showLabel) {
        modifier.navigationBarsPadding()
    } else {
        modifier.windowInsetsPadding(
            WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
        )
    }

    // A one-slot array remembers the last HTML loaded across update calls without causing
    // recomposition, and it is recreated together with the WebView.
    val loadedHtml = remember(webView) { arrayOfNulls<String>(1) }
    // Switching modes creates a new AndroidView, so the factory returns the new root view and
    // onRelease tears down the old one.
    key(hasCustomContent) {
        AndroidView<ViewGroup>(
            factory = { pageContainer ?: webView },
            modifier = pageModifier.background(backColor),
            onRelease = {
                if (pageContainer != null) {
                    pageContainer.dispose()
                } else {
                    webView.destroy()
                }
            },
            update = {
                if (html != null) {
                    // html takes precedence over url and is loaded only when it changes, keeping the
                    // current page URL as base.
                    if (loadedHtml[0] != html) {
                        loadedHtml[0] = html
                        webView.loadDataWithBaseURL(
                            webView.url,
                            html,
                            "text/html",
                            "UTF-8",
                            null
                        )
                    }
                } else if (webView.url != url && url != null) {
                    // Clearing the record makes the same html string load again if it is passed
                    // later.
                    loadedHtml[0] = null
                    webView.loadUrl(url)
                }
            }
        )
    }
}

// The label stays visible while the page is scrolled no further than the status bar height plus a small margin.
private fun onWebViewScrolled(
    scrollY: Int,
    statusBarHeight: Int,
    onToggleLabelVisible: (Boolean) -> Unit
) {
    // Example: with a 24 px status bar, the label is shown for scrollY from 0 to 84 and hidden at
    // 85 or at any negative offset.
    onToggleLabelVisible(scrollY >= 0 && scrollY <= statusBarHeight + 60)
}
