/*
 * Grows a collection with factory-made items until a requested index exists, so later index-based
 * access stays within its size.
 */
package app.collections.fill;

import java.util.Collection;

public class AutoFillList {
    private final Collection items;
    private final ItemFactory factory;

    public AutoFillList(Collection items, ItemFactory factory) {
        this.items = items;
        this.factory = factory;
    }

    private void fill(int maxPossibleIndex) {
        // Turns the target index into the number of items to add. With 2 items and index 4, that
        // is 4 - 1 = 3 items, giving size 5 so index 4 exists.
        maxPossibleIndex -= items.size() - 1;

        for (int i = 0; i < maxPossibleIndex; i++) {
            items.add(factory.create());
        }
    }

    public void ensureFilled(int maxPossibleIndex) {
        // A negative index is rejected before any growth.
        if (maxPossibleIndex < 0)
            throw new ArrayIndexOutOfBoundsException("index out of bounds");

        final int sizeIndex = items.size() - 1;
        if (maxPossibleIndex > sizeIndex) {
            fill(maxPossibleIndex);
        }
    }

    public interface ItemFactory {
        Object create();
    }
}
