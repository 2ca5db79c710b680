package app.map.listener;

/**
 * Static final int constants are inlined into callers, so changes need recompiling them.
 */
public abstract class MapResourceIds {
    public static final int LAYER_ICON = 2131231628;
    public static final int LAYER_LABEL = 2131231629;
    public static final int LAYER_SHADOW = 2131231630;
    public static final int LAYER_BACKGROUND = 2131231633;
}
