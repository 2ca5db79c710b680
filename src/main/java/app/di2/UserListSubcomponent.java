/*
 * Adds no members; it and its Builder inherit everything from AndroidInjector.
 */
package app.di2;

public interface UserListSubcomponent
extends dagger.android.AndroidInjector {
   public static interface Builder
   extends dagger.android.AndroidInjector.Factory {
   }
}
