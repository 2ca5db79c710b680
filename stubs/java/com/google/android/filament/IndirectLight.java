// Stand-in for Filament's IndirectLight (not served here): a light that lights nothing.
package com.google.android.filament;

public class IndirectLight {
    protected IndirectLight() {}
}
