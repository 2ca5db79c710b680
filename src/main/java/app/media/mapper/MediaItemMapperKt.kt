package app.media.mapper

import app.amenities2.MediaItem
import app.amenities2.TourMedia
import android.net.Uri
import f3.S_2
import f3.Y_2
import k4.J_2

/**
 * If S0() returns null, this is true only when item.a is also null.
 */
fun J_2.isCurrentItem(item: S_2): Boolean = S0()?.a == item.a

fun MediaItem.toMediaItem(): S_2 =
    S_2
        .c_2()
        .j(url)
        .c(id)
        .d(
            Y_2
                .b_2()
                .s0(title)
                .U(
                    imageUrl?.let { Uri.parse(it) },
                ).S(description)
                .L(),
        ).a()

/**
 * Same as toMediaItem, but the URL comes from fileURL and subtitles are attached.
 */
fun TourMedia.toMediaItemWithUrl(fileURL: String): S_2 =
    S_2
        .c_2()
        .j(fileURL)
        .c(id)
        .d(
            Y_2
                .b_2()
                .s0(title)
                .U(
                    imageUrl?.let { Uri.parse(it) },
                ).S(description)
                .L(),
        ).apply {
            // g is called only for a non-empty subtitle list.
            subtitles
                .map {
                    S_2.k_2
                        .a_2(Uri.parse(it.url))
                        .n(it.language)
                        .m(it.label)
                        .i()
                }.takeIf { it.isNotEmpty() }
                ?.let {
                    g(it)
                }
        }.a()
