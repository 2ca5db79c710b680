package app.lookup2;

import io.reactivex.rxjava3.core.Single;

/**
 * Looks up a string with a boolean flag and returns the result asynchronously as an RxJava Single.
 */
public interface LookupService {
    Single lookup(String str, boolean flag);
}
