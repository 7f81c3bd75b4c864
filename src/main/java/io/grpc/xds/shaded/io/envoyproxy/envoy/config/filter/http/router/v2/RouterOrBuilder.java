/*
 * Read-only view shared by the router filter configuration message and its builder, so callers can
 * inspect either one without building. Wrapper fields pair a presence check with a getter,
 * repeated fields offer list, count and indexed access, and string lists also give each entry as
 * raw bytes.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.http.router.v2;

import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;
import com.google.protobuf.MessageOrBuilder;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.AccessLog;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.AccessLogOrBuilder;

/**
 * Read access to the fields of a router filter configuration message or its builder.
 */
public interface RouterOrBuilder extends
    MessageOrBuilder {

  /**
   * The BoolValue wrapper lets hasDynamicStats tell an unset field from an explicit false; when it
   * is unset, getDynamicStats returns the default instance, whose value is false.
   */
  boolean hasDynamicStats();
  BoolValue getDynamicStats();
  BoolValueOrBuilder getDynamicStatsOrBuilder();

  boolean getStartChildSpan();

  java.util.List<AccessLog> 
      getUpstreamLogList();
  AccessLog getUpstreamLog(int index);
  int getUpstreamLogCount();
  java.util.List<? extends AccessLogOrBuilder> 
      getUpstreamLogOrBuilderList();
  AccessLogOrBuilder getUpstreamLogOrBuilder(
      int index);

  boolean getSuppressEnvoyHeaders();

  java.util.List<String>
      getStrictCheckHeadersList();
  int getStrictCheckHeadersCount();
  String getStrictCheckHeaders(int index);
  com.google.protobuf.ByteString
      getStrictCheckHeadersBytes(int index);

  boolean getRespectExpectedRqTimeout();
}
