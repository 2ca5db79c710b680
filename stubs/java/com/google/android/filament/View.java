// Stand-in for Filament's View (not served here): keeps the shadow settings the app sets; renders nothing.
package com.google.android.filament;

public class View {
    public enum ShadowType { PCF, VSM, DPCF, PCSS }

    public static class VsmShadowOptions {
        public int anisotropy = 0;
        public boolean mipmapping = false;
        public int msaaSamples = 1;
        public boolean highPrecision = false;
        public float minVarianceScale = 0.5f;
        public float lightBleedReduction = 0.15f;
    }

    private boolean shadowingEnabled = true;
    private ShadowType shadowType = ShadowType.PCF;
    private VsmShadowOptions vsmShadowOptions = new VsmShadowOptions();

    /**
     * Built directly here, whereas Filament hands out views only through Engine.createView.
     */
    public View() {}

    public void setShadowingEnabled(boolean enabled) { shadowingEnabled = enabled; }

    public boolean isShadowingEnabled() { return shadowingEnabled; }

    public void setShadowType(ShadowType type) { shadowType = type; }

    public ShadowType getShadowType() { return shadowType; }

    public void setVsmShadowOptions(VsmShadowOptions options) { vsmShadowOptions = options; }

    public VsmShadowOptions getVsmShadowOptions() { return vsmShadowOptions; }
}
