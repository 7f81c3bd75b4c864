/*
 * Integer codes 1 to 3 for watched, not-watched or rewatch media. They are kept in source only.
 */
package com.galvenor.fluentu.ui.inbetween_flow;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MediaContentState {
    int WATCHED  = 1;
    int NOT_WATCHED  = 2;
    int NEED_REWATCH = 3;
}
