/*
 * Maps course data from the network into FuCourse and FuCourseEntity rows, and from those rows or
 * raw cursors into UI list models. Each premium flag shown in the UI comes from a stored premium
 * value combined with the free-plan argument. For courses, the global FluentUApplication.userState
 * is also checked. Cursor overloads read the current row by column name and neither move nor close
 * the cursor, which stays owned by the caller.
 */
package com.galvenor.fluentu.db.mapping;

import android.database.Cursor;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FuCourse;
import com.galvenor.fluentu.db.dao.FuCourseEntity;
import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.net.models.courses.CourseModel;
import com.galvenor.fluentu.net.models.courses.EntityModel;
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseContentModel;
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseItemModel;

public class CoursesMapper {

    public static FuCourse mapFromApiModel(CourseModel courseModel) {
        FuCourse course = new FuCourse();
        course.setPk(courseModel.id);
        course.setType(courseModel.type);
        course.setDescription(courseModel.description);
        course.setShortDescription(courseModel.shortDesc);
        course.setDifficulty(courseModel.difficulty);
        // A duration that is not a number, such as an empty string, is stored as 0 and does not
        // stop the mapping. For example, "12.5" becomes 12.5.
        try {
            course.setDuration(Float.parseFloat(courseModel.duration));
        } catch (NumberFormatException e) {
            course.setDuration(0f);
            e.printStackTrace();
        }
        course.setItemsCount(courseModel.itemsCount);
        // A freshly mapped course starts with zero items downloaded.
        course.setItemsDownloaded(0);
        course.setPremium(courseModel.premium);
        // The subscriber count arrives as text and falls back to 0 when it is not a whole number.
        try {
            course.setSubscribers(Long.parseLong(courseModel.subscribers));
        } catch (NumberFormatException e) {
            course.setSubscribers(0l);
            e.printStackTrace();
        }
        course.setTitle(courseModel.title);
        return course;
    }


    public static FuCourseEntity mapFromApiModel(EntityModel entityModel) {
        FuCourseEntity courseEntity = new FuCourseEntity();
        courseEntity.setCourse(entityModel.courseId);
        courseEntity.setDate(entityModel.date);
        // The cast narrows the weight to int.
        courseEntity.setWeight((int) entityModel.weight);
        courseEntity.setEntityId(entityModel.entityId);
        courseEntity.setEntityType(entityModel.entity);
        return courseEntity;
    }

    public static CourseItemModel mapFrom(FuCourse courseEntity, boolean freeplan) {
        CourseItemModel course = new CourseItemModel();
        course.setTitle(courseEntity.getTitle());
        course.setDifficulty(courseEntity.getDifficulty());
        course.setItemsCount(courseEntity.getItemsCount());
        course.setId(courseEntity.getPk());
        course.setDescription(courseEntity.getDescription());
        // Premium shows only when the stored flag is exactly 1 and either freeplan is true or
        // userState is 1. For example, flag 1 with freeplan false and userState 0 gives false, and
        // a null flag gives false.
        course.setPremium(
                courseEntity.getPremium() != null && courseEntity.getPremium() == 1
                        && (freeplan || FluentUApplication.userState == 1));
        return course;
    }

    public static CourseItemModel mapFrom(Cursor courseEntity, boolean freeplan) {
        CourseItemModel course = new CourseItemModel();
        // getColumnIndex returns -1 for a missing column, and reading index -1 fails. The cursor
        // must therefore sit on a row and select TITLE, DIFFICULTY, ITEMS_COUNT, PK, RATING_COUNT,
        // RATING, DESCRIPTION and IS_PREMIUM.
        course.setTitle(courseEntity.getString(courseEntity.getColumnIndex("TITLE")));
        course.setDifficulty(courseEntity.getInt(courseEntity.getColumnIndex("DIFFICULTY")));
        course.setItemsCount(courseEntity.getInt(courseEntity.getColumnIndex("ITEMS_COUNT")));
        course.setId(courseEntity.getLong(courseEntity.getColumnIndex("PK")));
        course.setRatingCount(courseEntity.getInt(courseEntity.getColumnIndex("RATING_COUNT")));
        course.setRating(courseEntity.getFloat(courseEntity.getColumnIndex("RATING")));
        course.setDescription(courseEntity.getString(courseEntity.getColumnIndex("DESCRIPTION")));
        course.setPremium(
                courseEntity.getInt(courseEntity.getColumnIndex("IS_PREMIUM")) == 1
                        && (freeplan || FluentUApplication.userState == 1));
        return course;
    }

    public static CourseContentModel mapDbModel(FuFlashcard flashcard, boolean isFreePlan, long courseId) {
        // The model gets the course id narrowed to int.
        CourseContentModel flashcardModel = new CourseContentModel(flashcard.getPk(), (int) courseId, "Flashcard");
        // userState plays no part here, unlike in the course mappers: the flag must be 1 and
        // isFreePlan must be true.
        flashcardModel.setPremium(flashcard.getIsPremium() == 1 && isFreePlan);
        flashcardModel.setTitle(flashcard.getName());
        flashcardModel.setDifficulty(flashcard.getDifficulty());
        return flashcardModel;
    }

    public static CourseContentModel mapDbModel(FContent content, boolean isFreePlan, long courseId) {
        CourseContentModel flashcardModel = new CourseContentModel(content.getPk(),
                (int) courseId,
                content.getContentType().equals("video") ? "Video" : "Audio"
        );
        flashcardModel.setPremium(content.getPremiumPlan() == 1 && isFreePlan);
        flashcardModel.setTitle(content.getTitleEng());
        flashcardModel.setDifficulty(content.getDifficulty());
        flashcardModel.setDuration(content.getDurationHMC());
        return flashcardModel;
    }

    public static com.galvenor.fluentu.ui.main_flow.courses.model.CourseModel mapToCourseModel(Cursor courseEntity,
            boolean freeplan) {
        com.galvenor.fluentu.ui.main_flow.courses.model.CourseModel course =
                new com.galvenor.fluentu.ui.main_flow.courses.model.CourseModel();
        // This cursor needs only the TITLE, DIFFICULTY, PK and IS_PREMIUM columns.
        course.setName(courseEntity.getString(courseEntity.getColumnIndex("TITLE")));
        course.setDifficulty(courseEntity.getInt(courseEntity.getColumnIndex("DIFFICULTY")));
        course.setId(courseEntity.getLong(courseEntity.getColumnIndex("PK")));
        course.setPremium(
                courseEntity.getInt(courseEntity.getColumnIndex("IS_PREMIUM")) == 1
                        && (freeplan || FluentUApplication.userState == 1));
        return course;
    }
}
