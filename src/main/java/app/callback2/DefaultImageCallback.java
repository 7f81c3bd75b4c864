/*
 * Implements ImageCallback with empty methods, so captured bitmaps and errors are both ignored.
 */
package app.callback2;

import android.graphics.Bitmap;

/**
 * The type Default bitmap callback.
 */
public class DefaultImageCallback implements ImageCallback {
	@Override
	public void onBitmapCaptured(Bitmap bitmap) {
	}

	@Override
	public void onError(Throwable error) {
	}
}
