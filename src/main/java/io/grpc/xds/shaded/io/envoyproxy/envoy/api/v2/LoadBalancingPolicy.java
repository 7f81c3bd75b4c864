/*
 * Holds an ordered list of load-balancing policy entries as an immutable protobuf message, paired
 * with a mutable Builder that assembles it and a static parser that reads it from wire bytes. Each
 * Policy entry carries a name, an optional Struct config and an optional Any typed config. Parsing
 * runs through a Builder's stream mergeFrom loop, and buildPartial then hands the builder's list
 * or sub-messages to a new message. A builder keeps each message field either as a plain value or,
 * once a nested builder is asked for, inside a field-builder object, and the accessors check which
 * of the two holds the data. Messages cache their serialized size and hash code after the first
 * computation.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import openEndOfSession.HashCombiner;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.Any;
import com.google.protobuf.AnyOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Struct;
import com.google.protobuf.StructOrBuilder;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.LoadBalancingPolicy}
 */
public final class LoadBalancingPolicy extends GeneratedMessageV3 implements LoadBalancingPolicyOrBuilder {
  /**
   * Field number of the repeated policies field. Its wire tag in mergeFrom is 10, which is (1 <<
   * 3) | 2: field 1 with the length-delimited wire type.
   */
  public static final int POLICIES_FIELD_NUMBER = 1;
  /**
   * Shared empty message. newBuilder starts from it, toBuilder skips merging for it, and
   * mergeFrom(LoadBalancingPolicy) returns early when handed this exact reference.
   */
  private static final LoadBalancingPolicy DEFAULT_INSTANCE;
  /**
   * Built in the static block below. Every static parseFrom and parseDelimitedFrom overload
   * delegates to it, directly or through the GeneratedMessageV3 helpers.
   */
  private static final Parser<LoadBalancingPolicy> PARSER;
  private static final long serialVersionUID = 0L;
  /**
   * Cache for isInitialized, where -1 means not yet computed and 1 means true. Nothing shown sets
   * 0, so the answer is always true.
   */
  private byte memoizedIsInitialized;
  /**
   * Immutable once buildPartial assigns it. It is Collections.emptyList, the builder's list
   * wrapped as unmodifiable, or the list built by the field builder.
   */
  private List<LoadBalancingPolicy.Policy> policies_;

