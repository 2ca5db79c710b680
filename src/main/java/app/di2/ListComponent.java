package app.di2;

/**
 * Adds no members; its Builder only extends Xa.b_2.a_2.
 */
public interface ListComponent extends Xa.b_2 {

    public interface Builder extends Xa.b_2.a_2 {
    }
}
