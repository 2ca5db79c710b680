/*
 * One lookup that takes a string and a flag and returns an untyped Single.
 */
package app.navigation11;

import io.reactivex.rxjava3.core.Single;

public interface SearchRepository {
    Single lookup(String value, boolean flag);
}
