/*
 * Bundles many unrelated callbacks into one object: the constructor stores an owner and a kind
 * code, and each interface method casts the owner to the type it serves and acts on it.
 * onActivityResult, accept(Object) and invoke switch on kind to pick the owner type; the remaining
 * methods ignore kind and assume one fixed owner type. Callers must pair kind with a matching
 * owner, because a mismatch only surfaces as a ClassCastException when the callback fires.
 */
package app.callbacks3;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.MessageListener;
import com.galvenor.fluentu.ui.inbetween_flow.detail.IContentDetailView;
import app.content2.BrowseFragment;
import app.obvenia.presenter.ContentObveNiaPresenter;
import app.obvenia.presenter.ObveNiaPresenterImpl;
import app.browse2.FlashcardsFragment;
import app.game.LearnModeFillFragment;
import app.inbetween.CaptionsPresenterImpl;
import app.inbetween.MyVocabPresenterImpl;
import app.ui.wordlist.LetterItem;
import app.ui.wordlist.OnItemClickListener;
import audio.AudioStorage;
import jp.ListenerRegistry;
import app.util.AppPreferences;
import kotlin.jvm.functions.Function0;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import app.events.ServerErrorModel;
import learn.LearnModePresenter;
import search.SearchPresenter;
import search.SearchView;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.net.models.BaseResponse;
import com.galvenor.fluentu.ui.custom.learn_mode.UnderLinedEditText;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.inbetween_flow.detail.IContentDetailPresenter;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionRfrActivity;
import com.galvenor.fluentu.ui.main_flow.search.SearchActivity;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSession;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.CaptionStateBuilder;

import java.io.IOException;
import java.util.List;

