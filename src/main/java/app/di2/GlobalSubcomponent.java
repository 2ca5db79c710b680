package app.di2;

/**
 * Nothing declared here; the contract comes from Xa.b_2 and its a_2.
 */
public interface GlobalSubcomponent
extends Xa.b_2 {
   public interface Builder
   extends Xa.b_2.a_2 {
   }
}
