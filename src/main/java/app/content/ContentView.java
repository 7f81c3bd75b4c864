/*
 * Declares the operations a content presenter drives on its screen: loading and empty states,
 * captions, status and progress updates, errors and messages, retry and finishing. It extends
 * MessageListener.
 */
package app.content;

import java.util.List;

import app.base.MessageListener;
import app.study.ContentRecord;

public interface ContentView extends MessageListener {
    void finishScreen();

    void hideLoading();

    void onRetry();

    void showCachedStatus(ContentRecord record);

    void showCaptions(int position, List captions);

    void showEmptyState();

    void showError(String message);

    void showLoading();

    void showMessage(String message);

    void showStatus(int status);

    void updateProgress(int progress, boolean animated);
}
