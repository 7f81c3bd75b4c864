package app.sync;

import app.browse.view.CourseDownloadTask;
import app.streak.RxCallbacks;
import app.study.StudyCard;
import app.util.AppPreferences;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.FakeDefinitionBuilder;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * type 0 writes a response body to a file, 1 merges course progress, any other builds definition
 * candidates.
 */
public final class FileDownloader implements mw.j_2 {
    public final int type;
    public final Object owner;
    public final Object input;

    public FileDownloader(int type, Object owner, Object input) {
        this.type = type;
        this.owner = owner;
        this.input = input;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.type) {
            case 0:
                ExampleSyncer exampleSyncer = (ExampleSyncer) this.owner;
                String fileName = (String) this.input;
                oy.b0_2 responseBody = (oy.b0_2) object;
                exampleSyncer.getClass();
                bz.t_2 sink = null;
                bz.z_2 source = null;
                try {
                    // The target path depends on the current user language, so the same file name
                    // maps to a separate file per language.
                    File file = new File(exampleSyncer.apiClient.getFilePath(fileName, AppPreferences.getInstance().getUserLang()));
                    sink = bz.o_2.a(bz.o_2.f(file));
                    responseBody.contentLength();
                    source = responseBody.source();
                    bz.f_2 buffer = sink.a;
                    long total = 0L;
                    while (true) {
                        // Reads in chunks of up to 8192 bytes until the source returns -1 at end
                        // of stream.
                        long read = source.read(buffer, 8192L);
                        if (read == -1L) {
                            break;
                        }
                        sink.b();
                        total += read;
                    }
                    sink.flush();
                    z10.a_2.a("Total bytes read = " + total);
                    return fw.o_2.A(file);
                } catch (IOException e) {
                    // IO failures become an error observable instead of throwing out of apply.
                    return fw.o_2.r(e);
                } finally {
                    // Both ends are closed in every case; either may still be null if opening the
                    // file failed.
                    py.c_2.c(sink);
                    py.c_2.c(source);
                }
            case 1:
                CourseDownloadTask courseDownloadTask = (CourseDownloadTask) this.owner;
                List<StudyCard> list = (List) this.input;
                Map map = (Map) object;
                ProgressInteractor progressInteractor = courseDownloadTask.progressInteractor;
                progressInteractor.getClass();
                ArrayList flashcardIds = new ArrayList();
                ArrayList otherIds = new ArrayList();
                for (StudyCard studyCard : list) {
                    // Cards typed exactly "Flashcard" take the flashcard path; every other type is
                    // treated as content.
                    if (studyCard.type.equals("Flashcard")) {
                        flashcardIds.add(Long.valueOf(studyCard.id));
                    } else {
                        otherIds.add(Long.valueOf(studyCard.id));
                    }
                }
                // A separate copy is handed to the filter and loader so they do not share the list
                // given to loadContentProgress.
                ArrayList otherIdsCopy = new ArrayList(otherIds);
                fw.o_2 contentProgress = progressInteractor.loadContentProgress(otherIds).t(new RxCallbacks(2)).p(new IdFilter(otherIdsCopy, 0)).Q().o().t(new ProgressLoader(progressInteractor, otherIdsCopy, 0));
                fw.u_2 flashcardProgress = fw.o_2.y(flashcardIds).t(new MappingFunction(progressInteractor, 2)).B(new com.google.cloud.speech.v1p1beta1.stub.c_2(3)).Q();
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(progressInteractor, 0);
                flashcardProgress.getClass();
                int bufferSize = ow.a_2.a;
                // Content and flashcard progress are combined; if nothing is emitted an empty list
                // is returned.
                return fw.o_2.C(contentProgress, RxJavaPlugins.onAssembly(new vw.d_2(flashcardProgress, callbackDispatcher)).o()).j(new ArrayList());
            default:
                FakeDefinitionBuilder fakeDefinitionBuilder = (FakeDefinitionBuilder) this.owner;
                DefinitionViewModel definitionViewModel = (DefinitionViewModel) this.input;
                List list2 = (List) object;
                return FakeDefinitionBuilder.fillFlashcardCandidates(fakeDefinitionBuilder, definitionViewModel, list2);
        }
    }
}
