/*
 * Read-only view of a set of HTTP/2 options, shared by the immutable message and its builder so
 * that callers can read either one the same way. Most settings are optional unsigned 32-bit
 * wrapper messages, each read through a has, get and OrBuilder trio. Two flags and one more are
 * plain booleans, and one list of custom settings parameters is read by index.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

public interface Http2ProtocolOptionsOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  /**
   * Check the has method first: under protobuf rules an unset wrapper field reads back as the
   * default instance, whose value is 0, so only has tells unset apart from an explicit 0.
   */
  boolean hasHpackTableSize();
  com.google.protobuf.UInt32Value getHpackTableSize();
  com.google.protobuf.UInt32ValueOrBuilder getHpackTableSizeOrBuilder();

  boolean hasMaxConcurrentStreams();
  com.google.protobuf.UInt32Value getMaxConcurrentStreams();
  com.google.protobuf.UInt32ValueOrBuilder getMaxConcurrentStreamsOrBuilder();

  boolean hasInitialStreamWindowSize();
  com.google.protobuf.UInt32Value getInitialStreamWindowSize();
  com.google.protobuf.UInt32ValueOrBuilder getInitialStreamWindowSizeOrBuilder();

  boolean hasInitialConnectionWindowSize();
  com.google.protobuf.UInt32Value getInitialConnectionWindowSize();
  com.google.protobuf.UInt32ValueOrBuilder getInitialConnectionWindowSizeOrBuilder();

  /**
   * Plain booleans have no has method, so an unset flag and false read the same.
   */
  boolean getAllowConnect();

  boolean getAllowMetadata();

  boolean hasMaxOutboundFrames();
  com.google.protobuf.UInt32Value getMaxOutboundFrames();
  com.google.protobuf.UInt32ValueOrBuilder getMaxOutboundFramesOrBuilder();

  boolean hasMaxOutboundControlFrames();
  com.google.protobuf.UInt32Value getMaxOutboundControlFrames();
  com.google.protobuf.UInt32ValueOrBuilder getMaxOutboundControlFramesOrBuilder();

  boolean hasMaxConsecutiveInboundFramesWithEmptyPayload();
  com.google.protobuf.UInt32Value getMaxConsecutiveInboundFramesWithEmptyPayload();
  com.google.protobuf.UInt32ValueOrBuilder getMaxConsecutiveInboundFramesWithEmptyPayloadOrBuilder();

  boolean hasMaxInboundPriorityFramesPerStream();
  com.google.protobuf.UInt32Value getMaxInboundPriorityFramesPerStream();
  com.google.protobuf.UInt32ValueOrBuilder getMaxInboundPriorityFramesPerStreamOrBuilder();

  boolean hasMaxInboundWindowUpdateFramesPerDataFrameSent();
  com.google.protobuf.UInt32Value getMaxInboundWindowUpdateFramesPerDataFrameSent();
  com.google.protobuf.UInt32ValueOrBuilder getMaxInboundWindowUpdateFramesPerDataFrameSentOrBuilder();

  boolean getStreamErrorOnInvalidHttpMessaging();

  java.util.List<io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.Http2ProtocolOptions.SettingsParameter> 
      getCustomSettingsParametersList();
  /**
   * The index must lie between 0 and the count minus 1.
   */
  io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.Http2ProtocolOptions.SettingsParameter getCustomSettingsParameters(int index);
  int getCustomSettingsParametersCount();
  /**
   * The wildcard type lets a builder return its own element builders as well as finished messages.
   */
  java.util.List<? extends io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.Http2ProtocolOptions.SettingsParameterOrBuilder> 
      getCustomSettingsParametersOrBuilderList();
  io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.Http2ProtocolOptions.SettingsParameterOrBuilder getCustomSettingsParametersOrBuilder(
      int index);
}
