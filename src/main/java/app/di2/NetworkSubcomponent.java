package app.di2;

/**
 * Declares no members; it and Builder take everything from Xa.b_2.
 */
public interface NetworkSubcomponent
extends Xa.b_2 {
   public interface Builder
   extends Xa.b_2.a_2 {
   }
}
