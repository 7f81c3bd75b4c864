/*
 * Holds a BaseResponse in a public field named data.
 */
package com.galvenor.fluentu.net.models.daily_goal;

import com.galvenor.fluentu.net.models.BaseResponse;

public class FreezeStreakResponse {
    public BaseResponse data;
}
