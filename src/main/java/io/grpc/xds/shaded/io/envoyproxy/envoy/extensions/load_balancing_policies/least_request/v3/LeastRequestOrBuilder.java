package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.least_request.v3;

import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UInt32ValueOrBuilder;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.cluster.v3.Cluster;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.RuntimeDouble;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.RuntimeDoubleOrBuilder;

/**
 * Read accessors shared by the LeastRequest message and its builder. Each message-typed field
 * pairs has* with get*: an unset field reads as its default instance, not null, so check has* to
 * tell absence apart. The *OrBuilder getters avoid building a nested builder. choice_count carries
 * validation rules that nothing in this interface checks.
 */
public interface LeastRequestOrBuilder extends
    MessageOrBuilder {

  /**
   * <code>.google.protobuf.UInt32Value choice_count = 1 [(.validate.rules) = { ... }</code>
   * @return Whether the choiceCount field is set.
   */
  boolean hasChoiceCount();
  /**
   * <code>.google.protobuf.UInt32Value choice_count = 1 [(.validate.rules) = { ... }</code>
   * @return The choiceCount.
   */
  UInt32Value getChoiceCount();
  /**
   * <code>.google.protobuf.UInt32Value choice_count = 1 [(.validate.rules) = { ... }</code>
   */
  UInt32ValueOrBuilder getChoiceCountOrBuilder();

  /**
   * <code>.envoy.config.core.v3.RuntimeDouble active_request_bias = 2;</code>
   * @return Whether the activeRequestBias field is set.
   */
  boolean hasActiveRequestBias();
  /**
   * <code>.envoy.config.core.v3.RuntimeDouble active_request_bias = 2;</code>
   * @return The activeRequestBias.
   */
  RuntimeDouble getActiveRequestBias();
  /**
   * <code>.envoy.config.core.v3.RuntimeDouble active_request_bias = 2;</code>
   */
  RuntimeDoubleOrBuilder getActiveRequestBiasOrBuilder();

  /**
   * <code>.envoy.config.cluster.v3.Cluster.SlowStartConfig slow_start_config = 3;</code>
   * @return Whether the slowStartConfig field is set.
   */
  boolean hasSlowStartConfig();
  /**
   * <code>.envoy.config.cluster.v3.Cluster.SlowStartConfig slow_start_config = 3;</code>
   * @return The slowStartConfig.
   */
  Cluster.SlowStartConfig getSlowStartConfig();
  /**
   * <code>.envoy.config.cluster.v3.Cluster.SlowStartConfig slow_start_config = 3;</code>
   */
  Cluster.SlowStartConfigOrBuilder getSlowStartConfigOrBuilder();
}
