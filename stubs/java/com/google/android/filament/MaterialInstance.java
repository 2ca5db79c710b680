// Stand-in for Filament's MaterialInstance (not served here): keeps the parameters and flags the app
// sets, so they can be read back; shades nothing.
package com.google.android.filament;

import java.util.HashMap;
import java.util.Map;

public class MaterialInstance {
    private final Material material;
    private final Map<String, Object> parameters = new HashMap<>();
    private boolean doubleSided;
    private boolean depthCulling = true;
    private boolean depthWrite = true;

    public MaterialInstance(Material material) { this.material = material; }

    public Material getMaterial() { return material; }

    public String getName() { return material != null ? material.getName() : ""; }

    public void setParameter(String name, boolean x) { parameters.put(name, x); }

    public void setParameter(String name, float x) { parameters.put(name, x); }

    public void setParameter(String name, int x) { parameters.put(name, x); }

    public void setParameter(String name, float x, float y) { parameters.put(name, new float[] {x, y}); }

    public void setParameter(String name, float x, float y, float z) { parameters.put(name, new float[] {x, y, z}); }

    public void setParameter(String name, float x, float y, float z, float w) { parameters.put(name, new float[] {x, y, z, w}); }

    /**
     * Only the texture is kept and the sampler is dropped, while Filament binds the texture
     * together with the sampler's filtering and wrap settings.
     */
    public void setParameter(String name, Texture texture, TextureSampler sampler) { parameters.put(name, texture); }

    public Object getParameter(String name) { return parameters.get(name); }

    public void setDoubleSided(boolean doubleSided) { this.doubleSided = doubleSided; }

    public boolean isDoubleSided() { return doubleSided; }

    public void setDepthCulling(boolean enable) { depthCulling = enable; }

    public boolean isDepthCullingEnabled() { return depthCulling; }

    public void setDepthWrite(boolean enable) { depthWrite = enable; }

    public boolean isDepthWriteEnabled() { return depthWrite; }
}
