/*
 * Listener for playback start and finish, errors, loading state and unsupported-language notices.
 */
package com.galvenor.fluentu.utils.speech;

public interface ITTSCallback {
	void onStartPlay(String id);
	void onDonePlay(String id);
	void onErrorPlay(String ids);
	void startLoading(String id);
	void stopLoading(String id);
	void notSupportedLangError();
}
