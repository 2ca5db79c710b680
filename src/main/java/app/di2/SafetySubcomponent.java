package app.di2;

/**
 * Nothing declared here; it and its Builder inherit all from Xa.b_2.
 */
public interface SafetySubcomponent
extends Xa.b_2 {
   public interface Builder
   extends Xa.b_2.a_2 {
   }
}
