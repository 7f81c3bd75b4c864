/*
 * Holds the protobuf file descriptor for the metadata key and metadata kind messages, together
 * with the per-message descriptors and field accessor tables that the message classes use for
 * reflective field access. All state is built once in the static initializer. First the serialized
 * descriptor is parsed against three dependency descriptors. Then each message descriptor is
 * picked by index and paired with an accessor table. Finally custom options are re-read through an
 * extension registry. Class initialization finishes before outside code can read the fields or
 * call getDescriptor, so callers see them fully built.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.metadata.v2;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate;
import io.grpc.xds.shaded.udpa.annotations.Migrate;
import io.grpc.xds.shaded.udpa.annotations.Status;

public final class MetadataProto {
  /**
   * The private constructor means the class is never instantiated; it only serves static members.
   */
  private MetadataProto() {}

  /**
   * The body is empty, so this adds nothing to the registry passed in.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {}

  public static void registerAllExtensions(ExtensionRegistry registry) {
    // ExtensionRegistry extends ExtensionRegistryLite, so the cast selects the other overload
    // instead of recursing into this one.
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  /**
   * Each descriptor and accessor-table pair below is assigned exactly once in the static block; a
   * message class reads its pair when it needs reflection over its fields.
   */
  public static final Descriptors.Descriptor internal_static_envoy_type_metadata_v2_MetadataKey_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_envoy_type_metadata_v2_MetadataKey_fieldAccessorTable;
  public static final Descriptors.Descriptor internal_static_envoy_type_metadata_v2_MetadataKey_PathSegment_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_envoy_type_metadata_v2_MetadataKey_PathSegment_fieldAccessorTable;
  public static final Descriptors.Descriptor internal_static_envoy_type_metadata_v2_MetadataKind_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_envoy_type_metadata_v2_MetadataKind_fieldAccessorTable;
  public static final Descriptors.Descriptor internal_static_envoy_type_metadata_v2_MetadataKind_Request_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_envoy_type_metadata_v2_MetadataKind_Request_fieldAccessorTable;
  public static final Descriptors.Descriptor internal_static_envoy_type_metadata_v2_MetadataKind_Route_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_envoy_type_metadata_v2_MetadataKind_Route_fieldAccessorTable;
  public static final Descriptors.Descriptor internal_static_envoy_type_metadata_v2_MetadataKind_Cluster_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_envoy_type_metadata_v2_MetadataKind_Cluster_fieldAccessorTable;
  public static final Descriptors.Descriptor internal_static_envoy_type_metadata_v2_MetadataKind_Host_descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable internal_static_envoy_type_metadata_v2_MetadataKind_Host_fieldAccessorTable;

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  private static Descriptors.FileDescriptor descriptor;

  static {
    // The serialized file descriptor is split across concatenated literals only to keep each line
    // short; its bytes must stay exactly as they are, because every index lookup below depends on
    // the message order encoded here.
    String[] descriptorData = {
        "\n%envoy/type/metadata/v2/metadata.proto\022\026envoy.type.metadata.v2\032"
            + "\036udpa/annotations/migrate.proto\032\035udpa/annotations/status.proto\032\027"
            + "validate/validate.proto\"\243\001\n\013MetadataKey\022\024\n\003key\030\001"
            + " \001(\tB\007\372B\004r\002 \001\022G\n\004path\030\002 \003(\0132/.envoy.type.met"
            + "adata.v2.MetadataKey.PathSegmentB\010\372B\005\222\001\002\010\001\0325\n\013P"
            + "athSegment\022\026\n\003key\030\001 \001(\tB\007\372B\004r\002 \001H\000B\016\n\007segme"
            + "nt\022\003\370B\001\"\274\002\n\014MetadataKind\022?\n\007request\030\001 \001(\013"
            + "2,.envoy.type.metadata.v2.MetadataKind.R"
            + "equestH\000\022;\n\005route\030\002 \001(\0132*.envoy.type.meta"
            + "data.v2.MetadataKind.RouteH\000\022?\n\007cluster\030"
            + "\003 \001(\0132,.envoy.type.metadata.v2.MetadataKi"
            + "nd.ClusterH\000\0229\n\004host\030\004 \001(\0132).envoy.type.m"
            + "etadata.v2.MetadataKind.HostH\000\032\t\n\007Request"
            + "\032\007\n\005Route\032\t\n\007Cluster\032\006\n\004HostB\013\n\004kind\022\003\370B\001"
            + "B\247\001\n$io.envoyproxy.envoy.type.metadata.v"
            + "2B\rMetadataProtoP\001ZHgithub.com/envoyprox"
            + "y/go-control-plane/envoy/type/metadata/v"
            + "2;metadatav2\362\230\376\217\005\030\022\026envoy.type.metadata.v"
            + "3\272\200\310\321\006\002\020\001b\006proto3"
    };
    // Parsing resolves imported type and option references against these dependency descriptors.
    // Calling their getDescriptor methods also forces those classes to initialize first.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          Migrate.getDescriptor(),
          Status.getDescriptor(),
          Validate.getDescriptor(),
        });

    internal_static_envoy_type_metadata_v2_MetadataKey_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_envoy_type_metadata_v2_MetadataKey_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_envoy_type_metadata_v2_MetadataKey_descriptor,
        new String[] { "Key", "Path", });
    // Nested types are also indexed by declaration order, so PathSegment must stay the first type
    // nested in MetadataKey.
    internal_static_envoy_type_metadata_v2_MetadataKey_PathSegment_descriptor =
      internal_static_envoy_type_metadata_v2_MetadataKey_descriptor.getNestedTypes().get(0);
    internal_static_envoy_type_metadata_v2_MetadataKey_PathSegment_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_envoy_type_metadata_v2_MetadataKey_PathSegment_descriptor,
        new String[] { "Key", "Segment", });
    internal_static_envoy_type_metadata_v2_MetadataKind_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_envoy_type_metadata_v2_MetadataKind_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_envoy_type_metadata_v2_MetadataKind_descriptor,
        new String[] { "Request", "Route", "Cluster", "Host", "Kind", });
    // Request, Route, Cluster and Host are nested types 0 to 3 of MetadataKind, in that order.
    internal_static_envoy_type_metadata_v2_MetadataKind_Request_descriptor =
      internal_static_envoy_type_metadata_v2_MetadataKind_descriptor.getNestedTypes().get(0);
    // An empty name array fits a message with no fields; this holds for all four MetadataKind
    // nested types.
    internal_static_envoy_type_metadata_v2_MetadataKind_Request_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_envoy_type_metadata_v2_MetadataKind_Request_descriptor,
        new String[] { });
    internal_static_envoy_type_metadata_v2_MetadataKind_Route_descriptor =
      internal_static_envoy_type_metadata_v2_MetadataKind_descriptor.getNestedTypes().get(1);
    internal_static_envoy_type_metadata_v2_MetadataKind_Route_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_envoy_type_metadata_v2_MetadataKind_Route_descriptor,
        new String[] { });
    internal_static_envoy_type_metadata_v2_MetadataKind_Cluster_descriptor =
      internal_static_envoy_type_metadata_v2_MetadataKind_descriptor.getNestedTypes().get(2);
    internal_static_envoy_type_metadata_v2_MetadataKind_Cluster_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_envoy_type_metadata_v2_MetadataKind_Cluster_descriptor,
        new String[] { });
    internal_static_envoy_type_metadata_v2_MetadataKind_Host_descriptor =
      internal_static_envoy_type_metadata_v2_MetadataKind_descriptor.getNestedTypes().get(3);
    internal_static_envoy_type_metadata_v2_MetadataKind_Host_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_envoy_type_metadata_v2_MetadataKind_Host_descriptor,
        new String[] { });
    // Custom options were parsed before these extensions were known, so they sit as unknown fields
    // until the descriptor is updated with this registry.
    ExtensionRegistry registry = ExtensionRegistry.newInstance();
    registry.add(Migrate.fileMigrate);
    registry.add(Status.fileStatus);
    registry.add(Validate.required);
    registry.add(Validate.rules);
    // Re-reads the file's options with the registered extensions, so migrate, status and
    // validation annotations become readable as typed option values.
    com.google.protobuf.Descriptors.FileDescriptor
        .internalUpdateFileDescriptor(descriptor, registry);
    // The returned descriptors are discarded. These calls only reference the dependency classes,
    // which ensures they are initialized.
    Migrate.getDescriptor();
    Status.getDescriptor();
    Validate.getDescriptor();
  }
}
