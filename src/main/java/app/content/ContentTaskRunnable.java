/*
 * Runs one of several deferred tasks chosen by kind, using an untyped target, an int and a payload
 * set by either constructor. Kind 0 restyles an in-between screen for a learn status. Kind 1 pulls
 * one chunk of recorded audio, passes it to a subscriber and appends it to the recorder's file.
 * Kind 2 delivers an event to each listener in a set, and any other kind throws
 * UnsupportedOperationException.
 */
package app.content;

import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;
import android.media.AudioRecord;
import android.widget.FrameLayout;

import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;
import com.google.protobuf.ByteString;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

import app.learn.tasks.AudioRecorder;
import com.google.android.exoplayer2.util.ListenerSet;
import com.galvenor.fluentu.utils.StylesUtil;
import app.ui.base.BaseActivity;
import com.galvenor.fluentu.R;

public final class ContentTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;
    public final Object payload;

    /**
     * Both constructors fill the same four fields; only the order of the target, int and payload
     * arguments differs.
     */
    public ContentTaskRunnable(Object target, int index, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                // Guava's AggregateFuture collects one input future here; that class and its
                // completion bookkeeping are package-private in Guava, so no caller outside the
                // library can run this branch.
                throw new UnsupportedOperationException("AggregateFuture input collection runs inside Guava");
            case 2: {
                CopyOnWriteArraySet listeners = (CopyOnWriteArraySet)this.target;
                int eventFlag = this.index;
                ListenerSet.Event event = (ListenerSet.Event)this.payload;
                // Deliver the event to every listener of the set (the holders' release and flag
                // bookkeeping is private to ExoPlayer's ListenerSet).
                for (Object listener : listeners) {
                    // Iterating a CopyOnWriteArraySet walks a snapshot, so listeners that an event
                    // handler adds or removes do not change this pass.
                    event.invoke(listener);
                }
                return;
            }
            case 1: {
                AudioRecorder audioRecorder = (AudioRecorder)this.target;
                // Here the int is the number of bytes to read for each chunk, and the payload is
                // the callback that receives each chunk.
                int bufferSize = this.index;
                Function1 subscriber = (Function1)this.payload;
                Intrinsics.checkNotNullParameter(audioRecorder, "this$0");
                Intrinsics.checkNotNullParameter(subscriber, "$subscriber");
                AudioRecord audioRecord = audioRecorder.getAudioRecord();
                Intrinsics.checkNotNull(audioRecord);
                byte[] buffer = audioRecorder.getBuffer();
                if (buffer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBuffer");
                    throw null;
                }
                // A read that returns zero or a negative error code ends this run without calling
                // the subscriber or writing to the file.
                if (audioRecord.read(buffer, 0, bufferSize) <= 0) return;
                byte[] readBuffer = audioRecorder.getBuffer();
                if (readBuffer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBuffer");
                    throw null;
                }
                // The chunk is copied into an immutable ByteString before the subscriber sees it,
                // so later reads into the shared buffer do not change what it received.
                ByteString byteString = ByteString.copyFrom(readBuffer, 0, bufferSize);
                Intrinsics.checkNotNullExpressionValue(byteString, "copyFrom(mBuffer, 0, mBufferSize)");
                subscriber.invoke(byteString);
                // A write failure is printed and swallowed; by then the subscriber has already
                // received the chunk.
                try {
                    FileOutputStream outputStream = audioRecorder.getOs();
                    Intrinsics.checkNotNull(outputStream);
                    byte[] writeBuffer = audioRecorder.getBuffer();
                    if (writeBuffer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBuffer");
                        throw null;
                    }
                    outputStream.write(writeBuffer, 0, bufferSize);
                    return;
                }
                catch (IOException iOException) {
                    iOException.printStackTrace();
                    return;
                }
            }
            case 0: 
        }
        InbetweenContentActivity activity = (InbetweenContentActivity)this.target;
        Drawable drawable = (Drawable)this.payload;
        // The status drives both the tint of the passed drawable and the play button's text
        // colour, each through StylesUtil.
        int status = this.index;
        FrameLayout backgroundFrame = activity.binding.startButton;
        BaseActivity.crossFadeBackground(backgroundFrame, ContextCompat.getDrawable(activity, R.drawable.selector_white_grey_border));
        drawable.setTint(activity.getResources().getColor(StylesUtil.checkColorForLearnStatus(status)));
        activity.binding.playButton.setTextColor(StylesUtil.colorForLearnStatus(activity, status));
    }

    public ContentTaskRunnable(Object target, Object payload, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }
}
