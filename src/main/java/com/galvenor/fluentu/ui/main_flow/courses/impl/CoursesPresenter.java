/*
 * Presents the course unit list. loadData reads the active user's level on an io thread and picks
 * the first "course" row at that difficulty. It then builds one flat list in which each unit's
 * CourseModel is followed by that unit's sorted content items, and hands the list to the view on
 * the main thread. bindView must run first: it stores the view and starts the bus subscription
 * that forwards progress events, and loadCourseItemsObservable reads the view's context.
 * unbindView disposes the bus subscription and every stream in compositeDisposable, then clears
 * the view.
 */
package com.galvenor.fluentu.ui.main_flow.courses.impl;

import android.content.res.TypedArray;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FuCourse;
import com.galvenor.fluentu.db.dao.FuCourseDao;
import com.galvenor.fluentu.db.dao.FuCourseEntity;
import com.galvenor.fluentu.db.dao.FuCourseEntityDao;
import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.db.mapping.CoursesMapper;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.ProgressInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.interactors.model.BestContent;
import com.galvenor.fluentu.ui.main_flow.courses.ICoursesListView;
import com.galvenor.fluentu.ui.main_flow.courses.ICoursesPresenter;
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseContentModel;
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseItemModel;
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseModel;
import com.galvenor.fluentu.ui.main_flow.models.BuySubscriptionModel;
import com.galvenor.fluentu.ui.main_flow.models.ListItem;
import com.galvenor.fluentu.utils.ContentQueryUtils;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.rxbus.RxCursorIterable;
import com.galvenor.fluentu.utils.rxbus.events.CourseContentProgressEvent;
import com.galvenor.fluentu.utils.rxbus.events.CourseProgressEvent;
import com.galvenor.fluentu.utils.rxbus.events.ProgressSyncedEvent;
import com.galvenor.fluentu.utils.rxbus.events.ReloadCourseProgressEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CoursesPresenter implements ICoursesPresenter {
    /**
     * Bus subscription created by initBus on each bindView and disposed in unbindView.
     */
    private Disposable subscription;
    /**
     * Holds the loadData and refreshProgress streams. Once unbindView disposes it, RxJava disposes
     * anything added to it later straight away, so those calls start nothing on this instance
     * afterwards.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    @Inject
    DaoSession daoSession;
    @Inject
    RxBus rxBus;
    @Inject
    ProgressInteractor progressInteractor;
    @Inject
    IBestContentInteractor bestContentInteractor;
    @Inject
    IAccessCheckInteractor accessCheckInteractor;
    @Inject
    ImageUrlBuilder imageUrlBuilder;
    @Inject
    SharedHelper sharedHelper;
    @Inject
    EventsInteractor eventsInteractor;

    /**
     * Null before bindView and after unbindView; the bus and loadData callbacks check it before
     * calling the view.
     */
    private ICoursesListView view;
    private boolean dataLoadedFirstTime;
    /**
     * True when the last built unit list was empty; loadData then passes -1 as the tooltip
     * position.
     */
    private boolean coursesEmpty;
    private boolean eventSend;
    /**
     * Active user row loaded in loadData's map step, or null when no row exists; the following
     * flatMap reads it to decide the free-plan flag.
     */
    private FUser currentUser;
    int vocabrfrSize;

    @Inject
    public CoursesPresenter() {
    }

    @Override
    public void bindView(ICoursesListView view) {
        // The view is set before the bus starts, since the subscriber forwards events to it.
        this.view = view;
        initBus();
    }

    @Override
    public void unbindView() {
        // subscription is created in bindView, so this expects bindView to have run before.
        if (!subscription.isDisposed()) {
            subscription.dispose();
        }

        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }

        // Cleared last, so callbacks already queued on the main thread see null and skip the view.
        view = null;
    }

    private void initBus() {
        // Only the three listed event types pass the filter, and they are delivered on the main
        // thread so the view can be updated directly.
        subscription = rxBus.toObservable()
                .filter(event -> (event instanceof CourseProgressEvent) ||
                        (event instanceof CourseContentProgressEvent) || (event instanceof ReloadCourseProgressEvent))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (view != null) {
                        // A CourseProgressEvent carries per-course progress and a
                        // CourseContentProgressEvent carries per-content progress; a reload event
                        // makes the view reload its progress.
                        if (event instanceof CourseProgressEvent) {
                            view.updateCourseProgresses(((CourseProgressEvent) event).getFuProgresses());
                        } else if (event instanceof ReloadCourseProgressEvent || event instanceof ProgressSyncedEvent) {
                            view.reloadProgress();
                        } else if (event instanceof CourseContentProgressEvent) {
                            view.updateContentProgresses(((CourseContentProgressEvent) event).getFuProgresses());
                        }
                    }
                });
    }

    @Override
    public boolean isBestContentCourse(List<BestContent> bestContents) {
        boolean isBestContentCourse = false;
        if (bestContents != null) {
            for (BestContent bestContent : bestContents) {
                if (bestContent.getCourseId() > 0) {
                    isBestContentCourse = true;
                    break;
                }
            }
        }

        return isBestContentCourse;
    }

    @Override
    public void prepareNextContentQuery(int coursePk, long contentId, String type) {
        // Stores the content id and course pk in SharedHelper so the last opened item in the
        // course can be read back later.
        sharedHelper.saveLastContentInCourse(contentId);
        sharedHelper.saveLastCourseId(coursePk);
    }

    @Override
    public void loadData() {
        // The emitted id is not used; the map step reads the active id from SharedHelper again.
        compositeDisposable.add(Observable.just(sharedHelper.getUserActiveId())
                .subscribeOn(Schedulers.io())
                .map(id -> {
                    currentUser = daoSession.getFUserDao().load((long) sharedHelper.getUserActiveId());
                    // A missing user row falls back to difficulty level 1.
                    int level = currentUser == null ? 1 : currentUser.getLanguageLevel();

                    List<FuCourse> fucourses = daoSession.getFuCourseDao()
                            .queryBuilder()
                            .where(FuCourseDao.Properties.Difficulty.eq(level),
                                    FuCourseDao.Properties.Type.eq("course"))
                            .build().list();

                    // Returns an empty list rather than null so the next step can test isEmpty.
                    return fucourses == null ? new ArrayList<FuCourse>() : fucourses;
                })
                .flatMap((list) -> {
                    // An empty course list skips the unit query and yields an empty item list.
                    if (!list.isEmpty()) {
                        coursesEmpty = false;
                        vocabrfrSize = 0;
                        // Only the first course's pk is expanded into units. Content is mapped as
                        // free-plan when no user row exists or the access check reports a free
                        // plan.
                        return loadCourseItemsObservable(list.get(0).getPk(),
                                currentUser == null || accessCheckInteractor.isFreePlan(currentUser));
                    }
                    return Observable.just(new ArrayList<ListItem>());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((items) -> {
                    // The tooltip position passed last depends on state. With guide animation on,
                    // it is 1 when a subscription header exists, else 0. Otherwise it is
                    // hasBestContentItemIndex + 1, which is 1 after a swap and 0 when no swap
                    // happened or userState is not 1.
                    if (view != null) {
                        int hasBestContentItemIndex = -1;
                        boolean hasSubscriptionItem = false;

                        // In userState 1, the list built for a found course starts with a
                        // BuySubscriptionModel header. The first unit flagged with best content is
                        // then swapped into slot 0.
                        if (FluentUApplication.userState == 1) {
                            List<BestContent> bestContents = bestContentModel();
                            if (bestContents != null && isBestContentCourse(bestContents) && !items.isEmpty()) {
                                for (int i = 0; i < items.size(); i++) {
                                    // Only items of list type 5 are cast to CourseItemModel and
                                    // checked for the best-content flag.
                                    if (items.get(i).getListItemType() == 5) {
                                        if (((CourseItemModel) items.get(i)).isHasBestContent()) {
                                            // Stores i + 1, so a match at i = 0 gives 1 and stays
                                            // distinct from the no-match value -1.
                                            hasBestContentItemIndex = i + 1;
                                            break;
                                        }
                                    }
                                }
                            }

                            // Together the conditions mean index > 0. Example: a match at i = 3
                            // gives 4, items 0 and 3 are swapped, and the index becomes 0; with no
                            // match it becomes -1.
                            if (hasBestContentItemIndex >= 0 && hasBestContentItemIndex != 0 && items.size() > 0) {
                                Collections.swap(items, 0, (hasBestContentItemIndex - 1));
                                hasBestContentItemIndex = 0;
                            } else {
                                hasBestContentItemIndex = -1;
                            }
                            // Tells the view the list has one leading subscription item.
                            hasSubscriptionItem = true;
                        }

                        // Last argument is the tooltip position for the adapter, -1 when there are no courses
                        view.showData(items, hasSubscriptionItem ? 1 : 0,
                                !coursesEmpty ? (FluentUApplication.guideAnimationEnabled ? (hasSubscriptionItem ? 1 : 0) : hasBestContentItemIndex + 1) : -1);
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * Builds the flat list for one course: the units from coursePlaylistObservable, each followed
     * by its content items. It reads the bound view's context for the colour array, so the view
     * must be bound when this is called; the array is recycled once the list is built.
     */
    private Observable<List<ListItem>> loadCourseItemsObservable(long selectedUnitId, boolean freePlan) {
        TypedArray colorsArray = view.provideContext().getResources()
                .obtainTypedArray(R.array.array_courses_colors);

        // The first source emits a single empty list, so zip runs the combiner once, with that
        // empty list and the unit list.
        return Observable.zip(Observable.just(new ArrayList<>()), coursePlaylistObservable(selectedUnitId, freePlan),
                (oldList, items) -> {
                    // Create and insert the new header item
                    List<ListItem> newList = new ArrayList<>();

                    if (FluentUApplication.userState == 1) {
                        newList.add(new BuySubscriptionModel());
                    }

                    // oldList is the empty list from the first source, so this sets vocabrfrSize
                    // to 0.
                    vocabrfrSize = oldList != null ? oldList.size() : 0;
                    // add content to the course
                    int index = 0;
                    for (CourseModel course : items) {

                        // Units are titled by their 1-based position, e.g. "Unit 1", "Unit 2".
                        course.setTitle("Unit " + (++index));
                        // Premium units get R.drawable.rounded_808080 instead of a colour from the
                        // array.
                        if (course.getPremium()) {
                            course.setColorRes(R.drawable.rounded_808080);
                        } else if (colorsArray.length() > (index - 1)) {
                            course.setColorRes(colorsArray.getResourceId(index - 1, 0));
                        } else {
                            // Colours wrap past the end of the array; with 3 colours the fifth
                            // unit uses (5 - 1) % 3 = 1.
                            course.setColorRes(colorsArray.getResourceId((index - 1) % colorsArray.length(), 0));
                        }

                        newList.add(course);

                        // Loads every child entity of the unit except nested "course" entries.
                        List<FuCourseEntity> fuCourseEntities = daoSession.getFuCourseEntityDao()
                                .queryBuilder()
                                .where(FuCourseEntityDao.Properties.Course.eq(course.getId()),
                                        FuCourseEntityDao.Properties.EntityType.notEq("course"))
                                .list();

                        List<CourseContentModel> LoadingModels = new ArrayList<>();

                        for (FuCourseEntity entity : fuCourseEntities) {

                            CourseContentModel model = null;

                            // "deck" entities resolve to flashcard sets and any other type to
                            // FContent; rows missing from their table leave model null and are
                            // skipped.
                            if (entity.getEntityType().equals("deck")) {
                                // add flashcardset content
                                FuFlashcard fuFlashcard = daoSession.getFuFlashcardDao()
                                        .load((long) entity.getEntityId());
                                if (fuFlashcard != null) {
                                    model = CoursesMapper.mapDbModel(daoSession.getFuFlashcardDao()
                                            .load(Long.valueOf(entity.getEntityId())), freePlan, course.getId());

                                    // The image URL kind follows the source table: "deck" here,
                                    // "content" in the other branch.
                                    model.setImageUrl(imageUrlBuilder.getBigImageUrl(model.getId(), "deck"));
                                }
                            } else {
                                // add flash or video content
                                FContent content = daoSession.getFContentDao()
                                        .load((long) entity.getEntityId());
                                if (content != null) {
                                    model = CoursesMapper.mapDbModel(daoSession.getFContentDao()
                                            .load(Long.valueOf(entity.getEntityId())), freePlan, course.getId());
                                }
                                if (model != null)
                                    model.setImageUrl(imageUrlBuilder.getBigImageUrl(model.getId(), "content"));
                            }

                            if (model != null) {
                                // get the ordering weight of the content to the course
                                model.setWeight(entity.getWeight() == null ? 0 : entity.getWeight());
                                model.setDate(entity.getDate() == null ? 0 : entity.getDate());
                                LoadingModels.add(model);
                            }
                        }

                        // sort list by weight of fucourseentity
                        // or by re-created date when the weight are equal
                        if (!LoadingModels.isEmpty()) {
                            // Sorts ascending by weight, with ties broken by ascending date; e.g.
                            // (weight, date) pairs (2,5), (1,9), (1,3) sort to (1,3), (1,9),
                            // (2,5).
                            Collections.sort(LoadingModels, (o1, o2) -> {
                                int cmp = Integer.compare(o1.getWeight(), o2.getWeight());
                                return cmp == 0 ? Long.compare(o1.getDate(), o2.getDate()) : cmp;
                            });

                            newList.addAll(LoadingModels);
                        }
                    }

                    // loadData reads this to choose -1 as the tooltip position.
                    coursesEmpty = (items == null || items.isEmpty());
                    dataLoadedFirstTime = true;
                    // The array must not be read after it is recycled.
                    colorsArray.recycle();

                    return newList;
                });
    }

    /**
     * Matches a unit id exactly against each best-content course id; a null list gives false.
     */
    private boolean isBestContentCourseId(List<BestContent> bestContents, long id) {
        if (bestContents == null) {
            return false;
        }

        for (BestContent bestContent : bestContents) {
            if (bestContent.getCourseId() == id) {
                return true;
            }
        }
        return false;
    }

    @Override
    public List<BestContent> bestContentModel() {
        // Returns null unless userState is 1. In that state a missing user row falls back to
        // level 1, as in loadData.
        FUser user = daoSession.getFUserDao().load((long) sharedHelper.getUserActiveId());
        if (FluentUApplication.userState == 1) {
            return bestContentInteractor.getBestContent(
                    sharedHelper.getUserLanguage(), user == null ? 1 : user.getLanguageLevel(), sharedHelper.getUserLocale());
        } else {
            return null;
        }
    }

    @Override
    public void refreshProgress() {
        // Syncs progress on an io thread and tells the view on the main thread that the refresh
        // finished; errors are only printed. The stream is kept in compositeDisposable, so
        // unbindView cancels it before the view is cleared.
        compositeDisposable.add(progressInteractor.syncProgress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((b) -> view.completeRefresh(), Throwable::printStackTrace));
    }

    @Override
    public List<Long> getAudiosIds() {
        // Returns a fresh empty list on each call.
        return new ArrayList<>();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void loadProgress(List<CourseModel> courses) {
        // Null is ignored; otherwise loading progress for these units is handed to
        // ProgressInteractor.
        if (courses == null) {
            return;
        }

        progressInteractor.startCourseProgressLoading(courses);
    }

    @Override
    public void loadContentsProgress(List<CourseContentModel> contents) {
        // Null is ignored; otherwise loading progress for these content items is handed to
        // ProgressInteractor.
        if (contents == null) {
            return;
        }

        progressInteractor.startProgressLoading(contents);
    }

    /**
     * Runs the course query for the selected course pk and maps each cursor row to a CourseModel,
     * flagging units found in the best-content list. toList collects every row into one emission.
     */
    private Observable<List<CourseModel>> coursePlaylistObservable(long selectedUnitId, boolean fPlan) {

        // Fetched once, when the observable is built, so every row is checked against the same
        // list. It is null outside userState 1, and then no unit is flagged.
        List<BestContent> bestContents = bestContentModel();
        return Observable.just(ContentQueryUtils.Companion.getCoursesQuery(selectedUnitId))
                .flatMap(query
                        -> Observable.fromIterable(RxCursorIterable.from(daoSession.getDatabase()
                        .rawQuery(query, null))))
                .doAfterNext((cursor) -> {
                    // Closes the cursor after the last row has been emitted and mapped downstream.
                    if (cursor.getPosition() == cursor.getCount() - 1) {
                        cursor.close();
                    }
                })
                .map(cursor -> {
                    CourseModel courseModel = CoursesMapper.mapToCourseModel(cursor, fPlan);
                    if (isBestContentCourseId(bestContents, courseModel.getId())) {
                        courseModel.setHasBestContent(true);
                    }
                    return courseModel;
                })
                .toList().toObservable();
    }
}
