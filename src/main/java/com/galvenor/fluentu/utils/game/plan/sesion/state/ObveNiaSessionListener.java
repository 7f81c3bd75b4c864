/*
 * Callbacks game states fire when items are answered or caption questions are queued.
 */
package com.galvenor.fluentu.utils.game.plan.sesion.state;

public interface ObveNiaSessionListener {
    void onStateAnsweredCaption(long captionId);
    void onSetStateAnsweredDefinition(long id);
    void onPushCaptionQuestion();
}
