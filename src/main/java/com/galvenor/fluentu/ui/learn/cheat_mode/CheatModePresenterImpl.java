/*
 * Lets a user hand-pick definitions or captions of one content item and turns the picks into a
 * game plan. Both loaders read the local database synchronously on the calling thread, hand a list
 * of CheatItem to the bound view, then signal which kind was loaded. generateQuestionsAndStart
 * turns the picked items into an id-to-question-list map and passes it, with the content id, to
 * ObveNiaManager. exportDatabase copies the user's language-specific database file into the public
 * DCIM folder.
 */
package com.galvenor.fluentu.ui.learn.cheat_mode;

import android.database.Cursor;
import android.os.Environment;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FCaptionDao;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.utils.QueryUtil;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.WhereCondition;

import timber.log.Timber;

/**
 * Presenter for picking definitions or captions by hand and building a game plan from them;
 * contentId must be set through loadObveNia before any load or generate call.
 */
public class CheatModePresenterImpl implements CheatModePresenter {

    /**
     * Maps each picked item's id to its question list. It is rebuilt on every
     * generateQuestionsAndStart call, so earlier picks never carry over, and items that share an
     * id keep only the last one's list.
     */
    HashMap<Long, List<Integer>> listMap = new HashMap<>();
    public final Lazy<DaoSession> daoSession;
    private long contentId;
    public CheatModeView view;

    private ObveNiaManager obveNiaManager;
    private SharedHelper sharedHelper;
    private Disposable planDisposable;

    @Inject
    public CheatModePresenterImpl(
            Lazy<DaoSession> daoSession,
            ObveNiaManager obveNiaManager,
            SharedHelper sharedHelper) {

        this.daoSession = daoSession;
        this.obveNiaManager = obveNiaManager;
        this.sharedHelper = sharedHelper;
    }


    @Override
    public void bindView(CheatModeView cheatModeView) {
        view = cheatModeView;
    }

    @Override
    public void unbindView() {
        view = null;
    }

    @Override
    public void loadObveNia(long entityId) {
        contentId = entityId;
    }

    @Override
    public void loadDefinitions() {

        // The cursor yields one definition id per row from column 0, and each id is loaded as an
        // FDefinition. An id with no stored row becomes a CheatItem holding null, which the filter
        // drops. blockingGet runs the whole chain on the calling thread before the view is
        // updated.
        Cursor cursor = daoSession.get().getDatabase().rawQuery(
                QueryUtil.getDefinitionCurrentContent(contentId).toString(), new String[]{});
        List<CheatItem> result = Observable.<Long>create(emitter -> {
            // A null cursor still completes, so the view receives an empty list and
            // definitionsLoaded.
            if (cursor != null) {
                Timber.i("cursor-size: %s", cursor.getCount());
                try {
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        Timber.i("call: %s", id);
                        emitter.onNext(id);
                    }
                } finally {
                    cursor.close();
                }
            }
            emitter.onComplete();
        })
                .map(l -> {
                    final FDefinition load = daoSession.get().getFDefinitionDao().load(l);
                    if (load != null) {
                        return new CheatItem(load);
                    } else {
                        return new CheatItem(null);
                    }
                })
                .filter(cheatItem -> cheatItem.getItem() != null)
                .toList().blockingGet();

        Timber.d("loadDefinitions: ");
        view.setItems(new ArrayList<>(result));
        view.definitionsLoaded();
    }

    @Override
    public void loadCaptions() {
        // Selects this content's captions with non-negative word and unique-word counts, keeping
        // one per HASH value and ordering by STARTTIME. The group by and order by are written into
        // the condition string, so they are appended verbatim after WHERE. contentId is
        // concatenated as a long, so it lands as a bare number.
        List<CheatItem> captions = Observable.fromIterable(daoSession.get().getFCaptionDao()
                .queryBuilder()
                .where(new WhereCondition.StringCondition(FCaptionDao.Properties.Content.columnName + "="
                        + contentId
                        + " and "
                        + FCaptionDao.Properties.WordsCount.columnName
                        + " >= 0 and " + FCaptionDao.Properties.UniqueWords.columnName
                        + " >= 0 group by HASH order by STARTTIME"))
                .build()
                .list()
        ).map(CheatItem::new).toList().blockingGet();
        view.setItems(captions);
        view.captionsLoaded();
    }

    @Override
    public void loadWords() {

    }

    @Override
    public void generateQuestionsAndStart(List<CheatItem> items) {
        listMap = new HashMap<>();
        for (CheatItem item : items) {
            listMap.put(item.getId(), item.getQuestionList());
        }
        // The plan is built on the io scheduler and results come back on the main thread; the
        // subscription is kept for onDestroy, and callbacks skip an unbound view.
        planDisposable = obveNiaManager.buildNextCheatObveNia(contentId, listMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(obveNiaSession -> {
                            if (view != null) view.startLearn();
                        }
                        , throwable -> {
                            throwable.printStackTrace();
                            if (view != null) view.hideProgress();

                        })
        ;
    }

    @Override
    public void onDestroy() {
        // planDisposable stays null until generateQuestionsAndStart runs, so destroying before
        // that does nothing.
        if (planDisposable != null) planDisposable.dispose();
    }

    @Override
    public void exportDatabase() {
        try {
            // The source is the data directory plus the app's files path and a database name
            // formatted from the active user's primary language; the copy goes to DCIM as copy_
            // plus that name. Nothing is copied when the source is missing. Any exception,
            // including the one a null view raises, is printed and swallowed.
            File location = Environment.getExternalStoragePublicDirectory
                    (Environment.DIRECTORY_DCIM);
            File data = Environment.getDataDirectory();

            String primaryLang = sharedHelper.getUserPrimaryLang(sharedHelper.getUserActiveId());
            String dbName = String.format(view.getContext().getResources()
                    .getString(R.string.db_name_format), primaryLang);
            String currentDBPath = "/data/com.galvenor.fluentu/files/" + dbName;
            File currentDB = new File(data, currentDBPath);
            File backupDB = new File(location.getPath() + "/copy_" + dbName);

            //Open Your local db as the input stream
            if (currentDB.exists()) {
                // FileOutputStream truncates an existing copy, so each export overwrites the
                // previous one.
                if (!backupDB.exists()) backupDB.createNewFile();

                FileInputStream fis = new FileInputStream(currentDB);
                FileChannel src = fis.getChannel();
                FileOutputStream output = new FileOutputStream(backupDB);
                FileChannel dst = output.getChannel();
                //Transfer bytes from the input file to the output file
                dst.transferFrom(src, 0, src.size());
                //Close the streams
                src.close();
                dst.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
