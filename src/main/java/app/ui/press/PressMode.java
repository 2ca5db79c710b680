package app.ui.press;

import Vp.a_2;
import Vp.b_2;

/**
 * entries is built once from values(), so constant order matters.
 */
public enum PressMode {
    None,
    WhilePressed,
    Sticky;
    
    private static final a_2 entries = b_2.a(values());
}
