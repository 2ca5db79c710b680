// Stand-in for Filament's IndirectLight (not served here): a light that lights nothing; it keeps the
// intensity and irradiance it is given.
package com.google.android.filament;

public class IndirectLight {
    private float intensity = 30000f;
    private float[] irradiance;

    protected IndirectLight() {}

    public float getIntensity() { return intensity; }

    public void setIntensity(float intensity) { this.intensity = intensity; }

    public float[] getIrradiance() { return irradiance; }

    public static class Builder {
        private float[] irradiance;
        private Float intensity;

        public Builder() {}

        public Builder irradiance(int bands, float[] sh) { this.irradiance = sh; return this; }

        public Builder intensity(float envIntensity) { this.intensity = envIntensity; return this; }

        public IndirectLight build(Engine engine) {
            IndirectLight light = new IndirectLight();
            light.irradiance = irradiance;
            if (intensity != null) light.intensity = intensity;
            return light;
        }
    }
}
