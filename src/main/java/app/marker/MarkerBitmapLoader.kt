/*
 * Turns map markers into bitmaps by inflating a layout with the marker theme applied but no screen
 * attached, binding a title plus either an order number or an image, then measuring, laying out
 * and drawing the view into an ARGB_8888 bitmap. For image markers a Uri is resolved first: web
 * URLs go through ImageAssetsLoader and are turned grayscale, video URIs go through it unchanged,
 * and other URIs are decoded from the content resolver. A null Uri, and any load or decode
 * failure, yields one shared placeholder bitmap. Both public methods return Singles that load on
 * the IO scheduler and deliver on the main thread.
 */
package app.marker

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.ImageDecoder
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Patterns
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.ImageMarkerBinding
import app.databinding.MarkerBinding
import app.ui.mapoverlay.PlaceholderRes
import app.ui.mapoverlay.ThemeRes
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class MarkerBitmapLoader(
    private val context: Context,
    private val imageAssetsLoader: ImageAssetsLoader
) {

    private val contentResolver: ContentResolver by lazy {
        context.contentResolver
    }

    /**
     * Built once on first use and handed out by every fallback path, so callers may receive the
     * same Bitmap instance repeatedly; the !! throws if the drawable resource resolves to null.
     */
    private val placeholder: Bitmap by lazy {
        ContextCompat.getDrawable(context, PlaceholderRes.markerPlaceholder)
            ?.let { drawableToBitmap(it) }!!
    }

    /**
     * The ContextThemeWrapper applies the marker theme's attributes during inflation; passing a
     * null parent with attachToRoot false leaves the view detached so it can be measured and drawn
     * off-screen.
     */
    private fun createBinding(): MarkerBinding {
        return MarkerBinding.inflate(
            LayoutInflater.from(
                ContextThemeWrapper(
                    context,
                    ThemeRes.markerTheme
                )
            ),
            null,
            false
        )
    }

    private fun createImageBinding(): ImageMarkerBinding {
        return ImageMarkerBinding.inflate(
            LayoutInflater.from(
                ContextThemeWrapper(
                    context,
                    ThemeRes.markerTheme
                )
            ),
            null,
            false
        )
    }

    fun renderMarkerAsync(
        orderNum: Int,
        title: String?,
        parkCode: String
    ): Single<Bitmap> {
        // Wrapping the render in fromCallable defers inflation, measuring and drawing until
        // subscription, so they run on the IO thread; only the finished bitmap reaches the main
        // thread.
        return Single.fromCallable {
            renderMarker(orderNum, title)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun renderMarker(
        orderNum: Int,
        title: String?
    ): Bitmap {
        // The lambda is a factory, so each call inflates a fresh binding rather than reusing views
        // between markers.
        return { createBinding() }
            .render(
                bind = {
                    outlineText.apply {
                        text = title
                        strokeWidth = 2f
                        strokeColor = Color.WHITE
                        strokeStyle = Paint.Style.FILL_AND_STROKE
                    }

                    countText.text = "$orderNum"
                }
            ) {
                root
            }
    }

    /**
     * Saturation 0 maps each pixel to a gray of its weighted luminance; the output is a new bitmap
     * of the same size and the input is not modified.
     */
    private fun desaturate(bitmap: Bitmap): Bitmap {
        val cm = ColorMatrix().apply {
            setSaturation(0f)
        }
        val filter = ColorMatrixColorFilter(cm)
        val output = Paint().apply {
            colorFilter = filter
        }
        return Bitmap.createBitmap(
            bitmap.width,
            bitmap.height,
            Bitmap.Config.ARGB_8888
        ).apply {
            Canvas(this).drawBitmap(bitmap, 0f, 0f, output)
        }
    }

    /**
     * Calls the factory exactly once, applies the binding callback to that binding, then renders
     * whichever view toView selects.
     */
    private fun <T> (() -> T).render(
        bind: T.() -> Unit,
        toView: T.() -> View
    ): Bitmap {
        return invoke().let { binding ->
            bind(binding)

            toView(binding).render()
        }
    }

    /**
     * A BitmapDrawable's own bitmap is returned as is, not copied.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null)
            return drawable.bitmap

        // Drawables without an intrinsic size report -1, so they fall back to a 1x1 bitmap; for
        // example a plain color drawable becomes a single pixel.
        val bitmap = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
            Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        } else Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

        Canvas(bitmap).also { c ->
            drawable.setBounds(0, 0, c.width, c.height)
            drawable.draw(c)
        }

        return bitmap
    }

    private fun View.render(): Bitmap {
        // UNSPECIFIED with size 0 lets the view take its content size; if that measures to 0 in
        // either dimension, Bitmap.createBitmap throws IllegalArgumentException.
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        measure(spec, spec)
        layout(0, 0, measuredWidth, measuredHeight)
        return Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888).apply {
            draw(Canvas(this))
        }
    }

    fun loadMarkerImage(
        uri: Uri?,
        title: String?,
        parkCode: String
    ): Single<Bitmap> {
        // Only the fetch runs on IO; because map comes after observeOn, inflating and drawing the
        // image marker happen on the main thread.
        return uri.fetchImageOrPlaceholder(parkCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { image ->
                { createImageBinding() }
                    .render({
                        outlineText.apply {
                            text = title
                            strokeWidth = 2f
                            strokeColor = Color.WHITE
                            strokeStyle = Paint.Style.FILL_AND_STROKE
                        }

                        asset.setImageBitmap(image)
                    }) {
                        root
                    }
            }
    }

    private fun Uri?.fetchImageOrPlaceholder(parkCode: String): Single<Bitmap> {
        // A null Uri skips loading and emits the placeholder at once.
        return this?.let { imageUri ->
            imageUri.fetchImage(parkCode)
        } ?: Single.just(placeholder)
    }

    private fun Uri.fetchImage(parkCode: String): Single<Bitmap> {
        return when {
            Patterns.WEB_URL.matcher(this.toString()).matches() -> {
                imageAssetsLoader
                    .load(
                        url = this.toString(),
                        code = parkCode
                    )
                    .flatMap { image ->
                        Single.just(desaturate(image))
                    }
                    .onErrorReturn { placeholder }
                    .subscribeOn(Schedulers.io())
            }
            // Checked after the web test, so a web URL ending in .mp4 is still loaded and turned
            // grayscale by the first branch.
            context.isVideo(this) -> {
                imageAssetsLoader
                    .load(
                        url = this.toString(),
                        code = parkCode
                    )
                    .onErrorReturn { placeholder }
                    .subscribeOn(Schedulers.io())
            }
            else -> {
                Single.create<Bitmap> { emitter ->
                    var bitmap: Bitmap? = null

                    // Software allocation matters because the bitmap is later drawn onto a plain
                    // Canvas in View.render, which cannot draw hardware bitmaps; decode exceptions
                    // are swallowed and leave bitmap null.
                    fun decodeUri(uri: Uri) {
                        try {
                            bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                                ImageDecoder.decodeBitmap(
                                    ImageDecoder.createSource(contentResolver, uri)
                                ) { decoder, _, _ ->
                                    decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
                                }
                            else
                                MediaStore.Images.Media.getBitmap(contentResolver, uri)
                        } catch (_: Exception) {
                            /* nop. */
                        }
                    }

                    decodeUri(this)

                    if (bitmap == null) bitmap = placeholder

                    // A disposed subscriber gets nothing, but decoding has already run by then.
                    if (!emitter.isDisposed) emitter.onSuccess(bitmap!!)
                }
                    .subscribeOn(Schedulers.io())
            }
        }
    }

    /**
     * Returns true when the resolver reports a video/ MIME type or the lowercased path ends in a
     * listed extension, so "/DCIM/Clip.MOV" matches; a null path with an unknown type gives false.
     */
    private fun Context.isVideo(uri: Uri): Boolean {
        val mimeType = this.contentResolver.getType(uri)
        return (mimeType != null && mimeType.startsWith("video/")) ||
                uri.path?.lowercase()?.matches(".*\\.(mp4|mkv|webm|avi|mov)$".toRegex()) ?: false
    }
}
