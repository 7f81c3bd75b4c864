package app.browse.view;

import com.google.common.base.Joiner;
import android.content.Context;
import android.net.Uri;

import app.game.LearnModeFillFragment;
import app.game.TooltipDismissCallback;
import app.streak.DelayedAction;
import app.study.StudyCard;
import app.tooltip.BalloonPopup;

import ci.k_2$a;

import com.galvenor.fluentu.ui.inbetween_flow.course.CourseAdapter;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.instabug.bug.BugPlugin;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runnable whose behaviour is picked by type. Target and data must match the casts in each branch.
 * Any type above 6 runs the BugPlugin branch.
 */
public final class TypedRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object data;

    public TypedRunnable(int type, Object target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                CourseAdapter.CoursePresenter coursePresenter = (CourseAdapter.CoursePresenter) this.target;
                StudyCard studyCard = (StudyCard) this.data;
                coursePresenter.getClass();
                // The animation flag is true only for cards that are neither pending nor locked. A
                // card counts as completed only at level 3.
                boolean showAnimation = !studyCard.completed && !studyCard.highlighted;
                int i = studyCard.position;
                boolean isCompleted = studyCard.getLevel().intValue() == 3;
                // Two staged steps on the same card: the label step runs after 700 ms, the panel
                // step after 1400 ms, so the panel always follows the label.
                coursePresenter.leftLabel.postDelayed(new DelayedAction(i, 1, coursePresenter), 700);
                coursePresenter.contentPanel.postDelayed(new DelayedActionRunnable(coursePresenter, showAnimation, i, isCompleted), 1400);
                return;
            case 1:
                LearnModeFillFragment learnModeFillFragment = (LearnModeFillFragment) this.target;
                String str = (String) this.data;
                BalloonPopup popupAdapter = learnModeFillFragment.errorTooltip;
                // Any tooltip still showing is dismissed and destroyed first, so at most one error
                // tooltip exists at a time.
                if (popupAdapter != null && popupAdapter.isShowing()) {
                    learnModeFillFragment.errorTooltip.dismiss();
                    learnModeFillFragment.errorTooltip.release();
                }
                BalloonPopup.TipDialogBuilder tipDialogBuilder = new BalloonPopup.TipDialogBuilder(learnModeFillFragment.getActivity());
                tipDialogBuilder.anchorView = learnModeFillFragment.binding.tooltipAnchor;
                tipDialogBuilder.gravity = 2;
                tipDialogBuilder.setBackground(2131230863);
                tipDialogBuilder.textId = 2131361924;
                tipDialogBuilder.arrowDirection = 3;
                tipDialogBuilder.offsetY = (int) learnModeFillFragment.getContext().getResources().getDimension(2131165278);
                tipDialogBuilder.setContentView(2131558808, 2131363326);
                tipDialogBuilder.text = learnModeFillFragment.featureFlags.getTooltipText(learnModeFillFragment.getActivity(), str);
                tipDialogBuilder.listener = new TooltipDismissCallback(learnModeFillFragment, str);
                learnModeFillFragment.errorTooltip = tipDialogBuilder.build();
                // The tooltip is built in every case but shown only while the activity exists and
                // is not finishing.
                if (learnModeFillFragment.getActivity() != null && !learnModeFillFragment.getActivity().isFinishing()) {
                    learnModeFillFragment.errorTooltip.show(0L);
                    return;
                }
                return;
            case 2:
                com.google.android.exoplayer2.audio.a_2.a_3 eventDispatcher = (com.google.android.exoplayer2.audio.a_2.a_3) this.target;
                tc.e_2 counters = (tc.e_2) this.data;
                eventDispatcher.getClass();
                // The empty synchronized block takes the counters' monitor, so writes made under
                // that lock on other threads are visible before the counters are passed on.
                synchronized (counters) {
                }
                com.google.android.exoplayer2.audio.a_2 audioListener = eventDispatcher.b;
                int utilValue = ne.h0_2.a;
                audioListener.P(counters);
                return;
            case 3:
                com.google.android.exoplayer2.drm.c_2.a_2 drmDispatcher = (com.google.android.exoplayer2.drm.c_2.a_2) this.target;
                ((com.google.android.exoplayer2.drm.c_2) this.data).A(drmDispatcher.a, drmDispatcher.b);
                return;
            case 4: {
                com.google.android.exoplayer2.source.rtsp.d_2.b_2 messageListener = (com.google.android.exoplayer2.source.rtsp.d_2.b_2) this.target;
                List<String> list = (List) this.data;
                com.google.android.exoplayer2.source.rtsp.d_2.c(messageListener.this$0, list);
                Pattern statusLinePattern = com.google.android.exoplayer2.source.rtsp.h_2.b;
                // A matching first line is a response; anything else is a request answered with 405.
                if (statusLinePattern.matcher(list.get(0)).matches()) {
                    Matcher matcher = statusLinePattern.matcher(list.get(0));
                    ne.a_2.a(matcher.matches());
                    String statusText = matcher.group(1);
                    statusText.getClass();
                    int statusCode = Integer.parseInt(statusText);
                    // The empty line separates headers from body. It must come after the first
                    // line, so indexOf must be greater than 0. For example, with lines [status,
                    // CSeq, "", body], the headers are subList(1, 2).
                    int indexOf = list.indexOf("");
                    ne.a_2.a(indexOf > 0);
                    com.google.android.exoplayer2.source.rtsp.e_2.a_2 headersBuilder = new com.google.android.exoplayer2.source.rtsp.e_2.a_2();
                    headersBuilder.b(list.subList(1, indexOf));
                    com.google.android.exoplayer2.source.rtsp.e_2 headers = new com.google.android.exoplayer2.source.rtsp.e_2(headersBuilder);
                    String body = new Joiner(com.google.android.exoplayer2.source.rtsp.h_2.h).b(list.subList(indexOf + 1, list.size()));
                    String cSeq = headers.b("CSeq");
                    cSeq.getClass();
                    int cSeqValue = Integer.parseInt(cSeq);
                    // A response is matched to its pending request by CSeq. A response with no
                    // pending request is ignored. Removing the entry makes a duplicate response a
                    // no-op.
                    yd.k_2 request = messageListener.this$0.f.get(cSeqValue);
                    if (request != null) {
                        messageListener.this$0.f.remove(cSeqValue);
                        int method = request.b;
                        try {
                            if (statusCode != 200) {
                                if (statusCode != 401) {
                                    if (statusCode == 301 || statusCode == 302) {
                                        com.google.android.exoplayer2.source.rtsp.d_2 client = messageListener.this$0;
                                        if (client.n != -1) {
                                            client.n = 0;
                                        }
                                        String location = headers.b("Location");
                                        // A redirect without a Location header is reported as an
                                        // error and not followed.
                                        if (location == null) {
                                            ((com.google.android.exoplayer2.source.rtsp.f_2.a_2) messageListener.this$0.a).b("Redirection without new location.", null);
                                            return;
                                        }
                                        Uri parse = Uri.parse(location);
                                        // The stored URIs are replaced by the redirect target, and
                                        // method 2 is sent again to the new URI.
                                        messageListener.this$0.h = com.google.android.exoplayer2.source.rtsp.h_2.d(parse);
                                        messageListener.this$0.j = com.google.android.exoplayer2.source.rtsp.h_2.b(parse);
                                        com.google.android.exoplayer2.source.rtsp.d_2.c_2 sender = messageListener.this$0.g;
                                        sender.getClass();
                                        sender.c(sender.a(2, messageListener.this$0.k, ImmutableMap.l(), messageListener.this$0.h));
                                        return;
                                    }
                                } else {
                                    com.google.android.exoplayer2.source.rtsp.d_2 client = messageListener.this$0;
                                    // Credentials are retried only once: the flag is set after the
                                    // retry, so a second 401 falls through to the generic error.
                                    if (client.j != null && !client.z) {
                                        String authenticate = headers.b("WWW-Authenticate");
                                        if (authenticate == null) {
                                            // ParserException from any branch below is caught at
                                            // the end of the try block and reported as an
                                            // RtspPlaybackException.
                                            throw ParserException.b("Missing WWW-Authenticate header in a 401 response.", null);
                                        }
                                        messageListener.this$0.m = com.google.android.exoplayer2.source.rtsp.h_2.c(authenticate);
                                        messageListener.this$0.g.b();
                                        messageListener.this$0.z = true;
                                        return;
                                    }
                                }
                                // Any other failure is reported as the method name followed by the
                                // status code, for example "<name> 404".
                                String methodName = com.google.android.exoplayer2.source.rtsp.h_2.e(method);
                                com.google.android.exoplayer2.source.rtsp.d_2.b(messageListener.this$0, new RtspMediaSource.RtspPlaybackException(methodName + " " + statusCode));
                            } else {
                                switch (method) {
                                    case 1:
                                    case 3:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 11:
                                    case 12:
                                        break;
                                    case 2: {
                                        yd.n_2 sessionDescription = yd.o_2.a(body);
                                        messageListener.a(new yd.g_2(sessionDescription));
                                        break;
                                    }
                                    case 4: {
                                        String publicHeader = headers.b("Public");
                                        ImmutableList methods;
                                        // A missing Public header gives an empty list. An empty
                                        // list counts as "everything supported" in the check
                                        // below.
                                        if (publicHeader == null) {
                                            methods = ImmutableList.q();
                                        } else {
                                            ImmutableList.b_2 methodsBuilder = new ImmutableList.b_2<>();
                                            int splitUtilValue = ne.h0_2.a;
                                            // The header is split on a comma plus optional
                                            // whitespace. With limit -1, trailing empty entries
                                            // are kept.
                                            String[] parts = publicHeader.split(",\\s?", -1);
                                            for (String part : parts) {
                                                methodsBuilder.b(com.google.android.exoplayer2.source.rtsp.h_2.a(part));
                                            }
                                            methods = methodsBuilder.d();
                                        }
                                        List supportedMethods = ImmutableList.n(methods);
                                        if (messageListener.this$0.l != null) {
                                            break;
                                        }
                                        // Method 2 is sent only when it is listed or the list is
                                        // empty. Otherwise playback fails with "DESCRIBE not
                                        // supported."
                                        if (supportedMethods.isEmpty() || supportedMethods.contains(Integer.valueOf(2))) {
                                            com.google.android.exoplayer2.source.rtsp.d_2.c_2 sender = messageListener.this$0.g;
                                            sender.getClass();
                                            sender.c(sender.a(2, messageListener.this$0.k, ImmutableMap.l(), messageListener.this$0.h));
                                            break;
                                        }
                                        ((com.google.android.exoplayer2.source.rtsp.f_2.a_2) messageListener.this$0.a).b("DESCRIBE not supported.", null);
                                        break;
                                    }
                                    case 5: {
                                        ne.a_2.d(messageListener.this$0.n == 2);
                                        com.google.android.exoplayer2.source.rtsp.d_2 client = messageListener.this$0;
                                        client.n = 1;
                                        long pendingPosition = client.A;
                                        // -9223372036854775807L is ExoPlayer's C.TIME_UNSET. The
                                        // call is made only when a pending position was actually
                                        // recorded.
                                        if (pendingPosition != -9223372036854775807L) {
                                            client.f(ne.h0_2.Q(pendingPosition));
                                        }
                                        break;
                                    }
                                    case 6: {
                                        String range = headers.b("Range");
                                        yd.l_2 timing = range == null ? yd.l_2.c : yd.l_2.a(range);
                                        String rtpInfo = headers.b("RTP-Info");
                                        ImmutableList trackTimings = rtpInfo == null ? ImmutableList.q() : yd.m_2.a(messageListener.this$0.h, rtpInfo);
                                        messageListener.b(new yd.j_2(timing, trackTimings));
                                        break;
                                    }
                                    case 10: {
                                        String session = headers.b("Session");
                                        String transport = headers.b("Transport");
                                        // Both headers are mandatory. A missing one fails the
                                        // response as a parse error.
                                        if (session == null || transport == null) {
                                            throw ParserException.b("Missing mandatory session or transport header", null);
                                        }
                                        Matcher sessionMatcher = com.google.android.exoplayer2.source.rtsp.h_2.d.matcher(session);
                                        if (!sessionMatcher.matches()) {
                                            throw ParserException.b(session, null);
                                        }
                                        String sessionId = sessionMatcher.group(1);
                                        sessionId.getClass();
                                        // The optional timeout is only checked to be an integer;
                                        // its value is not stored.
                                        String timeout = sessionMatcher.group(2);
                                        if (timeout != null) {
                                            try {
                                                Integer.parseInt(timeout);
                                            } catch (NumberFormatException numberFormatException) {
                                                throw ParserException.b(session, numberFormatException);
                                            }
                                        }
                                        ne.a_2.d(messageListener.this$0.n != -1);
                                        com.google.android.exoplayer2.source.rtsp.d_2 client = messageListener.this$0;
                                        client.n = 1;
                                        client.k = sessionId;
                                        client.d();
                                        break;
                                    }
                                    default:
                                        throw new IllegalStateException();
                                }
                            }
                        } catch (ParserException parseError) {
                            com.google.android.exoplayer2.source.rtsp.d_2.b(messageListener.this$0, new RtspMediaSource.RtspPlaybackException(parseError));
                        }
                    }
                } else {
                    // Any message that is not a response is treated as a request and answered with
                    // 405 Method Not Allowed. The request's first line and headers must still
                    // parse.
                    com.google.android.exoplayer2.source.rtsp.d_2.c_2 sender = messageListener.this$0.g;
                    Matcher matcher = com.google.android.exoplayer2.source.rtsp.h_2.a.matcher(list.get(0));
                    ne.a_2.a(matcher.matches());
                    String methodName = matcher.group(1);
                    methodName.getClass();
                    com.google.android.exoplayer2.source.rtsp.h_2.a(methodName);
                    String uriText = matcher.group(2);
                    uriText.getClass();
                    Uri.parse(uriText);
                    int indexOf = list.indexOf("");
                    ne.a_2.a(indexOf > 0);
                    com.google.android.exoplayer2.source.rtsp.e_2.a_2 headersBuilder = new com.google.android.exoplayer2.source.rtsp.e_2.a_2();
                    headersBuilder.b(list.subList(1, indexOf));
                    com.google.android.exoplayer2.source.rtsp.e_2 headers = new com.google.android.exoplayer2.source.rtsp.e_2(headersBuilder);
                    new Joiner(com.google.android.exoplayer2.source.rtsp.h_2.h).b(list.subList(indexOf + 1, list.size()));
                    String cSeq = headers.b("CSeq");
                    cSeq.getClass();
                    int cSeqValue = Integer.parseInt(cSeq);
                    com.google.android.exoplayer2.source.rtsp.d_2 client = sender.this$0;
                    // The reply echoes the request's CSeq, plus the client's own session and
                    // user-agent fields passed to the builder.
                    com.google.android.exoplayer2.source.rtsp.e_2 responseHeaders = new com.google.android.exoplayer2.source.rtsp.e_2(new com.google.android.exoplayer2.source.rtsp.e_2.a_2(client.c, client.k, cSeqValue));
                    ne.a_2.a(responseHeaders.b("CSeq") != null);
                    ImmutableList.b_2 responseLines = new ImmutableList.b_2<>();
                    responseLines.b(ne.h0_2.m("%s %s %s", "RTSP/1.0", 405, "Method Not Allowed"));
                    ImmutableListMultimap headerMap = responseHeaders.a;
                    Iterator iterator = headerMap.e.keySet().k_4();
                    while (iterator.hasNext()) {
                        String headerName = (String) iterator.next();
                        ImmutableList values = headerMap.l_4(headerName);
                        for (int index = 0; index < values.size(); index++) {
                            responseLines.b(ne.h0_2.m("%s: %s", headerName, values.get(index)));
                        }
                    }
                    // The trailing empty entries end the header block of the reply.
                    responseLines.b("");
                    responseLines.b("");
                    ImmutableList response = responseLines.d();
                    com.google.android.exoplayer2.source.rtsp.d_2.c(sender.this$0, response);
                    sender.this$0.i.c(response);
                    // The outgoing sequence counter moves past the peer's CSeq. For example, a
                    // peer CSeq of 7 with a counter of 5 leaves the counter at 8; the counter
                    // never moves backwards.
                    sender.a = Math.max(sender.a, cSeqValue + 1);
                }
                return;
            }
            case 5:
                bi.r_2 providerHolder = (bi.r_2) this.target;
                aj.b_2 provider = (aj.b_2) this.data;
                // The provider may be set only once. The sentinel check runs before taking the
                // lock.
                if (providerHolder.b != bi.r_2.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                aj.a_2.a_3 handler;
                // The handler is swapped out and the provider stored under the lock. The handler
                // is called after the lock is released.
                synchronized (providerHolder) {
                    handler = providerHolder.a;
                    providerHolder.a = null;
                    providerHolder.b = provider;
                }
                handler.f(provider);
                return;
            case 6:
                Runnable task = (Runnable) this.target;
                ci.k_2.b_2 errorHandler = (ci.k_2.b_2) this.data;
                // Exceptions from the task go to the error handler instead of up the stack. Errors
                // are not caught.
                try {
                    task.run();
                } catch (Exception exception) {
                    ((k_2$a) errorHandler).a(exception);
                }
                return;
            default:
                BugPlugin.a((BugPlugin) this.target, (Context) this.data);
                return;
        }
    }
}
