/*
 * Uploads an Android bitmap into a Filament texture's chosen mip level, default 0, via
 * TextureHelper.
 */
package app.texture

import android.graphics.Bitmap
import com.google.android.filament.Engine
import com.google.android.filament.Texture
import com.google.android.filament.android.TextureHelper

fun Texture.setTextureBitmap(engine: Engine, bitmap: Bitmap, level: Int = 0) {
    TextureHelper.setBitmap(engine, this, level, bitmap)
}
