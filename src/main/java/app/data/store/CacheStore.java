/*
 * Marker interface: a BaseStore subtype that adds no members of its own.
 */
package app.data.store;

import app.data.base.BaseStore;

public interface CacheStore
extends BaseStore {
}
