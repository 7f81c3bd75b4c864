/*
 * Fetches the content related to one content id with the relation type "comprehensible" through
 * the repository's API client, passing the access token from AppPreferences; call() returns the
 * API result unchanged, so the caller picks the thread.
 */
package app.sync;

import app.util.AppPreferences;

import java.util.concurrent.Callable;

public final class ComprehensibleLoader implements Callable {
    public final ComprehensibleRepository repository;
    public final long contentId;

    public ComprehensibleLoader(ComprehensibleRepository repository, long contentId) {
        this.repository = repository;
        this.contentId = contentId;
    }

    @Override
    public final Object call() {
        ComprehensibleRepository comprehensibleRepository = this.repository;
        long id = this.contentId;
        return comprehensibleRepository.apiClient.api.getRelatedContent(AppPreferences.getInstance().getAccessToken(), id, "comprehensible");
    }
}
