package app.di2;

/**
 * Declares no members; everything is inherited from Xa.b_2 and Xa.b_2.a_2.
 */
public interface ListSubcomponent2
extends Xa.b_2 {
   public interface Builder
   extends Xa.b_2.a_2 {
   }
}
