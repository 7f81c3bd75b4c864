/*
 * Callback that receives a list of new messages and returns a list of the same message type.
 */
package app.chat;

import com.instabug.chat.model.d_2;

import java.util.List;

public interface MessageProcessor {

    List<d_2> onNewMessagesReceived(List<d_2> newMessages);

}
