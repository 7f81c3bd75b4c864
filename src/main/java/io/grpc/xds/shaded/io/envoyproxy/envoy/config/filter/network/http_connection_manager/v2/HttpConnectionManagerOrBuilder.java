/*
 * Read-only view implemented by both the HTTP connection manager configuration message and its
 * builder, so code can read routing source, filter chain, protocol options, timeouts and logging
 * settings without building. Each field kind has a fixed accessor shape. Enums expose both the
 * number and the enum, and strings expose both text and bytes. Wrapper and nested message fields
 * pair a presence check with a getter and an OrBuilder view. Repeated fields offer list, count and
 * indexed forms, and a case accessor tells which routing alternative is set.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2;

import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UInt32ValueOrBuilder;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.Http1ProtocolOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.Http1ProtocolOptionsOrBuilder;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.Http2ProtocolOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.Http2ProtocolOptionsOrBuilder;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HttpProtocolOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HttpProtocolOptionsOrBuilder;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.AccessLog;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.AccessLogOrBuilder;

/**
 * Read access to the fields of an HTTP connection manager configuration message or its builder.
 */
public interface HttpConnectionManagerOrBuilder extends
    MessageOrBuilder {

  /**
   * getCodecTypeValue returns the stored number unchanged, while getCodecType maps it to the enum
   * and yields UNRECOGNIZED for numbers the enum does not define, so the Value form keeps data the
   * enum cannot express.
   */
  int getCodecTypeValue();
  HttpConnectionManager.CodecType getCodecType();

  /**
   * getStatPrefixBytes returns the same text encoded as UTF-8 bytes.
   */
  String getStatPrefix();
  com.google.protobuf.ByteString
      getStatPrefixBytes();

  /**
   * Nested messages follow one pattern: hasRds reports presence, getRds returns the default
   * instance rather than null when absent, and getRdsOrBuilder lets a builder expose the nested
   * field without building it.
   */
  boolean hasRds();
  Rds getRds();
  RdsOrBuilder getRdsOrBuilder();

  boolean hasRouteConfig();
  io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.RouteConfiguration getRouteConfig();
  io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.RouteConfigurationOrBuilder getRouteConfigOrBuilder();

  boolean hasScopedRoutes();
  ScopedRoutes getScopedRoutes();
  ScopedRoutesOrBuilder getScopedRoutesOrBuilder();

  java.util.List<HttpFilter> 
      getHttpFiltersList();
  /**
   * Valid indexes run from 0 to getHttpFiltersCount() minus one; any other index fails, just as
   * list access would.
   */
  HttpFilter getHttpFilters(int index);
  int getHttpFiltersCount();
  java.util.List<? extends HttpFilterOrBuilder> 
      getHttpFiltersOrBuilderList();
  HttpFilterOrBuilder getHttpFiltersOrBuilder(
      int index);

  /**
   * With the BoolValue wrapper, an unset option and an explicit false read the same through
   * getAddUserAgent().getValue(), so check hasAddUserAgent when that difference matters.
   */
  boolean hasAddUserAgent();
  BoolValue getAddUserAgent();
  BoolValueOrBuilder getAddUserAgentOrBuilder();

  boolean hasTracing();
  HttpConnectionManager.Tracing getTracing();
  HttpConnectionManager.TracingOrBuilder getTracingOrBuilder();

  boolean hasCommonHttpProtocolOptions();
  HttpProtocolOptions getCommonHttpProtocolOptions();
  HttpProtocolOptionsOrBuilder getCommonHttpProtocolOptionsOrBuilder();

  boolean hasHttpProtocolOptions();
  Http1ProtocolOptions getHttpProtocolOptions();
  Http1ProtocolOptionsOrBuilder getHttpProtocolOptionsOrBuilder();

  boolean hasHttp2ProtocolOptions();
  Http2ProtocolOptions getHttp2ProtocolOptions();
  Http2ProtocolOptionsOrBuilder getHttp2ProtocolOptionsOrBuilder();

  String getServerName();
  com.google.protobuf.ByteString
      getServerNameBytes();

  int getServerHeaderTransformationValue();
  HttpConnectionManager.ServerHeaderTransformation getServerHeaderTransformation();

  /**
   * When no limit is set, hasMaxRequestHeadersKb is false and the wrapped value reads as 0, so a
   * zero alone does not show that a limit was configured.
   */
  boolean hasMaxRequestHeadersKb();
  UInt32Value getMaxRequestHeadersKb();
  UInt32ValueOrBuilder getMaxRequestHeadersKbOrBuilder();

  /**
   * The Deprecated annotation only warns callers; it does not change what these accessors return.
   */
  @java.lang.Deprecated boolean hasIdleTimeout();
  @java.lang.Deprecated com.google.protobuf.Duration getIdleTimeout();
  @java.lang.Deprecated com.google.protobuf.DurationOrBuilder getIdleTimeoutOrBuilder();

  /**
   * Every timeout here uses the same presence pattern: an unset timeout reads as a zero Duration,
   * so check hasStreamIdleTimeout before treating zero as a configured value.
   */
  boolean hasStreamIdleTimeout();
  com.google.protobuf.Duration getStreamIdleTimeout();
  com.google.protobuf.DurationOrBuilder getStreamIdleTimeoutOrBuilder();

  boolean hasRequestTimeout();
  com.google.protobuf.Duration getRequestTimeout();
  com.google.protobuf.DurationOrBuilder getRequestTimeoutOrBuilder();

  boolean hasDrainTimeout();
  com.google.protobuf.Duration getDrainTimeout();
  com.google.protobuf.DurationOrBuilder getDrainTimeoutOrBuilder();

  boolean hasDelayedCloseTimeout();
  com.google.protobuf.Duration getDelayedCloseTimeout();
  com.google.protobuf.DurationOrBuilder getDelayedCloseTimeoutOrBuilder();

  java.util.List<AccessLog> 
      getAccessLogList();
  AccessLog getAccessLog(int index);
  int getAccessLogCount();
  java.util.List<? extends AccessLogOrBuilder> 
      getAccessLogOrBuilderList();
  AccessLogOrBuilder getAccessLogOrBuilder(
      int index);

  boolean hasUseRemoteAddress();
  BoolValue getUseRemoteAddress();
  BoolValueOrBuilder getUseRemoteAddressOrBuilder();

  /**
   * Plain scalar fields have no presence check, so an unset getXffNumTrustedHops reads as 0, the
   * same as an explicit 0.
   */
  int getXffNumTrustedHops();

  boolean hasInternalAddressConfig();
  HttpConnectionManager.InternalAddressConfig getInternalAddressConfig();
  HttpConnectionManager.InternalAddressConfigOrBuilder getInternalAddressConfigOrBuilder();

  boolean getSkipXffAppend();

  String getVia();
  ByteString getViaBytes();

  boolean hasGenerateRequestId();
  BoolValue getGenerateRequestId();
  BoolValueOrBuilder getGenerateRequestIdOrBuilder();

  boolean getPreserveExternalRequestId();

  /**
   * As with the codec type, the Value form keeps numbers that getForwardClientCertDetails would
   * report as UNRECOGNIZED.
   */
  int getForwardClientCertDetailsValue();
  HttpConnectionManager.ForwardClientCertDetails getForwardClientCertDetails();

  boolean hasSetCurrentClientCertDetails();
  HttpConnectionManager.SetCurrentClientCertDetails getSetCurrentClientCertDetails();
  HttpConnectionManager.SetCurrentClientCertDetailsOrBuilder getSetCurrentClientCertDetailsOrBuilder();

  boolean getProxy100Continue();

  boolean getRepresentIpv4RemoteAddressAsIpv4MappedIpv6();

  java.util.List<HttpConnectionManager.UpgradeConfig> 
      getUpgradeConfigsList();
  HttpConnectionManager.UpgradeConfig getUpgradeConfigs(int index);
  int getUpgradeConfigsCount();
  java.util.List<? extends HttpConnectionManager.UpgradeConfigOrBuilder> 
      getUpgradeConfigsOrBuilderList();
  HttpConnectionManager.UpgradeConfigOrBuilder getUpgradeConfigsOrBuilder(
      int index);

  boolean hasNormalizePath();
  BoolValue getNormalizePath();
  BoolValueOrBuilder getNormalizePathOrBuilder();

  boolean getMergeSlashes();

  boolean hasRequestIdExtension();
  RequestIDExtension getRequestIdExtension();
  RequestIDExtensionOrBuilder getRequestIdExtensionOrBuilder();

  /**
   * Reports which field of the route_specifier oneof currently holds a value, or the not-set case
   * when none does; setting one member of a oneof clears the others.
   */
  public HttpConnectionManager.RouteSpecifierCase getRouteSpecifierCase();
}
