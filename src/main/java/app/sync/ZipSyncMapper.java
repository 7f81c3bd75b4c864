/*
 * Rx mapping function for ObveNiaPresenter's sync, chosen by kind. Kind 0 ignores its input, sends
 * a 76 percent progress event and returns the definition repository's example sync. Any other kind
 * reads the files named in a SyncZipResponse from its response folder: each removed file is parsed
 * as an array of id strings collected as Longs, and each added file as a list of the type given by
 * DefinitionListTypeToken. Both lists are zipped through MultiCallback into the returned
 * observable. A missing file is logged and skipped, and the other files are still read.
 */
package app.sync;

import com.galvenor.fluentu.utils.rxbus.events.ProgressModel;

import com.google.gson.stream.JsonReader;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import timber.log.Timber;
import com.galvenor.fluentu.net.models.SyncZipResponse;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.db.schema.MultiCallback;

public final class ZipSyncMapper implements Function {
    public final int kind;
    public final ObveNiaPresenter syncer;

    public ZipSyncMapper(ObveNiaPresenter syncer, int kind) {
        this.kind = kind;
        this.syncer = syncer;
    }

    public final Object apply(Object input) {
        Observable obs;
        switch (this.kind) {
            case 0:
                // The progress event goes out when the mapper runs, before the returned example
                // sync is subscribed.
                this.syncer.eventBus.send(new ProgressModel(76.0F, "syncExamples"));
                return this.syncer.definitionRepository.syncExamples();
            default:
                SyncZipResponse response = (SyncZipResponse) input;
                ObveNiaPresenter presenter = this.syncer;
                ArrayList removed = new ArrayList();
                if(response != null) {
                    List removedFilesList = response.getRemovedFilesList();
                    for (Object o : removedFilesList) {
                        String fileName = (String) o;
                        BufferedReader reader = null;

                        try {
                            reader = new BufferedReader(new FileReader(new File(response.getResponseFolder(), fileName)));

                            // Each removed file holds a JSON array of id strings, so ["12","40"]
                            // adds 12L and 40L.
                            String[] ids = (String[]) ((new Gson()).c(reader, String[].class));

                            for (int i = 0; i < ids.length; ++i) {
                                String id = ids[i];
                                // A non-numeric id makes Long.valueOf throw NumberFormatException,
                                // which is not caught here and ends the stream.
                                removed.add(Long.valueOf(id));
                            }

                        } catch (FileNotFoundException notFound) {
                            notFound.printStackTrace();
                            Timber.e(notFound);
                        } finally {
                            if (reader != null) {
                                try {
                                    reader.close();
                                } catch (IOException closeError) {
                                    closeError.printStackTrace();
                                }
                            }

                        }
                    }
                }

                // Every removed file is read before any added file, and both lists are complete
                // before the zip is built.
                Observable removeObs = Observable.just(removed);
                ArrayList added = new ArrayList();
                Iterator fileIterator = response.getAddedFilesList().iterator();

                while(fileIterator.hasNext()) {
                    String fileName = (String)fileIterator.next();
                    Timber.d("addIds: reading file %s", fileName);
                    BufferedReader reader = null;

                    try {
                        reader = new BufferedReader(new FileReader(new File(response.getResponseFolder(), fileName)));
                        // The type token gives Gson the generic list type, so the parsed elements
                        // are built as that type.
                        Type listType = (new DefinitionListTypeToken()).getType();
                        Gson gson = presenter.gson;
                        JsonReader jsonReader = new JsonReader(reader);
                        jsonReader.b = gson.k;
                        Object parsed = gson.fromJson(jsonReader, listType);
                        Gson.a(jsonReader, parsed);
                        // Entries from all added files go into one list, so files with 3 and 5
                        // entries give 8.
                        added.addAll((Collection) parsed);
                    } catch (FileNotFoundException notFound) {
                        notFound.printStackTrace();
                        Timber.e(notFound);
                    } finally {
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (IOException closeError) {
                                closeError.printStackTrace();
                            }
                        }

                    }
                }

                // Both sources emit one item each, so the zip emits once, calling MultiCallback
                // with the removed and added lists.
                obs = Observable.zip(removeObs, Observable.just(added), new MultiCallback(presenter, 0));
        }
        return obs;
    }
}
