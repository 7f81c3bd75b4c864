/*
 * Restricts annotated ints to LOCKED, ACTIVE or IN_PRIORITY for lint checks; SOURCE retention
 * drops the annotation after compilation.
 */
package com.galvenor.fluentu.ui.inbetween_flow.course;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({CourseItemState.LOCKED, CourseItemState.ACTIVE, CourseItemState.IN_PRIORITY})
@Retention(RetentionPolicy.SOURCE)
public @interface CourseItemState {
    int LOCKED = 1;
    int ACTIVE = 2;
    int IN_PRIORITY = 3;
}
