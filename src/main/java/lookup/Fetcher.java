package lookup;

import io.reactivex.rxjava3.core.Maybe;

public interface Fetcher {
  /**
   * Emits at most one result for the column, completes empty, or errors.
   */
  Maybe fetch(String column);
}
