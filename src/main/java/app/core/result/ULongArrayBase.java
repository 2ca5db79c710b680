/*
 * get reads array[index] and returns it through MapAction.create; an index out of range throws
 * ArrayIndexOutOfBoundsException.
 */
package app.core.result;

import java.util.Collection;

import markers.CollectionMarker;

public abstract class ULongArrayBase implements Collection, CollectionMarker {
    public static final long get(long[] array, int index) {
        return MapAction.create(array[index]);
    }
}
