package app.layer.presenter;

import Vp.a_2;
import Vp.b_2;

/**
 * Declaration order fixes ordinal(); entries is built from values() in that order.
 */
public enum SheetValue {
    Hidden,
    PartiallyExpanded,
    Expanded;

    private static final a_2 entries = b_2.a(values());
}
