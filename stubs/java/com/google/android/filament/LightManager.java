// Stand-in for Filament's LightManager (not served here): a light builder that keeps what it is given
// and lights nothing.
package com.google.android.filament;

public class LightManager {
    public enum Type { SUN, DIRECTIONAL, POINT, FOCUSED_SPOT, SPOT }

    protected LightManager() {}

    public static class ShadowOptions {
        public int mapSize = 1024;
        public int shadowCascades = 1;
        public float[] cascadeSplitPositions = {0.125f, 0.25f, 0.50f};
        public float constantBias = 0.001f;
        public float normalBias = 1.0f;
        public float shadowFar = 0.0f;
        public float shadowNearHint = 1.0f;
        public float shadowFarHint = 100.0f;
        public boolean stable = false;
        public boolean lispsm = true;
        public boolean screenSpaceContactShadows = false;
        public int stepCount = 8;
        public float maxShadowDistance = 0.3f;
        public float blurWidth = 0.0f;
        public float shadowBulbRadius = 0.02f;
        public float[] transform = {0.0f, 0.0f, 0.0f, 1.0f};
    }

    public static class Builder {
        public final Type type;
        public float intensity = 100000f;
        public float[] direction = {0f, -1f, 0f};
        public float[] color = {1f, 1f, 1f};
        public boolean castShadows;
        public ShadowOptions shadowOptions;

        public Builder(Type type) { this.type = type; }

        public Builder intensity(float intensity) { this.intensity = intensity; return this; }

        public Builder direction(float x, float y, float z) { direction = new float[] {x, y, z}; return this; }

        public Builder color(float linearR, float linearG, float linearB) { color = new float[] {linearR, linearG, linearB}; return this; }

        public Builder castShadows(boolean enable) { castShadows = enable; return this; }

        public Builder shadowOptions(ShadowOptions options) { shadowOptions = options; return this; }

        /**
         * Creates no light component on the entity, unlike Filament, whose build attaches a light
         * with these settings to the entity through the engine.
         */
        public void build(Engine engine, int entity) {}
    }
}
