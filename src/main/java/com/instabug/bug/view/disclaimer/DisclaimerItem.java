/*
 * Serializable holder of a disclaimer's title and body plus an accepted flag. The flag starts
 * false and accept() only sets it, since nothing here clears it, while the title can be replaced
 * later.
 */
package com.instabug.bug.view.disclaimer;

import java.io.Serializable;

public class DisclaimerItem implements Serializable {

    private String title, body;
    private boolean accepted;

    public DisclaimerItem(String title, String message) {

        accepted = false;
        this.title = title;
        this.body = message;
    }

    public final String getTitle() {

        return title;
    }

    public final void accept() {

        accepted = true;
    }

    public final void setTitle(String title) {

        this.title = title;
    }

    public final String getBody() {

        return body;
    }

    public final boolean isAccepted() {

        return accepted;
    }
}
