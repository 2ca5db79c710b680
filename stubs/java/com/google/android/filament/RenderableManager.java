// Stand-in for Filament's RenderableManager (not served here): only its primitive types.
package com.google.android.filament;

public class RenderableManager {
    public enum PrimitiveType { POINTS, LINES, LINE_STRIP, TRIANGLES, TRIANGLE_STRIP }

    protected RenderableManager() {}
}
