// Stand-in for Filament's Skybox (not served here): a sky that draws nothing.
package com.google.android.filament;

public class Skybox {
    protected Skybox() {}
}
