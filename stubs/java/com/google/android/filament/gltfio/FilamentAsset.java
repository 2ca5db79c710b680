// Stand-in for Filament gltfio's FilamentAsset (not served here): a loaded glTF asset; nothing is parsed
// here, so its bounding box stays empty at the origin.
package com.google.android.filament.gltfio;

import com.google.android.filament.Box;

public class FilamentAsset {
    private final Box boundingBox = new Box();

    public Box getBoundingBox() { return boundingBox; }
}
