package app.di2;

/**
 * Nothing declared here; the contract is inherited from Xa.b_2 and a_2.
 */
public interface DetailSubcomponent
extends Xa.b_2 {
   public interface Builder
   extends Xa.b_2.a_2 {
   }
}
