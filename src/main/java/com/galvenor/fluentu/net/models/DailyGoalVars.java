/*
 * Gson model with sixteen string values read from named JSON keys: numbered groups for points,
 * correct_wq, correct_cq and mins, plus the correction step and points content keys. Unlike the
 * response models beside it, it does not extend BaseResponse. Every value is kept as a String, so
 * any conversion is left to callers. The two streak recovery getters return fixed numbers that do
 * not depend on the parsed JSON.
 */
package com.galvenor.fluentu.net.models;

import com.google.gson.annotations.SerializedName;

public class DailyGoalVars {

    /**
     * A key absent from the JSON leaves its field null, and the matching getter then returns null.
     */
    @SerializedName("points_1")
    public String points1;

    @SerializedName("points_2")
    public String points2;

    @SerializedName("points_3")
    public String points3;

    @SerializedName("points_4")
    public String points4;

    @SerializedName("correct_wq_1")
    public String correctWQ1;

    @SerializedName("correct_wq_2")
    public String correctWQ2;

    @SerializedName("correct_wq_3")
    public String correctWQ3;

    @SerializedName("correct_cq_1")
    public String correctCQ1;

    @SerializedName("correct_cq_2")
    public String correctCQ2;

    @SerializedName("correct_cq_3")
    public String correctCQ3;

    @SerializedName("correct_correction_step")
    public String correctCorrectionStep;

    @SerializedName("points_content")
    public String pointsContent;

    @SerializedName("mins_1")
    public String mins1;

    @SerializedName("mins_2")
    public String mins2;

    @SerializedName("mins_3")
    public String mins3;

    @SerializedName("mins_4")
    public String mins4;

    public String getPoints1() {
        return points1;
    }

    public String getPoints2() {
        return points2;
    }

    public String getPoints3() {
        return points3;
    }

    public String getPoints4() {
        return points4;
    }

    public String getCorrectWQ1() {
        return correctWQ1;
    }

    public String getCorrectWQ2() {
        return correctWQ2;
    }

    public String getCorrectWQ3() {
        return correctWQ3;
    }

    public String getCorrectCQ1() {
        return correctCQ1;
    }

    public String getCorrectCQ2() {
        return correctCQ2;
    }

    public String getCorrectCQ3() {
        return correctCQ3;
    }

    public String getCorrectCorrectionStep() {
        return correctCorrectionStep;
    }

    public String getPointsContent() {
        return pointsContent;
    }

    public String getMins1() {
        return mins1;
    }

    public String getMins2() {
        return mins2;
    }

    public String getMins3() {
        return mins3;
    }

    public String getMins4() {
        return mins4;
    }

    /**
     * Fixed at 3 with no backing field, so the JSON cannot change it; changing it takes a code
     * change.
     */
    public int getStreakRecoveryFrom() {
        return 3;
    }

    /**
     * Fixed at 30, independent of any parsed value.
     */
    public int getStreakRecoveryPeriod() {
        return 30;
    }
}
