package app.di2;

/**
 * Declares no members itself; both it and Builder inherit everything from Xa.b_2.
 */
public interface DatabaseSubcomponent
extends Xa.b_2 {
   public interface Builder
   extends Xa.b_2.a_2 {
   }
}
