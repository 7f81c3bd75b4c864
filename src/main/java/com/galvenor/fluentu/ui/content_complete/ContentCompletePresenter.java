/*
 * Contract for the screen shown after content is finished: loading progress by id, binding
 * content, choosing the title and status, and checking whether the whole course just became
 * complete.
 */
package com.galvenor.fluentu.ui.content_complete;

import com.galvenor.fluentu.ui.Presenter;

public interface ContentCompletePresenter extends Presenter<ContentCompleteView> {
    boolean isAudio();

    boolean isVideo();

    void loadTitle();

    void bindContent();

    void loadContentById(long contentId);

    void checkContentStatus();

    boolean isCourseComplete();
}
