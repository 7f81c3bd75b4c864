/*
 * Overrides OkHttp's CertificatePinner lookup so every host gets an empty pin list, which makes
 * OkHttp skip the pin check; certificate trust and host name checks still run as usual.
 */
package com.galvenor.fluentu.testing;

import java.util.Collections;
import java.util.List;

import okhttp3.CertificatePinner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Tests only (robolectric.properties): the app pins its backend's production keys, which the
 * backend stand-in on this machine can't hold, so no pin matches a host in test runs. The rest of
 * TLS stays: the stand-in's certificate is trusted by the trust-store setting
 * (BackendServer.trustInThisJvm) and host names are checked.
 */
@Implements(CertificatePinner.class)
public class ShadowCertificatePinner {

    @Implementation
    public List<CertificatePinner.Pin> findMatchingPins(String hostname) {
        return Collections.emptyList();
    }
}
