/*
 * Converts one value per call, in one of two ways picked by the constructor. Built with a word DAO
 * and a date threshold, it turns a flashcard into an "add" model that lists the flashcard's words.
 * Built with the vocab repository and a definition id, it points the active user's vocab row for
 * that definition at a new definition id, creating the row if needed, and records an offline
 * connection for it.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.db.dao.FuFlashcardWord;
import com.galvenor.fluentu.db.dao.FuFlashcardWordDao;
import com.galvenor.fluentu.db.dao.FuVocab;
import com.galvenor.fluentu.db.dao.FuVocabDao;
import com.galvenor.fluentu.interactors.model.AddToFlashcardModel;

import app.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public final class FlashcardVocabMapper implements Function {
    public final int kind;
    /**
     * Holds the publish-date threshold for kind 0 and the looked-up definition id for kind 1.
     */
    public final long value;
    public final Object target;

    public FlashcardVocabMapper(long value, FuFlashcardWordDao fuFlashcardWordDao) {
        this.kind = 0;
        this.value = value;
        this.target = fuFlashcardWordDao;
    }

    public FlashcardVocabMapper(VocabSyncRepository vocabSyncRepository, long value) {
        this.kind = 1;
        this.target = vocabSyncRepository;
        this.value = value;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                Long threshold = this.value;
                FuFlashcardWordDao wordDao = (FuFlashcardWordDao) this.target;
                FuFlashcard fuFlashcard = (FuFlashcard) obj;
                AddToFlashcardModel addToFlashcardModel = new AddToFlashcardModel();
                addToFlashcardModel.alias = fuFlashcard.getPk();
                // Only a publish date strictly above the threshold gives "new". With a threshold
                // of 1000, a date of 1500 gives "new", while a date of 1000 gives the pk, e.g.
                // "42".
                addToFlashcardModel.id = fuFlashcard.getPublishDate().longValue() > threshold.longValue() ? "new" : String.valueOf(fuFlashcard.getPk());
                addToFlashcardModel.name = fuFlashcard.getName();
                addToFlashcardModel.date = fuFlashcard.getPublishDate();
                addToFlashcardModel.publishDate = fuFlashcard.getPublishDate();
                addToFlashcardModel.type = "add";
                QueryBuilder queryBuilder = wordDao.queryBuilder();
                WhereCondition condition = FuFlashcardWordDao.Properties.Flashcard.eq(fuFlashcard.getPk());
                WhereCondition[] moreConditions = new WhereCondition[0];
                queryBuilder.where(condition, moreConditions);
                // All words of this flashcard, each copied as its added date and definition; a
                // flashcard without words gets an empty list.
                List words = queryBuilder.list();
                ArrayList<AddToFlashcardModel.FlashcardWord> flashcardWords = new ArrayList<>();
                for (FuFlashcardWord word : (List<FuFlashcardWord>) words) {
                    flashcardWords.add(addToFlashcardModel.new FlashcardWord(word.getDateAdded(), word.getDefinition()));
                }
                addToFlashcardModel.words = flashcardWords;
                return addToFlashcardModel;
            }
            default: {
                VocabSyncRepository vocabSyncRepository = (VocabSyncRepository) this.target;
                long definitionId = this.value;
                Long newDefinitionId = (Long) obj;
                FuVocabDao fuVocabDao = vocabSyncRepository.daoProvider.get().getFuVocabDao();
                QueryBuilder queryBuilder = fuVocabDao.queryBuilder();
                WhereCondition condition = FuVocabDao.Properties.DefinitionId.eq(definitionId);
                WhereCondition[] moreConditions = {FuVocabDao.Properties.UserId.eq(AppPreferences.getInstance().getActiveUserId())};
                queryBuilder.where(condition, moreConditions);
                // unique() returns null when no row matches this definition id for this user, and
                // greenDAO throws DaoException when more than one does.
                FuVocab fuVocab = (FuVocab) queryBuilder.build().unique();
                if (fuVocab == null) {
                    fuVocab = new FuVocab();
                    // A blank row is inserted first so it has a pk; the update below needs an
                    // existing row, and the offline connection needs that pk.
                    fuVocab.setPk(fuVocabDao.insert(fuVocab));
                    fuVocab.setCaptionId(0L);
                    fuVocab.setContentId(0L);
                }
                fuVocab.setIsVisible(1);
                fuVocab.setIsAlreadyKnow(0);
                // The row now points at the incoming id; the constructor's definition id served
                // only for the lookup.
                fuVocab.setDefinitionId(newDefinitionId);
                fuVocab.setUserId((long) AppPreferences.getInstance().getActiveUserId());
                fuVocab.setAddedByUser(1);
                fuVocab.setAddDate(System.currentTimeMillis() / 1000);
                vocabSyncRepository.daoProvider.get().getFuVocabDao().update(fuVocab);
                // The offline connection is written after the vocab update and is built from the
                // vocab pk by createVocabConnection.
                vocabSyncRepository.daoProvider.get().getFuOfflineConnectionDao().insertOrReplace(VocabSyncRepository.createVocabConnection(fuVocab.getPk()));
                return Observable.just(Boolean.TRUE);
            }
        }
    }
}
