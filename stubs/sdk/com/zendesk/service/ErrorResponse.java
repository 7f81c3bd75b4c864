// Stand-in for the Zendesk Support SDK 5.x help center (Guide), which no registry here serves:
// the error a failed help-center call reports.
package com.zendesk.service;

public interface ErrorResponse {
    String getReason();

    int getStatus();
}
