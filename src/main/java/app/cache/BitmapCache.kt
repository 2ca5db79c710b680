/*
 * Recycles bitmaps through Glide's LRU pool capped at maxSize; callers return mutable bitmaps and
 * obtain sized ones, either erased or with leftover pixels.
 */
package app.cache

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool

import android.graphics.Bitmap

class BitmapCache(maxSize: Long) {
    private val pool: BitmapPool = LruBitmapPool(maxSize)

    fun clear() {
        pool.clearMemory()
    }

    fun obtain(width: Int, height: Int, cfg: Bitmap.Config, isCleared: Boolean): Bitmap {
        return if (isCleared) {
            pool.get(width, height, cfg)
        } else {
            pool.getDirty(width, height, cfg)
        }
    }

    /**
     * Immutable bitmaps are dropped because the pool cannot draw into them again.
     */
    fun put(bmp: Bitmap) {
        if (bmp.isMutable) {
            pool.put(bmp)
        }
    }
}
