/*
 * Holds the announcements to show and the callback that closes the screen.
 */
package announcement

import app.home3.Announcement

data class AnnouncementState(
    val announcements : List<Announcement>,
    val onClickBack : () -> Unit
)
