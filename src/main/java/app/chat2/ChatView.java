/*
 * Fragment container contract that a presenter drives: progress, error and retry states, message
 * and attachment display, chat-list or new-chat screens, and closing.
 */
package app.chat2;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.instabug.chat.model.d_2;

import java.util.List;

import ui.toolbar.Container;

public interface ChatView extends Container<Fragment> {
    void closeView();

    void hideProgress();

    void notifyChatUpdated();

    void showChatList();

    void showMessages(List<d_2> attachment);

    void showProgress();

    void showAttachment(Uri index, String key);

    void showError();

    void showNewChat();

    void showRetry();
}
