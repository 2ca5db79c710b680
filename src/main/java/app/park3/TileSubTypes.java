/*
 * Keeps one static set of three ParkTileSubTypes, built once at class initialization, and
 * getTileSubTypes returns that same set instance to every caller.
 */
package app.park3;

import kotlin.collections.SetsKt;

import gov.fendabex.mobileapp.park.data.model.ParkTileSubTypes;

import java.util.Set;

public abstract class TileSubTypes {
    private static final Set tileSubTypeSet = SetsKt.setOf(new ParkTileSubTypes[] {
            ParkTileSubTypes.WHAT_TO_SEE_TILE,
            ParkTileSubTypes.WHERE_TO_STAY_TILE,
            ParkTileSubTypes.CUSTOM_TILE
    });

    public static final Set getTileSubTypes() {
        return tileSubTypeSet;
    }
}
