/*
 * Holds spaced-repetition settings as strings, each exposed only through a getter. The fields are
 * private, with no setters or annotations, so Gson fills them through ServerSettings. Gson uses
 * each field name as its exact JSON key, including the capitalised I1, I2, L1 and L4.
 */
package com.galvenor.fluentu.net.models;

public class SRSSettings {
    private String I1;
    private String I2;
    private String L1;
    private String L4;
    private String maxOneByOnePerSession;

    public String getI1() {
        return I1;
    }

    public String getI2() {
        return I2;
    }

    /**
     * Declaration order among the getters does not affect mapping; initialEF is matched by name
     * like the rest.
     */
    private String initialEF;

    public String getInitialEF() {
        return initialEF;
    }

    public String getL1() {
        return L1;
    }

    public String getL4() {
        return L4;
    }

    /**
     * Values such as maxEF come back as raw strings, or null when the key is absent, so callers
     * parse them and supply defaults themselves.
     */
    public String getMaxEF() {
        return maxEF;
    }

    public String getMaxInterval() {
        return maxInterval;
    }

    public String getMaxNewPerSession() {
        return maxNewPerSession;
    }

    public String getMaxOneByOnePerSession() {
        return maxOneByOnePerSession;
    }

    public String getMaxRfrPerSession1() {
        return maxRfrPerSession1;
    }

    public String getMaxRfrPerSession2() {
        return maxRfrPerSession2;
    }

    public String getMinEF() {
        return minEF;
    }

    public String getMinQuality() {
        return minQuality;
    }

    public String getUnit() {
        return unit;
    }

    private String maxEF;
    private String maxInterval;
    private String maxNewPerSession;
    private String maxRfrPerSession1;
    private String maxRfrPerSession2;
    private String minEF;
    private String minQuality;
    private String unit;
}
