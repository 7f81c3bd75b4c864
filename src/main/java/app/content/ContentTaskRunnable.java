package app.content;

import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;
import android.media.AudioRecord;
import android.widget.FrameLayout;

import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;
import com.google.common.util.concurrent.AggregateFuture;
import com.google.protobuf.ByteString;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Logger;

import app.learn.tasks.AudioRecorder;
import ne.ListenerSet;
import ui.BaseActivity;
import app.util.StatusIcons;

/**
 * Multipurpose task selected by kind; the two constructors differ only in argument order, so check
 * which one a call site uses.
 */
public final class ContentTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;
    public final Object payload;

    public ContentTaskRunnable(Object target, int index, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                AggregateFuture aggregateFuture = (AggregateFuture)this.target;
                Future future = (uh.j_2)this.payload;
                int futureIndex = this.index;
                Logger logger = AggregateFuture.h;
                try {
                    if (future.isCancelled()) {
                        // The field is cleared before cancelling, and cancel(false) does not
                        // interrupt running work.
                        aggregateFuture.e = null;
                        aggregateFuture.cancel(false);
                    } else {
                        try {
                            // Stores the finished result at its index, so results keep the same
                            // order as their inputs.
                            aggregateFuture.b(futureIndex, com.google.common.util.concurrent.h_2.a(future));
                        }
                        catch (ExecutionException executionException) {
                            // Reports the underlying cause, not the ExecutionException wrapper.
                            aggregateFuture.e(executionException.getCause());
                        }
                        catch (Throwable throwable) {
                            aggregateFuture.e(throwable);
                        }
                    }
                }
                finally {
                    // Runs even on failure, so completion bookkeeping always happens.
                    aggregateFuture.c(null);
                }
                return;
            }
            case 2: {
                CopyOnWriteArraySet listeners = (CopyOnWriteArraySet)this.target;
                int eventFlag = this.index;
                ListenerSet.Event event = (ListenerSet.Event)this.payload;
                // Deliver the event to every holder that has not been released yet.
                for (ListenerSet.ListenerHolder holder : (CopyOnWriteArraySet<ListenerSet.ListenerHolder>)listeners) {
                    if (holder.released) continue;
                    // -1 means the event carries no flag to record.
                    if (eventFlag != -1) {
                        holder.flagsBuilder.a(eventFlag);
                    }
                    // Marks that the holder needs an iteration-finished event afterwards.
                    holder.needsIterationFinishedEvent = true;
                    event.invoke(holder.listener);
                }
                return;
            }
            case 1: {
                AudioRecorder audioRecorder = (AudioRecorder)this.target;
                int bufferSize = this.index;
                Function1 subscriber = (Function1)this.payload;
                Intrinsics.checkNotNullParameter(audioRecorder, "this$0");
                Intrinsics.checkNotNullParameter(subscriber, "$subscriber");
                AudioRecord audioRecord = audioRecorder.audioRecord;
                Intrinsics.checkNotNull(audioRecord);
                byte[] buffer = audioRecorder.buffer;
                // A null buffer fails loudly instead of causing a silent NPE.
                if (buffer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBuffer");
                    throw null;
                }
                // Nothing happens when the read returns 0 or an error code.
                if (audioRecord.read(buffer, 0, bufferSize) <= 0) return;
                byte[] readBuffer = audioRecorder.buffer;
                if (readBuffer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBuffer");
                    throw null;
                }
                // A copy of bufferSize bytes is made even when the read returned fewer, so stale
                // tail bytes may be included; the copy keeps later reads from overwriting data the
                // subscriber holds.
                ByteString byteString = ByteString.copyFrom(readBuffer, 0, bufferSize);
                Intrinsics.checkNotNullExpressionValue(byteString, "copyFrom(mBuffer, 0, mBufferSize)");
                subscriber.invoke(byteString);
                try {
                    FileOutputStream outputStream = audioRecorder.outputStream;
                    Intrinsics.checkNotNull(outputStream);
                    byte[] writeBuffer = audioRecorder.buffer;
                    if (writeBuffer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBuffer");
                        throw null;
                    }
                    // The bytes are written to the file after the subscriber gets them; a write
                    // failure is only printed, and streaming continues.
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
        int status = this.index;
        FrameLayout backgroundFrame = activity.binding.backgroundFrame;
        BaseActivity.setBackgroundDrawable(backgroundFrame, ContextCompat.getDrawable(activity, 2131231522));
        // The tint and the label color both come from the same status value, so they always match.
        drawable.setTint(activity.getResources().getColor(StatusIcons.colorRes(status)));
        activity.binding.statusLabel.setTextColor(StatusIcons.textColor(status, activity));
    }

    public ContentTaskRunnable(Object target, Object payload, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }
}
