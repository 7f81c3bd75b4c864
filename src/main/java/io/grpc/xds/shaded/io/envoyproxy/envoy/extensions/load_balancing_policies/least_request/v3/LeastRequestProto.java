package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.least_request.v3;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.WrappersProto;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.cluster.v3.ClusterProto;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.BaseProto;
import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate;
import io.grpc.xds.shaded.udpa.annotations.Status;

public final class LeastRequestProto {
  private LeastRequestProto() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  public static final Descriptors.Descriptor
    internal_static_envoy_extensions_load_balancing_policies_least_request_v3_LeastRequest_descriptor;
  public static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_envoy_extensions_load_balancing_policies_least_request_v3_LeastRequest_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n" +
      "Menvoy/extensions/load_balancing_policies/least_request/v3/least_request.proto\u00129envoy.ex" +
      "tensions.load_balancing_policies.least_request.v3\u001a%envoy/config/cluster/v3/cluster.proto" +
      "\u001a\u001fenvoy/config/core/v3/base.proto\u001a\u001egoogle/protobuf/wrappers.proto\u001a\u001dudp" +
      "a/annotations/status.proto\u001a\u0017validate/validate.proto\"\u00da\u0001\n" +
      "\fLeastRequest\u0012;\n" +
      "\fchoice_count\u0018\u0001 \u0001(\u000b2\u001c.google.protobuf.UInt32ValueB\u0007\u00faB" +
      "\u0004*\u0002(\u0002\u0012@\n" +
      "\u0013active_request_bias\u0018\u0002 \u0001(\u000b2#.envoy.config.core.v3.RuntimeDouble\u0012K\n" +
      "\u0011slow_start_config\u0018\u0003 \u0001(\u000b20.envoy.config.cluster.v3.Cluster.SlowStartConfigB\u00d8\u0001\n" +
      "Gio.envoyproxy.envoy.extensions.load_balancing_policies.least_request.v3B\u0011LeastRequestProtoP\u0001Zpgithub.com/envoyproxy/go-control-plane/envoy/extensions/load_balancing_policies/least_request/v3;least_requestv3\u00ba\u0080\u00c8\u00d1\u0006\u0002\u0010\u0002b\u0006proto3"
    };
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          ClusterProto.getDescriptor(),
          BaseProto.getDescriptor(),
          WrappersProto.getDescriptor(),
          Status.getDescriptor(),
          Validate.getDescriptor(),
        });
    internal_static_envoy_extensions_load_balancing_policies_least_request_v3_LeastRequest_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_envoy_extensions_load_balancing_policies_least_request_v3_LeastRequest_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_envoy_extensions_load_balancing_policies_least_request_v3_LeastRequest_descriptor,
        new String[] { "ChoiceCount", "ActiveRequestBias", "SlowStartConfig", });
    ExtensionRegistry registry =
        ExtensionRegistry.newInstance();
    registry.add(Status.fileStatus);
    registry.add(Validate.rules);
    Descriptors.FileDescriptor
        .internalUpdateFileDescriptor(descriptor, registry);
    ClusterProto.getDescriptor();
    BaseProto.getDescriptor();
    WrappersProto.getDescriptor();
    Status.getDescriptor();
    Validate.getDescriptor();
  }
}
