package imageloader

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.imagemodel.ImageType
import com.bumptech.glide.Glide
import kotlin.concurrent.thread

/**
 * Loads a park image for the widget as a Bitmap. The LiveData stays null until the image arrives,
 * and stays null when the url is blank or the load fails.
 */
class WidgetImageLoader {

    fun loadImage(url: String, parkCode: String, type: ImageType, context: Context): LiveData<Bitmap?> {
        val result = MutableLiveData<Bitmap?>(null)
        if (url.isBlank()) return result
        val appContext = context.applicationContext
        thread {
            runCatching {
                Glide.with(appContext).asBitmap().load(url).submit().get()
            }.onSuccess { result.postValue(it) }
        }
        return result
    }
}
