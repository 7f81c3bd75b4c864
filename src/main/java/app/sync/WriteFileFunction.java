package app.sync;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import app.util.AppPreferences;

/**
 * Streams a response body into a file named by path and the user's language, emitting the File or
 * an error stream.
 */
public final class WriteFileFunction implements mw.j_2 {
  public final String path;
  public final FlashcardDownloader downloader;

  public WriteFileFunction(FlashcardDownloader writer, String path) {
    this.downloader = writer;
    this.path = path;
  }

  @Override
  public final Object apply(final Object response) {
    FlashcardDownloader dl = this.downloader;
    oy.b0_2 body = (oy.b0_2) response;
    Closeable output = null;
    Closeable input = null;
    try {
      File f = new File(dl.apiClient.getFilePath(path, AppPreferences.getInstance().getUserLang()));
      bz.t_2 sink = bz.o_2.a(bz.o_2.f(f));
      output = sink;
      bz.z_2 source = body.source();
      input = source;
      bz.f_2 buffer = sink.a;
      // copy the response body into the file in 8 KiB chunks
      while (source.read(buffer, 8192) != -1L) {
        sink.b();
      }
      sink.flush();
      Object observableMapping = fw.o_2.A(f);
      return observableMapping;
    } catch (IOException ie) {
      fw.o_2 obs = fw.o_2.r(ie);
      return obs;
    } finally {
      // Both streams are closed in finally whether the copy succeeded or failed.
      py.c_2.c(output);
      py.c_2.c(input);
    }
  }
}
