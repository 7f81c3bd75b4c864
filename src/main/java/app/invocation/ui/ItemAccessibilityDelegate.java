/*
 * Sets the content description read out for a dialog item's description view, chosen by the item's
 * c() value. Values 0, 1 and 5 give sentences built around ApplicationInfo.name, 3 a fixed support
 * phrase, and any other value an empty string. The default delegate fills the node info first;
 * only the content description is replaced afterwards.
 */
package app.invocation.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;

import com.instabug.library.d_2;
import com.instabug.library.invocation.invocationdialog.InstabugDialogItem;

import nodeinfo.NodeInfoWrapper;

import viewcompat.AccessibilityDelegateBase;

public final class ItemAccessibilityDelegate extends AccessibilityDelegateBase {

    public final InvocationDialogAdapter adapter;
    public final InstabugDialogItem item;

    public ItemAccessibilityDelegate(InvocationDialogAdapter a, InstabugDialogItem i) {
        super();

        adapter = a;
        item = i;
    }

    @Override public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        // Passes the wrapped platform node info so the default behaviour stays in place before the
        // override.
        defaultDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);

        String description;
        // Nested checks map 0, 1, 3 and 5 to sentences; 2, 4 and anything else fall through to the
        // empty description.
        int type = item.c();
        if (type != 0) {
            if (type != 1) {
                if (type != 3) {
                    if (type != 5) {
                        description = "";
                    } else {
                        // With a null d_2.c the name is empty, so type 5 reads "Request a new
                        // feature for " with nothing after it.
                        Context context = d_2.c;
                        String hint;
                        if (context != null) {
                            ApplicationInfo info2 = context.getApplicationInfo();
                            // If ApplicationInfo.name is null, String.format writes the text null
                            // into the sentence.
                            hint = info2.name;
                        } else {
                            hint = "";
                        }
                        description = String.format("Request a new feature for %s", hint);
                    }
                } else {
                    description = "Help, support and other inquiries";
                }
            } else {
                // Same name lookup as type 5, repeated for type 1.
                Context context = d_2.c;
                String hint;
                if (context != null) {
                    ApplicationInfo info2 = context.getApplicationInfo();
                    hint = info2.name;
                } else {
                    hint = "";
                }
                description = String.format("New ideas or enhancements for %s", hint);
            }
        } else {
            // Same name lookup again, for type 0.
            Context context = d_2.c;
            String hint;
            if (context != null) {
                ApplicationInfo info2 = context.getApplicationInfo();
                hint = info2.name;
            } else {
                hint = "";
            }
            description = String.format("Something in %s is broken or doesn\u2019t work as expected", hint);
        }
        // Set after the default delegate has run, so this description wins.
        info.setContentDescription(description);
    }

}
