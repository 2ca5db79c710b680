package app.layout;

import Z9.a_2;

public final class LayoutPresets {
    /**
     * The single instance; the private constructor prevents any others.
     */
    public static final LayoutPresets INSTANCE = new LayoutPresets();

    private LayoutPresets() {
    }

    public final a_2 createDefaultLayout() {
        // Each call builds a new a_2. All presets share l(), B() and m(8.0) as their first three
        // arguments; default uses 6.0 and 15.0 next.
        return a_2.b.k(
                a_2.b.l(),
                a_2.b.B(),
                a_2.b.m(8.0),
                a_2.b.m(6.0),
                a_2.b.m(16.0),
                a_2.b.m(15.0)
        );
    }

    public final a_2 createCompactLayout() {
        // Compact uses 4.0 and 12.0 where default uses 6.0 and 15.0.
        return a_2.b.k(
                a_2.b.l(),
                a_2.b.B(),
                a_2.b.m(8.0),
                a_2.b.m(4.0),
                a_2.b.m(16.0),
                a_2.b.m(12.0)
        );
    }

    public final a_2 createWideLayout() {
        // Wide uses 10.0 and 25.0 where default uses 6.0 and 15.0.
        return a_2.b.k(
                a_2.b.l(),
                a_2.b.B(),
                a_2.b.m(8.0),
                a_2.b.m(10.0),
                a_2.b.m(16.0),
                a_2.b.m(25.0)
        );
    }

    public final a_2 createThinLayout() {
        // Thin also changes the fifth argument, to 12.0 from 16.0.
        return a_2.b.k(
                a_2.b.l(),
                a_2.b.B(),
                a_2.b.m(8.0),
                a_2.b.m(0.3),
                a_2.b.m(12.0),
                a_2.b.m(1.0)
        );
    }
}
