package app.di2;

/**
 * Adds no members; the contract comes from Xa.b_2 and its nested a_2.
 */
public interface OfflineSubcomponent2
extends Xa.b_2 {
   public interface Builder
   extends Xa.b_2.a_2 {
   }
}
