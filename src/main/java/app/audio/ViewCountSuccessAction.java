package app.audio;

/**
 * Only logs success; nothing else is done.
 */
public final class ViewCountSuccessAction implements mw.a_2
{
    @Override
    public final void run() {
        z10.a_2.a("FUContentViewsCount success");
    }
}
