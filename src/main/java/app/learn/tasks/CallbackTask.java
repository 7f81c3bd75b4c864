package app.learn.tasks;

import com.galvenor.fluentu.ui.learn.swq.SpeechModel;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.os.Build;

import com.galvenor.fluentu.ui.learn.swq.SWQuestionFragment;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerBridge;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;

import connectivity.ReceiverHolder;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.lang.ref.Reference;

import network.ConnectivityReceiver;
import network.NetworkCallback;




/**
 * Multi-purpose runnable; kind decides the branch and the expected types of target and argument.
 */
public final class CallbackTask implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public CallbackTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                SWQuestionFragment this$0 = (SWQuestionFragment) this.target;
                SpeechModel answer = (SpeechModel) this.argument;
                SWQuestionFragment.Companion companion = SWQuestionFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(answer, "$answer");
                this$0.showAnswerText(answer.getText());
                return;
            case 1:
                VideoRendererEventListener videoListener = (VideoRendererEventListener) this.target;
                DecoderCounters decoderStats = (DecoderCounters) this.argument;
                // makes pending writes to the counters visible before use
                decoderStats.ensureUpdated();
                videoListener.onVideoDisabled(decoderStats);
                return;
            case 2:
                ReceiverHolder holder = (ReceiverHolder) this.target;
                Activity activity = (Activity) this.argument;
                holder.getClass();
                // The network callback is used only above API 21; on older versions only the
                // receiver is unregistered.
                if (activity != null && Build.VERSION.SDK_INT > 21) {
                    Reference networkCallbackRef = holder.networkCallbackRef;
                    if (networkCallbackRef != null) {
                        NetworkCallback callback = (NetworkCallback) networkCallbackRef.get();
                        if (callback != null) {
                            callback.unregister(activity);
                            // References are cleared only after a successful unregister, so a
                            // collected referent leaves the field non-null but harmless.
                            holder.networkCallbackRef = null;
                        }
                    }
                }
                // A null activity skips both unregisters and leaves references untouched.
                if (activity != null) {
                    Reference receiverRef = holder.receiverRef;
                    if (receiverRef != null) {
                        ConnectivityReceiver receiver = (ConnectivityReceiver) receiverRef.get();
                        if (receiver != null) {
                            receiver.unregister(activity);
                            holder.receiverRef = null;
                        }
                    }
                }
                return;
            default:
                YouTubePlayerBridge bridge = (YouTubePlayerBridge) this.target;
                PlayerConstants.PlayerState state = (PlayerConstants.PlayerState) this.argument;
                // Every registered player listener receives the same state, in the bridge's
                // listener order.
                for (YouTubePlayerListener playerListener : bridge.a.getListeners()) {
                    playerListener.onStateChange(state);
                }
                return;
        }
    }
}