  static {
    DEFAULT_INSTANCE = new LoadBalancingPolicy();
    // Each parse fills a fresh Builder. On any failure, the partly built message is attached to
    // the thrown exception so callers can see what was read before the error.
    PARSER = new AbstractParser<LoadBalancingPolicy>() {
      public LoadBalancingPolicy parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        LoadBalancingPolicy.Builder builder = LoadBalancingPolicy.newBuilder();

        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          // UninitializedMessageException and plain IOExceptions are both converted, so callers of
          // parsePartialFrom only ever see InvalidProtocolBufferException.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
        }

        // buildPartial skips the initialization check that build makes, which changes nothing here
        // because this type always reports itself initialized.
        return builder.buildPartial();
      }
    };
  }

  /**
   * Used only by buildPartial, which assigns policies_ right after this constructor returns.
   */
  private LoadBalancingPolicy(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
    this.memoizedIsInitialized = -1;
  }

  /**
   * Used for the default instance and for newInstance, so those start with an empty policies list.
   */
  private LoadBalancingPolicy() {
    this.memoizedIsInitialized = -1;
    this.policies_ = Collections.emptyList();
  }

  public static LoadBalancingPolicy getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return ClusterProto.internal_static_envoy_api_v2_LoadBalancingPolicy_descriptor;
  }

  public static Builder newBuilder() {
    // toBuilder on the default instance returns a fresh Builder without merging anything.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(LoadBalancingPolicy prototype) {
    // The prototype's list may be shared with the builder, which copies it before its first
    // mutation.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * The delimited forms read a varint length prefix before the message body, which allows several
   * messages to be read back to back from one stream.
   */
  public static LoadBalancingPolicy parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }

  public static LoadBalancingPolicy parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static LoadBalancingPolicy parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static LoadBalancingPolicy parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static LoadBalancingPolicy parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static LoadBalancingPolicy parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static LoadBalancingPolicy parseFrom(InputStream input) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static LoadBalancingPolicy parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static LoadBalancingPolicy parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static LoadBalancingPolicy parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static LoadBalancingPolicy parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static LoadBalancingPolicy parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static Parser<LoadBalancingPolicy> parser() {
    return PARSER;
  }

  /**
   * Compares the policies lists element by element and then the unknown fields. An object of any
   * other type goes to the superclass comparison.
   */
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    } else if (!(obj instanceof LoadBalancingPolicy)) {
      return super.equals(obj);
    } else {
      LoadBalancingPolicy other = (LoadBalancingPolicy)obj;
      if (!this.getPoliciesList().equals(other.getPoliciesList())) {
        return false;
      } else {
        return this.getUnknownFields().equals(other.getUnknownFields());
      }
    }
  }

  public LoadBalancingPolicy getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public Parser<LoadBalancingPolicy> getParserForType() {
    return PARSER;
  }

  /**
   * An out-of-range index throws IndexOutOfBoundsException, as List.get does.
   */
  public LoadBalancingPolicy.Policy getPolicies(int index) {
    return this.policies_.get(index);
  }

  public int getPoliciesCount() {
    return this.policies_.size();
  }

  /**
   * Returns the internal list itself rather than a copy, which is possible because the list is
   * never mutated after build.
   */
  public List<LoadBalancingPolicy.Policy> getPoliciesList() {
    return this.policies_;
  }

  public LoadBalancingPolicy.PolicyOrBuilder getPoliciesOrBuilder(int index) {
    return this.policies_.get(index);
  }

  public List<? extends LoadBalancingPolicy.PolicyOrBuilder> getPoliciesOrBuilderList() {
    return this.policies_;
  }

  /**
   * The result is cached in memoizedSize, with -1 meaning not computed, which is valid because the
   * message never changes. Each entry costs one tag byte, a varint length and its body, so two
   * 5-byte policies take 2 × (1 + 1 + 5) = 14 bytes plus the unknown fields.
   */
  public int getSerializedSize() {
    int size = this.memoizedSize;
    if (size != -1) {
      return size;
    } else {
      size = 0;

      for(int i = 0; i < this.policies_.size(); ++i) {
        size += CodedOutputStream.computeMessageSize(1, this.policies_.get(i));
      }

      size += this.getUnknownFields().getSerializedSize();
      this.memoizedSize = size;
      return size;
    }
  }

  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  /**
   * A memoizedHashCode of 0 means not computed, so a hash that really is 0 is recomputed on every
   * call.
   */
  public int hashCode() {
    if (this.memoizedHashCode != 0) {
      return this.memoizedHashCode;
    } else {
      int base = 779 + getDescriptor().hashCode();
      int hash = base;
      // The list is mixed in only when it is non-empty, so an empty list adds nothing beyond the
      // descriptor and the unknown fields.
      if (this.getPoliciesCount() > 0) {
        hash = HashCombiner.combine(base, 37, 1, 53);
        hash += this.getPoliciesList().hashCode();
      }

      hash = hash * 29 + this.getUnknownFields().hashCode();
      this.memoizedHashCode = hash;
      return this.memoizedHashCode;
    }
  }

  /**
   * Reflection table that maps descriptor fields to this class and its Builder. The call
   * initializes the accessors on first use.
   */
  public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ClusterProto.internal_static_envoy_api_v2_LoadBalancingPolicy_fieldAccessorTable.ensureFieldAccessorsInitialized(LoadBalancingPolicy.class, Builder.class);
  }

  /**
   * With no required fields, the first call stores 1 and every later call returns true from the
   * cache.
   */
  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    } else if (isInitialized == 0) {
      return false;
    } else {
      this.memoizedIsInitialized = 1;
      return true;
    }
  }

  public Builder newBuilderForType() {
    return newBuilder();
  }

  public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
    return new LoadBalancingPolicy();
  }

  /**
   * Builders created with a parent report their changes to that parent. Nested field builders use
   * this path.
   */
  public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
    return new Builder(parent);
  }

  /**
   * Non-default messages are copied in through mergeFrom, which may share this message's list
   * until the builder changes it.
   */
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Writes each policy as field 1 in list order, then the unknown fields. This matches what
   * getSerializedSize counts, so the memoized size stays correct.
   */
  public void writeTo(CodedOutputStream output) throws IOException {
    for(int i = 0; i < this.policies_.size(); ++i) {
      output.writeMessage(1, this.policies_.get(i));
    }

    this.getUnknownFields().writeTo(output);
  }

  /**
   * Mutable counterpart of the message. Policies live either in policies_ or, after
   * getPoliciesFieldBuilder has run, in policiesBuilder_, and never in both at once.
   */
  public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements LoadBalancingPolicyOrBuilder {
    /**
     * Bit 0 (value 1) set means policies_ is a private ArrayList that this builder may change.
     * Clear means the list may be shared with a message or be the immutable empty list, so it must
     * be copied before any write.
     */
    private int bitField0_;
    /**
     * Null until a nested Policy.Builder is requested. Afterwards it owns the entries and
     * policies_ is null.
     */
    private RepeatedFieldBuilderV3<LoadBalancingPolicy.Policy, LoadBalancingPolicy.Policy.Builder, LoadBalancingPolicy.PolicyOrBuilder> policiesBuilder_;
    private List<LoadBalancingPolicy.Policy> policies_;

    private Builder() {
      this.policies_ = Collections.emptyList();
    }

    private Builder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      this.policies_ = Collections.emptyList();
    }

    /**
     * Copy-on-write step. The first mutation after sharing copies the entries into a new ArrayList
     * and sets bit 0, so later writes skip the copy.
     */
    private void ensurePoliciesIsMutable() {
      if ((this.bitField0_ & 1) == 0) {
        this.policies_ = new ArrayList<>(this.policies_);
        this.bitField0_ |= 1;
      }

    }

    public static final Descriptors.Descriptor getDescriptor() {
      return ClusterProto.internal_static_envoy_api_v2_LoadBalancingPolicy_descriptor;
    }

    /**
     * Moves the list into a RepeatedFieldBuilderV3, passing bit 0 so the field builder knows
     * whether it owns the list. Nulling policies_ afterwards stops any path from reading a stale
     * copy.
     */
    private RepeatedFieldBuilderV3<LoadBalancingPolicy.Policy, LoadBalancingPolicy.Policy.Builder, LoadBalancingPolicy.PolicyOrBuilder> getPoliciesFieldBuilder() {
      if (this.policiesBuilder_ == null) {
        this.policiesBuilder_ = new RepeatedFieldBuilderV3<>(this.policies_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
        this.policies_ = null;
      }

      return this.policiesBuilder_;
    }

    /**
     * On the list path the values are appended by the library helper after the list is made
     * private. On the field-builder path the field builder takes them.
     */
    public Builder addAllPolicies(Iterable<? extends LoadBalancingPolicy.Policy> values) {
      if (this.policiesBuilder_ == null) {
        this.ensurePoliciesIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(values, this.policies_);
        this.onChanged();
      } else {
        this.policiesBuilder_.addAllMessages(values);
      }

      return this;
    }

    /**
     * The explicit null check covers only the list path. The field-builder path leaves null
     * handling to RepeatedFieldBuilderV3.
     */
    public Builder addPolicies(LoadBalancingPolicy.Policy value) {
      if (this.policiesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }

        this.ensurePoliciesIsMutable();
        this.policies_.add(value);
        this.onChanged();
      } else {
        this.policiesBuilder_.addMessage(value);
      }

      return this;
    }

    /**
     * Forces the switch to field-builder mode and appends a default Policy whose returned builder
     * stays live. Its edits appear in later builds.
     */
    public LoadBalancingPolicy.Policy.Builder addPoliciesBuilder() {
      return this.getPoliciesFieldBuilder().addBuilder(LoadBalancingPolicy.Policy.getDefaultInstance());
    }

    public LoadBalancingPolicy.Policy.Builder addPoliciesBuilder(int index) {
      return this.getPoliciesFieldBuilder().addBuilder(index, LoadBalancingPolicy.Policy.getDefaultInstance());
    }

    /**
     * Inserts at index and shifts later entries right. Valid indexes run from 0 to the current
     * count.
     */
    public Builder addPolicies(int index, LoadBalancingPolicy.Policy value) {
      if (this.policiesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }

        this.ensurePoliciesIsMutable();
        this.policies_.add(index, value);
        this.onChanged();
      } else {
        this.policiesBuilder_.addMessage(index, value);
      }

      return this;
    }

    /**
     * builderForValue is built at once, so later edits to it do not reach this list.
     */
    public Builder addPolicies(LoadBalancingPolicy.Policy.Builder builderForValue) {
      if (this.policiesBuilder_ == null) {
        this.ensurePoliciesIsMutable();
        this.policies_.add(builderForValue.build());
        this.onChanged();
      } else {
        this.policiesBuilder_.addMessage(builderForValue.build());
      }

      return this;
    }

    public Builder addPolicies(int index, LoadBalancingPolicy.Policy.Builder builderForValue) {
      if (this.policiesBuilder_ == null) {
        this.ensurePoliciesIsMutable();
        this.policies_.add(index, builderForValue.build());
        this.onChanged();
      } else {
        this.policiesBuilder_.addMessage(index, builderForValue.build());
      }

      return this;
    }

    public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
      return super.addRepeatedField(field, value);
    }

    /**
     * Because isInitialized is always true for this type, build never throws the uninitialized
     * exception and returns the same result as buildPartial.
     */
    public LoadBalancingPolicy build() {
      LoadBalancingPolicy result = this.buildPartial();
      if (!result.isInitialized()) {
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Without a field builder, the list is wrapped as unmodifiable and bit 0 is cleared, so the
     * message shares the list with no copy. The next add in this builder copies first, and the
     * built message never sees the change. The value -2 is ~1.
     */
    public LoadBalancingPolicy buildPartial() {
      LoadBalancingPolicy result = new LoadBalancingPolicy(this);
      if (this.policiesBuilder_ == null) {
        if ((this.bitField0_ & 1) != 0) {
          this.policies_ = Collections.unmodifiableList(this.policies_);
          this.bitField0_ &= -2;
        }

        result.policies_ = this.policies_;
      } else {
        // In field-builder mode the field builder supplies an immutable list built from its
        // entries and nested builders.
        result.policies_ = this.policiesBuilder_.build();
      }

      // Tells the superclass that a message has been built, so change notifications to any parent
      // resume on the next edit.
      this.onBuilt();
      return result;
    }

    /**
     * A field builder that already exists is kept and emptied rather than dropped, so the builder
     * stays in field-builder mode after clear.
     */
    public Builder clear() {
      super.clear();
      if (this.policiesBuilder_ == null) {
        this.policies_ = Collections.emptyList();
      } else {
        this.policies_ = null;
        this.policiesBuilder_.clear();
      }

      this.bitField0_ &= -2;
      return this;
    }

    /**
     * Unlike clear, this touches only the policies and leaves the unknown fields as they are.
     */
    public Builder clearPolicies() {
      if (this.policiesBuilder_ == null) {
        this.policies_ = Collections.emptyList();
        this.bitField0_ &= -2;
        this.onChanged();
      } else {
        this.policiesBuilder_.clear();
      }

      return this;
    }

    public Builder clearField(Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }

    public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }

    public Builder clone() {
      return super.clone();
    }

    public LoadBalancingPolicy getDefaultInstanceForType() {
      return LoadBalancingPolicy.getDefaultInstance();
    }

    public Descriptors.Descriptor getDescriptorForType() {
      return ClusterProto.internal_static_envoy_api_v2_LoadBalancingPolicy_descriptor;
    }

    public LoadBalancingPolicy.Policy getPolicies(int index) {
      // Reads from whichever store is active. Both throw for an index outside 0 to count - 1.
      return this.policiesBuilder_ == null ? this.policies_.get(index) : this.policiesBuilder_.getMessage(index);
    }

    /**
     * Switches to field-builder mode if needed. The returned builder edits the entry in place.
     */
    public LoadBalancingPolicy.Policy.Builder getPoliciesBuilder(int index) {
      return this.getPoliciesFieldBuilder().getBuilder(index);
    }

    public List<LoadBalancingPolicy.Policy.Builder> getPoliciesBuilderList() {
      return this.getPoliciesFieldBuilder().getBuilderList();
    }

    public int getPoliciesCount() {
      return this.policiesBuilder_ == null ? this.policies_.size() : this.policiesBuilder_.getCount();
    }

    public List<LoadBalancingPolicy.Policy> getPoliciesList() {
      // In list mode, wraps the current list so callers cannot change the builder's entries
      // through the returned view.
      return this.policiesBuilder_ == null ? Collections.unmodifiableList(this.policies_) : this.policiesBuilder_.getMessageList();
    }

    public LoadBalancingPolicy.PolicyOrBuilder getPoliciesOrBuilder(int index) {
      return this.policiesBuilder_ == null ? this.policies_.get(index) : this.policiesBuilder_.getMessageOrBuilder(index);
    }

    public List<? extends LoadBalancingPolicy.PolicyOrBuilder> getPoliciesOrBuilderList() {
      return this.policiesBuilder_ != null ? this.policiesBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.policies_);
    }

    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ClusterProto.internal_static_envoy_api_v2_LoadBalancingPolicy_fieldAccessorTable.ensureFieldAccessorsInitialized(LoadBalancingPolicy.class, Builder.class);
    }

    public final boolean isInitialized() {
      return true;
    }

    /**
     * Appends other's policies after the existing ones, so [a] merged with [b, c] gives [a, b, c].
     * When this builder's list is empty, it adopts other's immutable list and clears bit 0,
     * deferring any copy until the next mutation.
     */
    public Builder mergeFrom(LoadBalancingPolicy other) {
      if (other == LoadBalancingPolicy.getDefaultInstance()) {
        return this;
      } else {
        if (this.policiesBuilder_ == null) {
          if (!other.policies_.isEmpty()) {
            if (this.policies_.isEmpty()) {
              this.policies_ = other.policies_;
              this.bitField0_ &= -2;
            } else {
              this.ensurePoliciesIsMutable();
              this.policies_.addAll(other.policies_);
            }

            this.onChanged();
          }
        } else if (!other.policies_.isEmpty()) {
          // An empty field builder is disposed and replaced by other's list. A new field builder
          // is created only when alwaysUseFieldBuilders is set, and otherwise the builder returns
          // to list mode.
          if (this.policiesBuilder_.isEmpty()) {
            this.policiesBuilder_.dispose();
            this.policiesBuilder_ = null;
            this.policies_ = other.policies_;
            this.bitField0_ &= -2;
            this.policiesBuilder_ = LoadBalancingPolicy.alwaysUseFieldBuilders ? this.getPoliciesFieldBuilder() : null;
          } else {
            this.policiesBuilder_.addAllMessages(other.policies_);
          }
        }

        // Unknown fields are merged rather than replaced, so fields from both sides survive.
        this.mergeUnknownFields(other.getUnknownFields());
        this.onChanged();
        return this;
      }
    }

    public Builder mergeFrom(Message other) {
      // Another LoadBalancingPolicy takes the typed merge path. Any other message type goes
      // through the superclass's descriptor-based merge.
      if (other instanceof LoadBalancingPolicy) {
        return this.mergeFrom((LoadBalancingPolicy)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Reads tags until tag 0, which marks end of input, or until parseUnknownField reports an
     * end-group tag. Each tag-10 record appends one Policy, so entries split across several
     * occurrences accumulate in order. Any other tag is kept as an unknown field.
     */
    public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      if (extensionRegistry == null) {
        throw new NullPointerException();
      } else {
        boolean done = false;

        try {
          while(!done) {
            int tag = input.readTag();
            if (tag != 0) {
              if (tag == 10) {
                LoadBalancingPolicy.Policy policy = input.readMessage(LoadBalancingPolicy.Policy.parser(), extensionRegistry);
                if (this.policiesBuilder_ == null) {
                  this.ensurePoliciesIsMutable();
                  this.policies_.add(policy);
                } else {
                  this.policiesBuilder_.addMessage(policy);
                }
              } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
            } else {
              done = true;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // If an underlying IOException caused the failure, it is rethrown in place of the
          // wrapper.
          throw e.unwrapIOException();
        } finally {
          // Runs on failure too, so a parent builder is told about the entries already appended
          // before the error.
          this.onChanged();
        }

        return this;
      }
    }

    public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

    /**
     * Removes the entry at index and shifts later entries left. An out-of-range index throws.
     */
    public Builder removePolicies(int index) {
      if (this.policiesBuilder_ == null) {
        this.ensurePoliciesIsMutable();
        this.policies_.remove(index);
        this.onChanged();
      } else {
        this.policiesBuilder_.remove(index);
      }

      return this;
    }

    public Builder setField(Descriptors.FieldDescriptor field, Object value) {
      return super.setField(field, value);
    }

    /**
     * Replaces the entry at index. The list path rejects null and copies a shared list first.
     */
    public Builder setPolicies(int index, LoadBalancingPolicy.Policy value) {
      if (this.policiesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }

        this.ensurePoliciesIsMutable();
        this.policies_.set(index, value);
        this.onChanged();
      } else {
        this.policiesBuilder_.setMessage(index, value);
      }

      return this;
    }

    /**
     * The given builder is built at once, so the stored entry does not follow later edits to it.
     */
    public Builder setPolicies(int index, LoadBalancingPolicy.Policy.Builder builderForValue) {
      if (this.policiesBuilder_ == null) {
        this.ensurePoliciesIsMutable();
        this.policies_.set(index, builderForValue.build());
        this.onChanged();
      } else {
        this.policiesBuilder_.setMessage(index, builderForValue.build());
      }

      return this;
    }

    public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }

    public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }
  }

  /**
   * One policy entry: a name plus an optional deprecated Struct config and an optional Any typed
   * config. Set and unset message fields are told apart by null.
   */
  public static final class Policy extends GeneratedMessageV3 implements LoadBalancingPolicy.PolicyOrBuilder {
    /**
     * Field numbers 1, 2 and 3 give the wire tags 10, 18 and 26, which are the values the stream
     * mergeFrom below switches on.
     */
    public static final int CONFIG_FIELD_NUMBER = 2;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int TYPED_CONFIG_FIELD_NUMBER = 3;
    private static final LoadBalancingPolicy.Policy DEFAULT_INSTANCE;
    private static final Parser<LoadBalancingPolicy.Policy> PARSER;
    private static final long serialVersionUID = 0L;
    /**
     * Null means unset. getConfig then returns the default Struct, while hasConfig reports false.
     */
    private Struct config_;
    private byte memoizedIsInitialized;
    /**
     * Holds either a String or a ByteString. getName and getNameBytes convert it once and cache
     * the other form, and volatile makes the swapped reference visible to other threads.
     */
    private volatile Object name_;
    /**
     * Null means unset, in the same way as config_.
     */
    private Any typedConfig_;

    static {
      DEFAULT_INSTANCE = new LoadBalancingPolicy.Policy();
      PARSER = new AbstractParser<LoadBalancingPolicy.Policy>() {
        public LoadBalancingPolicy.Policy parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          LoadBalancingPolicy.Policy.Builder builder = LoadBalancingPolicy.Policy.newBuilder();

          try {
            builder.mergeFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
          } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
          }

          return builder.buildPartial();
        }
      };
    }

    private Policy(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
    }

    /**
     * The default instance starts with an empty name and both configs unset.
     */
    private Policy() {
      this.memoizedIsInitialized = -1;
      this.name_ = "";
    }

    public static LoadBalancingPolicy.Policy getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return ClusterProto.internal_static_envoy_api_v2_LoadBalancingPolicy_Policy_descriptor;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(LoadBalancingPolicy.Policy prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static LoadBalancingPolicy.Policy parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static LoadBalancingPolicy.Policy parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static LoadBalancingPolicy.Policy parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static LoadBalancingPolicy.Policy parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LoadBalancingPolicy.Policy parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static LoadBalancingPolicy.Policy parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static LoadBalancingPolicy.Policy parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static LoadBalancingPolicy.Policy parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static LoadBalancingPolicy.Policy parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static LoadBalancingPolicy.Policy parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LoadBalancingPolicy.Policy parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static LoadBalancingPolicy.Policy parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Parser<LoadBalancingPolicy.Policy> parser() {
      return PARSER;
    }

    /**
     * Each config's set state is compared before its value, so an unset config never equals a
     * config set to an empty message. Names are compared as decoded Strings.
     */
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      } else if (!(obj instanceof LoadBalancingPolicy.Policy)) {
        return super.equals(obj);
      } else {
        LoadBalancingPolicy.Policy other = (LoadBalancingPolicy.Policy)obj;
        if (!this.getName().equals(other.getName())) {
          return false;
        } else if (this.hasConfig() != other.hasConfig()) {
          return false;
        } else if (this.hasConfig() && !this.getConfig().equals(other.getConfig())) {
          return false;
        } else if (this.hasTypedConfig() != other.hasTypedConfig()) {
          return false;
        } else if (this.hasTypedConfig() && !this.getTypedConfig().equals(other.getTypedConfig())) {
          return false;
        } else {
          return this.getUnknownFields().equals(other.getUnknownFields());
        }
      }
    }

    @Deprecated
    public Struct getConfig() {
      // Never returns null. An unset field reads as Struct's default instance.
      return this.config_ == null ? Struct.getDefaultInstance() : this.config_;
    }

    @Deprecated
    public StructOrBuilder getConfigOrBuilder() {
      return this.getConfig();
    }

    public LoadBalancingPolicy.Policy getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * A ByteString is decoded as UTF-8 once, and the String replaces it in name_ so later calls
     * skip decoding.
     */
    public String getName() {
      Object ref = this.name_;
      if (ref instanceof String) {
        return (String)ref;
      } else {
        String s = ((ByteString)ref).toStringUtf8();
        this.name_ = s;
        return s;
      }
    }

    /**
     * The reverse caching of getName: the String is encoded once and the ByteString is stored for
     * later serialization.
     */
    public ByteString getNameBytes() {
      Object ref = this.name_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.name_ = b;
        return b;
      } else {
        return (ByteString)ref;
      }
    }

    public Parser<LoadBalancingPolicy.Policy> getParserForType() {
      return PARSER;
    }

    /**
     * An empty name is left out of the encoding, and each config only counts when set. A name "rr"
     * alone costs 1 tag byte, 1 length byte and 2 bytes of text, so 4 bytes before unknown fields.
     */
    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
        return size;
      } else {
        size = 0;
        if (!GeneratedMessageV3.isStringEmpty(this.name_)) {
          size = 0 + GeneratedMessageV3.computeStringSize(1, this.name_);
        }

        int withConfig = size;
        if (this.config_ != null) {
          withConfig = size + CodedOutputStream.computeMessageSize(2, this.getConfig());
        }

        size = withConfig;
        if (this.typedConfig_ != null) {
          size = withConfig + CodedOutputStream.computeMessageSize(3, this.getTypedConfig());
        }

        size += this.getUnknownFields().getSerializedSize();
        this.memoizedSize = size;
        return size;
      }
    }

    public Any getTypedConfig() {
      return this.typedConfig_ == null ? Any.getDefaultInstance() : this.typedConfig_;
    }

    public AnyOrBuilder getTypedConfigOrBuilder() {
      return this.getTypedConfig();
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    @Deprecated
    public boolean hasConfig() {
      return this.config_ != null;
    }

    public boolean hasTypedConfig() {
      return this.typedConfig_ != null;
    }

    /**
     * The name is always mixed in, even when empty, while each config enters only when set. Same
     * 0-means-uncomputed caveat as the outer hashCode.
     */
    public int hashCode() {
      if (this.memoizedHashCode != 0) {
        return this.memoizedHashCode;
      } else {
        int hash = 779 + getDescriptor().hashCode();
        hash = hash * 37 + 1;
        hash = hash * 53 + this.getName().hashCode();
        int withConfig = hash;
        if (this.hasConfig()) {
          withConfig = HashCombiner.combine(hash, 37, 2, 53);
          withConfig += this.getConfig().hashCode();
        }

        hash = withConfig;
        if (this.hasTypedConfig()) {
          hash = HashCombiner.combine(withConfig, 37, 3, 53);
          hash += this.getTypedConfig().hashCode();
        }

        hash = hash * 29;
        hash += this.getUnknownFields().hashCode();
        this.memoizedHashCode = hash;
        return this.memoizedHashCode;
      }
    }

    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ClusterProto.internal_static_envoy_api_v2_LoadBalancingPolicy_Policy_fieldAccessorTable.ensureFieldAccessorsInitialized(LoadBalancingPolicy.Policy.class, Builder.class);
    }

    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      } else if (isInitialized == 0) {
        return false;
      } else {
        this.memoizedIsInitialized = 1;
        return true;
      }
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new LoadBalancingPolicy.Policy();
    }

    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }

    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Writes fields in number order 1, 2, 3 with the same skip rules as getSerializedSize, which
     * keeps the cached size in line with what is written.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!GeneratedMessageV3.isStringEmpty(this.name_)) {
        GeneratedMessageV3.writeString(output, 1, this.name_);
      }

      if (this.config_ != null) {
        output.writeMessage(2, this.getConfig());
      }

      if (this.typedConfig_ != null) {
        output.writeMessage(3, this.getTypedConfig());
      }

      this.getUnknownFields().writeTo(output);
    }

    /**
     * Mutable counterpart of Policy. Each config is held either as a plain message or inside a
     * SingleFieldBuilderV3, never both.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements LoadBalancingPolicy.PolicyOrBuilder {
      /**
       * Once created, this owns the config and config_ is null. hasConfig and the getters check it
       * first.
       */
      private SingleFieldBuilderV3<Struct, Struct.Builder, StructOrBuilder> configBuilder_;
      private Struct config_;
      /**
       * Holds a String or a ByteString, converted on demand in the same way as the message's
       * name_.
       */
      private Object name_;
      private SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> typedConfigBuilder_;
      private Any typedConfig_;

      private Builder() {
        this.name_ = "";
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.name_ = "";
      }

      public static final Descriptors.Descriptor getDescriptor() {
        return ClusterProto.internal_static_envoy_api_v2_LoadBalancingPolicy_Policy_descriptor;
      }

      /**
       * Seeded with getConfig(), which is the default Struct when unset. Because hasConfig checks
       * for a non-null field builder, merely creating it makes the config count as set.
       */
      private SingleFieldBuilderV3<Struct, Struct.Builder, StructOrBuilder> getConfigFieldBuilder() {
        if (this.configBuilder_ == null) {
          this.configBuilder_ = new SingleFieldBuilderV3<>(this.getConfig(), this.getParentForChildren(), this.isClean());
          this.config_ = null;
        }

        return this.configBuilder_;
      }

      /**
       * Same handover as getConfigFieldBuilder. After this call hasTypedConfig reports true even
       * if nothing was merged in.
       */
      private SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> getTypedConfigFieldBuilder() {
        if (this.typedConfigBuilder_ == null) {
          this.typedConfigBuilder_ = new SingleFieldBuilderV3<>(this.getTypedConfig(), this.getParentForChildren(), this.isClean());
          this.typedConfig_ = null;
        }

        return this.typedConfigBuilder_;
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      public LoadBalancingPolicy.Policy build() {
        LoadBalancingPolicy.Policy result = this.buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * The name is passed on as is, whether String or ByteString. Each config is taken from its
       * field builder when one exists, and a nested builder's current state is built at that
       * moment.
       */
      public LoadBalancingPolicy.Policy buildPartial() {
        LoadBalancingPolicy.Policy result = new LoadBalancingPolicy.Policy(this);
        result.name_ = this.name_;
        if (this.configBuilder_ == null) {
          result.config_ = this.config_;
        } else {
          result.config_ = this.configBuilder_.build();
        }

        if (this.typedConfigBuilder_ == null) {
          result.typedConfig_ = this.typedConfig_;
        } else {
          result.typedConfig_ = this.typedConfigBuilder_.build();
        }

        this.onBuilt();
        return result;
      }

      /**
       * Field builders are dropped rather than cleared. Nested builders handed out earlier are no
       * longer referenced here, so their later edits do not reach this builder.
       */
      public Builder clear() {
        super.clear();
        this.name_ = "";
        if (this.configBuilder_ == null) {
          this.config_ = null;
        } else {
          this.config_ = null;
          this.configBuilder_ = null;
        }

        if (this.typedConfigBuilder_ == null) {
          this.typedConfig_ = null;
        } else {
          this.typedConfig_ = null;
          this.typedConfigBuilder_ = null;
        }

        return this;
      }

      /**
       * Unsets the config in either mode. Dropping the field builder returns the field to
       * plain-value mode.
       */
      @Deprecated
      public Builder clearConfig() {
        if (this.configBuilder_ == null) {
          this.config_ = null;
          this.onChanged();
        } else {
          this.config_ = null;
          this.configBuilder_ = null;
        }

        return this;
      }

      public Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      /**
       * Resets to the default instance's name, which is the empty string set in Policy().
       */
      public Builder clearName() {
        this.name_ = LoadBalancingPolicy.Policy.getDefaultInstance().getName();
        this.onChanged();
        return this;
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      public Builder clearTypedConfig() {
        if (this.typedConfigBuilder_ == null) {
          this.typedConfig_ = null;
          this.onChanged();
        } else {
          this.typedConfig_ = null;
          this.typedConfigBuilder_ = null;
        }

        return this;
      }

      public Builder clone() {
        return super.clone();
      }

      public LoadBalancingPolicy.Policy getDefaultInstanceForType() {
        return LoadBalancingPolicy.Policy.getDefaultInstance();
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return ClusterProto.internal_static_envoy_api_v2_LoadBalancingPolicy_Policy_descriptor;
      }

      @Deprecated
      public Struct getConfig() {
        // Never returns null. An unset config reads as Struct's default instance.
        if (this.configBuilder_ == null) {
          Struct config = this.config_;
          return config == null ? Struct.getDefaultInstance() : config;
        } else {
          return this.configBuilder_.getMessage();
        }
      }

      /**
       * Switches the config to field-builder mode, so hasConfig reports true from here on even if
       * the returned builder is never edited.
       */
      @Deprecated
      public Struct.Builder getConfigBuilder() {
        this.onChanged();
        return this.getConfigFieldBuilder().getBuilder();
      }

      @Deprecated
      public StructOrBuilder getConfigOrBuilder() {
        if (this.configBuilder_ != null) {
          return this.configBuilder_.getMessageOrBuilder();
        } else {
          Struct config = this.config_;
          return config == null ? Struct.getDefaultInstance() : config;
        }
      }

      /**
       * Decodes a ByteString name once and caches the String.
       */
      public String getName() {
        Object ref = this.name_;
        if (!(ref instanceof String)) {
          String s = ((ByteString)ref).toStringUtf8();
          this.name_ = s;
          return s;
        } else {
          return (String)ref;
        }
      }

      /**
       * Encodes a String name once and caches the ByteString.
       */
      public ByteString getNameBytes() {
        Object ref = this.name_;
        if (ref instanceof String) {
          ref = ByteString.copyFromUtf8((String)ref);
          this.name_ = ref;
        }

        return (ByteString)ref;
      }

      public Any getTypedConfig() {
        if (this.typedConfigBuilder_ == null) {
          Any typedConfig = this.typedConfig_;
          return typedConfig == null ? Any.getDefaultInstance() : typedConfig;
        } else {
          return this.typedConfigBuilder_.getMessage();
        }
      }

      /**
       * Like getConfigBuilder, this marks the typed config as set even if the returned builder is
       * left untouched.
       */
      public Any.Builder getTypedConfigBuilder() {
        this.onChanged();
        return this.getTypedConfigFieldBuilder().getBuilder();
      }

      public AnyOrBuilder getTypedConfigOrBuilder() {
        if (this.typedConfigBuilder_ != null) {
          return this.typedConfigBuilder_.getMessageOrBuilder();
        } else {
          Any typedConfig = this.typedConfig_;
          return typedConfig == null ? Any.getDefaultInstance() : typedConfig;
        }
      }

      @Deprecated
      public boolean hasConfig() {
        // True when either store is in use. A field builder counts as set even when its message is
        // empty.
        return this.configBuilder_ == null && this.config_ == null ? false : true;
      }

      public boolean hasTypedConfig() {
        return this.typedConfigBuilder_ == null && this.typedConfig_ == null ? false : true;
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ClusterProto.internal_static_envoy_api_v2_LoadBalancingPolicy_Policy_fieldAccessorTable.ensureFieldAccessorsInitialized(LoadBalancingPolicy.Policy.class, Builder.class);
      }

      /**
       * No field is required, so the builder always reports itself initialized and build never
       * fails its check.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * When a config is already present, value's fields are merged into it through a Struct
       * builder. When none is present, value is adopted as is. In field-builder mode the field
       * builder does the merge.
       */
      @Deprecated
      public Builder mergeConfig(Struct value) {
        if (this.configBuilder_ == null) {
          Struct current = this.config_;
          if (current != null) {
            this.config_ = Struct.newBuilder(current).mergeFrom(value).buildPartial();
          } else {
            this.config_ = value;
          }

          this.onChanged();
        } else {
          this.configBuilder_.mergeFrom(value);
        }

        return this;
      }

      /**
       * A non-empty name from other overwrites this one, while an empty name leaves it alone. Both
       * configs are merged field by field rather than replaced, and unknown fields accumulate.
       */
      public Builder mergeFrom(LoadBalancingPolicy.Policy other) {
        if (other == LoadBalancingPolicy.Policy.getDefaultInstance()) {
          return this;
        } else {
          if (!other.getName().isEmpty()) {
            this.name_ = other.name_;
            this.onChanged();
          }

          if (other.hasConfig()) {
            this.mergeConfig(other.getConfig());
          }

          if (other.hasTypedConfig()) {
            this.mergeTypedConfig(other.getTypedConfig());
          }

          this.mergeUnknownFields(other.getUnknownFields());
          this.onChanged();
          return this;
        }
      }

      /**
       * Another Policy takes the typed merge path. Any other message type goes through the
       * superclass's descriptor-based merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof LoadBalancingPolicy.Policy) {
          return this.mergeFrom((LoadBalancingPolicy.Policy)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Tag 10 reads the name and rejects invalid UTF-8. Tags 18 and 26 merge into their field
       * builders, so repeated occurrences combine rather than replace, and each config switches to
       * field-builder mode on first sight. Reading stops at tag 0 or when parseUnknownField
       * returns false.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        if (extensionRegistry == null) {
          throw new NullPointerException();
        } else {
          boolean done = false;

          try {
            while(!done) {
              int tag = input.readTag();
              if (tag != 0) {
                if (tag != 10) {
                  if (tag != 18) {
                    if (tag != 26) {
                      if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                      }
                    } else {
                      input.readMessage(this.getTypedConfigFieldBuilder().getBuilder(), extensionRegistry);
                    }
                  } else {
                    input.readMessage(this.getConfigFieldBuilder().getBuilder(), extensionRegistry);
                  }
                } else {
                  // A later name record replaces an earlier one, so the last occurrence in the
                  // stream wins.
                  this.name_ = input.readStringRequireUtf8();
                }
              } else {
                done = true;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // If an underlying IOException caused the failure, it is rethrown in place of the
            // wrapper.
            throw e.unwrapIOException();
          } finally {
            this.onChanged();
          }

          return this;
        }
      }

      /**
       * Same rule as mergeConfig, applied to the Any typed config: merge into an existing value,
       * or adopt value when unset.
       */
      public Builder mergeTypedConfig(Any value) {
        if (this.typedConfigBuilder_ == null) {
          Any current = this.typedConfig_;
          if (current != null) {
            this.typedConfig_ = Any.newBuilder(current).mergeFrom(value).buildPartial();
          } else {
            this.typedConfig_ = value;
          }

          this.onChanged();
        } else {
          this.typedConfigBuilder_.mergeFrom(value);
        }

        return this;
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      @Deprecated
      public Builder setConfig(Struct.Builder builderForValue) {
        // builderForValue is built at once, so later edits to it are not seen here.
        if (this.configBuilder_ == null) {
          this.config_ = builderForValue.build();
          this.onChanged();
        } else {
          this.configBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      @Deprecated
      public Builder setConfig(Struct value) {
        // The null check covers only the plain-value path. In field-builder mode the value goes
        // straight to setMessage.
        if (this.configBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }

          this.config_ = value;
          this.onChanged();
        } else {
          this.configBuilder_.setMessage(value);
        }

        return this;
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }

      /**
       * Stores the String unchanged. The UTF-8 encoding happens later, when serialization or
       * getNameBytes needs it.
       */
      public Builder setName(String value) {
        if (value != null) {
          this.name_ = value;
          this.onChanged();
          return this;
        } else {
          throw new NullPointerException();
        }
      }

      /**
       * Checks that the bytes are valid UTF-8 before storing them, so getName can later decode
       * them.
       */
      public Builder setNameBytes(ByteString value) {
        if (value != null) {
          AbstractMessageLite.checkByteStringIsUtf8(value);
          this.name_ = value;
          this.onChanged();
          return this;
        } else {
          throw new NullPointerException();
        }
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      /**
       * Replaces any existing typed config outright, unlike mergeTypedConfig. Null is rejected on
       * the plain-value path.
       */
      public Builder setTypedConfig(Any value) {
        if (this.typedConfigBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }

          this.typedConfig_ = value;
          this.onChanged();
        } else {
          this.typedConfigBuilder_.setMessage(value);
        }

        return this;
      }

      /**
       * builderForValue is built at once, so later edits to it are not reflected here.
       */
      public Builder setTypedConfig(Any.Builder builderForValue) {
        if (this.typedConfigBuilder_ == null) {
          this.typedConfig_ = builderForValue.build();
          this.onChanged();
        } else {
          this.typedConfigBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
    }
  }

  /**
   * Read-only view shared by Policy and Policy.Builder, so code that only reads an entry can
   * accept either.
   */
  public interface PolicyOrBuilder extends MessageOrBuilder {
    @Deprecated
    Struct getConfig();

    @Deprecated
    StructOrBuilder getConfigOrBuilder();

    String getName();

    ByteString getNameBytes();

    Any getTypedConfig();

    AnyOrBuilder getTypedConfigOrBuilder();

    @Deprecated
    boolean hasConfig();

    boolean hasTypedConfig();
  }
}
