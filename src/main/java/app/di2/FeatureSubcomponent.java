package app.di2;

/**
 * Adds nothing of its own; Xa.b_2 and Xa.b_2.a_2 define it.
 */
public interface FeatureSubcomponent
extends Xa.b_2 {
   public interface Builder
   extends Xa.b_2.a_2 {
   }
}
