/*
 * Declares saving a list under a park code and a Maybe lookup by that code.
 */
package parks;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

public interface ParksRepository {
    Completable saveAll(String parkCode, List items);

    Maybe findById(String parkCode);
}
