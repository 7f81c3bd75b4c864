/*
 * Pairs a position with an integer-to-integer intervalMap. Both are set only in the constructor
 * and read back through getters, and the map is stored and returned as it was passed.
 */
package com.galvenor.fluentu.ui.main_flow.rating;

import java.util.HashMap;

public class RatingSettings {
    private int position;
    private HashMap<Integer, Integer> intervalMap;

    public RatingSettings(int position, HashMap<Integer, Integer> intervalMap) {
        this.position = position;
        this.intervalMap = intervalMap;
    }

    public int getPosition() {
        return position;
    }

    public HashMap<Integer, Integer> getIntervalMap() {
        return intervalMap;
    }
}