public final /* synthetic */ class ErrorHandler implements ActivityResultCallback, OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, Function0, BiFunction, BiConsumer,
        Deferred.DeferredHandler, Continuation, Consumer {
    /**
     * Branch selector: accept(Object) uses 0 to 7, with any other value going to the
     * ObveNiaManager branch; onActivityResult uses 0 and anything else; invoke uses 10 and
     * anything else.
     */
    public final /* synthetic */ int kind;
    /**
     * Receiver of the callbacks, cast to a different type per method or per kind.
     */
    public final /* synthetic */ Object owner;

    public /* synthetic */ ErrorHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Stays -1, which is Activity.RESULT_OK, when the forwarded ActivityResult is null.
        int resultCode = -1;
        switch (this.kind) {
            case 0:
                ContentDetailActivity this$0 = (ContentDetailActivity) this.owner;
                ActivityResult result = (ActivityResult) obj;
                ContentDetailActivity.Companion intentFactory = ContentDetailActivity.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                int i = result.getResultCode();
                // An OK result with no data Intent falls through and does nothing.
                if (i == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        // A no_internet flag shows the alert and skips reloading.
                        if (intent.getBooleanExtra("no_internet", false)) {
                            this$0.showAlertDialog();
                            return;
                        }
                        // The returned content id replaces the current one; without the extra, the
                        // current id is kept.
                        this$0.contentId = intent.getLongExtra("audioContentIdBundleKey", this$0.contentId);

                        IContentDetailPresenter contentPresenter = this$0.getPresenter();
                        // Rebinds this activity as the presenter's view, then reloads with the
                        // current content type and the possibly updated id.
                        contentPresenter.bindView((IContentDetailView) (Object) this$0);

                        IContentDetailPresenter presenterContract = this$0.getPresenter();
                        String contentType = this$0.getContentType();
                        long contentId = this$0.contentId;
                        presenterContract.loadData(contentType, contentId, false);
                        return;
                    }
                } else if (i == 5656) {
                    this$0.finish();
                    return;
                } else if (i == 6565) {
                    this$0.onLearnClicked();
                    return;
                } else {
                    return;
                }
                return;
            default:
                EndOfSessionRfrActivity endOfSessionActivity = (EndOfSessionRfrActivity) this.owner;
                ActivityResult activityResult = (ActivityResult) obj;
                int i2 = EndOfSessionRfrActivity.DEFAULT_CODE;
                // Forwards the child's result code unchanged as this activity's own result, then
                // finishes; a null result forwards -1.
                if (activityResult != null) {
                    endOfSessionActivity.getClass();
                    resultCode = activityResult.getResultCode();
                }
                endOfSessionActivity.setResult(resultCode);
                endOfSessionActivity.finish();
                return;
        }
    }

    @Override
    public final void accept(Object obj) throws Exception {
        switch (this.kind) {
            case 0:
                ContentPresenter this$0 = (ContentPresenter) this.owner;
                List dialogueLines = (List) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(dialogueLines, "dialogs");
                this$0.dialogueLines = dialogueLines;
                if (!this$0.locked) {
                    if (dialogueLines.size() > this$0.viewMode) {
                        this$0.dialogueLines = dialogueLines.subList(0, this$0.viewMode);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                MyVocabPresenterImpl vocabPresenter = (MyVocabPresenterImpl) this.owner;
                List words = (List) obj;
                vocabPresenter.getClass();
                Timber.d("checkQuizState called from updateVocabLearningState oncomplete");
                // Refreshes the button state before handing the words and their count to the view.
                vocabPresenter.updateButtonState();
                ((app.ui.callbacks.VocabView2) vocabPresenter.view).showVocabWords(words.size(), words);
                return;
            case 2:
                CaptionsPresenterImpl captionsPresenter = (CaptionsPresenterImpl) this.owner;
                Throwable error = (Throwable) obj;
                captionsPresenter.getClass();
                // Logs the failure and clears captionsLoading so the flag does not stay set after
                // an error.
                Timber.e(error);
                error.printStackTrace();
                captionsPresenter.captionsLoading = false;
                return;
            case 3:
                LearnModePresenter learnModePresenter = (LearnModePresenter) this.owner;
                Boolean already = (Boolean) obj;
                // The emitted Boolean is not inspected; every emission marks the current item as
                // already known.
                learnModePresenter.obveNia.setCurrentAlreadyKnow();
                return;
            case 4:
                ObveNiaPresenterImpl obveNiaPresenter = (ObveNiaPresenterImpl) this.owner;
                obveNiaPresenter.getClass();
                // Only a ServerErrorModel produces the no-internet message, and only while a view
                // is attached; other values are dropped.
                if (obj instanceof ServerErrorModel) {
                    MessageListener listener = obveNiaPresenter.view;
                    if (listener != null) {
                        listener.onMessage(obveNiaPresenter.context.getString(R.string.no_internet_connection));
                        return;
                    }
                    return;
                }
                return;
            case 5:
                ContentObveNiaPresenter contentObveNiaPresenter = (ContentObveNiaPresenter) this.owner;
                BaseResponse data = (BaseResponse) obj;
                contentObveNiaPresenter.getClass();
                // Beyond the cast and the null check done by getClass, the response is not used.
                return;
            case 6:
                SearchActivity searchActivity = (SearchActivity) this.owner;
                CharSequence charSequence = (CharSequence) obj;
                int i = SearchActivity.initialExpandType;
                searchActivity.getClass();
                Timber.d("doOnNext thread %s", Thread.currentThread().getName());
                // The secondView image shows only for two or more characters: null, "" and "a"
                // hide it, while "ab" shows it.
                if (TextUtils.isEmpty(charSequence) || TextUtils.isEmpty(charSequence) || charSequence.length() <= 1) {
                    ((ImageView) searchActivity.binding.searchBarBinding.secondView).setVisibility(View.GONE);
                    return;
                } else {
                    ((ImageView) searchActivity.binding.searchBarBinding.secondView).setVisibility(View.VISIBLE);
                    return;
                }
            case 7:
                SearchPresenter searchPresenter = (SearchPresenter) this.owner;
                List progressWords = (List) obj;
                Intrinsics.checkNotNullParameter(searchPresenter, "this$0");
                SearchView searchView = searchPresenter.view;
                // Progress words reach the view only while one is attached.
                if (searchView != null) {
                    searchView.showFuProgress(progressWords);
                    return;
                }
                return;
            default:
                ObveNiaManager obveNiaManager = (ObveNiaManager) this.owner;
                ObveNiaSession session = (ObveNiaSession) obj;
                obveNiaManager.applyObveNia(session);
                return;
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Combines a caption and a list into the model built by createRfrCaptionModel; kind is
        // ignored.
        return ((CaptionStateBuilder) this.owner).createRfrCaptionModel((FCaption) obj, (List) obj2);
    }

    /**
     * Pull-to-refresh delegates straight to the BrowseFragment presenter's onRefresh; kind is
     * ignored.
     */
    @Override
    public final void onRefresh() {
        ((BrowseFragment) this.owner).presenter.onRefresh();
    }

    /**
     * Any positive f marks a pending load and shows the refresh spinner. A zero or negative f
     * triggers one presenter refresh only if a positive value came before, then clears the mark.
     * For example, 0.4 then 0 refreshes once, while 0 then 0 never refreshes.
     */
    public final /* synthetic */ void d(float f) {
        FlashcardsFragment this$0 = (FlashcardsFragment) this.owner;
        FlashcardsFragment.Companion viewModelCompanion = FlashcardsFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (f > 0.0f) {
            this$0.isLoaded = true;
            this$0.binding.swipeRefreshLayout.setRefreshing(true);
            return;
        }
        if (this$0.isLoaded) {
            this$0.getBrowsePresenter().onRefresh();
        }
        this$0.isLoaded = false;
    }

    @Override
    public final void onItemClick(LetterItem letterItem) {
        LearnModeFillFragment this$0 = (LearnModeFillFragment) this.owner;
        int none = LearnModeFillFragment.NONE;
        this$0.getClass();
        // Item position 1 deletes the last character; every other item appends its letter, so text
        // "ca" plus letter t gives "cat".
        if (letterItem.position == 1) {
            this$0.binding.answerInput.removeLastChar();
        } else {
            UnderLinedEditText underLinedEditText = this$0.binding.answerInput;
            String letter = String.valueOf(letterItem.letter);
            underLinedEditText.setText(underLinedEditText.getText().toString() + letter);
        }
    }

    @Override
    public final Object invoke() {
        // Kind 10 commits the registry's editor and returns commit's Boolean result; any other
        // kind wraps a new editor from the app preferences in a fresh ListenerRegistry.
        switch (kind) {
            case 10:
                ListenerRegistry helper = (ListenerRegistry) this.owner;

                Intrinsics.checkNotNullParameter(helper, "this$0");
                return helper.editor.commit();
            default:
                AppPreferences props = (AppPreferences) this.owner;

                Intrinsics.checkNotNullParameter(props, "this$0");
                SharedPreferences.Editor edit = props.sharedPreferences.edit();
                Intrinsics.checkNotNullExpressionValue(edit, "sharedPreferences.edit()");
                return new ListenerRegistry(edit);
        }
    }


    @Override
    public final /* synthetic */ Object then(Task task) {
        try {
            this.owner.getClass();
            // A failed task throws its IOException here as is.
            BaseBundle bundle = (Bundle) task.getResult(IOException.class);
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            // registration_id wins, then unregistered. Only when both are missing is error
            // consulted: RST becomes INSTANCE_ID_RESET, any other text becomes the exception
            // message, and no error at all is logged and reported as SERVICE_NOT_AVAILABLE.
            String string = bundle.getString("registration_id");
            if (string == null) {
                string = bundle.getString("unregistered");
                if (string == null) {
                    String errorText = bundle.getString("error");
                    if ("RST".equals(errorText)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    } else if (errorText != null) {
                        throw new IOException(errorText);
                    } else {
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
            }
            return string;
        } catch (Throwable thrown) {
            // Every failure, including a checked IOException, leaves unwrapped through rethrow,
            // although then declares no checked exception.
            throw rethrow(thrown);
        }
    }

    @Override
    public final /* synthetic */ void handle(Provider provider) {
        // Every call throws; no provider is ever handled.
        throw new UnsupportedOperationException("Crashlytics' native component proxy: library-internal (Crashlytics is a stand-in here), not used here");
    }

    @Override
    public final /* synthetic */ void accept(Object obj, Object obj2) {
        AudioStorage audioStorage = (AudioStorage) this.owner;
        List list = (List) obj;
        Throwable th = (Throwable) obj2;
        audioStorage.getClass();
        // Large lists are written in chunks of at most 900 items.
        int limit = 900;
        // For example, 2000 items give times 2, writing 0–899 and 900–1799 and then the remainder
        // 1800–1999. 1800 items give two full chunks and no remainder, and exactly 900 skips
        // chunking and writes once. The Throwable argument is ignored.
        if (list.size() > limit) {
            int times = list.size() / limit;
            for (int chunk = 0; chunk < times; chunk++) {
                audioStorage.db.getFuSpeechAudioDao().insertOrReplace(list.subList(chunk * limit, (chunk + 1) * limit));
            }
            if (list.size() > limit * times) {
                audioStorage.db.getFuSpeechAudioDao().insertOrReplace(list.subList(times * limit, list.size()));
            }
        } else {
            audioStorage.db.getFuSpeechAudioDao().insertOrReplace(list);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // declared RuntimeException return only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
