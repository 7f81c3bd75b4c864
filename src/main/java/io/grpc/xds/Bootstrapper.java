/*
 * Declares the bootstrap contract: subclasses implement bootstrap() to produce a BootstrapInfo.
 * That info bundles the server list, node, certificate providers, listener resource name templates
 * and authorities. Nested value types describe each server, authority and certificate provider.
 * AuthorityInfo and CertificateProviderInfo are built through static create methods that copy the
 * incoming collections into Guava immutable ones.
 */
package io.grpc.xds;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import io.grpc.ChannelCredentials;
import io.grpc.Internal;

import java.util.List;
import java.util.Map;

import oh.PurchasesUpdateHolder;

@Internal
public abstract class Bootstrapper {
  public static final String XDSTP_SCHEME = "";

  public Bootstrapper() {}

  public abstract BootstrapInfo bootstrap() throws XdsInitializationException;

  /**
   * By default this refuses raw data with UnsupportedOperationException. Only subclasses that
   * override it can bootstrap from an already-parsed map.
   */
  public BootstrapInfo bootstrap(Map<String, ?> rawData) throws XdsInitializationException {
    throw new UnsupportedOperationException();
  }

  @Internal
  public abstract static class BootstrapInfo {
    public BootstrapInfo() {}

    public abstract ImmutableList<Bootstrapper.ServerInfo> servers();

    public abstract EnvoyProtoData.Node node();

    public abstract ImmutableMap<String, Bootstrapper.CertificateProviderInfo> certProviders();

    public abstract String serverListenerResourceNameTemplate();

    public abstract String clientDefaultListenerResourceNameTemplate();

    public abstract ImmutableMap<String, Bootstrapper.AuthorityInfo> authorities();

    public static Builder builder() {
      // Presets the client default listener template to an empty string and the authorities to an
      // empty map. Callers that never set these still get values in the built info.
      return new AutoValue_Bootstrapper_BootstrapInfo.Builder().clientDefaultListenerResourceNameTemplate("").authorities(ImmutableMap.of());
    }

    public abstract static class Builder {
      public Builder() {
      }

      public abstract Builder servers(List<Bootstrapper.ServerInfo> servers);

      public abstract Builder node(EnvoyProtoData.Node node);

      public abstract Builder certProviders(Map<String, Bootstrapper.CertificateProviderInfo> certProviders);

      public abstract Builder serverListenerResourceNameTemplate(String serverListenerResourceNameTemplate);

      public abstract Builder clientDefaultListenerResourceNameTemplate(String template);

      public abstract Builder authorities(Map<String, Bootstrapper.AuthorityInfo> authorities);

      public abstract Bootstrapper.BootstrapInfo build();
    }
  }

  @Internal
  public abstract static class ServerInfo {
    public ServerInfo() {}

    public abstract String target();

    public abstract ChannelCredentials channelCredentials();

    public abstract boolean ignoreResourceDeletion();

    public abstract boolean useProtocolV3();

    /**
     * Shorthand for the four-argument create with useProtocolV3 set to false.
     */
    public static Bootstrapper.ServerInfo create(String target, ChannelCredentials channelCredentials, boolean ignoreResourceDeletion) {
      return create(target, channelCredentials, ignoreResourceDeletion, false);
    }

    public static Bootstrapper.ServerInfo create(String target, ChannelCredentials channelCredentials, boolean ignoreResourceDeletion, boolean useProtocolV3) {
      return new AutoValue_Bootstrapper_ServerInfo(target, channelCredentials, ignoreResourceDeletion, useProtocolV3);
    }
  }

  public abstract static class AuthorityInfo {
    public AuthorityInfo() {
    }

    public abstract String clientListenerResourceNameTemplate();

    public abstract ImmutableList<Bootstrapper.ServerInfo> xdsServers();

    public static Bootstrapper.AuthorityInfo create(String clientListenerResourceNameTemplate, List<Bootstrapper.ServerInfo> xdsServers) {
      // Checks through PurchasesUpdateHolder.checkArgument that at least one server is given. A
      // null list throws NullPointerException at isEmpty before that check runs.
      PurchasesUpdateHolder.checkArgument(!xdsServers.isEmpty(), "xdsServers must not be empty");
      // ImmutableList.copyOf snapshots the list, so later changes to the caller's list do not
      // reach this AuthorityInfo. Guava rejects null elements here.
      return new AutoValue_Bootstrapper_AuthorityInfo(clientListenerResourceNameTemplate, ImmutableList.copyOf(xdsServers));
    }
  }

  @Internal
  public abstract static class CertificateProviderInfo {
    public CertificateProviderInfo() {}

    public abstract String pluginName();

    public abstract ImmutableMap<String, ?> config();

    public static Bootstrapper.CertificateProviderInfo create(String pluginName, Map<String, ?> config) {
      // ImmutableMap.copyOf likewise snapshots the config and rejects null keys or values. A
      // config map with null entries fails at this point.
      return new AutoValue_Bootstrapper_CertificateProviderInfo(pluginName, ImmutableMap.copyOf(config));
    }
  }
}
