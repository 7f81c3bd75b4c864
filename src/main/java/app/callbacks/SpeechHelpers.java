/*
 * Small static string and list helpers plus two callbacks: one wraps a recognizer list page into a
 * paged response, the other forwards to the timing event.
 */
package app.callbacks;

import com.google.api.core.ApiFunction;
import com.google.cloud.speech.v2.SpeechClient;

import java.util.ArrayList;

public final class SpeechHelpers implements ApiFunction, core.PaymentObserver.PaymentListener {
    public static int lengthPlus(String s, int i) {
        return String.valueOf(s).length() + i;
    }

    public static Object getFromEnd(ArrayList list, int i) {
        // i is an offset from the end and must be negative: -1 returns the last element, and 0 or
        // more throws IndexOutOfBoundsException.
        return list.get(list.size() + i);
    }

    public static String appendInt(int capacity, String s, int i) {
        return new StringBuilder(capacity).append(s).append(i).toString();
    }

    public SpeechHelpers() {}

    public SpeechHelpers(app.actions.Disposable.EventInfo eventInfo, int i, long l, long l1) {}

    @Override
    public final Object apply(Object obj) {
        return SpeechClient.ListRecognizersPagedResponse.fromPage((SpeechClient.ListRecognizersPage) obj);
    }

    @Override
    public final void invoke(Object obj) {
        ((app.actions.Disposable) obj).onTimingEvent();
    }
}
