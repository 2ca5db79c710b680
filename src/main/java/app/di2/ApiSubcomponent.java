package app.di2;

/**
 * Empty declaration; every member, Builder's too, comes from Xa.b_2.
 */
public interface ApiSubcomponent
extends Xa.b_2 {
   public interface Builder
   extends Xa.b_2.a_2 {
   }
}
