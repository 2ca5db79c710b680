package app.di2;

/**
 * Adds nothing of its own; nested interfaces are implicitly static, so Builder's modifier changes
 * nothing.
 */
public interface UserListSubcomponent
extends Xa.b_2 {
   public static interface Builder
   extends Xa.b_2.a_2 {
   }
}
