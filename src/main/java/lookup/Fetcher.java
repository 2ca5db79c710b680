/*
 * Looks up a T by a column string and returns an RxJava Maybe that emits at most one value.
 */
package lookup;

import io.reactivex.rxjava3.core.Maybe;

public interface Fetcher<T> {
  Maybe<T> fetch(String column);
}
