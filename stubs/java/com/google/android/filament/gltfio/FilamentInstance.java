// Stand-in for Filament gltfio's FilamentInstance (not served here): an instance of a glTF model that
// keeps only where it was loaded from; nothing is parsed or drawn.
package com.google.android.filament.gltfio;

public class FilamentInstance {
    private final String source;
    private final FilamentAsset asset = new FilamentAsset();

    public FilamentInstance(String source) { this.source = source; }

    public String getSource() { return source; }

    public FilamentAsset getAsset() { return asset; }
}
