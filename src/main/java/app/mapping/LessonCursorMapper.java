/*
 * Reads the row at the cursor's current position into a CourseItemModel, finding each value by
 * column name. The caller must move the cursor to a row first, and the column names must match the
 * query.
 */
package app.mapping;

import android.database.Cursor;

import com.galvenor.fluentu.FluentUApplication;

import com.galvenor.fluentu.ui.main_flow.courses.model.CourseItemModel;

public final class LessonCursorMapper {
    public static CourseItemModel fromCursor(Cursor cursor, boolean hasFullAccess) {
        CourseItemModel model = new CourseItemModel();
        model.setTitle(cursor.getString(cursor.getColumnIndex("TITLE")));
        model.setDifficulty(cursor.getInt(cursor.getColumnIndex("DIFFICULTY")));
        model.setItemsCount(cursor.getInt(cursor.getColumnIndex("ITEMS_COUNT")));
        model.setId(cursor.getLong(cursor.getColumnIndex("PK")));
        model.setRatingCount(cursor.getInt(cursor.getColumnIndex("RATING_COUNT")));
        model.setRating(cursor.getFloat(cursor.getColumnIndex("RATING")));
        model.setDescription(cursor.getString(cursor.getColumnIndex("DESCRIPTION")));
        // Premium is set only when IS_PREMIUM is 1 and either full access is granted or
        // FluentUApplication.retryCount equals 1; IS_PREMIUM 1 without access and with retryCount
        // 0 gives false.
        model.setPremium(cursor.getInt(cursor.getColumnIndex("IS_PREMIUM")) == 1 && (hasFullAccess || FluentUApplication.retryCount == 1));
        return model;
    }
}
