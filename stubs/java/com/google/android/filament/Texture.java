// Stand-in for Filament's Texture (com.google.android.filament, not served here): a texture that holds no pixels.
package com.google.android.filament;

public class Texture {
    protected Texture() {}
}
