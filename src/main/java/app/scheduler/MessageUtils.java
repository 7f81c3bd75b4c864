package app.scheduler;

import android.os.Message;

/**
 * HandlerScheduler calls this only when its async flag is true.
 */
public final class MessageUtils {

  // Lets the message bypass synchronization barriers in the looper.
  public static void makeAsync(Message message) {
    message.setAsynchronous(true);
  }
}
