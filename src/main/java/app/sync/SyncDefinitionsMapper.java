/*
 * Mapping step of the definitions sync. It takes a download folder, unzips the folder's
 * definitions archive into a definitionsunzip subfolder and builds a SyncZipResponse from the
 * extracted parts. The folder delete and a 14 percent progress event happen whether or not
 * unzipping worked. When the response lists any added or removed files, the DEFINITIONS table is
 * emptied if it exists and flagged as not populated.
 */
package app.sync;

import com.galvenor.fluentu.utils.rxbus.events.ProgressModel;

import io.reactivex.functions.Function;
import org.greenrobot.greendao.database.Database;
import timber.log.Timber;
import com.galvenor.fluentu.net.models.SyncZipResponse;

import app.db.schema.EntityTables;
import app.sync.archive.ZipExtractor;

import java.io.File;
import java.io.IOException;

public final class SyncDefinitionsMapper implements Function {
  public final ObveNiaPresenter presenter;

  public SyncDefinitionsMapper(ObveNiaPresenter obveNiaPresenter) {
    this.presenter = obveNiaPresenter;
  }

  @Override public final Object apply(Object obj) {
    ObveNiaPresenter presenter = this.presenter;
    File file = (File) obj;
    ZipExtractor lessonSyncUnzipZipper =
      new ZipExtractor(new File(file.getAbsolutePath(), "definitionsunzip"));
    // Stays null when unzip fails or the builder throws an IOException. That skips the table
    // clearing below and becomes the return value.
    SyncZipResponse syncZipResponse = null;
    if (lessonSyncUnzipZipper.unzip(new File(file, "definitions"))) {
      try {
        syncZipResponse = new SyncZipResponse.Builder()
                .setPartsFolder(lessonSyncUnzipZipper.outputFolder)
                .build();
      } catch (IOException e) {
        Timber.e(e);
        e.printStackTrace();
      }
    }
    file.delete();
    presenter.eventBus.send(new ProgressModel(14.0F, "getObservableSyncDefinitions: progress + (100 / SYNC_PARTS / 3) * 2 "));
    if (syncZipResponse != null &&
            (syncZipResponse.getAddedFilesList().size() > 0
                    || syncZipResponse.getRemovedFilesList().size() > 0)) {
      EntityTables entityTables = presenter.entityTables;
      Database database = presenter.daoProvider.get().getDatabase();
      Timber.d("clearDefinitions");
      // The current database handle is set on the shared EntityTables before its flags are read or
      // changed.
      entityTables.database = database;
      if (entityTables.definitionsCreated) {
        database.execSQL("DELETE FROM DEFINITIONS");
      }
      entityTables.definitionsPopulated = false;
    }
    return syncZipResponse;
  }
}
