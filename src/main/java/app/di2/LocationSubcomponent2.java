package app.di2;

/**
 * Empty declaration; all members, including Builder's, come from Xa.b_2.
 */
public interface LocationSubcomponent2
extends Xa.b_2 {
   public interface Builder
   extends Xa.b_2.a_2 {
   }
}
