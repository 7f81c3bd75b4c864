/*
 * Two-method callback that receives either a captured bitmap or an error.
 */
package app.callback2;

import android.graphics.Bitmap;

public interface ImageCallback{
	void onBitmapCaptured(Bitmap bitmap);
	void onError(Throwable error);
}
