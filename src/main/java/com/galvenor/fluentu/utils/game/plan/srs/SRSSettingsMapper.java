/*
 * Converts the network model's string-valued settings into an SRSSettings. Each numeric field
 * treats a null or empty string as 0, and a malformed number propagates as NumberFormatException
 * rather than falling back. The unit string goes through mappingUnit.
 */
package com.galvenor.fluentu.utils.game.plan.srs;

import android.text.TextUtils;

public class SRSSettingsMapper {

    public static SRSSettings mappingSettings(com.galvenor.fluentu.net.models.SRSSettings srsSettings) {

        SRSSettings result = new SRSSettings();

        // Fields read with Integer.parseInt must hold whole numbers: "2" maps to 2, while "2.0"
        // throws.
        result.setI1((TextUtils.isEmpty(srsSettings.getI1()) ? 0 : Integer.parseInt(srsSettings.getI1())));
        result.setI2(TextUtils.isEmpty(srsSettings.getI2()) ? 0 : Integer.parseInt(srsSettings.getI2()));
        result.setInitialEF(TextUtils.isEmpty(srsSettings.getInitialEF()) ? 0 : Double.parseDouble(srsSettings.getInitialEF()));
        result.setL1(TextUtils.isEmpty(srsSettings.getL1()) ? 0 : Integer.parseInt(srsSettings.getL1()));
        result.setL4(TextUtils.isEmpty(srsSettings.getL4()) ? 0 : Integer.parseInt(srsSettings.getL4()));
        // The easiness bounds are parsed as doubles and truncated toward zero, so "1.3" becomes 1
        // and "2.9" becomes 2.
        result.setMaxEF(TextUtils.isEmpty(srsSettings.getMaxEF()) ? 0 : (int) Double.parseDouble(srsSettings.getMaxEF()));
        result.setMaxInterval(TextUtils.isEmpty(srsSettings.getMaxInterval()) ? 0 : Integer.parseInt(srsSettings.getMaxInterval()));
        result.setMaxRfrPerSession1(TextUtils.isEmpty(srsSettings.getMaxRfrPerSession1()) ? 0 : Integer.parseInt(srsSettings.getMaxRfrPerSession1()));
        result.setMaxRfrPerSession2(TextUtils.isEmpty(srsSettings.getMaxRfrPerSession2()) ? 0 : Integer.parseInt(srsSettings.getMaxRfrPerSession2()));
        result.setMaxNewPerSession(TextUtils.isEmpty(srsSettings.getMaxNewPerSession()) ? 0 : Integer.parseInt(srsSettings.getMaxNewPerSession()));
        result.setMaxOneByOnePerSession(TextUtils.isEmpty(srsSettings.getMaxOneByOnePerSession()) ? 0 : Integer.parseInt(srsSettings.getMaxOneByOnePerSession()));
        result.setMinEF(TextUtils.isEmpty(srsSettings.getMinEF()) ? 0 : (int) Double.parseDouble(srsSettings.getMinEF()));
        result.setMinQuality(TextUtils.isEmpty(srsSettings.getMinQuality()) ? 0 : Integer.parseInt(srsSettings.getMinQuality()));
        result.setUnit(mappingUnit(srsSettings.getUnit()));

        return result;
    }

    /**
     * Matches the exact, case-sensitive toString names: "hour" gives HOUR_UNIT and "three_minute"
     * gives TEST_UNIT. A null, empty, "Hour" or any other string gives DAY_UNIT.
     */
    public static SRSSettings.SRSIntervalUnit mappingUnit(String unit) {
        if (TextUtils.isEmpty(unit)) {
            return SRSSettings.SRSIntervalUnit.DAY_UNIT;
        }

        if (unit.equals(SRSSettings.SRSIntervalUnit.DAY_UNIT.toString())) {
            return SRSSettings.SRSIntervalUnit.DAY_UNIT;
        }

        if (unit.equals(SRSSettings.SRSIntervalUnit.HOUR_UNIT.toString())) {
            return SRSSettings.SRSIntervalUnit.HOUR_UNIT;
        }

        if (unit.equals(SRSSettings.SRSIntervalUnit.MINUTE_UNIT.toString())) {
            return SRSSettings.SRSIntervalUnit.MINUTE_UNIT;
        }

        if (unit.equals(SRSSettings.SRSIntervalUnit.TEST_UNIT.toString())) {
            return SRSSettings.SRSIntervalUnit.TEST_UNIT;
        }

        return SRSSettings.SRSIntervalUnit.DAY_UNIT;
    }
}
