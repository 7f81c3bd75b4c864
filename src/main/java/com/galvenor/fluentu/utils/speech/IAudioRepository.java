/*
 * Contract for removing cached audio by id and resolving per-language file paths.
 */
package com.galvenor.fluentu.utils.speech;

import java.util.List;

public interface IAudioRepository {
	void removeAudiosById(List<Long> audioByIds);
	String getPathToFile(String contentId, String lang);
}
