// Stand-in for Filament's TextureHelper (com.google.android.filament.android, not served here): uploads nowhere.
package com.google.android.filament.android;

import android.graphics.Bitmap;
import com.google.android.filament.Engine;
import com.google.android.filament.Texture;

public final class TextureHelper {
    private TextureHelper() {}

    public static void setBitmap(Engine engine, Texture texture, int level, Bitmap bitmap) {
        // Nothing renders here, so there is no GPU texture to upload the bitmap into.
    }
}
