/*
 * Holds an immutable protobuf message made of a scheme number, three text fields (id, authority
 * and resource type), an optional exact context message kept in a one-member oneof, and an ordered
 * list of nested Directive messages, each of which carries either an alternative ResourceLocator
 * or an entry string. Instances are produced by a Builder: setters and merges fill the builder's
 * fields, and buildPartial copies them into a new message, while the shared PARSER runs a fresh
 * builder over a tag stream and builds the result. Text fields are stored as either String or
 * ByteString and converted lazily on first access, with the converted form cached back into the
 * field. Serialized size and hash code are computed once and memoized, which relies on built
 * messages never changing.
 */
package io.grpc.xds.shaded.com.github.xds.core.v3;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code io.grpc.xds.shaded.com.github.xds.core.v3.ResourceLocator}
 */
public final class ResourceLocator extends
    GeneratedMessageV3 implements
    ResourceLocatorOrBuilder {
private static final long serialVersionUID = 0L;
  // Use ResourceLocator.newBuilder() to construct.
  private ResourceLocator(GeneratedMessageV3.Builder<?> builder) {
    // The base constructor takes over the builder's unknown fields; every declared field is left
    // unset here and filled afterwards by the builder's buildPartial helpers.
    super(builder);
  }
  /**
   * Sets the proto3 defaults: scheme 0 (XDSTP), empty strings, no oneof member and a shared
   * immutable empty directive list. Only DEFAULT_INSTANCE and newInstance use this constructor.
   */
  private ResourceLocator() {
    scheme_ = 0;
    id_ = "";
    authority_ = "";
    resourceType_ = "";
    directives_ = java.util.Collections.emptyList();
  }

  @Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      UnusedPrivateParameter unused) {
    // The protobuf runtime calls this to obtain a blank instance of the same type; the parameter
    // type only restricts who can call it.
    return new ResourceLocator();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return ResourceLocatorProto.internal_static_xds_core_v3_ResourceLocator_descriptor;
  }

  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective field accessors to this class and its Builder the first time this is
    // called; later calls return the already initialized table.
    return ResourceLocatorProto.internal_static_xds_core_v3_ResourceLocator_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ResourceLocator.class, Builder.class);
  }

  /**
   * Protobuf enum {@code io.grpc.xds.shaded.com.github.xds.core.v3.ResourceLocator.Scheme}
   */
  public enum Scheme
      implements ProtocolMessageEnum {
    /**
     * <code>XDSTP = 0;</code>
     */
    XDSTP(0),
    /**
     * <code>HTTP = 1;</code>
     */
    HTTP(1),
    /**
     * <code>FILE = 2;</code>
     */
    FILE(2),
    /**
     * Stands for any wire number other than 0, 1 or 2, so a message carrying an unknown scheme can
     * still report an enum value from getScheme while the raw number stays in scheme_.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>XDSTP = 0;</code>
     */
    public static final int XDSTP_VALUE = 0;
    /**
     * <code>HTTP = 1;</code>
     */
    public static final int HTTP_VALUE = 1;
    /**
     * <code>FILE = 2;</code>
     */
    public static final int FILE_VALUE = 2;


    public final int getNumber() {
      // UNRECOGNIZED has no real wire number, so asking for one is an error; code that must handle
      // unknown values should read the raw int through getSchemeValue instead.
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Scheme valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Scheme forNumber(int value) {
      // Unknown numbers give null rather than UNRECOGNIZED; getScheme is the caller that turns
      // that null into UNRECOGNIZED.
      switch (value) {
        case 0: return XDSTP;
        case 1: return HTTP;
        case 2: return FILE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Scheme>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lets the protobuf runtime map wire numbers to constants without reflection; it simply defers
     * to forNumber, so unknown numbers map to null here too.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Scheme> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Scheme>() {
            public Scheme findValueByNumber(int number) {
              return Scheme.forNumber(number);
            }
          };

    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // UNRECOGNIZED is declared last and has no matching entry in the descriptor, so it is
      // rejected before its ordinal is used as an index.
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalStateException(
            "Can't get the descriptor of an unrecognized enum value.");
      }
      // Uses the constant's declaration position as the index into the descriptor's value list, so
      // XDSTP, HTTP and FILE must keep the same order as the descriptor. For example HTTP has
      // ordinal 1 and maps to the descriptor's second value.
      return getDescriptor().getValues().get(ordinal());
    }
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      // The scheme enum is the first enum type nested in the ResourceLocator descriptor, hence
      // index 0.
      return ResourceLocator.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * values() clones its array on each call, so the array is cached once for lookups by
     * descriptor index.
     */
    private static final Scheme[] VALUES = values();

    public static Scheme valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      // Only descriptors belonging to this enum type are accepted; a descriptor of another enum
      // with the same index would otherwise map to the wrong constant.
      if (desc.getType() != getDescriptor()) {
        throw new java.lang.IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // An index of -1 marks a descriptor created for an unknown number, which maps to
      // UNRECOGNIZED instead of indexing into VALUES.
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    private final int value;

    private Scheme(int value) {
      this.value = value;
    }

  }

  /**
   * Read-only view shared by Directive and Directive.Builder, so callers can inspect either one
   * through the same methods.
   */
  public interface DirectiveOrBuilder extends
      MessageOrBuilder {

    /**
     * <pre>
     * Alternative locator for the resource.
     * </pre>
     *
     * <code>.xds.core.v3.ResourceLocator alt = 1;</code>
     * @return Whether the alt field is set.
     */
    boolean hasAlt();
    /**
     * <pre>
     * Alternative locator for the resource.
     * </pre>
     *
     * <code>.xds.core.v3.ResourceLocator alt = 1;</code>
     * @return The alt.
     */
    ResourceLocator getAlt();
    /**
     * <pre>
     * Alternative locator for the resource.
     * </pre>
     *
     * <code>.xds.core.v3.ResourceLocator alt = 1;</code>
     */
    ResourceLocatorOrBuilder getAltOrBuilder();

    /**
     * <code>string entry = 2;</code>
     * @return Whether the entry field is set.
     */
    boolean hasEntry();
    /**
     * <code>string entry = 2;</code>
     * @return The entry.
     */
    String getEntry();
    /**
     * <code>string entry = 2;</code>
     * @return The bytes for entry.
     */
    ByteString
        getEntryBytes();

    /**
     * Reports which oneof member is present; only one of alt and entry can be set at a time.
     */
    public ResourceLocator.Directive.DirectiveCase getDirectiveCase();
  }
  /**
   * Protobuf type {@code io.grpc.xds.shaded.com.github.xds.core.v3.ResourceLocator.Directive}
   */
  public static final class Directive extends
      GeneratedMessageV3 implements
      DirectiveOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use Directive.newBuilder() to construct.
    private Directive(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Leaves directiveCase_ at 0 and directive_ null, meaning neither member is set;
     * DEFAULT_INSTANCE is built this way.
     */
    private Directive() {
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
        UnusedPrivateParameter unused) {
      return new Directive();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ResourceLocatorProto.internal_static_xds_core_v3_ResourceLocator_Directive_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ResourceLocatorProto.internal_static_xds_core_v3_ResourceLocator_Directive_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Directive.class, Builder.class);
    }

    /**
     * Field number of the member currently held: 0 for none, 1 for alt, 2 for entry. directive_
     * holds a ResourceLocator when the case is 1 and a String or ByteString when it is 2; it is
     * meaningless when the case is 0.
     */
    private int directiveCase_ = 0;
    private Object directive_;
    /**
     * Maps each oneof case to its field number, with 0 meaning no member is set.
     */
    public enum DirectiveCase
        implements com.google.protobuf.Internal.EnumLite,
            InternalOneOfEnum {
      ALT(1),
      ENTRY(2),
      DIRECTIVE_NOT_SET(0);
      private final int value;
      private DirectiveCase(int value) {
        this.value = value;
      }
      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static DirectiveCase valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Any number other than 0, 1 or 2 yields null; directiveCase_ only ever holds one of those
       * three values, so getDirectiveCase never returns null.
       */
      public static DirectiveCase forNumber(int value) {
        switch (value) {
          case 1: return ALT;
          case 2: return ENTRY;
          case 0: return DIRECTIVE_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public DirectiveCase
    getDirectiveCase() {
      return DirectiveCase.forNumber(
          directiveCase_);
    }

    public static final int ALT_FIELD_NUMBER = 1;
    /**
     * <pre>
     * Alternative locator for the resource.
     * </pre>
     *
     * <code>.xds.core.v3.ResourceLocator alt = 1;</code>
     * @return Whether the alt field is set.
     */
    @Override
    public boolean hasAlt() {
      // Presence is decided only by the case number, so an alt equal to the default
      // ResourceLocator still counts as set.
      return directiveCase_ == 1;
    }
    /**
     * <pre>
     * Alternative locator for the resource.
     * </pre>
     *
     * <code>.xds.core.v3.ResourceLocator alt = 1;</code>
     * @return The alt.
     */
    @Override
    public ResourceLocator getAlt() {
      // Never returns null: when alt is not the active member the shared default ResourceLocator
      // comes back instead, so callers should check hasAlt to tell absent from empty.
      if (directiveCase_ == 1) {
        return (ResourceLocator) directive_;
      }
      return ResourceLocator.getDefaultInstance();
    }
    /**
     * <pre>
     * Alternative locator for the resource.
     * </pre>
     *
     * <code>.xds.core.v3.ResourceLocator alt = 1;</code>
     */
    @Override
    public ResourceLocatorOrBuilder getAltOrBuilder() {
      // Same choice as getAlt; a built message holds no nested builder, so the stored message
      // itself serves as the read-only view.
      if (directiveCase_ == 1) {
        return (ResourceLocator) directive_;
      }
      return ResourceLocator.getDefaultInstance();
    }

    public static final int ENTRY_FIELD_NUMBER = 2;
    /**
     * <code>string entry = 2;</code>
     * @return Whether the entry field is set.
     */
    public boolean hasEntry() {
      // True only when entry is the active member, even if its text is empty.
      return directiveCase_ == 2;
    }
    /**
     * <code>string entry = 2;</code>
     * @return The entry.
     */
    public String getEntry() {
      // Starts from an empty string so that when entry is not set the method returns "" without
      // touching directive_.
      Object ref = "";
      if (directiveCase_ == 2) {
        ref = directive_;
      }
      // A String is returned as stored; otherwise the value is a ByteString, for example one set
      // through setEntryBytes, and is decoded as UTF-8 below.
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        // The decoded String replaces the ByteString only while entry is still the active member,
        // so later calls skip the decoding.
        if (directiveCase_ == 2) {
          directive_ = s;
        }
        return s;
      }
    }
    /**
     * <code>string entry = 2;</code>
     * @return The bytes for entry.
     */
    public ByteString
        getEntryBytes() {
      // Mirror of getEntry: a stored String is encoded to UTF-8 bytes once and the ByteString is
      // cached in its place; when entry is unset the encoding of "" is returned and nothing is
      // cached.
      Object ref = "";
      if (directiveCase_ == 2) {
        ref = directive_;
      }
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        if (directiveCase_ == 2) {
          directive_ = b;
        }
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Cache for isInitialized: -1 not yet checked, 1 initialized, 0 not. This message has no
     * required fields, so the check always settles on 1.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Only the active member is written. Alt goes out as a length-delimited nested message under
      // field 1 and entry as a string under field 2; unknown fields kept from parsing follow at
      // the end.
      if (directiveCase_ == 1) {
        output.writeMessage(1, (ResourceLocator) directive_);
      }
      if (directiveCase_ == 2) {
        // writeString accepts either stored form, String or ByteString, so no conversion is forced
        // here.
        GeneratedMessageV3.writeString(output, 2, directive_);
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed; the cached value can be reused because a built
      // message does not change.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (directiveCase_ == 1) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, (ResourceLocator) directive_);
      }
      if (directiveCase_ == 2) {
        size += GeneratedMessageV3.computeStringSize(2, directive_);
      }
      // Unknown fields count toward the size so that it matches exactly what writeTo emits.
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Directive)) {
        // For objects that are not Directive the base class comparison decides.
        return super.equals(obj);
      }
      Directive other = (Directive) obj;

      // The cases must match first; afterwards only the active member is compared, so a stale
      // value in an inactive member can never affect equality.
      if (!getDirectiveCase().equals(other.getDirectiveCase())) return false;
      switch (directiveCase_) {
        case 1:
          if (!getAlt()
              .equals(other.getAlt())) return false;
          break;
        case 2:
          // getEntry decodes either stored form, so an entry held as String equals the same text
          // held as ByteString.
          if (!getEntry()
              .equals(other.getEntry())) return false;
          break;
        case 0:
        default:
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 means no hash cached yet; a hash that really computes to 0 is recomputed on every call
      // but stays correct.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes the descriptor, then the field number and value of the active member, then unknown
      // fields, each step multiplying by a different prime. An unset oneof contributes nothing, so
      // two empty Directives hash alike.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      switch (directiveCase_) {
        case 1:
          hash = (37 * hash) + ALT_FIELD_NUMBER;
          hash = (53 * hash) + getAlt().hashCode();
          break;
        case 2:
          hash = (37 * hash) + ENTRY_FIELD_NUMBER;
          hash = (53 * hash) + getEntry().hashCode();
          break;
        case 0:
        default:
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static Directive parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Every parseFrom overload hands the bytes to PARSER, which builds the message through a
      // fresh Builder and throws InvalidProtocolBufferException on malformed input.
      return PARSER.parseFrom(data);
    }
    public static Directive parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Directive parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Directive parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Directive parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Directive parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Directive parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      // The stream variants go through parseWithIOException so an I/O failure of the stream
      // reaches the caller as IOException rather than as a protocol error.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Directive parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static Directive parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix first and then only that many bytes, so several messages can
      // be read one after another from one stream.
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static Directive parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Directive parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Directive parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // toBuilder on the default instance yields a builder with every field at its default.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Directive prototype) {
      // The prototype's fields are merged into an empty builder, so the result starts as a copy of
      // the prototype.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // Merging the default instance would change nothing, so that case skips mergeFrom.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      // The parent is notified through onChanged when this builder is modified while nested inside
      // another builder.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code io.grpc.xds.shaded.com.github.xds.core.v3.ResourceLocator.Directive}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        DirectiveOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return ResourceLocatorProto.internal_static_xds_core_v3_ResourceLocator_Directive_descriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ResourceLocatorProto.internal_static_xds_core_v3_ResourceLocator_Directive_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Directive.class, Builder.class);
      }

      // Construct using io.grpc.xds.shaded.com.github.xds.core.v3.ResourceLocator.Directive.newBuilder()
      private Builder() {

      }

      private Builder(
          BuilderParent parent) {
        super(parent);

      }
      @Override
      public Builder clear() {
        // The base class drops unknown fields; the nested alt builder is kept but emptied, and the
        // oneof is reset to unset.
        super.clear();
        if (altBuilder_ != null) {
          altBuilder_.clear();
        }
        directiveCase_ = 0;
        directive_ = null;
        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return ResourceLocatorProto.internal_static_xds_core_v3_ResourceLocator_Directive_descriptor;
      }

      @Override
      public Directive getDefaultInstanceForType() {
        return Directive.getDefaultInstance();
      }

      @Override
      public Directive build() {
        // isInitialized always returns true for this type, so the exception branch is never taken
        // here.
        Directive result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Directive buildPartial() {
        // The new message takes the unknown fields from this builder; the oneof value is copied
        // next.
        Directive result = new Directive(this);
        if (directiveCase_ == 1) {
          // Without a nested builder the stored ResourceLocator is shared as is; with one, the
          // nested builder produces the message.
          if (altBuilder_ == null) {
            result.directive_ = directive_;
          } else {
            result.directive_ = altBuilder_.build();
          }
        }
        if (directiveCase_ == 2) {
          // Entry is copied in whatever form it is held, String or ByteString.
          result.directive_ = directive_;
        }
        result.directiveCase_ = directiveCase_;
        // Marks the builder as built so later changes notify a parent again.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        // Messages of this exact type take the typed merge below; any other message goes through
        // the base class's descriptor-driven merge.
        if (other instanceof Directive) {
          return mergeFrom((Directive)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Directive other) {
        // Merging the default instance would change nothing, so it returns at once.
        if (other == Directive.getDefaultInstance()) return this;
        switch (other.getDirectiveCase()) {
          case ALT: {
            // An incoming alt is merged into any alt already held rather than replacing it,
            // whereas an incoming entry replaces whatever member was active.
            mergeAlt(other.getAlt());
            break;
          }
          case ENTRY: {
            directiveCase_ = 2;
            // Takes over the other message's stored form directly, String or ByteString, without
            // converting it.
            directive_ = other.directive_;
            onChanged();
            break;
          }
          case DIRECTIVE_NOT_SET: {
            break;
          }
        }
        // Unknown fields of both messages are combined, not replaced.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // A null registry is rejected up front even when the input holds no nested messages.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // Each tag is the field number shifted left by three plus the wire type: 10 is field 1
            // with wire type 2 (length-delimited), 18 is field 2 with wire type 2, and 0 means end
            // of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // Getting the field builder switches the oneof to alt and discards any entry, and
                // readMessage merges into it, so two alt records in one input are merged rather
                // than the later one replacing the earlier.
                input.readMessage(
                    getAltFieldBuilder().getBuilder(),
                    extensionRegistry);
                directiveCase_ = 1;
                break;
              } // case 10
              case 18: {
                // Invalid UTF-8 is rejected with InvalidProtocolBufferException; the decoded
                // String replaces any earlier member, including an alt.
                String s = input.readStringRequireUtf8();
                directiveCase_ = 2;
                directive_ = s;
                break;
              } // case 18
              default: {
                // Unrecognized tags are kept in the unknown field set; a false return means an
                // end-group tag was read, which ends this message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // If the exception wraps an IOException from the stream, that IOException is rethrown
          // instead.
          throw e.unwrapIOException();
        } finally {
          // Runs even when parsing fails, so a parent builder learns of the partial changes
          // already made.
          onChanged();
        } // finally
        return this;
      }
      /**
       * The builder's own oneof state. While altBuilder_ exists and alt is active, directive_ is
       * null and the alt value lives in the nested builder.
       */
      private int directiveCase_ = 0;
      private Object directive_;
      public DirectiveCase
          getDirectiveCase() {
        return DirectiveCase.forNumber(
            directiveCase_);
      }

      /**
       * Resets the case and value unconditionally; an existing altBuilder_ is left as it is, but
       * its content is no longer reported because the case is no longer 1.
       */
      public Builder clearDirective() {
        directiveCase_ = 0;
        directive_ = null;
        onChanged();
        return this;
      }


      /**
       * Created lazily by getAltFieldBuilder; once it exists, alt reads and writes go through it
       * instead of directive_.
       */
      private SingleFieldBuilderV3<
          ResourceLocator, ResourceLocator.Builder, ResourceLocatorOrBuilder> altBuilder_;
      /**
       * <pre>
       * Alternative locator for the resource.
       * </pre>
       *
       * <code>.xds.core.v3.ResourceLocator alt = 1;</code>
       * @return Whether the alt field is set.
       */
      @Override
      public boolean hasAlt() {
        return directiveCase_ == 1;
      }
      /**
       * <pre>
       * Alternative locator for the resource.
       * </pre>
       *
       * <code>.xds.core.v3.ResourceLocator alt = 1;</code>
       * @return The alt.
       */
      @Override
      public ResourceLocator getAlt() {
        // Both paths return the default ResourceLocator when alt is not the active member; with a
        // nested builder the current message is built from it.
        if (altBuilder_ == null) {
          if (directiveCase_ == 1) {
            return (ResourceLocator) directive_;
          }
          return ResourceLocator.getDefaultInstance();
        } else {
          if (directiveCase_ == 1) {
            return altBuilder_.getMessage();
          }
          return ResourceLocator.getDefaultInstance();
        }
      }
      /**
       * <pre>
       * Alternative locator for the resource.
       * </pre>
       *
       * <code>.xds.core.v3.ResourceLocator alt = 1;</code>
       */
      public Builder setAlt(ResourceLocator value) {
        if (altBuilder_ == null) {
          // Null is rejected only on this path; on the other path the value goes to the nested
          // builder.
          if (value == null) {
            throw new NullPointerException();
          }
          directive_ = value;
          onChanged();
        } else {
          altBuilder_.setMessage(value);
        }
        // Setting alt replaces whatever member was active, including an entry.
        directiveCase_ = 1;
        return this;
      }
      /**
       * <pre>
       * Alternative locator for the resource.
       * </pre>
       *
       * <code>.xds.core.v3.ResourceLocator alt = 1;</code>
       */
      public Builder setAlt(
          ResourceLocator.Builder builderForValue) {
        if (altBuilder_ == null) {
          // The given builder is built at this moment, so later changes to it do not reach this
          // Directive.
          directive_ = builderForValue.build();
          onChanged();
        } else {
          altBuilder_.setMessage(builderForValue.build());
        }
        directiveCase_ = 1;
        return this;
      }
      /**
       * <pre>
       * Alternative locator for the resource.
       * </pre>
       *
       * <code>.xds.core.v3.ResourceLocator alt = 1;</code>
       */
      public Builder mergeAlt(ResourceLocator value) {
        if (altBuilder_ == null) {
          // An existing non-default alt is copied into a temporary builder, the new value merged
          // into it, and the result stored. For example an alt holding id "a" merged with a value
          // holding authority "b" ends with both; if both set id, the new value's id wins because
          // non-empty strings overwrite.
          if (directiveCase_ == 1 &&
              directive_ != ResourceLocator.getDefaultInstance()) {
            directive_ = ResourceLocator.newBuilder((ResourceLocator) directive_)
                .mergeFrom(value).buildPartial();
          } else {
            // When entry was active, nothing was set, or the alt was the default instance, the
            // value is simply stored, replacing the previous member.
            directive_ = value;
          }
          onChanged();
        } else {
          if (directiveCase_ == 1) {
            // While alt is active the value is merged into the nested builder; otherwise the
            // nested builder's content is replaced by the value.
            altBuilder_.mergeFrom(value);
          } else {
            altBuilder_.setMessage(value);
          }
        }
        directiveCase_ = 1;
        return this;
      }
      /**
       * <pre>
       * Alternative locator for the resource.
       * </pre>
       *
       * <code>.xds.core.v3.ResourceLocator alt = 1;</code>
       */
      public Builder clearAlt() {
        if (altBuilder_ == null) {
          // Without a nested builder nothing changes unless alt is the active member, so clearing
          // alt never disturbs a set entry.
          if (directiveCase_ == 1) {
            directiveCase_ = 0;
            directive_ = null;
            onChanged();
          }
        } else {
          if (directiveCase_ == 1) {
            directiveCase_ = 0;
            directive_ = null;
          }
          // The nested builder is emptied even when alt was not active, so it is fresh if alt is
          // used again.
          altBuilder_.clear();
        }
        return this;
      }
      /**
       * <pre>
       * Alternative locator for the resource.
       * </pre>
       *
       * <code>.xds.core.v3.ResourceLocator alt = 1;</code>
       */
      public ResourceLocator.Builder getAltBuilder() {
        // Getting the field builder switches the oneof to alt, so calling this discards any entry
        // even if the returned builder is never modified.
        return getAltFieldBuilder().getBuilder();
      }
      /**
       * <pre>
       * Alternative locator for the resource.
       * </pre>
       *
       * <code>.xds.core.v3.ResourceLocator alt = 1;</code>
       */
      @Override
      public ResourceLocatorOrBuilder getAltOrBuilder() {
        // A live nested builder is returned as the view only when alt is active; otherwise the
        // stored message or the default is returned.
        if ((directiveCase_ == 1) && (altBuilder_ != null)) {
          return altBuilder_.getMessageOrBuilder();
        } else {
          if (directiveCase_ == 1) {
            return (ResourceLocator) directive_;
          }
          return ResourceLocator.getDefaultInstance();
        }
      }
      /**
       * <pre>
       * Alternative locator for the resource.
       * </pre>
       *
       * <code>.xds.core.v3.ResourceLocator alt = 1;</code>
       */
      private SingleFieldBuilderV3<
          ResourceLocator, ResourceLocator.Builder, ResourceLocatorOrBuilder>
          getAltFieldBuilder() {
        if (altBuilder_ == null) {
          // When alt is not active, the nested builder starts from the default ResourceLocator;
          // any entry value held in directive_ is dropped here.
          if (!(directiveCase_ == 1)) {
            directive_ = ResourceLocator.getDefaultInstance();
          }
          altBuilder_ = new SingleFieldBuilderV3<
              ResourceLocator, ResourceLocator.Builder, ResourceLocatorOrBuilder>(
                  (ResourceLocator) directive_,
                  getParentForChildren(),
                  isClean());
          // From now on the nested builder owns the alt value, so the raw slot is cleared.
          directive_ = null;
        }
        // Requesting the field builder always makes alt the active member, which is why
        // getAltBuilder and parsing of field 1 both switch the oneof.
        directiveCase_ = 1;
        onChanged();
        return altBuilder_;
      }

      /**
       * <code>string entry = 2;</code>
       * @return Whether the entry field is set.
       */
      @Override
      public boolean hasEntry() {
        return directiveCase_ == 2;
      }
      /**
       * <code>string entry = 2;</code>
       * @return The entry.
       */
      @Override
      public String getEntry() {
        // Same lazy decoding as the message's getEntry: "" when entry is not set, and a ByteString
        // value is decoded once and cached as a String.
        Object ref = "";
        if (directiveCase_ == 2) {
          ref = directive_;
        }
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (directiveCase_ == 2) {
            directive_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string entry = 2;</code>
       * @return The bytes for entry.
       */
      @Override
      public ByteString
          getEntryBytes() {
        // Same lazy encoding as the message's getEntryBytes, caching the UTF-8 bytes only while
        // entry is the active member.
        Object ref = "";
        if (directiveCase_ == 2) {
          ref = directive_;
        }
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          if (directiveCase_ == 2) {
            directive_ = b;
          }
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string entry = 2;</code>
       * @param value The entry to set.
       * @return This builder for chaining.
       */
      public Builder setEntry(
          String value) {
        // Null is rejected before the oneof changes, so a failed call leaves the previous member
        // intact.
        if (value == null) {
    throw new NullPointerException();
  }
  // Setting entry replaces an active alt; an existing altBuilder_ keeps its content but is no
  // longer reported.
  directiveCase_ = 2;
        directive_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string entry = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearEntry() {
        // Only an active entry is cleared, so clearing entry never removes a set alt.
        if (directiveCase_ == 2) {
          directiveCase_ = 0;
          directive_ = null;
          onChanged();
        }
        return this;
      }
      /**
       * <code>string entry = 2;</code>
       * @param value The bytes for entry to set.
       * @return This builder for chaining.
       */
      public Builder setEntryBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected by throwing, keeping the string field decodable by
  // getEntry.
  checkByteStringIsUtf8(value);
  directiveCase_ = 2;
        directive_ = value;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


    }

    private static final Directive DEFAULT_INSTANCE;
    static {
      // The shared empty Directive, returned by getters and used as the starting point of new
      // builders.
      DEFAULT_INSTANCE = new Directive();
    }

    public static Directive getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<Directive>
        PARSER = new com.google.protobuf.AbstractParser<Directive>() {
      @Override
      public Directive parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Parsing always starts from an empty builder; on any failure the fields read so far are
        // attached to the thrown exception as an unfinished message.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          // A missing required field would be reported as a protocol error; this type has none, so
          // the branch does not fire for it.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Any other I/O failure is wrapped so that this method only throws
          // InvalidProtocolBufferException.
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial skips the initialization check, which is what parsePartialFrom is meant to
        // do.
        return builder.buildPartial();
      }
    };

    public static com.google.protobuf.Parser<Directive> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<Directive> getParserForType() {
      return PARSER;
    }

    @Override
    public Directive getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  public static final int SCHEME_FIELD_NUMBER = 1;
  /**
   * Holds the raw wire number rather than the enum, so an unknown scheme such as 7 survives
   * parsing and is written back unchanged.
   */
  private int scheme_;
  /**
   * <pre>
   * URI scheme.
   * </pre>
   *
   * <code>.xds.core.v3.ResourceLocator.Scheme scheme = 1;</code>
   * @return The enum numeric value on the wire for scheme.
   */
  @Override public int getSchemeValue() {
    return scheme_;
  }
  /**
   * <pre>
   * URI scheme.
   * </pre>
   *
   * <code>.xds.core.v3.ResourceLocator.Scheme scheme = 1;</code>
   * @return The scheme.
   */
  @Override public Scheme getScheme() {
    Scheme result = Scheme.forNumber(scheme_);
    // For example scheme_ 7 makes forNumber return null and this method return UNRECOGNIZED, while
    // getSchemeValue still returns 7.
    return result == null ? Scheme.UNRECOGNIZED : result;
  }

  public static final int ID_FIELD_NUMBER = 2;
  /**
   * Holds a String or a ByteString; volatile so that a cached conversion written by one thread is
   * seen whole by others.
   */
  @SuppressWarnings("serial")
  private volatile Object id_;
  /**
   * <code>string id = 2;</code>
   * @return The id.
   */
  @Override
  public String getId() {
    Object ref = id_;
    // A String is returned directly; a ByteString from the builder is decoded as UTF-8 and the
    // String cached in its place, so decoding happens at most once per form change.
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      id_ = s;
      return s;
    }
  }
  /**
   * <code>string id = 2;</code>
   * @return The bytes for id.
   */
  @Override
  public ByteString
      getIdBytes() {
    Object ref = id_;
    // The opposite conversion: a String is encoded to UTF-8 once and the bytes cached, which
    // serialization can reuse.
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      id_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int AUTHORITY_FIELD_NUMBER = 3;
  @SuppressWarnings("serial")
  private volatile Object authority_;
  /**
   * <code>string authority = 3;</code>
   * @return The authority.
   */
  @Override
  public String getAuthority() {
    // Same lazy String and ByteString caching as getId.
    Object ref = authority_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      authority_ = s;
      return s;
    }
  }
  /**
   * <code>string authority = 3;</code>
   * @return The bytes for authority.
   */
  @Override
  public ByteString
      getAuthorityBytes() {
    // Same lazy UTF-8 encoding and caching as getIdBytes.
    Object ref = authority_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      authority_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int RESOURCE_TYPE_FIELD_NUMBER = 4;
  @SuppressWarnings("serial")
  private volatile Object resourceType_;
  /**
   * <code>string resource_type = 4;</code>
   * @return The resourceType.
   */
  @Override
  public String getResourceType() {
    // Same lazy decoding and caching as getId.
    Object ref = resourceType_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      resourceType_ = s;
      return s;
    }
  }
  /**
   * <code>string resource_type = 4;</code>
   * @return The bytes for resourceType.
   */
  @Override
  public ByteString
      getResourceTypeBytes() {
    // Same lazy encoding and caching as getIdBytes.
    Object ref = resourceType_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      resourceType_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * 5 when exact_context is set and 0 otherwise; contextParamSpecifier_ holds a ContextParams only
   * in case 5.
   */
  private int contextParamSpecifierCase_ = 0;
  @SuppressWarnings("serial")
  private Object contextParamSpecifier_;
  public enum ContextParamSpecifierCase
      implements com.google.protobuf.Internal.EnumLite,
          InternalOneOfEnum {
    EXACT_CONTEXT(5),
    CONTEXTPARAMSPECIFIER_NOT_SET(0);
    private final int value;
    private ContextParamSpecifierCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ContextParamSpecifierCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Only 0 and 5 are known cases; other numbers give null.
     */
    public static ContextParamSpecifierCase forNumber(int value) {
      switch (value) {
        case 5: return EXACT_CONTEXT;
        case 0: return CONTEXTPARAMSPECIFIER_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  public ContextParamSpecifierCase
  getContextParamSpecifierCase() {
    return ContextParamSpecifierCase.forNumber(
        contextParamSpecifierCase_);
  }

  public static final int EXACT_CONTEXT_FIELD_NUMBER = 5;
  /**
   * <code>.xds.core.v3.ContextParams exact_context = 5;</code>
   * @return Whether the exactContext field is set.
   */
  @Override
  public boolean hasExactContext() {
    // Presence follows the case alone, so an exact context equal to the default ContextParams
    // still counts as set.
    return contextParamSpecifierCase_ == 5;
  }
  /**
   * <code>.xds.core.v3.ContextParams exact_context = 5;</code>
   * @return The exactContext.
   */
  @Override
  public ContextParams getExactContext() {
    // Returns the default ContextParams rather than null when the oneof is unset.
    if (contextParamSpecifierCase_ == 5) {
      return (ContextParams) contextParamSpecifier_;
    }
    return ContextParams.getDefaultInstance();
  }
  /**
   * <code>.xds.core.v3.ContextParams exact_context = 5;</code>
   */
  @Override
  public ContextParamsOrBuilder getExactContextOrBuilder() {
    if (contextParamSpecifierCase_ == 5) {
       return (ContextParams) contextParamSpecifier_;
    }
    return ContextParams.getDefaultInstance();
  }

  /**
   * Set by the builder at build time and returned directly by the getters; the builder hands over
   * either a list wrapped as unmodifiable or one it does not own.
   */
  public static final int DIRECTIVES_FIELD_NUMBER = 6;
  @SuppressWarnings("serial")
  private java.util.List<Directive> directives_;
  /**
   * <code>repeated .xds.core.v3.ResourceLocator.Directive directives = 6;</code>
   */
  @Override
  public java.util.List<Directive> getDirectivesList() {
    return directives_;
  }
  /**
   * <code>repeated .xds.core.v3.ResourceLocator.Directive directives = 6;</code>
   */
  @Override
  public java.util.List<? extends DirectiveOrBuilder>
      getDirectivesOrBuilderList() {
    return directives_;
  }
  /**
   * <code>repeated .xds.core.v3.ResourceLocator.Directive directives = 6;</code>
   */
  @Override
  public int getDirectivesCount() {
    // Index access and size read the list directly; an index outside 0..size-1 throws from the
    // list.
    return directives_.size();
  }
  /**
   * <code>repeated .xds.core.v3.ResourceLocator.Directive directives = 6;</code>
   */
  @Override
  public Directive getDirectives(int index) {
    return directives_.get(index);
  }
  /**
   * <code>repeated .xds.core.v3.ResourceLocator.Directive directives = 6;</code>
   */
  @Override
  public DirectiveOrBuilder getDirectivesOrBuilder(
      int index) {
    return directives_.get(index);
  }

  /**
   * Cache for isInitialized as in Directive; with no required fields the answer is always true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Fields at their default are not written: scheme 0 and empty strings are skipped, so the
    // default instance serializes to nothing but its unknown fields.
    if (scheme_ != Scheme.XDSTP.getNumber()) {
      output.writeEnum(1, scheme_);
    }
    // isStringEmpty checks either stored form, so no String or ByteString conversion is forced.
    if (!GeneratedMessageV3.isStringEmpty(id_)) {
      GeneratedMessageV3.writeString(output, 2, id_);
    }
    if (!GeneratedMessageV3.isStringEmpty(authority_)) {
      GeneratedMessageV3.writeString(output, 3, authority_);
    }
    if (!GeneratedMessageV3.isStringEmpty(resourceType_)) {
      GeneratedMessageV3.writeString(output, 4, resourceType_);
    }
    // The oneof is written whenever it is set, even if the ContextParams is empty, which keeps its
    // presence across a round trip.
    if (contextParamSpecifierCase_ == 5) {
      output.writeMessage(5, (ContextParams) contextParamSpecifier_);
    }
    for (int i = 0; i < directives_.size(); i++) {
      // Each directive goes out as its own field 6 record in list order; parsing appends them in
      // the same order.
      output.writeMessage(6, directives_.get(i));
    }
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means not computed yet; the same skip rules as writeTo apply so the size matches the
    // bytes written.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (scheme_ != Scheme.XDSTP.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(1, scheme_);
    }
    if (!GeneratedMessageV3.isStringEmpty(id_)) {
      size += GeneratedMessageV3.computeStringSize(2, id_);
    }
    if (!GeneratedMessageV3.isStringEmpty(authority_)) {
      size += GeneratedMessageV3.computeStringSize(3, authority_);
    }
    if (!GeneratedMessageV3.isStringEmpty(resourceType_)) {
      size += GeneratedMessageV3.computeStringSize(4, resourceType_);
    }
    if (contextParamSpecifierCase_ == 5) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, (ContextParams) contextParamSpecifier_);
    }
    for (int i = 0; i < directives_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(6, directives_.get(i));
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof ResourceLocator)) {
      return super.equals(obj);
    }
    ResourceLocator other = (ResourceLocator) obj;

    // Schemes compare as raw numbers, so two unknown values are equal only when their numbers
    // match.
    if (scheme_ != other.scheme_) return false;
    if (!getId()
        .equals(other.getId())) return false;
    if (!getAuthority()
        .equals(other.getAuthority())) return false;
    if (!getResourceType()
        .equals(other.getResourceType())) return false;
    // List equality is order-sensitive and compares each Directive with its equals.
    if (!getDirectivesList()
        .equals(other.getDirectivesList())) return false;
    // Cases must match before the exact contexts are compared, so an unset oneof never equals a
    // set one holding default content.
    if (!getContextParamSpecifierCase().equals(other.getContextParamSpecifierCase())) return false;
    switch (contextParamSpecifierCase_) {
      case 5:
        if (!getExactContext()
            .equals(other.getExactContext())) return false;
        break;
      case 0:
      default:
    }
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed, as in Directive.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Scalar and string fields are mixed in even at default values, while the directive list is
    // mixed in only when non-empty and the oneof only when set.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + SCHEME_FIELD_NUMBER;
    hash = (53 * hash) + scheme_;
    hash = (37 * hash) + ID_FIELD_NUMBER;
    hash = (53 * hash) + getId().hashCode();
    hash = (37 * hash) + AUTHORITY_FIELD_NUMBER;
    hash = (53 * hash) + getAuthority().hashCode();
    hash = (37 * hash) + RESOURCE_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + getResourceType().hashCode();
    if (getDirectivesCount() > 0) {
      hash = (37 * hash) + DIRECTIVES_FIELD_NUMBER;
      hash = (53 * hash) + getDirectivesList().hashCode();
    }
    switch (contextParamSpecifierCase_) {
      case 5:
        hash = (37 * hash) + EXACT_CONTEXT_FIELD_NUMBER;
        hash = (53 * hash) + getExactContext().hashCode();
        break;
      case 0:
      default:
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static ResourceLocator parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // All parse overloads delegate to PARSER; malformed input raises
    // InvalidProtocolBufferException with the partial message attached.
    return PARSER.parseFrom(data);
  }
  public static ResourceLocator parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ResourceLocator parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ResourceLocator parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ResourceLocator parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ResourceLocator parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ResourceLocator parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Stream variants surface stream I/O failures as IOException.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ResourceLocator parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static ResourceLocator parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix and then exactly that many bytes.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static ResourceLocator parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static ResourceLocator parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ResourceLocator parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ResourceLocator prototype) {
    // Starts a builder as a copy of the prototype by merging it into an empty one.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance needs no merge; any other instance is copied field by field through
    // mergeFrom.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // Used when this message is edited as a nested field of another builder, which then hears of
    // changes through the parent.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code io.grpc.xds.shaded.com.github.xds.core.v3.ResourceLocator}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      ResourceLocatorOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ResourceLocatorProto.internal_static_xds_core_v3_ResourceLocator_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ResourceLocatorProto.internal_static_xds_core_v3_ResourceLocator_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ResourceLocator.class, Builder.class);
    }

    // Construct using io.grpc.xds.shaded.com.github.xds.core.v3.ResourceLocator.newBuilder()
    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      super(parent);

    }
    @Override
    public Builder clear() {
      // Resets every field to its default; existing nested builders are emptied but kept rather
      // than discarded.
      super.clear();
      scheme_ = 0;
      id_ = "";
      authority_ = "";
      resourceType_ = "";
      if (exactContextBuilder_ != null) {
        exactContextBuilder_.clear();
      }
      // While a repeated field builder exists it owns the directives, so the plain list slot stays
      // null and the builder is emptied instead.
      if (directivesBuilder_ == null) {
        directives_ = java.util.Collections.emptyList();
      } else {
        directives_ = null;
        directivesBuilder_.clear();
      }
      // Bit 0 cleared means directives_ no longer refers to a list this builder may modify in
      // place.
      bitField0_ = (bitField0_ & ~0x00000001);
      contextParamSpecifierCase_ = 0;
      contextParamSpecifier_ = null;
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return ResourceLocatorProto.internal_static_xds_core_v3_ResourceLocator_descriptor;
    }

    @Override
    public ResourceLocator getDefaultInstanceForType() {
      return ResourceLocator.getDefaultInstance();
    }

    @Override
    public ResourceLocator build() {
      // isInitialized is always true here, so build behaves like buildPartial.
      ResourceLocator result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public ResourceLocator buildPartial() {
      // Copies scalar fields, then the oneof, then the directive list, and finally marks the
      // builder as built.
      ResourceLocator result = new ResourceLocator(this);
      buildPartial0(result);
      buildPartialOneofs(result);
      buildPartialRepeatedFields(result);
      onBuilt();
      return result;
    }

    private void buildPartialRepeatedFields(ResourceLocator result) {
      if (directivesBuilder_ == null) {
        // When the builder owns a mutable ArrayList (bit set), the list is wrapped read-only and
        // the bit cleared; the message and builder then share it, and the next edit in the builder
        // copies it first.
        if (((bitField0_ & 0x00000001) != 0)) {
          directives_ = java.util.Collections.unmodifiableList(directives_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.directives_ = directives_;
      } else {
        // With a field builder, a fresh list is built from it so later builder edits do not reach
        // this message.
        result.directives_ = directivesBuilder_.build();
      }
    }

    private void buildPartial0(ResourceLocator result) {
      // String fields are shared in whatever form they are held; both forms are immutable.
      result.scheme_ = scheme_;
      result.id_ = id_;
      result.authority_ = authority_;
      result.resourceType_ = resourceType_;
    }

    private void buildPartialOneofs(ResourceLocator result) {
      if (contextParamSpecifierCase_ == 5) {
        if (exactContextBuilder_ == null) {
          // Without a nested builder the stored ContextParams is shared; with one, it is built
          // now.
          result.contextParamSpecifier_ = contextParamSpecifier_;
        } else {
          result.contextParamSpecifier_ = exactContextBuilder_.build();
        }
      }
      // The case is copied even when unset, so a cleared oneof stays cleared in the result.
      result.contextParamSpecifierCase_ = contextParamSpecifierCase_;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // Typed merge for this exact type; other messages go through the base class's
      // descriptor-based merge.
      if (other instanceof ResourceLocator) {
        return mergeFrom((ResourceLocator)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(ResourceLocator other) {
      // Merging the default instance would change nothing, so it returns at once.
      if (other == ResourceLocator.getDefaultInstance()) return this;
      // Only non-zero schemes are merged, so merging cannot reset scheme back to XDSTP. For
      // example this builder holding HTTP merged with a message holding XDSTP keeps HTTP.
      if (other.scheme_ != 0) {
        setSchemeValue(other.getSchemeValue());
      }
      // Empty strings in the other message are skipped; non-empty ones overwrite and the raw
      // stored form is shared.
      if (!other.getId().isEmpty()) {
        id_ = other.id_;
        onChanged();
      }
      if (!other.getAuthority().isEmpty()) {
        authority_ = other.authority_;
        onChanged();
      }
      if (!other.getResourceType().isEmpty()) {
        resourceType_ = other.resourceType_;
        onChanged();
      }
      if (directivesBuilder_ == null) {
        if (!other.directives_.isEmpty()) {
          // If this builder has no directives, the other message's immutable list is adopted
          // without copying and bit 0 cleared. For example adopting [d1, d2] and then adding d3
          // copies to a new ArrayList [d1, d2, d3], leaving the other message's list unchanged.
          if (directives_.isEmpty()) {
            directives_ = other.directives_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureDirectivesIsMutable();
            // Otherwise the incoming directives are appended after the existing ones, keeping both
            // orders.
            directives_.addAll(other.directives_);
          }
          onChanged();
        }
      } else {
        if (!other.directives_.isEmpty()) {
          // An empty field builder is discarded in favor of adopting the incoming list; a new
          // field builder is made again only when the runtime flag forces field builders.
          if (directivesBuilder_.isEmpty()) {
            directivesBuilder_.dispose();
            directivesBuilder_ = null;
            directives_ = other.directives_;
            bitField0_ = (bitField0_ & ~0x00000001);
            directivesBuilder_ = 
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getDirectivesFieldBuilder() : null;
          } else {
            // A non-empty field builder gets the incoming directives appended in order.
            directivesBuilder_.addAllMessages(other.directives_);
          }
        }
      }
      // An incoming exact context is merged into any existing one rather than replacing it.
      switch (other.getContextParamSpecifierCase()) {
        case EXACT_CONTEXT: {
          mergeExactContext(other.getExactContext());
          break;
        }
        case CONTEXTPARAMSPECIFIER_NOT_SET: {
          break;
        }
      }
      // Unknown fields of both are combined.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // Tags are field number shifted left by three plus wire type: 8 is field 1 as a varint,
          // 18, 26 and 34 are fields 2 to 4 and 42 and 50 are fields 5 and 6, all
          // length-delimited; 0 ends the input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              // The number is stored without range checking, so unknown scheme values are kept
              // rather than dropped.
              scheme_ = input.readEnum();
              break;
            } // case 8
            case 18: {
              // Each string is checked for valid UTF-8; a repeated occurrence of the same field
              // replaces the earlier value.
              id_ = input.readStringRequireUtf8();
              break;
            } // case 18
            case 26: {
              authority_ = input.readStringRequireUtf8();
              break;
            } // case 26
            case 34: {
              resourceType_ = input.readStringRequireUtf8();
              break;
            } // case 34
            case 42: {
              // Getting the field builder selects exact_context, and readMessage merges into it,
              // so repeated field 5 records combine.
              input.readMessage(
                  getExactContextFieldBuilder().getBuilder(),
                  extensionRegistry);
              contextParamSpecifierCase_ = 5;
              break;
            } // case 42
            case 50: {
              // Each field 6 record is parsed as an independent Directive and appended, so the
              // list keeps the order of the input.
              Directive m =
                  input.readMessage(
                      Directive.parser(),
                      extensionRegistry);
              if (directivesBuilder_ == null) {
                ensureDirectivesIsMutable();
                directives_.add(m);
              } else {
                directivesBuilder_.addMessage(m);
              }
              break;
            } // case 50
            default: {
              // Unknown tags are kept; a false return marks an end-group tag, which ends this
              // message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // An IOException wrapped in the protocol exception is rethrown as itself.
        throw e.unwrapIOException();
      } finally {
        // Runs even on failure so a parent builder sees the partial changes.
        onChanged();
      } // finally
      return this;
    }
    /**
     * 5 when exact_context is the active member, 0 otherwise; while exactContextBuilder_ holds the
     * value, contextParamSpecifier_ is null.
     */
    private int contextParamSpecifierCase_ = 0;
    private Object contextParamSpecifier_;
    public ContextParamSpecifierCase
        getContextParamSpecifierCase() {
      return ContextParamSpecifierCase.forNumber(
          contextParamSpecifierCase_);
    }

    /**
     * Resets the oneof without touching an existing exactContextBuilder_, whose content is simply
     * no longer reported.
     */
    public Builder clearContextParamSpecifier() {
      contextParamSpecifierCase_ = 0;
      contextParamSpecifier_ = null;
      onChanged();
      return this;
    }

    /**
     * Bit 0x1 set means directives_ is an ArrayList this builder created and may change in place;
     * clear means the list may be shared and must be copied before any change.
     */
    private int bitField0_;

    private int scheme_ = 0;
    /**
     * <pre>
     * URI scheme.
     * </pre>
     *
     * <code>.xds.core.v3.ResourceLocator.Scheme scheme = 1;</code>
     * @return The enum numeric value on the wire for scheme.
     */
    @Override public int getSchemeValue() {
      return scheme_;
    }
    /**
     * <pre>
     * URI scheme.
     * </pre>
     *
     * <code>.xds.core.v3.ResourceLocator.Scheme scheme = 1;</code>
     * @param value The enum numeric value on the wire for scheme to set.
     * @return This builder for chaining.
     */
    public Builder setSchemeValue(int value) {
      // Accepts any int, including numbers outside the enum, which getScheme then reports as
      // UNRECOGNIZED.
      scheme_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * URI scheme.
     * </pre>
     *
     * <code>.xds.core.v3.ResourceLocator.Scheme scheme = 1;</code>
     * @return The scheme.
     */
    @Override
    public Scheme getScheme() {
      Scheme result = Scheme.forNumber(scheme_);
      return result == null ? Scheme.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * URI scheme.
     * </pre>
     *
     * <code>.xds.core.v3.ResourceLocator.Scheme scheme = 1;</code>
     * @param value The scheme to set.
     * @return This builder for chaining.
     */
    public Builder setScheme(Scheme value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Passing UNRECOGNIZED throws here, because getNumber refuses that constant.
      scheme_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * URI scheme.
     * </pre>
     *
     * <code>.xds.core.v3.ResourceLocator.Scheme scheme = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearScheme() {
      scheme_ = 0;
      onChanged();
      return this;
    }

    /**
     * Holds a String or a ByteString, like the message's field, but without volatile since a
     * builder is not shared between threads.
     */
    private Object id_ = "";
    /**
     * <code>string id = 2;</code>
     * @return The id.
     */
    public String getId() {
      // Decodes a ByteString once and caches the String, as in the message getter.
      Object ref = id_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        id_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string id = 2;</code>
     * @return The bytes for id.
     */
    public ByteString
        getIdBytes() {
      // Encodes a String once and caches the bytes.
      Object ref = id_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        id_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string id = 2;</code>
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Builder setId(
        String value) {
      // Null is rejected; an empty string is accepted and counts as unset when serialized or
      // merged.
      if (value == null) { throw new NullPointerException(); }
      id_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string id = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearId() {
      // Resets to the default instance's id, the empty string set by the no-arg constructor.
      id_ = getDefaultInstance().getId();
      onChanged();
      return this;
    }
    /**
     * <code>string id = 2;</code>
     * @param value The bytes for id to set.
     * @return This builder for chaining.
     */
    public Builder setIdBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Bytes must be valid UTF-8, or the call throws and leaves id unchanged.
      checkByteStringIsUtf8(value);
      id_ = value;
      onChanged();
      return this;
    }

    /**
     * Same two-form storage and caching rules as id.
     */
    private Object authority_ = "";
    /**
     * <code>string authority = 3;</code>
     * @return The authority.
     */
    public String getAuthority() {
      Object ref = authority_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        authority_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string authority = 3;</code>
     * @return The bytes for authority.
     */
    public ByteString
        getAuthorityBytes() {
      Object ref = authority_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        authority_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string authority = 3;</code>
     * @param value The authority to set.
     * @return This builder for chaining.
     */
    public Builder setAuthority(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      authority_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string authority = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearAuthority() {
      // Resets to the default instance's authority.
      authority_ = getDefaultInstance().getAuthority();
      onChanged();
      return this;
    }
    /**
     * <code>string authority = 3;</code>
     * @param value The bytes for authority to set.
     * @return This builder for chaining.
     */
    public Builder setAuthorityBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Rejects bytes that are not valid UTF-8 before storing them.
      checkByteStringIsUtf8(value);
      authority_ = value;
      onChanged();
      return this;
    }

    /**
     * Same two-form storage and caching rules as id.
     */
    private Object resourceType_ = "";
    /**
     * <code>string resource_type = 4;</code>
     * @return The resourceType.
     */
    public String getResourceType() {
      Object ref = resourceType_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        resourceType_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string resource_type = 4;</code>
     * @return The bytes for resourceType.
     */
    public ByteString
        getResourceTypeBytes() {
      Object ref = resourceType_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        resourceType_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string resource_type = 4;</code>
     * @param value The resourceType to set.
     * @return This builder for chaining.
     */
    public Builder setResourceType(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      resourceType_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string resource_type = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearResourceType() {
      // Resets to the default instance's resource type.
      resourceType_ = getDefaultInstance().getResourceType();
      onChanged();
      return this;
    }
    /**
     * <code>string resource_type = 4;</code>
     * @param value The bytes for resourceType to set.
     * @return This builder for chaining.
     */
    public Builder setResourceTypeBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Rejects bytes that are not valid UTF-8 before storing them.
      checkByteStringIsUtf8(value);
      resourceType_ = value;
      onChanged();
      return this;
    }

    /**
     * Created lazily by getExactContextFieldBuilder; once present it owns the exact context value
     * while that member is active.
     */
    private SingleFieldBuilderV3<
        ContextParams, ContextParams.Builder, ContextParamsOrBuilder> exactContextBuilder_;
    /**
     * <code>.xds.core.v3.ContextParams exact_context = 5;</code>
     * @return Whether the exactContext field is set.
     */
    @Override
    public boolean hasExactContext() {
      return contextParamSpecifierCase_ == 5;
    }
    /**
     * <code>.xds.core.v3.ContextParams exact_context = 5;</code>
     * @return The exactContext.
     */
    @Override
    public ContextParams getExactContext() {
      // Returns the default ContextParams when the oneof is unset, whichever path holds the value.
      if (exactContextBuilder_ == null) {
        if (contextParamSpecifierCase_ == 5) {
          return (ContextParams) contextParamSpecifier_;
        }
        return ContextParams.getDefaultInstance();
      } else {
        if (contextParamSpecifierCase_ == 5) {
          return exactContextBuilder_.getMessage();
        }
        return ContextParams.getDefaultInstance();
      }
    }
    /**
     * <code>.xds.core.v3.ContextParams exact_context = 5;</code>
     */
    public Builder setExactContext(ContextParams value) {
      if (exactContextBuilder_ == null) {
        // Null is rejected only on this path; with a nested builder the value is passed on to it.
        if (value == null) {
          throw new NullPointerException();
        }
        contextParamSpecifier_ = value;
        onChanged();
      } else {
        exactContextBuilder_.setMessage(value);
      }
      // Selecting exact_context is done after the value is stored, on both paths.
      contextParamSpecifierCase_ = 5;
      return this;
    }
    /**
     * <code>.xds.core.v3.ContextParams exact_context = 5;</code>
     */
    public Builder setExactContext(
        ContextParams.Builder builderForValue) {
      if (exactContextBuilder_ == null) {
        // The given builder is built now, so its later changes are not seen here.
        contextParamSpecifier_ = builderForValue.build();
        onChanged();
      } else {
        exactContextBuilder_.setMessage(builderForValue.build());
      }
      contextParamSpecifierCase_ = 5;
      return this;
    }
    /**
     * <code>.xds.core.v3.ContextParams exact_context = 5;</code>
     */
    public Builder mergeExactContext(ContextParams value) {
      if (exactContextBuilder_ == null) {
        // A non-default existing context is copied into a temporary builder, the new value merged
        // over it and the result stored; otherwise the value is simply stored.
        if (contextParamSpecifierCase_ == 5 &&
            contextParamSpecifier_ != ContextParams.getDefaultInstance()) {
          contextParamSpecifier_ = ContextParams.newBuilder((ContextParams) contextParamSpecifier_)
              .mergeFrom(value).buildPartial();
        } else {
          contextParamSpecifier_ = value;
        }
        onChanged();
      } else {
        if (contextParamSpecifierCase_ == 5) {
          // While exact_context is active the value merges into the nested builder; otherwise it
          // replaces the builder's content.
          exactContextBuilder_.mergeFrom(value);
        } else {
          exactContextBuilder_.setMessage(value);
        }
      }
      contextParamSpecifierCase_ = 5;
      return this;
    }
    /**
     * <code>.xds.core.v3.ContextParams exact_context = 5;</code>
     */
    public Builder clearExactContext() {
      if (exactContextBuilder_ == null) {
        // Nothing changes unless exact_context is active.
        if (contextParamSpecifierCase_ == 5) {
          contextParamSpecifierCase_ = 0;
          contextParamSpecifier_ = null;
          onChanged();
        }
      } else {
        if (contextParamSpecifierCase_ == 5) {
          contextParamSpecifierCase_ = 0;
          contextParamSpecifier_ = null;
        }
        // The nested builder is emptied even when the member was not active.
        exactContextBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>.xds.core.v3.ContextParams exact_context = 5;</code>
     */
    public ContextParams.Builder getExactContextBuilder() {
      // Calling this selects exact_context even if the returned builder is never changed.
      return getExactContextFieldBuilder().getBuilder();
    }
    /**
     * <code>.xds.core.v3.ContextParams exact_context = 5;</code>
     */
    @Override
    public ContextParamsOrBuilder getExactContextOrBuilder() {
      // A live nested builder serves as the view only when the member is active; otherwise the
      // stored message or the default is returned.
      if ((contextParamSpecifierCase_ == 5) && (exactContextBuilder_ != null)) {
        return exactContextBuilder_.getMessageOrBuilder();
      } else {
        if (contextParamSpecifierCase_ == 5) {
          return (ContextParams) contextParamSpecifier_;
        }
        return ContextParams.getDefaultInstance();
      }
    }
    /**
     * <code>.xds.core.v3.ContextParams exact_context = 5;</code>
     */
    private SingleFieldBuilderV3<
        ContextParams, ContextParams.Builder, ContextParamsOrBuilder>
        getExactContextFieldBuilder() {
      if (exactContextBuilder_ == null) {
        // When exact_context is not active, the nested builder starts from the default
        // ContextParams.
        if (!(contextParamSpecifierCase_ == 5)) {
          contextParamSpecifier_ = ContextParams.getDefaultInstance();
        }
        exactContextBuilder_ = new SingleFieldBuilderV3<
            ContextParams, ContextParams.Builder, ContextParamsOrBuilder>(
                (ContextParams) contextParamSpecifier_,
                getParentForChildren(),
                isClean());
        // The nested builder now owns the value, so the raw slot is cleared.
        contextParamSpecifier_ = null;
      }
      // Requesting the field builder always selects exact_context, which is how parsing of field 5
      // switches the oneof.
      contextParamSpecifierCase_ = 5;
      onChanged();
      return exactContextBuilder_;
    }

    /**
     * Starts as the shared immutable empty list with bit 0 clear, so the first change copies it.
     */
    private java.util.List<Directive> directives_ =
      java.util.Collections.emptyList();
    private void ensureDirectivesIsMutable() {
      // Copy-on-write: the current list, which may be shared with a built message or adopted from
      // another, is copied into a new ArrayList before the first in-place change, and the bit
      // records that the copy is owned.
      if (!((bitField0_ & 0x00000001) != 0)) {
        directives_ = new java.util.ArrayList<Directive>(directives_);
        bitField0_ |= 0x00000001;
      }
    }

    /**
     * Once created, this owns the directives and every list method below routes through it instead
     * of directives_.
     */
    private RepeatedFieldBuilderV3<
        Directive, Directive.Builder, DirectiveOrBuilder> directivesBuilder_;

    /**
     * <code>repeated .xds.core.v3.ResourceLocator.Directive directives = 6;</code>
     */
    public java.util.List<Directive> getDirectivesList() {
      if (directivesBuilder_ == null) {
        // Returns a read-only view, so callers cannot change the builder's list through it.
        return java.util.Collections.unmodifiableList(directives_);
      } else {
        return directivesBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .xds.core.v3.ResourceLocator.Directive directives = 6;</code>
     */
    public int getDirectivesCount() {
      if (directivesBuilder_ == null) {
        return directives_.size();
      } else {
        return directivesBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .xds.core.v3.ResourceLocator.Directive directives = 6;</code>
     */
    public Directive getDirectives(int index) {
      if (directivesBuilder_ == null) {
        return directives_.get(index);
      } else {
        return directivesBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .xds.core.v3.ResourceLocator.Directive directives = 6;</code>
     */
    public Builder setDirectives(
        int index, Directive value) {
      // Null is rejected, then the list is copied if shared before replacing the element; an index
      // outside 0..size-1 throws from the list.
      if (directivesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDirectivesIsMutable();
        directives_.set(index, value);
        onChanged();
      } else {
        directivesBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .xds.core.v3.ResourceLocator.Directive directives = 6;</code>
     */
    public Builder setDirectives(
        int index, Directive.Builder builderForValue) {
      if (directivesBuilder_ == null) {
        ensureDirectivesIsMutable();
        // The given builder is built at this moment; later changes to it are not reflected.
        directives_.set(index, builderForValue.build());
        onChanged();
      } else {
        directivesBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .xds.core.v3.ResourceLocator.Directive directives = 6;</code>
     */
    public Builder addDirectives(Directive value) {
      if (directivesBuilder_ == null) {
        // Null is rejected before the list is made mutable, so a failed add leaves the list
        // untouched.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDirectivesIsMutable();
        directives_.add(value);
        onChanged();
      } else {
        directivesBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .xds.core.v3.ResourceLocator.Directive directives = 6;</code>
     */
    public Builder addDirectives(
        int index, Directive value) {
      if (directivesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDirectivesIsMutable();
        // Inserts at index and shifts later elements right; an index above the size throws from
        // the list.
        directives_.add(index, value);
        onChanged();
      } else {
        directivesBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .xds.core.v3.ResourceLocator.Directive directives = 6;</code>
     */
    public Builder addDirectives(
        Directive.Builder builderForValue) {
      if (directivesBuilder_ == null) {
        ensureDirectivesIsMutable();
        directives_.add(builderForValue.build());
        onChanged();
      } else {
        directivesBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .xds.core.v3.ResourceLocator.Directive directives = 6;</code>
     */
    public Builder addDirectives(
        int index, Directive.Builder builderForValue) {
      if (directivesBuilder_ == null) {
        ensureDirectivesIsMutable();
        directives_.add(index, builderForValue.build());
        onChanged();
      } else {
        directivesBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .xds.core.v3.ResourceLocator.Directive directives = 6;</code>
     */
    public Builder addAllDirectives(
        Iterable<? extends Directive> values) {
      if (directivesBuilder_ == null) {
        // The list is made mutable first, then the library helper appends each value in iteration
        // order.
        ensureDirectivesIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, directives_);
        onChanged();
      } else {
        directivesBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .xds.core.v3.ResourceLocator.Directive directives = 6;</code>
     */
    public Builder clearDirectives() {
      if (directivesBuilder_ == null) {
        // Drops the list by pointing back to the shared empty list rather than emptying the owned
        // ArrayList, which may already be shared with a built message.
        directives_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        directivesBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .xds.core.v3.ResourceLocator.Directive directives = 6;</code>
     */
    public Builder removeDirectives(int index) {
      if (directivesBuilder_ == null) {
        // Copies a shared list first, then removes the element at index, shifting later ones left.
        ensureDirectivesIsMutable();
        directives_.remove(index);
        onChanged();
      } else {
        directivesBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .xds.core.v3.ResourceLocator.Directive directives = 6;</code>
     */
    public Directive.Builder getDirectivesBuilder(
        int index) {
      // Switches this builder to field builder mode for good; afterwards directives_ stays null.
      return getDirectivesFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .xds.core.v3.ResourceLocator.Directive directives = 6;</code>
     */
    public DirectiveOrBuilder getDirectivesOrBuilder(
        int index) {
      if (directivesBuilder_ == null) {
        // Without a field builder the stored Directive itself serves as the read-only view.
        return directives_.get(index);  } else {
        return directivesBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .xds.core.v3.ResourceLocator.Directive directives = 6;</code>
     */
    public java.util.List<? extends DirectiveOrBuilder>
         getDirectivesOrBuilderList() {
      if (directivesBuilder_ != null) {
        return directivesBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(directives_);
      }
    }
    /**
     * <code>repeated .xds.core.v3.ResourceLocator.Directive directives = 6;</code>
     */
    public Directive.Builder addDirectivesBuilder() {
      // Appends a default Directive and returns its builder, switching to field builder mode.
      return getDirectivesFieldBuilder().addBuilder(
          Directive.getDefaultInstance());
    }
    /**
     * <code>repeated .xds.core.v3.ResourceLocator.Directive directives = 6;</code>
     */
    public Directive.Builder addDirectivesBuilder(
        int index) {
      return getDirectivesFieldBuilder().addBuilder(
          index, Directive.getDefaultInstance());
    }
    /**
     * <code>repeated .xds.core.v3.ResourceLocator.Directive directives = 6;</code>
     */
    public java.util.List<Directive.Builder>
         getDirectivesBuilderList() {
      return getDirectivesFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        Directive, Directive.Builder, DirectiveOrBuilder>
        getDirectivesFieldBuilder() {
      if (directivesBuilder_ == null) {
        // Hands the current list, along with whether this builder owns it (bit 0), to the repeated
        // field builder, so a shared list is not modified in place.
        directivesBuilder_ = new RepeatedFieldBuilderV3<
            Directive, Directive.Builder, DirectiveOrBuilder>(
                directives_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        // The field builder now owns the directives, so the plain list slot is cleared.
        directives_ = null;
      }
      return directivesBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


  }

  private static final ResourceLocator DEFAULT_INSTANCE;
  static {
    // The shared empty ResourceLocator returned by getters for unset nested values and used as the
    // base for new builders.
    DEFAULT_INSTANCE = new ResourceLocator();
  }

  public static ResourceLocator getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<ResourceLocator>
      PARSER = new com.google.protobuf.AbstractParser<ResourceLocator>() {
    @Override
    public ResourceLocator parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse starts from an empty builder; failures carry the partially built message in the
      // thrown exception.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // Only relevant to types with required fields; converted so callers see one exception
        // type.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Other I/O failures are wrapped so this method throws only
        // InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial is used because the initialization check is skipped by design in
      // parsePartialFrom.
      return builder.buildPartial();
    }
  };

  public static com.google.protobuf.Parser<ResourceLocator> parser() {
    return PARSER;
  }

  @Override
  public com.google.protobuf.Parser<ResourceLocator> getParserForType() {
    return PARSER;
  }

  @Override
  public ResourceLocator getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
