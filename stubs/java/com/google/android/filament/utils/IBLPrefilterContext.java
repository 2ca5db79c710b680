// Stand-in for Filament's IBLPrefilterContext (com.google.android.filament.utils, not served here): filters nothing.
package com.google.android.filament.utils;

import com.google.android.filament.Engine;
import com.google.android.filament.Texture;

public class IBLPrefilterContext {

    public IBLPrefilterContext(Engine engine) {}

    public void destroy() {}

    public static class EquirectangularToCubemap {
        public EquirectangularToCubemap(IBLPrefilterContext context) {}

        public void destroy() {}
    }

    public static class SpecularFilter {
        public SpecularFilter(IBLPrefilterContext context) {}

        /** With no renderer the input comes back unfiltered. */
        public Texture run(Texture skybox) { return skybox; }

        public void destroy() {}
    }
}
