/*
 * Maps values in RxJava chains, with kind choosing the behaviour. Kind 0 handles an error: an
 * SQLException switches to the first observable, subscribed on the IO scheduler and followed
 * through MultiCallback kind 0 by the second, while any other error is passed on unchanged. Any
 * other kind turns a course entity into a StudyCard. It loads either the flashcard, for "deck"
 * entities, or the content row from the DAO session, then sets the lock, restriction, progress and
 * status fields. Ids of content without downloaded captions are added to the shared list.
 */
package app.db.schema;

import android.database.SQLException;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FuCourseEntity;
import com.galvenor.fluentu.db.dao.FuFlashcard;

import java.util.List;

import app.browse.view.CourseDownloadTask;
import app.study.StudyCard;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public final class CourseEntityMapper implements Function
{
    /**
     * 0 selects the error fallback; any other value selects the entity-to-card mapping.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public CourseEntityMapper(int kind, Object first, Object second)
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object input)
    {
        switch(kind)
        {
            case 0: {
                Observable onErrorFallback = (Observable)first;
                Observable fallback = (Observable)second;
                Throwable throwable = (Throwable)input;

                Observable result;
                if(throwable instanceof SQLException)
                {
                    // Each item from the first observable is mapped by MultiCallback kind 0 to the
                    // second observable, so the result emits the second observable's items.
                    result = onErrorFallback.subscribeOn(Schedulers.io()).flatMap(new MultiCallback(fallback, 0));
                }
                else
                {
                    // Errors that are not database errors are emitted again, so the stream still
                    // fails.
                    result = Observable.error(throwable);
                }

                return result;
            }

            default: {
                CourseDownloadTask task = (CourseDownloadTask)first;
                List captionlessIds = (List)second;
                FuCourseEntity entity = (FuCourseEntity)input;
                StudyCard card = null;
                if(entity.getEntityType().equals("deck")) {
                    // A missing flashcard leaves card null, which leads to the empty card at the
                    // end.
                    if(task.daoSession.get().getFuFlashcardDao().load((long)entity.getEntityId().intValue()) != null) {
                        FuFlashcard flashcard = task.daoSession.get().getFuFlashcardDao().load((long)entity.getEntityId().intValue());
                        boolean freeUser = !task.accessChecker.isPremium(task.user);
                        boolean restricted;
                        // Deck cards are restricted whenever the application's static retryCount
                        // equals 1, with no best-content check.
                        if(FluentUApplication.retryCount == 1) {
                            restricted = true;
                        } else {
                            restricted = false;
                        }

                        boolean locked;
                        // A card is locked only when the item's premium flag is 1 and the user is
                        // not premium.
                        if(flashcard.getIsPremium().intValue() == 1 && freeUser) {
                            locked = true;
                        } else {
                            locked = false;
                        }

                        card = new StudyCard();
                        card.id = flashcard.getPk();
                        card.locked = locked;
                        card.title = flashcard.getName();
                        card.type = "Flashcard";
                        card.difficulty = flashcard.getDifficulty();
                        card.wordsCount = flashcard.getWordsCount();
                        card.duration = "";
                        float progress;
                        // Progress and status depend only on whether the word count is zero:
                        // nonzero gives progress 0 and status 1, and zero gives progress 100 and
                        // status 3.
                        if(flashcard.getWordsCount().intValue() != 0) {
                            progress = 0.0F;
                        } else {
                            progress = 100.0F;
                        }

                        card.progress = progress;
                        int status;
                        if(flashcard.getWordsCount().intValue() != 0) {
                            status = 1;
                        } else {
                            status = 3;
                        }

                        card.status = status;
                        card.restricted = restricted;
                        // Counts the deck cards built, on the shared task.
                        task.flashcardCount = task.flashcardCount + 1;
                    }
                } else {
                    boolean restricted;
                    // For non-deck entities, restriction applies only when retryCount is 1 and the
                    // best-content set is loaded, and then only to items that are not in that set.
                    if(FluentUApplication.retryCount == 1 && task.bestContent != null) {
                        restricted = !task.isBestContent(entity.getEntityId().intValue());
                    } else {
                        restricted = false;
                    }

                    if(task.daoSession.get().getFContentDao().load((long)entity.getEntityId().intValue()) != null) {
                        FContent content = task.daoSession.get().getFContentDao().load((long)entity.getEntityId().intValue());
                        boolean freeUser = !task.accessChecker.isPremium(task.user);
                        card = new StudyCard();
                        card.id = content.getPk();
                        boolean locked;
                        if(content.getPremiumPlan().intValue() == 1 && freeUser) {
                            locked = true;
                        } else {
                            locked = false;
                        }

                        card.locked = locked;
                        card.title = content.getTitleEng();
                        // Any content type other than "video" is labelled Audio.
                        if(content.getContentType().equals("video")) {
                            card.type = "Video";
                        } else {
                            card.type = "Audio";
                        }

                        card.difficulty = content.getDifficulty();
                        card.wordsCount = content.getFeaturedWords();
                        card.duration = content.getDurationHMC();
                        boolean captionsMissing;
                        // Only a caption flag of exactly 1 counts as downloaded; any other value
                        // marks captions missing and adds the id to captionlessIds.
                        if(content.getAreCaptDownl().intValue() == 1) {
                            captionsMissing = false;
                        } else {
                            captionsMissing = true;
                        }

                        card.captionsMissing = captionsMissing;
                        float progress;
                        if(content.getFeaturedWords().intValue() != 0) {
                            progress = 0.0F;
                        } else {
                            progress = 100.0F;
                        }

                        card.progress = progress;
                        int status;
                        if(content.getFeaturedWords().intValue() != 0) {
                            status = 1;
                        } else {
                            status = 3;
                        }

                        card.status = status;
                        card.restricted = restricted;
                        if(card.captionsMissing) {
                            captionlessIds.add(Long.valueOf(card.id));
                        }
                    }
                }

                if(card != null) {
                    int weight;
                    // Null weight and null date both default to 0.
                    if(entity.getWeight() != null) {
                        weight = entity.getWeight().intValue();
                    } else {
                        weight = 0;
                    }

                    card.weight = weight;
                    long date;
                    if(entity.getDate() == null) {
                        date = 0L;
                    } else {
                        date = entity.getDate().longValue();
                    }

                    card.date = date;
                    // Under the same best-content condition the lock is recomputed from the card
                    // id, which overrides the premium-based lock for both deck and content cards.
                    if(FluentUApplication.retryCount == 1 && task.bestContent != null) {
                        card.locked = !task.isBestContent(card.id);
                    }
                } else {
                    // Returning an empty card rather than null keeps the mapper from emitting
                    // null, which RxJava streams do not accept.
                    card = new StudyCard();
                }

                return card;
            }
        }
    }
}
