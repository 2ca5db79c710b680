package app.drawable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources as DrawableResources

object DrawableBitmapConverter {

  fun loadBitmap(context: Context, @DrawableRes resId: Int): Bitmap? {
    val drawable = DrawableResources.getDrawable(context, resId) ?: return null
    // A BitmapDrawable's own bitmap is returned directly and is shared with the drawable.
    if (drawable is BitmapDrawable) return drawable.bitmap

    // Draw a mutable copy so the shared constant state stays untouched.
    val constantState = drawable.constantState ?: return null
    val mutated: Drawable = constantState.newDrawable().mutate()

    // The size comes from the intrinsic dimensions, raised to one pixel when either one is zero
    // or negative, since createBitmap throws for such sizes.
    val bitmap = Bitmap.createBitmap(
      mutated.intrinsicWidth.coerceAtLeast(1),
      mutated.intrinsicHeight.coerceAtLeast(1),
      Bitmap.Config.ARGB_8888,
    )
    val canvas = Canvas(bitmap)
    // The bounds must cover the canvas, or the drawable draws at its previous, possibly empty,
    // bounds.
    mutated.setBounds(0, 0, canvas.width, canvas.height)
    mutated.draw(canvas)
    return bitmap
  }
}
