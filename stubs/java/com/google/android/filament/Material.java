// Stand-in for Filament's Material (not served here): a material package that shades nothing; it keeps
// the name it was loaded from.
package com.google.android.filament;

public class Material {
    private final String name;

    public Material(String name) { this.name = name; }

    public String getName() { return name; }

    public MaterialInstance createInstance() { return new MaterialInstance(this); }

    public MaterialInstance getDefaultInstance() { return new MaterialInstance(this); }
}
