/*
 * Gives an Android Context to callers that hold only this interface.
 */
package app.audio;

import android.content.Context;

public interface ContextProvider
{
    Context getContext();
}
