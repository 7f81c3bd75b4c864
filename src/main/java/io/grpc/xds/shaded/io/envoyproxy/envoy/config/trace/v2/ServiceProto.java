/*
 * Builds, once at class load, the protobuf file descriptor for one message type from serialized
 * descriptor data and three dependency descriptors. It then derives that message's descriptor and
 * reflection accessor table, and re-resolves custom options through an extension registry. Callers
 * only read the static fields or getDescriptor.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v2;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.GrpcServiceProto;
import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate;
import io.grpc.xds.shaded.udpa.annotations.Status;

public final class ServiceProto {
  public static final Descriptors.Descriptor
    internal_static_envoy_config_trace_v2_TraceServiceConfig_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable
    internal_static_envoy_config_trace_v2_TraceServiceConfig_fieldAccessorTable;
  private static Descriptors.FileDescriptor descriptor;
  
  static {
    String[] descriptorData = {
      "\n#envoy/config/trace/v2/service.proto\022\025envoy.config.trace.v2\032$e"
          + "nvoy/api/v2/core/grpc_service.proto\032\035udpa/annotations/status"
          + ".proto\032\027validate/validate.proto\"T\n\022TraceServiceConf"
          + "ig\022>\n\014grpc_service\030\001 \001(\0132\036.envoy.api.v2.co"
          + "re.GrpcServiceB\010\372B\005\212\001\002\020\001B\203\001\n#io.envoyproxy"
          + ".envoy.config.trace.v2B\014ServiceProtoP\001Z"
          + "Dgithub.com/envoyproxy/go-control-plane"
          + "/envoy/config/trace/v2;tracev2\272\200\310\321\006\002\020\001b\006p"
          + "roto3" };
    // Dependency descriptors are supplied so that type names the serialized file refers to can be
    // resolved against them.
    descriptor =
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] { GrpcServiceProto.getDescriptor(),
          Status.getDescriptor(), Validate.getDescriptor() });
    
    // Must run after the assignment above, otherwise getDescriptor would return null here.
    internal_static_envoy_config_trace_v2_TraceServiceConfig_descriptor = getDescriptor().getMessageTypes().get(0);
    // The one camel-case name is used to find this message's field accessor methods by reflection.
    internal_static_envoy_config_trace_v2_TraceServiceConfig_fieldAccessorTable =
      new GeneratedMessageV3.FieldAccessorTable(
          internal_static_envoy_config_trace_v2_TraceServiceConfig_descriptor, new String[] { "GrpcService" });
    // Registering these two extensions lets internalUpdateFileDescriptor parse matching option
    // values as typed extensions rather than leaving them as unknown fields.
    ExtensionRegistry registry = ExtensionRegistry.newInstance();
    registry.add(Status.fileStatus);
    registry.add(Validate.rules);
    Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
    // Return values are discarded; the calls only make sure the dependency classes are
    // initialized.
    GrpcServiceProto.getDescriptor();
    Status.getDescriptor();
    Validate.getDescriptor();
  }
  
  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  
  /**
   * Forwards to the lite overload, whose body is empty, so nothing is added.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite)registry);
  }
  
  private ServiceProto() {}
  
  public static void registerAllExtensions(ExtensionRegistryLite registry) {}
}
