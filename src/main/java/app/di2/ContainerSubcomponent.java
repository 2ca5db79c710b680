package app.di2;

/**
 * Declares no members; it and its Builder inherit all from Xa.b_2.
 */
public interface ContainerSubcomponent
extends Xa.b_2 {
   public interface Builder
   extends Xa.b_2.a_2 {
   }
}
