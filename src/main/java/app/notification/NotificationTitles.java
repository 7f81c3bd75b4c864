/*
 * Builds the notification title from the library's title string resource formatted with the app
 * name, then lets a custom chats-team text override it.
 */
package app.notification;

import android.content.Context;

import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.R$string;
import com.instabug.library.d_2;

import app.support.AppNameProvider;
import app.support.StringLocalizer;

public final class NotificationTitles {

    public static String getTitle() {
        Context context = d_2.c;
        // With no context, StringLocalizer.resolve receives an empty default title.
        String title = "";
        if (context != null) {
            title = context.getString(R$string.instabug_str_notification_title);
            title = String.format(title, new AppNameProvider(context).getAppName());
        }
        return StringLocalizer.resolve(InstabugCustomTextPlaceHolder.Key.CHATS_TEAM_STRING_NAME, title);
    }
}
