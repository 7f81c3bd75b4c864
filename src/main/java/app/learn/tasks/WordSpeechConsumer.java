/*
 * Speaks a word for a definition presenter on each emission, which must be a Boolean, and ignores
 * the emitted value. It passes the stored text, the word stripped of ignored words, the
 * presenter's locale, the index as a string and the autoPlay flag to the presenter's recognizer. A
 * RuntimeException while speaking is reported and the presenter's obveNiaManager is told of a
 * speech error.
 */
package app.learn.tasks;

import io.reactivex.functions.Consumer;
import com.galvenor.fluentu.utils.speech.TTSException;

import app.util.TextUtils2;

import logging.ErrorReporter;


public final class WordSpeechConsumer implements Consumer {
    public final boolean autoPlay;
    public final int index;
    public final ObveNiaDefinitionPresenter owner;
    public final String text;
    public final String word;

    public WordSpeechConsumer(ObveNiaDefinitionPresenter obveNiaDefinitionPresenter, String str, String str2, int i, boolean z) {
        this.owner = obveNiaDefinitionPresenter;
        this.text = str;
        this.word = str2;
        this.index = i;
        this.autoPlay = z;
    }

    public final void accept(Object obj) {
        ObveNiaDefinitionPresenter this$0 = this.owner;
        String speechText = this.text;
        String word = this.word;
        int i = this.index;
        boolean z = this.autoPlay;
        Boolean it = (Boolean) obj;
        // getClass() only dereferences the owner, so a null owner throws NullPointerException
        // before anything is spoken.
        this$0.getClass();
        try {
            this$0.recognizer.speak(speechText, TextUtils2.stripIgnoredWords(word), this$0.locale, "" + i, z);
        } catch (RuntimeException e) {
            ErrorReporter.getInstance()
                    .report(new TTSException(new StringBuilder("TTS init failed wc text = ").append(word)
                    .append(e.getLocalizedMessage()).toString()));
            e.printStackTrace();
            this$0.obveNiaManager.onSpeechError();
        }
    }
}
