package map;

public abstract class MapFactory {
    /**
     * Each call builds a new CategoriesListingView, typed only as MapFeature.
     */
    public static final MapFeature create() {
        // constructor variant that applies the default arguments
        return new CategoriesListingView(null, 1, null);
    }
}
