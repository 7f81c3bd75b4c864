package app.audio;

import timber.log.Timber;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.util.List;

/**
 * Player event listener for the audio fragment; only control enabling and playback errors are
 * handled, other events are ignored.
 */
public final class PlayerEventListener implements com.google.android.exoplayer2.w_2.c_2
{
    /**
     * Always true, so any state change re-enables the controls.
     */
    public final boolean enabled;
    public final PlayerFragment fragment;
    public PlayerEventListener(final PlayerFragment fragment) {
        this.enabled = true;
        this.fragment = fragment;
    }

    @Override
    public final void U() {
    }

    @Override
    public final void G(final int n) {
    }

    @Override
    public final void F(final boolean b) {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void W(final com.google.android.exoplayer2.v_2 value) {
    }

    @Override
    public final void b0(final int i, final boolean b) {
        // Controls follow the flag given by this callback, so they can be disabled as well as
        // enabled here.
        this.fragment.playbackController.setControlsEnabled(b);
    }

    @Override
    public final void J(final com.google.android.exoplayer2.f0_2 value) {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void e0() {
    }

    @Override
    public final void f() {
    }

    @Override
    public final void i() {
    }

    @Override
    public final void d0(final com.google.android.exoplayer2.q_2 value, final int n) {
    }

    @Override
    public final void o(final rd.z_2 groups, final ke.k_2 selections) {
    }

    @Override
    public final void N(final int n) {
        this.fragment.playbackController.setControlsEnabled(this.enabled);
        Timber.d("onPlayerStateChanged: state:%s", n);
    }

    @Override
    public final void a(final oe.p_2 value) {
    }

    @Override
    public final void l() {
    }

    @Override
    public final void g(final List list) {
    }

    @Override
    public final void O(final int n, final com.google.android.exoplayer2.w_2.d_2 oldPosition, final com.google.android.exoplayer2.w_2.d_2 newPosition) {
    }

    @Override
    public final void Z(final boolean b) {
    }

    @Override
    public final void j(final boolean b) {
    }

    @Override
    public final void s(final int n) {
    }

    @Override
    public final void y() {
    }

    @Override
    public final void K(final com.google.android.exoplayer2.w_2.a_2 value) {
    }

    @Override
    public final void k(final id.a_2 value) {
    }

    @Override
    public final void V(final int n, final int n2) {
    }

    @Override
    public final void p(final com.google.android.exoplayer2.r_2 value) {
    }

    @Override
    public final void z(final int n, final boolean b) {
    }

    @Override
    public final void w(final ExoPlaybackException ex) {
        final Throwable cause = ex.getCause();
        String s;
        // A cause message containing "426" is checked first, so it shows its own toast even when
        // the cause is an HTTP data source exception.
        if (cause != null && cause.getMessage() != null && cause.getMessage().contains("426")) {
            s = this.fragment.getString(2131886154);
            Toast.makeText(this.fragment.getActivity(), s, 0).show();
        }
        else if (cause instanceof HttpDataSource.HttpDataSourceException && cause.getMessage() != null && cause.getMessage().contains("connect")) {
            // Connection failures do not toast; the activity returns a no-internet result to its
            // caller and closes.
            final Intent intent = new Intent();
            intent.putExtra("no_internet", true);
            this.fragment.getActivity().setResult(-1, intent);
            this.fragment.getActivity().finish();
        }
        else {
            s = this.fragment.getString(2131886968);
            Toast.makeText(this.fragment.getActivity(), s, 0).show();
        }
        // The cause is logged in every branch, after the user is notified.
        Timber.e(ex.getCause());
    }
}
