package app.di2;

/**
 * Nothing declared here; Xa.b_2 supplies the contract for it and Builder.
 */
public interface ServiceSubcomponent
extends Xa.b_2 {
   public interface Builder
   extends Xa.b_2.a_2 {
   }
}
