package app.theme3;

import P0.x0_2;

import i0.E4_2;

public abstract class DefaultSurfaceStyles {

    /**
     * Created once when the class loads; every caller shares this instance.
     */
    private static final E4_2 defaultSurfaceStyle = new E4_2(x0_2.b.f(), new h0.c_2(0f,0f,0f,0f),null);

    public static final E4_2 getDefaultSurfaceStyle() {
        return defaultSurfaceStyle;
    }
}
