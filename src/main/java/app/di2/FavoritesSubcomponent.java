package app.di2;

/**
 * Empty interface; both it and Builder take every member from Xa.b_2.
 */
public interface FavoritesSubcomponent
        extends Xa.b_2 {
    public interface Builder
            extends Xa.b_2.a_2 {
    }
}
