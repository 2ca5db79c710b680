package app.di2;

/**
 * Adds no members of its own. It and its Builder only extend Xa.b_2 types.
 */
public interface ViewModelComponent extends Xa.b_2 {
  public interface Builder extends Xa.b_2.a_2 {
  }
}
