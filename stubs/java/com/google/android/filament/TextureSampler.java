// Stand-in for Filament's TextureSampler (not served here): samples nothing.
package com.google.android.filament;

public class TextureSampler {
    public TextureSampler() {}
}
