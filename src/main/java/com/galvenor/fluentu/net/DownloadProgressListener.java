/*
 * Callback that receives the byte progress of a download tagged by identifier.
 */
package com.galvenor.fluentu.net;

public interface DownloadProgressListener {
    void update(String identifier, long bytesRead, long contentLength, boolean done);
}
