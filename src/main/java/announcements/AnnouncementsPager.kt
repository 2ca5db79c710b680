/*
 * Shows the announcements as a swipeable pager below a close button and an optional "new" label.
 * The pager owns which page is current and reports it back through onPageChange. Each page picks
 * its card by the kind of its content, and both kinds of card send taps to onActionClick with that
 * page's announcement.
 */
package announcements

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import announcement2.AnnouncementCard
import announcement2.AnnouncementTextCard
import app.home3.Announcement
import gov.fendabex.mobileapp.R

/**
 * The global home's announcement overlay: one page per announcement, starting at selectedIndex and
 * reporting page changes. A page's button runs onActionClick; the close button runs onClose. The
 * "new" label shows while some announcements are unread.
 */
@Composable
fun AnnouncementsPager(
    modifier: Modifier,
    items: List<Announcement>,
    hasUnread: Boolean,
    selectedIndex: Int,
    onPageChange: (Int) -> Unit,
    onActionClick: (Announcement) -> Unit,
    onClose: () -> Unit,
) {
    // initialPage is read only when the state is first created, so a later selectedIndex does not
    // move the pager. The page-count lambda is read again, so items can grow or shrink.
    val pagerState = rememberPagerState(initialPage = selectedIndex) { items.size }
    // Keyed on the current page, so this reports once per page change, and also once for the first
    // page when it is first composed.
    LaunchedEffect(pagerState.currentPage) {
        onPageChange(pagerState.currentPage)
    }
    // Alignment.End puts the close button at the right edge. The label overrides this to centre
    // itself.
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
        IconButton(onClick = onClose, modifier = Modifier.padding(end = 16.dp)) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.close),
                tint = MaterialTheme.colorScheme.onBackground,
            )
        }
        // When hasUnread is false, the label takes no space and the pager moves up.
        if (hasUnread) {
            Text(
                text = stringResource(R.string.announcement_label),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = MaterialTheme.colorScheme.onBackground,
            )
        }
        // A fixed 480 dp height gives pages of different content one shared size. Pages are 12 dp
        // apart.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().height(480.dp),
            pageSpacing = 12.dp,
        ) { page ->
            val announcement = items[page]
            // Both kinds of card share this modifier, so every page has the same 24 dp inset on
            // each side.
            val pageModifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)
            // Only ListInformation content gets the text card. Any other content falls to
            // AnnouncementCard.
            if (announcement.textInformation is Announcement.Content.ListInformation) {
                // isPrimary, like selected below, is true only on the last page. With three items,
                // that is page 2 alone.
                AnnouncementTextCard(
                    modifier = pageModifier,
                    announcement = announcement,
                    isPrimary = page == items.lastIndex,
                    onClick = { onActionClick(announcement) },
                )
            } else {
                AnnouncementCard(
                    modifier = pageModifier,
                    announcement = announcement,
                    selected = page == items.lastIndex,
                    onClick = { onActionClick(announcement) },
                )
            }
        }
    }
}
