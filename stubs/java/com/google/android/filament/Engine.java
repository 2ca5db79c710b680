// Stand-in for Filament's Engine (com.google.android.filament, not served here): a renderer that draws nothing.
package com.google.android.filament;

public class Engine {
    private boolean valid = true;

    protected Engine() {}

    public static Engine create() { return new Engine(); }

    public boolean isValid() { return valid; }

    public void destroy() { valid = false; }
}
