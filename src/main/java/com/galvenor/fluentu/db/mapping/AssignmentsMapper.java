/*
 * Converts one assignment from a network response into the stored FAssignment. The due string
 * becomes a long and the added text becomes epoch seconds, and each value is 0 when it cannot be
 * parsed or is empty.
 */
package com.galvenor.fluentu.db.mapping;

import android.text.TextUtils;

import com.galvenor.fluentu.db.room.FAssignment;
import com.galvenor.fluentu.net.models.assignments.AssignmentsActionResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

public class AssignmentsMapper {


    public static FAssignment mapAssignments(AssignmentsActionResponse.AddAssignmentModel assignmentModel) {
        FAssignment assignment = new FAssignment();
        assignment.setPk(assignmentModel.getId());
        long due = 0;
        try {
            due = Long.parseLong(assignmentModel.getDue());
        } catch (NumberFormatException e) {
            // due stays 0
        }
        assignment.setDue(due);
        long timeSec = 0;
        if (!TextUtils.isEmpty(assignmentModel.getAdded())) {
            // The pattern is parsed in the device's default time zone, so the same text gives
            // different seconds on devices set to different zones.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date addedDate = sdf.parse(assignmentModel.getAdded());
                // Integer division drops the milliseconds.
                timeSec = addedDate.getTime()/1000;
            } catch (ParseException e) {
                e.printStackTrace();
                Timber.e(e.getCause());
            }
        }
        assignment.setDateAdded(timeSec);
        assignment.setType(assignmentModel.getType());
        return assignment;
    }
}
