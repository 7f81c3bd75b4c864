/*
 * Runnable that carries out one deferred navigation step chosen by kind: 0 opens a content screen
 * from a ContentLink, and any other value loads a URL into a WebView. target and payload are cast
 * to the types that kind needs, so a mismatched pair throws ClassCastException when run.
 */
package app.ui.home;

import android.view.KeyEvent;
import android.webkit.WebView;

import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivity;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;

import deeplink.ContentLink;

public final class ActivityLaunchRunnable implements Runnable {
    public final int kind;
    public final KeyEvent.Callback target;
    public final Object payload;

    public ActivityLaunchRunnable(KeyEvent.Callback target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Routes on the link type: "decks" opens the flashcard screen, "courses" opens the
            // course screen, and any other type opens the detail screen with the player requested.
            // The id must parse as an int. For example, type "decks" with id "42" starts the
            // flashcard screen for 42 with both flags false.
            case 0: {
                MenuActivity activity = (MenuActivity) this.target;
                ContentLink content = (ContentLink) this.payload;
                String type = content.type;
                if (!type.equals("decks")) {
                    if (!type.equals("courses")) {
                        // The detail screen is set up through static fields, so these values
                        // persist and are shared with later launches until they are overwritten.
                        ContentDetailActivity.IntentFactory intentFactory = ContentDetailActivity.launcher;
                        String contentType = content.type;
                        ContentDetailActivity.selectedType = contentType;
                        intentFactory.setContentId(Integer.parseInt(content.id));
                        ContentDetailActivity.openPlayerExtra = true;
                        activity.startActivity(ContentDetailActivity.IntentFactory.createIntent(activity));
                        return;
                    }
                    activity.startActivity(InbetweenCourseActivity.createIntent(activity, Integer.parseInt(content.id)));
                    return;
                }
                activity.startActivity(InbetweenFlashcardActivity.createIntent(activity, Integer.parseInt(content.id), false, false));
                return;
            }
            default: {
                WebView webView = (WebView) this.target;
                String url = (String) this.payload;
                webView.loadUrl(url);
                return;
            }
        }
    }
}
