/*
 * Streams a downloaded ResponseBody into the audio file the apiClient derives from the given path
 * and the user's language. It returns an Observable of the File on success, or Observable.error on
 * IOException, for the caller to flatMap.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import app.util.AppPreferences;

public final class WriteFileFunction implements Function {
  public final String path;
  public final FlashcardDownloader downloader;

  public WriteFileFunction(FlashcardDownloader writer, String path) {
    this.downloader = writer;
    this.path = path;
  }

  @Override
  public final Object apply(final Object response) {
    FlashcardDownloader dl = this.downloader;
    ResponseBody body = (ResponseBody) response;
    Closeable output = null;
    Closeable input = null;
    try {
      File f = new File(dl.apiClient.getAudioFilePath(path, AppPreferences.getInstance().getUserLang()));
      BufferedSink sink = Okio.buffer(Okio.sink(f));
      output = sink;
      BufferedSource source = body.source();
      input = source;
      Buffer buffer = sink.getBuffer();
      // copy the response body into the file in 8 KiB chunks
      while (source.read(buffer, 8192) != -1L) {
        // Writes out only full buffered segments, which keeps memory bounded; the last partial
        // segment goes out at flush.
        sink.emitCompleteSegments();
      }
      sink.flush();
      Object observableMapping = Observable.just(f);
      return observableMapping;
    } catch (IOException ie) {
      Observable obs = Observable.error(ie);
      return obs;
    } finally {
      // Both streams are closed on every path, even after an error; closeQuietly skips null, which
      // covers a failure before either one was opened.
      Util.closeQuietly(output);
      Util.closeQuietly(input);
    }
  }
}
