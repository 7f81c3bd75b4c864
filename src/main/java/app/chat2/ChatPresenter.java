/*
 * Operations a chat presenter exposes: creating and adding messages and attachments, filtering
 * message lists, reading the current chat, handling activity results, and the start, stop, release
 * and dismissChat lifecycle calls.
 */
package app.chat2;

import android.content.Intent;
import android.net.Uri;

import com.instabug.chat.model.a_2;
import com.instabug.chat.model.b_2;
import com.instabug.chat.model.d_2;

import java.util.ArrayList;

import ui.toolbar.BasePresenter;

public interface ChatPresenter extends BasePresenter {
    a_2 createAttachment(Uri file, String key);

    d_2 createMessage(String kind, a_2 message);

    d_2 createTextMessage(String message, String session);

    void addAttachment(a_2 message);

    void addMessage(d_2 message);

    void clearAttachments();
    ArrayList filterMessages(ArrayList key);

    b_2 getChat();

    /**
     * Parameters follow Android's onActivityResult shape: request code, result code and the
     * returned Intent.
     */
    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void refreshChats();

    void setChatTitle(String value);

    void dismissChat();

    void release();

    void start();

    void stop();
}
