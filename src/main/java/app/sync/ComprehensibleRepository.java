package app.sync;

import android.util.Base64;

import app.api.ApiClient;
import app.util.AppPreferences;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FuComprehensibleDao;
import com.galvenor.fluentu.db.dao.FuDefPreviewCaptionsDao;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.request.PreviewComprehensibleData;
import com.galvenor.fluentu.ui.common.model.Comprehensible;
import com.google.gson.Gson;

import dagger.Lazy;

import data.api.VocabRepository;
import vb.RxBus;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ComprehensibleRepository extends SyncInteractorBase implements VocabRepository {
    @Inject
    public ComprehensibleRepository(ApiClient apiClient, Provider<DaoSession> provider, Lazy<AccessTokenLoader> lazy, RxBus rxBus) {
        super(apiClient, provider, lazy, rxBus);
    }

    @Override // data.api.VocabRepository
    public final fw.o_2<Boolean> hasVocab() {
        FUser load = this.daoProvider.get().getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
        long lastSync = 0L;
        if (load != null && load.getLastComprehSync() != null && load.getLastComprehSync() > 0L) {
            lastSync = load.getLastComprehSync();
        }
        // The current time is divided by 100 while the stored sync is in seconds, so this
        // difference is usually large; when at most 2 it skips the network and reports true.
        if (System.currentTimeMillis() / 100L - lastSync <= 2L) {
            return fw.o_2.A(Boolean.TRUE);
        }
        fw.o_2 request = fw.o_2.k(new ComprehensibleSyncTask(this, lastSync)).N(dx.a_2.b()).D(dx.a_2.b());
        fw.o_2 retryRequest = fw.o_2.k(new DeferredTask(this, lastSync));
        fw.o_2<AccessToken> accessToken = t0();
        // An access-token error reruns the request through retryRequest with a fresh token; the
        // chain always ends by emitting true.
        return request.E(new AccessTokenErrorHandler(this, accessToken, retryRequest)).B(new app.callbacks2.DispatchCallback(this, 1)).H(new vb.b_2(ComprehensibleRepository.class.getSimpleName())).t(new DispatchFunction(this, 0)).o(new app.callbacks2.DispatchCallback(this, 0)).G(Boolean.TRUE);
    }

    @Override // data.api.VocabRepository
    public final List<Comprehensible> getVocabList(long definitionId) {
        z00.h_2 builder = this.daoProvider.get().getFuComprehensibleDao().queryBuilder();
        z00.j_2.b_2 condition = FuComprehensibleDao.Properties.Definition.a(definitionId);
        z00.j_2[] moreConditions = new z00.j_2[0];
        builder.a.a(condition, moreConditions);
        // Blocks the calling thread until the mapped list is ready, so keep it off the main
        // thread.
        return (List) fw.o_2.y(builder.b().d()).t(new CaptionVocabLoader(this, 0, definitionId)).Q().c();
    }

    @Override // data.api.VocabRepository
    public final fw.o_2<List<Comprehensible>> loadVocab(long definitionId) {
        z00.h_2 builder = this.daoProvider.get().getFuComprehensibleDao().queryBuilder();
        z00.j_2.b_2 condition = FuComprehensibleDao.Properties.Definition.a(definitionId);
        z00.j_2[] moreConditions = new z00.j_2[0];
        builder.a.a(condition, moreConditions);
        return fw.o_2.y(builder.b().d()).t(new ComprehensibleMapper2(this, definitionId)).Q().o();
    }

    @Override // data.api.VocabRepository
    public final fw.o_2<List<Comprehensible>> loadVocabSync(long definitionId) {
        z00.h_2 builder = this.daoProvider.get().getFuDefPreviewCaptionsDao().queryBuilder();
        z00.j_2.b_2 condition = FuDefPreviewCaptionsDao.Properties.Definition.a(definitionId);
        z00.j_2[] moreConditions = new z00.j_2[0];
        builder.a.a(condition, moreConditions);
        return fw.o_2.y(builder.b().d()).t(new CaptionMapper2(this, 0, definitionId)).Q().o();
    }

    @Override // data.api.VocabRepository
    public final fw.o_2<Boolean> markVocabLearned(long definitionId, long captionId) {
        String str;
        PreviewComprehensibleData previewComprehensibleData = new PreviewComprehensibleData(definitionId, captionId);
        ArrayList arrayList = new ArrayList();
        arrayList.add(previewComprehensibleData);
        String json = new Gson().toJson(arrayList);
        try {
            // 11 = URL_SAFE | NO_WRAP | NO_PADDING
            str = Base64.encodeToString(json.getBytes("UTF-8"), 11);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            z10.a_2.c(e);
            str = "";
        }
        fw.o_2 request = fw.o_2.k(new PreviewItemsTask(0, this, str)).N(dx.a_2.b()).D(dx.a_2.b());
        fw.o_2 retryRequest = fw.o_2.k(new BackgroundTask2(0, this, str));
        fw.o_2<AccessToken> accessToken = t0();
        return request.E(new AccessTokenErrorHandler(this, accessToken, retryRequest)).B(new app.dispatch.MappingFunction(1)).t(new app.dispatch.DispatchConsumer(this, 2)).o(new app.actions.MultiCaseHandler(this, 0)).G(Boolean.TRUE);
    }

    public final void saveLastComprehSync(String syncDate) {
        // Parsed with the deprecated Date(String) constructor, which throws
        // IllegalArgumentException on unparseable text.
        Date date = new Date(syncDate);
        u00.a_2 fUserDao = this.daoProvider.get().getFUserDao();
        FUser fUser = (FUser) fUserDao.load((long) AppPreferences.getInstance().getActiveUserId());
        // With no active user row the date is parsed but not saved.
        if (fUser != null) {
            // Stored in seconds since the epoch, matching the comparison in hasVocab.
            fUser.setLastComprehSync(Long.valueOf(date.getTime() / 1000));
            fUserDao.update(fUser);
        }
    }
}
