/*
 * Holds three fixed tables of integer pairs, built once in the static initializer and handed out
 * by static getters; no method computes anything. In every table the first values rise strictly
 * from entry to entry and each second value is 1, 2 or 3, so code walking a list in order meets
 * the first values from smallest to largest.
 */
package map;

import Qp.v_2;

import android.util.Pair;

import java.util.List;

public abstract class ZoomScales {
    public static final List getFullScales() {
        return extendedScales;
    }

    public static final List getExtendedScales() {
        return fullScales;
    }

    /**
     * Returns the shared static list itself rather than a copy, so every caller sees the same
     * instance.
     */
    public static final List getTrailScales() {
        return trailScales;
    }

    /**
     * Typed as pairs of Integer; the raw Pair constructions below autobox each int literal.
     */
    private static final List<Pair<Integer, Integer>> fullScales;
    private static final List<Pair<Integer, Integer>> extendedScales;
    private static List<Pair<Integer, Integer>> trailScales;

    static {
        // 37 entries from 1 to 15000000; every entry whose first value starts with 3 or 6, along
        // with 75, pairs with 3, and all the rest pair with 2.
        fullScales = v_2.r(new Pair[]{
                new Pair(1, 2),
                new Pair(2, 2),
                new Pair(4, 2),
                new Pair(10, 2),
                new Pair(20, 2),
                new Pair(50, 2),
                new Pair(75, 3),
                new Pair(100, 2),
                new Pair(150, 2),
                new Pair(200, 2),
                new Pair(300, 3),
                new Pair(500, 2),
                new Pair(1000, 2),
                new Pair(1500, 2),
                new Pair(3000, 3),
                new Pair(5000, 2),
                new Pair(10000, 2),
                new Pair(20000, 2),
                new Pair(30000, 3),
                new Pair(50000, 2),
                new Pair(100000, 2),
                new Pair(200000, 2),
                new Pair(300000, 3),
                new Pair(400000, 2),
                new Pair(500000, 2),
                new Pair(600000, 3),
                new Pair(800000, 2),
                new Pair(1000000, 2),
                new Pair(2000000, 2),
                new Pair(3000000, 3),
                new Pair(4000000, 2),
                new Pair(5000000, 2),
                new Pair(6000000, 3),
                new Pair(8000000, 2),
                new Pair(10000000, 2),
                new Pair(12000000, 2),
                new Pair(15000000, 2)
        });

        // 42 entries from 1 to 52800000; the opening pair (1, 1) is the only one in any table with
        // a second value of 1, and 3 appears alongside 75, 300, 600, 15840, 79200, 158400,
        // 1584000, 3168000, 7920000 and 31680000.
        extendedScales = v_2.r(new Pair[]{
                new Pair(1, 1),
                new Pair(4, 2),
                new Pair(6, 2),
                new Pair(10, 2),
                new Pair(20, 2),
                new Pair(30, 2),
                new Pair(50, 2),
                new Pair(75, 3),
                new Pair(100, 2),
                new Pair(200, 2),
                new Pair(300, 3),
                new Pair(400, 2),
                new Pair(600, 3),
                new Pair(800, 2),
                new Pair(1000, 2),
                new Pair(1320, 2),
                new Pair(2640, 2),
                new Pair(5280, 2),
                new Pair(10560, 2),
                new Pair(15840, 3),
                new Pair(21120, 2),
                new Pair(42240, 2),
                new Pair(63360, 2),
                new Pair(79200, 3),
                new Pair(105600, 2),
                new Pair(158400, 3),
                new Pair(211200, 2),
                new Pair(422400, 2),
                new Pair(633600, 2),
                new Pair(1056000, 2),
                new Pair(1584000, 3),
                new Pair(2112000, 2),
                new Pair(3168000, 3),
                new Pair(5280000, 2),
                new Pair(7920000, 3),
                new Pair(10560000, 2),
                new Pair(15840000, 2),
                new Pair(21120000, 2),
                new Pair(26400000, 2),
                new Pair(31680000, 3),
                new Pair(42240000, 2),
                new Pair(52800000, 2)
        });

        // 27 entries from 6 to 30380600; only 18, 180, 18228, 182283, 1822836 and 18228360 pair
        // with 3, the rest with 2.
        trailScales = v_2.r(new Pair[]{
                new Pair(6, 2),
                new Pair(12, 2),
                new Pair(18, 3),
                new Pair(30, 2),
                new Pair(60, 2),
                new Pair(120, 2),
                new Pair(180, 3),
                new Pair(300, 2),
                new Pair(600, 2),
                new Pair(1200, 2),
                new Pair(3038, 2),
                new Pair(6076, 2),
                new Pair(12152, 2),
                new Pair(18228, 3),
                new Pair(30380, 2),
                new Pair(60761, 2),
                new Pair(121522, 2),
                new Pair(182283, 3),
                new Pair(303806, 2),
                new Pair(607612, 2),
                new Pair(1215224, 2),
                new Pair(1822836, 3),
                new Pair(3038060, 2),
                new Pair(6076120, 2),
                new Pair(12152240, 2),
                new Pair(18228360, 3),
                new Pair(30380600, 2)
        });
    }
}
