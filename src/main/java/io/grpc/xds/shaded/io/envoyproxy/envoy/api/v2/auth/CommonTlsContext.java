/*
 * Defines an immutable Protocol Buffers message carrying TLS settings: optional TLS parameters, a
 * list of certificates, a list of SdsSecretConfig entries, a list of protocol strings, and a
 * validation context chosen from three alternatives. Instances come from Builder.buildPartial,
 * either directly or through PARSER, which feeds a coded stream into Builder.mergeFrom. The
 * validation context is a oneof: an int case (0, 3, 7 or 8) says which message the shared Object
 * slot holds, and every accessor checks that case before casting. The nested
 * CombinedCertificateValidationContext pairs a default validation context with an SdsSecretConfig
 * and follows the same message, builder and parser pattern. Serialization writes fields in
 * ascending field number and then the unknown fields kept from parsing; size and hash code are
 * cached after the first computation.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.auth;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable message with tlsParams (field 1), tlsCertificates (2), alpnProtocols (4),
 * tlsCertificateSdsSecretConfigs (6) and the validation-context oneof over fields 3, 7 and 8.
 * Getters for message fields fall back to the type's default instance when the member is absent,
 * so callers must use the has methods to tell unset from empty.
 */
public final class CommonTlsContext extends GeneratedMessageV3 implements CommonTlsContextOrBuilder {
   /**
    * Shared empty message returned by getDefaultInstance; newBuilder starts from it, and the
    * builder's typed mergeFrom treats it as a no-op source by identity.
    */
   private static final CommonTlsContext DEFAULT_INSTANCE = new CommonTlsContext();
   /**
    * Parses by feeding the stream into a fresh Builder and returning buildPartial, so parsing
    * shares one code path with merging. Each failure kind is turned into an
    * InvalidProtocolBufferException with whatever was read so far attached through
    * setUnfinishedMessage.
    */
   private static final Parser<CommonTlsContext> PARSER = new AbstractParser<CommonTlsContext>() {
      public CommonTlsContext parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         CommonTlsContext.Builder builder = CommonTlsContext.newBuilder();

         try {
            builder.mergeFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // A malformed stream: the fields read before the error are attached and the exception
            // is rethrown.
            throw e.setUnfinishedMessage(builder.buildPartial());
         } catch (UninitializedMessageException e) {
            // Reported as a protocol error rather than as a separate exception type, so callers of
            // the parser catch a single kind.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
         } catch (IOException e) {
            // Plain I/O failures from the underlying stream are wrapped so that the parser's
            // checked exception stays InvalidProtocolBufferException.
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
         }

         return builder.buildPartial();
      }
   };
   /**
    * Field numbers from the schema. The wire tags in writeTo and Builder.mergeFrom are number * 8
    * + 2 for these length-delimited fields, so field 1 gives tag 10.
    */
   public static final int TLS_PARAMS_FIELD_NUMBER = 1;
   /**
    * Null means field 1 is absent; hasTlsParams tests exactly this, and getTlsParams substitutes
    * the default instance.
    */
   private TlsParameters tlsParams_;
   public static final int TLS_CERTIFICATES_FIELD_NUMBER = 2;
   /**
    * Holds an empty, unmodifiable or no-longer-edited list handed over by Builder.buildPartial;
    * this class reads it but does not change it.
    */
   private List<TlsCertificate> tlsCertificates_;
   /**
    * Fields 3, 7 and 8 are the three members of the validation-context oneof; at most one is
    * stored, in validationContextType_.
    */
   public static final int VALIDATION_CONTEXT_FIELD_NUMBER = 3;
   public static final int VALIDATION_CONTEXT_SDS_SECRET_CONFIG_FIELD_NUMBER = 7;
   public static final int COMBINED_VALIDATION_CONTEXT_FIELD_NUMBER = 8;
   /**
    * Active oneof member: 0 none, 3 validation context, 7 SDS secret config, 8 combined context.
    * Any other value makes getValidationContextTypeCase return null.
    */
   private int validationContextTypeCase_;
   /**
    * Holds the message of the case named by validationContextTypeCase_; readers cast it to that
    * case's type, so the two fields must change together.
    */
   private Object validationContextType_;
   public static final int TLS_CERTIFICATE_SDS_SECRET_CONFIGS_FIELD_NUMBER = 6;
   /**
    * Repeated field 6, stored and handed over the same way as tlsCertificates_.
    */
   private List<SdsSecretConfig> tlsCertificateSdsSecretConfigs_;
   public static final int ALPN_PROTOCOLS_FIELD_NUMBER = 4;
   /**
    * Repeated string field 4; each entry may be held as a String or a ByteString and is converted
    * on access by the LazyStringList.
    */
   private LazyStringList alpnProtocols_;
   /**
    * Cache for isInitialized: -1 not yet computed, 1 known true, 0 known false.
    */
   private byte memoizedIsInitialized;
   private static final long serialVersionUID = 0L;

   /**
    * Used by Builder.buildPartial, which fills in the fields after this returns; the superclass
    * constructor takes over the builder's unknown fields.
    */
   private CommonTlsContext(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.validationContextTypeCase_ = 0;
      this.memoizedIsInitialized = -1;
   }

   /**
    * Builds the empty state behind DEFAULT_INSTANCE and newInstance: shared empty lists and no
    * oneof case, so an empty message allocates no lists of its own.
    */
   private CommonTlsContext() {
      this.validationContextTypeCase_ = 0;
      this.memoizedIsInitialized = -1;
      this.tlsCertificates_ = Collections.emptyList();
      this.tlsCertificateSdsSecretConfigs_ = Collections.emptyList();
      this.alpnProtocols_ = LazyStringArrayList.EMPTY;
   }

   /**
    * Hook the library uses to create a blank instance reflectively; the parameter only selects
    * this overload.
    */
   public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new CommonTlsContext();
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Schema descriptor supplied by TlsProto; reflection and hashCode rely on it.
    */
   public static final Descriptors.Descriptor getDescriptor() {
      return TlsProto.internal_static_envoy_api_v2_auth_CommonTlsContext_descriptor;
   }

   /**
    * Binds reflective field access to this class and its Builder; ensureFieldAccessorsInitialized
    * does the binding on first use.
    */
   public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return TlsProto.internal_static_envoy_api_v2_auth_CommonTlsContext_fieldAccessorTable.ensureFieldAccessorsInitialized(CommonTlsContext.class, CommonTlsContext.Builder.class);
   }

   /**
    * Maps the stored case number to the enum constant; returns null only for a number outside 0,
    * 3, 7 and 8.
    */
   public CommonTlsContext.ValidationContextTypeCase getValidationContextTypeCase() {
      return CommonTlsContext.ValidationContextTypeCase.forNumber(this.validationContextTypeCase_);
   }

   /**
    * Presence of a singular message field is null versus non-null, so an explicitly set
    * default-valued message still counts as present.
    */
   public boolean hasTlsParams() {
      return this.tlsParams_ != null;
   }

   /**
    * Never returns null: an absent field reads as TlsParameters' default instance, which is why
    * hasTlsParams is needed to tell unset from empty.
    */
   public TlsParameters getTlsParams() {
      return this.tlsParams_ == null ? TlsParameters.getDefaultInstance() : this.tlsParams_;
   }

   /**
    * The message is its own read-only view, so the OrBuilder form is the same object.
    */
   public TlsParametersOrBuilder getTlsParamsOrBuilder() {
      return this.getTlsParams();
   }

   /**
    * Returns the stored list directly, without copying; the builder hands over only lists it will
    * not write to again.
    */
   public List<TlsCertificate> getTlsCertificatesList() {
      return this.tlsCertificates_;
   }

   public List<? extends TlsCertificateOrBuilder> getTlsCertificatesOrBuilderList() {
      return this.tlsCertificates_;
   }

   public int getTlsCertificatesCount() {
      return this.tlsCertificates_.size();
   }

   /**
    * Follows List.get: an index outside 0..count-1 throws IndexOutOfBoundsException.
    */
   public TlsCertificate getTlsCertificates(int index) {
      return (TlsCertificate)this.tlsCertificates_.get(index);
   }

   public TlsCertificateOrBuilder getTlsCertificatesOrBuilder(int index) {
      return (TlsCertificateOrBuilder)this.tlsCertificates_.get(index);
   }

   /**
    * Oneof presence is decided by the case number alone, not by the value slot.
    */
   public boolean hasValidationContext() {
      return this.validationContextTypeCase_ == 3;
   }

   /**
    * If another member of the oneof is active this returns the default instance rather than
    * failing; with case 7 set it yields CertificateValidationContext.getDefaultInstance().
    */
   public CertificateValidationContext getValidationContext() {
      return this.validationContextTypeCase_ == 3 ? (CertificateValidationContext)this.validationContextType_ : CertificateValidationContext.getDefaultInstance();
   }

   public CertificateValidationContextOrBuilder getValidationContextOrBuilder() {
      return this.validationContextTypeCase_ == 3 ? (CertificateValidationContext)this.validationContextType_ : CertificateValidationContext.getDefaultInstance();
   }

   public boolean hasValidationContextSdsSecretConfig() {
      return this.validationContextTypeCase_ == 7;
   }

   /**
    * Same rule as getValidationContext, applied to case 7 and SdsSecretConfig.
    */
   public SdsSecretConfig getValidationContextSdsSecretConfig() {
      return this.validationContextTypeCase_ == 7 ? (SdsSecretConfig)this.validationContextType_ : SdsSecretConfig.getDefaultInstance();
   }

   public SdsSecretConfigOrBuilder getValidationContextSdsSecretConfigOrBuilder() {
      return this.validationContextTypeCase_ == 7 ? (SdsSecretConfig)this.validationContextType_ : SdsSecretConfig.getDefaultInstance();
   }

   public boolean hasCombinedValidationContext() {
      return this.validationContextTypeCase_ == 8;
   }

   /**
    * Same rule again, applied to case 8 and the nested combined message.
    */
   public CommonTlsContext.CombinedCertificateValidationContext getCombinedValidationContext() {
      return this.validationContextTypeCase_ == 8 ? (CommonTlsContext.CombinedCertificateValidationContext)this.validationContextType_ : CommonTlsContext.CombinedCertificateValidationContext.getDefaultInstance();
   }

   public CommonTlsContext.CombinedCertificateValidationContextOrBuilder getCombinedValidationContextOrBuilder() {
      return this.validationContextTypeCase_ == 8 ? (CommonTlsContext.CombinedCertificateValidationContext)this.validationContextType_ : CommonTlsContext.CombinedCertificateValidationContext.getDefaultInstance();
   }

   /**
    * Returns the stored list directly; like tlsCertificates_, it is not changed after
    * construction.
    */
   public List<SdsSecretConfig> getTlsCertificateSdsSecretConfigsList() {
      return this.tlsCertificateSdsSecretConfigs_;
   }

   public List<? extends SdsSecretConfigOrBuilder> getTlsCertificateSdsSecretConfigsOrBuilderList() {
      return this.tlsCertificateSdsSecretConfigs_;
   }

   public int getTlsCertificateSdsSecretConfigsCount() {
      return this.tlsCertificateSdsSecretConfigs_.size();
   }

   public SdsSecretConfig getTlsCertificateSdsSecretConfigs(int index) {
      return (SdsSecretConfig)this.tlsCertificateSdsSecretConfigs_.get(index);
   }

   public SdsSecretConfigOrBuilder getTlsCertificateSdsSecretConfigsOrBuilder(int index) {
      return (SdsSecretConfigOrBuilder)this.tlsCertificateSdsSecretConfigs_.get(index);
   }

   /**
    * Returns the stored LazyStringList, which Builder.buildPartial turned into an unmodifiable
    * view when the builder owned it.
    */
   public ProtocolStringList getAlpnProtocolsList() {
      return this.alpnProtocols_;
   }

   public int getAlpnProtocolsCount() {
      return this.alpnProtocols_.size();
   }

   /**
    * Returns the entry as a String, decoding it from UTF-8 if it was stored as a ByteString.
    */
   public String getAlpnProtocols(int index) {
      return (String)this.alpnProtocols_.get(index);
   }

   /**
    * Byte form of the same entry, for callers that pass it on without decoding.
    */
   public ByteString getAlpnProtocolsBytes(int index) {
      return this.alpnProtocols_.getByteString(index);
   }

   /**
    * The message has no required fields, so the first call stores 1 and returns true; later calls
    * answer from memoizedIsInitialized.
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

   /**
    * Writes present fields in ascending field-number order 1, 2, 3, 4, 6, 7, 8, then the unknown
    * fields; the bytes written must match the count from getSerializedSize.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      // An absent field writes nothing, while an explicitly set default-valued TlsParameters is
      // still written as an empty submessage.
      if (this.tlsParams_ != null) {
         output.writeMessage(1, this.getTlsParams());
      }

      int i;
      // Each certificate becomes its own tag-2 record, so list order is kept on the wire.
      for(i = 0; i < this.tlsCertificates_.size(); ++i) {
         output.writeMessage(2, this.tlsCertificates_.get(i));
      }

      // Oneof members are written only for the active case; field 3 is written here to keep
      // numeric order, while 7 and 8 follow field 6.
      if (this.validationContextTypeCase_ == 3) {
         output.writeMessage(3, (CertificateValidationContext)this.validationContextType_);
      }

      i = 0;

      // The loop writes every field-4 string first; once the index passes the end, fields 6, 7, 8
      // and the unknown fields are written and the method returns.
      while(true) {
         if (i >= this.alpnProtocols_.size()) {
            for(i = 0; i < this.tlsCertificateSdsSecretConfigs_.size(); ++i) {
               output.writeMessage(6, this.tlsCertificateSdsSecretConfigs_.get(i));
            }

            if (this.validationContextTypeCase_ == 7) {
               output.writeMessage(7, (SdsSecretConfig)this.validationContextType_);
            }

            if (this.validationContextTypeCase_ == 8) {
               output.writeMessage(8, (CommonTlsContext.CombinedCertificateValidationContext)this.validationContextType_);
            }

            this.unknownFields.writeTo(output);
            return;
         }

         // getRaw passes the entry as stored, String or ByteString, and writeString handles both
         // without forcing a conversion.
         GeneratedMessageV3.writeString(output, 4, this.alpnProtocols_.getRaw(i));
         ++i;
      }
   }

   /**
    * Caches the result in memoizedSize, where -1 means not yet computed; the cache holds because
    * the fields are not changed after buildPartial hands the message out.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.tlsParams_ != null) {
            // computeMessageSize counts the tag, the length prefix and the submessage's own bytes.
            size += CodedOutputStream.computeMessageSize(1, this.getTlsParams());
         }

         int i;
         for(i = 0; i < this.tlsCertificates_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(2, this.tlsCertificates_.get(i));
         }

         if (this.validationContextTypeCase_ == 3) {
            size += CodedOutputStream.computeMessageSize(3, (CertificateValidationContext)this.validationContextType_);
         }

         i = 0;

         int dataSize;
         // String payloads are summed first without tags: each costs a length varint plus its
         // UTF-8 bytes, so entries of 2 and 8 bytes give 3 + 9 = 12.
         for(dataSize = 0; i < this.alpnProtocols_.size(); ++i) {
            dataSize += computeStringSizeNoTag(this.alpnProtocols_.getRaw(i));
         }

         size += dataSize;
         // Then one tag byte per entry, since tag 34 for field 4 fits in a single varint byte; the
         // two-entry example totals 12 + 2 = 14.
         size += 1 * this.getAlpnProtocolsList().size();

         for(i = 0; i < this.tlsCertificateSdsSecretConfigs_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(6, this.tlsCertificateSdsSecretConfigs_.get(i));
         }

         if (this.validationContextTypeCase_ == 7) {
            size += CodedOutputStream.computeMessageSize(7, (SdsSecretConfig)this.validationContextType_);
         }

         if (this.validationContextTypeCase_ == 8) {
            size += CodedOutputStream.computeMessageSize(8, (CommonTlsContext.CombinedCertificateValidationContext)this.validationContextType_);
         }

         // Unknown fields kept from parsing are written back by writeTo, so they count toward the
         // size too.
         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Field-by-field equality: presence and value of tlsParams, the three lists in order, the oneof
    * case and its active value, then unknown fields. Objects of other types fall back to the
    * superclass comparison.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof CommonTlsContext)) {
         return super.equals(obj);
      } else {
         CommonTlsContext other = (CommonTlsContext)obj;
         // Presence is compared first, so a missing tlsParams and an explicitly empty one are
         // unequal.
         if (this.hasTlsParams() != other.hasTlsParams()) {
            return false;
         } else if (this.hasTlsParams() && !this.getTlsParams().equals(other.getTlsParams())) {
            return false;
         } else if (!this.getTlsCertificatesList().equals(other.getTlsCertificatesList())) {
            return false;
         } else if (!this.getTlsCertificateSdsSecretConfigsList().equals(other.getTlsCertificateSdsSecretConfigsList())) {
            return false;
         } else if (!this.getAlpnProtocolsList().equals(other.getAlpnProtocolsList())) {
            return false;
         } else if (!this.getValidationContextTypeCase().equals(other.getValidationContextTypeCase())) {
            return false;
         } else {
            // Cases are compared before values because getters for an inactive case return default
            // instances that would otherwise match; here only the active member is compared, and
            // case 0 needs no value check.
            switch(this.validationContextTypeCase_) {
            case 3:
               if (!this.getValidationContext().equals(other.getValidationContext())) {
                  return false;
               }
               break;
            case 7:
               if (!this.getValidationContextSdsSecretConfig().equals(other.getValidationContextSdsSecretConfig())) {
                  return false;
               }
               break;
            case 8:
               if (!this.getCombinedValidationContext().equals(other.getCombinedValidationContext())) {
                  return false;
               }
            }

            // Unknown fields take part, so messages that differ only in fields this schema does
            // not know are unequal.
            if (!this.unknownFields.equals(other.unknownFields)) {
               return false;
            } else {
               return true;
            }
         }
      }
   }

   /**
    * Caches the hash in memoizedHashCode, with 0 meaning not yet computed; the mixing covers the
    * same fields as equals so equal messages hash alike.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         // Seeded from the descriptor; each present field then adds its number times 37 and its
         // value hash times 53, so one value in two different fields hashes differently. With only
         // tlsParams set: ((779 + d) * 37 + 1) * 53 + h, then * 29 plus the unknown-field hash.
         int hash = 779;
         hash = hash + getDescriptor().hashCode();
         if (this.hasTlsParams()) {
            hash = hash * 37 + 1;
            hash = hash * 53 + this.getTlsParams().hashCode();
         }

         // Empty lists contribute nothing, matching equals, where an empty list equals an unset
         // one.
         if (this.getTlsCertificatesCount() > 0) {
            hash = hash * 37 + 2;
            hash = hash * 53 + this.getTlsCertificatesList().hashCode();
         }

         if (this.getTlsCertificateSdsSecretConfigsCount() > 0) {
            hash = hash * 37 + 6;
            hash = hash * 53 + this.getTlsCertificateSdsSecretConfigsList().hashCode();
         }

         if (this.getAlpnProtocolsCount() > 0) {
            hash = hash * 37 + 4;
            hash = hash * 53 + this.getAlpnProtocolsList().hashCode();
         }

         // Mixes in the active oneof member under its own field number; case 0 adds nothing.
         switch(this.validationContextTypeCase_) {
         case 3:
            hash = hash * 37 + 3;
            hash = hash * 53 + this.getValidationContext().hashCode();
            break;
         case 7:
            hash = hash * 37 + 7;
            hash = hash * 53 + this.getValidationContextSdsSecretConfig().hashCode();
            break;
         case 8:
            hash = hash * 37 + 8;
            hash = hash * 53 + this.getCombinedValidationContext().hashCode();
         }

         hash = hash * 29 + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * The parseFrom overloads delegate to PARSER; byte-based ones report errors as
    * InvalidProtocolBufferException, and those taking an ExtensionRegistryLite let extensions
    * inside the data be resolved.
    */
   public static CommonTlsContext parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (CommonTlsContext)PARSER.parseFrom(data);
   }

   public static CommonTlsContext parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (CommonTlsContext)PARSER.parseFrom(data, extensionRegistry);
   }

   public static CommonTlsContext parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (CommonTlsContext)PARSER.parseFrom(data);
   }

   public static CommonTlsContext parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (CommonTlsContext)PARSER.parseFrom(data, extensionRegistry);
   }

   public static CommonTlsContext parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (CommonTlsContext)PARSER.parseFrom(data);
   }

   public static CommonTlsContext parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (CommonTlsContext)PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * Stream variants go through parseWithIOException, which lets a plain IOException from the
    * stream reach the caller instead of being wrapped.
    */
   public static CommonTlsContext parseFrom(InputStream input) throws IOException {
      return (CommonTlsContext)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static CommonTlsContext parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (CommonTlsContext)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Delimited variants first read a varint length and then parse exactly that many bytes, so
    * several messages can follow one another on a stream.
    */
   public static CommonTlsContext parseDelimitedFrom(InputStream input) throws IOException {
      return (CommonTlsContext)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static CommonTlsContext parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (CommonTlsContext)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static CommonTlsContext parseFrom(CodedInputStream input) throws IOException {
      return (CommonTlsContext)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static CommonTlsContext parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (CommonTlsContext)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Fresh empty builder, independent of this instance's contents.
    */
   public CommonTlsContext.Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Starts from the default instance, which toBuilder turns into an empty Builder without a
    * merge.
    */
   public static CommonTlsContext.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Empty builder with every present field of prototype merged in; prototype itself is not
    * changed.
    */
   public static CommonTlsContext.Builder newBuilder(CommonTlsContext prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   /**
    * The default instance needs no merge; any other instance is copied in by mergeFrom, where its
    * lists are shared until the builder first edits them.
    */
   public CommonTlsContext.Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new CommonTlsContext.Builder() : (new CommonTlsContext.Builder()).mergeFrom(this);
   }

   /**
    * Builder attached to a parent, so edits through it are reported to that parent through
    * onChanged.
    */
   public CommonTlsContext.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      CommonTlsContext.Builder builder = new CommonTlsContext.Builder(parent);
      return builder;
   }

   /**
    * The shared empty instance; identity with it is how mergeFrom skips empty sources.
    */
   public static CommonTlsContext getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public CommonTlsContext getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Exposes PARSER for generic parsing code.
    */
   public static Parser<CommonTlsContext> parser() {
      return PARSER;
   }

   public Parser<CommonTlsContext> getParserForType() {
      return PARSER;
   }

   /**
    * Third member of the validation-context oneof: holds a default CertificateValidationContext
    * (field 1) next to an SdsSecretConfig (field 2), both optional. Presence, serialization,
    * equality and hashing follow the outer message's rules for singular message fields.
    */
   public static final class CombinedCertificateValidationContext extends GeneratedMessageV3 implements CommonTlsContext.CombinedCertificateValidationContextOrBuilder {
      /**
       * Empty instance returned by getDefaultInstance and used as the base of newBuilder.
       */
      private static final CommonTlsContext.CombinedCertificateValidationContext DEFAULT_INSTANCE = new CommonTlsContext.CombinedCertificateValidationContext();
      /**
       * Same scheme as the outer PARSER: feed a fresh Builder and attach the partial result to any
       * failure.
       */
      private static final Parser<CommonTlsContext.CombinedCertificateValidationContext> PARSER = new AbstractParser<CommonTlsContext.CombinedCertificateValidationContext>() {
         public CommonTlsContext.CombinedCertificateValidationContext parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            CommonTlsContext.CombinedCertificateValidationContext.Builder builder = CommonTlsContext.CombinedCertificateValidationContext.newBuilder();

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
      public static final int DEFAULT_VALIDATION_CONTEXT_FIELD_NUMBER = 1;
      /**
       * Null while field 1 is absent.
       */
      private CertificateValidationContext defaultValidationContext_;
      public static final int VALIDATION_CONTEXT_SDS_SECRET_CONFIG_FIELD_NUMBER = 2;
      /**
       * Null while field 2 is absent.
       */
      private SdsSecretConfig validationContextSdsSecretConfig_;
      /**
       * Cache for isInitialized, with -1 meaning not yet computed.
       */
      private byte memoizedIsInitialized;
      private static final long serialVersionUID = 0L;

      /**
       * Used by Builder.buildPartial, which sets both fields after this returns.
       */
      private CombinedCertificateValidationContext(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      /**
       * Empty state with both fields absent; backs DEFAULT_INSTANCE and newInstance.
       */
      private CombinedCertificateValidationContext() {
         this.memoizedIsInitialized = -1;
      }

      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
         return new CommonTlsContext.CombinedCertificateValidationContext();
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return TlsProto.internal_static_envoy_api_v2_auth_CommonTlsContext_CombinedCertificateValidationContext_descriptor;
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return TlsProto.internal_static_envoy_api_v2_auth_CommonTlsContext_CombinedCertificateValidationContext_fieldAccessorTable.ensureFieldAccessorsInitialized(CommonTlsContext.CombinedCertificateValidationContext.class, CommonTlsContext.CombinedCertificateValidationContext.Builder.class);
      }

      public boolean hasDefaultValidationContext() {
         return this.defaultValidationContext_ != null;
      }

      /**
       * An absent field reads as the CertificateValidationContext default instance; use
       * hasDefaultValidationContext to detect absence.
       */
      public CertificateValidationContext getDefaultValidationContext() {
         return this.defaultValidationContext_ == null ? CertificateValidationContext.getDefaultInstance() : this.defaultValidationContext_;
      }

      public CertificateValidationContextOrBuilder getDefaultValidationContextOrBuilder() {
         return this.getDefaultValidationContext();
      }

      public boolean hasValidationContextSdsSecretConfig() {
         return this.validationContextSdsSecretConfig_ != null;
      }

      /**
       * Same substitution for field 2, with SdsSecretConfig's default instance.
       */
      public SdsSecretConfig getValidationContextSdsSecretConfig() {
         return this.validationContextSdsSecretConfig_ == null ? SdsSecretConfig.getDefaultInstance() : this.validationContextSdsSecretConfig_;
      }

      public SdsSecretConfigOrBuilder getValidationContextSdsSecretConfigOrBuilder() {
         return this.getValidationContextSdsSecretConfig();
      }

      /**
       * No required fields: the first call caches 1 and returns true.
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

      /**
       * Writes field 1, then field 2, when present, then unknown fields; an empty message writes
       * nothing.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         if (this.defaultValidationContext_ != null) {
            output.writeMessage(1, this.getDefaultValidationContext());
         }

         if (this.validationContextSdsSecretConfig_ != null) {
            output.writeMessage(2, this.getValidationContextSdsSecretConfig());
         }

         this.unknownFields.writeTo(output);
      }

      /**
       * Sum of the present submessages with their tags and length prefixes plus the unknown
       * fields, cached in memoizedSize after the first call.
       */
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (this.defaultValidationContext_ != null) {
               size += CodedOutputStream.computeMessageSize(1, this.getDefaultValidationContext());
            }

            if (this.validationContextSdsSecretConfig_ != null) {
               size += CodedOutputStream.computeMessageSize(2, this.getValidationContextSdsSecretConfig());
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      /**
       * Compares presence and then value for each field, then unknown fields; other types go to
       * the superclass comparison.
       */
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof CommonTlsContext.CombinedCertificateValidationContext)) {
            return super.equals(obj);
         } else {
            CommonTlsContext.CombinedCertificateValidationContext other = (CommonTlsContext.CombinedCertificateValidationContext)obj;
            if (this.hasDefaultValidationContext() != other.hasDefaultValidationContext()) {
               return false;
            } else if (this.hasDefaultValidationContext() && !this.getDefaultValidationContext().equals(other.getDefaultValidationContext())) {
               return false;
            } else if (this.hasValidationContextSdsSecretConfig() != other.hasValidationContextSdsSecretConfig()) {
               return false;
            } else if (this.hasValidationContextSdsSecretConfig() && !this.getValidationContextSdsSecretConfig().equals(other.getValidationContextSdsSecretConfig())) {
               return false;
            } else {
               if (!this.unknownFields.equals(other.unknownFields)) {
                  return false;
               } else {
                  return true;
               }
            }
         }
      }

      /**
       * Same mixing as the outer hashCode: 779 plus the descriptor hash, 37 and 53 per present
       * field, 29 for unknown fields; the result is cached in memoizedHashCode.
       */
      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            if (this.hasDefaultValidationContext()) {
               hash = hash * 37 + 1;
               hash = hash * 53 + this.getDefaultValidationContext().hashCode();
            }

            if (this.hasValidationContextSdsSecretConfig()) {
               hash = hash * 37 + 2;
               hash = hash * 53 + this.getValidationContextSdsSecretConfig().hashCode();
            }

            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      /**
       * Parse entry points, all delegating to PARSER with the same error handling as the outer
       * message's.
       */
      public static CommonTlsContext.CombinedCertificateValidationContext parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (CommonTlsContext.CombinedCertificateValidationContext)PARSER.parseFrom(data);
      }

      public static CommonTlsContext.CombinedCertificateValidationContext parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (CommonTlsContext.CombinedCertificateValidationContext)PARSER.parseFrom(data, extensionRegistry);
      }

      public static CommonTlsContext.CombinedCertificateValidationContext parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (CommonTlsContext.CombinedCertificateValidationContext)PARSER.parseFrom(data);
      }

      public static CommonTlsContext.CombinedCertificateValidationContext parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (CommonTlsContext.CombinedCertificateValidationContext)PARSER.parseFrom(data, extensionRegistry);
      }

      public static CommonTlsContext.CombinedCertificateValidationContext parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (CommonTlsContext.CombinedCertificateValidationContext)PARSER.parseFrom(data);
      }

      public static CommonTlsContext.CombinedCertificateValidationContext parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (CommonTlsContext.CombinedCertificateValidationContext)PARSER.parseFrom(data, extensionRegistry);
      }

      public static CommonTlsContext.CombinedCertificateValidationContext parseFrom(InputStream input) throws IOException {
         return (CommonTlsContext.CombinedCertificateValidationContext)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static CommonTlsContext.CombinedCertificateValidationContext parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (CommonTlsContext.CombinedCertificateValidationContext)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static CommonTlsContext.CombinedCertificateValidationContext parseDelimitedFrom(InputStream input) throws IOException {
         return (CommonTlsContext.CombinedCertificateValidationContext)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static CommonTlsContext.CombinedCertificateValidationContext parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (CommonTlsContext.CombinedCertificateValidationContext)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static CommonTlsContext.CombinedCertificateValidationContext parseFrom(CodedInputStream input) throws IOException {
         return (CommonTlsContext.CombinedCertificateValidationContext)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static CommonTlsContext.CombinedCertificateValidationContext parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (CommonTlsContext.CombinedCertificateValidationContext)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public CommonTlsContext.CombinedCertificateValidationContext.Builder newBuilderForType() {
         return newBuilder();
      }

      /**
       * Builders start empty from DEFAULT_INSTANCE; the prototype overload then merges the
       * prototype's present fields.
       */
      public static CommonTlsContext.CombinedCertificateValidationContext.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static CommonTlsContext.CombinedCertificateValidationContext.Builder newBuilder(CommonTlsContext.CombinedCertificateValidationContext prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Skips the merge for the default instance, since there is nothing to copy.
       */
      public CommonTlsContext.CombinedCertificateValidationContext.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new CommonTlsContext.CombinedCertificateValidationContext.Builder() : (new CommonTlsContext.CombinedCertificateValidationContext.Builder()).mergeFrom(this);
      }

      /**
       * Builder that reports its changes to the given parent.
       */
      public CommonTlsContext.CombinedCertificateValidationContext.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         CommonTlsContext.CombinedCertificateValidationContext.Builder builder = new CommonTlsContext.CombinedCertificateValidationContext.Builder(parent);
         return builder;
      }

      public static CommonTlsContext.CombinedCertificateValidationContext getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public CommonTlsContext.CombinedCertificateValidationContext getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<CommonTlsContext.CombinedCertificateValidationContext> parser() {
         return PARSER;
      }

      public Parser<CommonTlsContext.CombinedCertificateValidationContext> getParserForType() {
         return PARSER;
      }

      /**
       * Mutable counterpart of CombinedCertificateValidationContext. Each field lives either as a
       * plain message in the field named after it or, once a nested builder has been requested,
       * inside the matching SingleFieldBuilderV3; the plain field is nulled at that switch, so one
       * holder at a time carries the value.
       */
      public static final class Builder extends GeneratedMessageV3.Builder<CommonTlsContext.CombinedCertificateValidationContext.Builder> implements CommonTlsContext.CombinedCertificateValidationContextOrBuilder {
         /**
          * Plain holder for field 1, used while defaultValidationContextBuilder_ is null.
          */
         private CertificateValidationContext defaultValidationContext_;
         /**
          * Created on demand by getDefaultValidationContextFieldBuilder; once non-null it holds
          * field 1's value.
          */
         private SingleFieldBuilderV3<CertificateValidationContext, CertificateValidationContext.Builder, CertificateValidationContextOrBuilder> defaultValidationContextBuilder_;
         /**
          * Plain holder for field 2, used while validationContextSdsSecretConfigBuilder_ is null.
          */
         private SdsSecretConfig validationContextSdsSecretConfig_;
         private SingleFieldBuilderV3<SdsSecretConfig, SdsSecretConfig.Builder, SdsSecretConfigOrBuilder> validationContextSdsSecretConfigBuilder_;

         public static final Descriptors.Descriptor getDescriptor() {
            return TlsProto.internal_static_envoy_api_v2_auth_CommonTlsContext_CombinedCertificateValidationContext_descriptor;
         }

         public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return TlsProto.internal_static_envoy_api_v2_auth_CommonTlsContext_CombinedCertificateValidationContext_fieldAccessorTable.ensureFieldAccessorsInitialized(CommonTlsContext.CombinedCertificateValidationContext.class, CommonTlsContext.CombinedCertificateValidationContext.Builder.class);
         }

         private Builder() {
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
         }

         /**
          * Returns both fields to absent and drops any nested builders, so builders handed out
          * earlier no longer feed into this one.
          */
         public CommonTlsContext.CombinedCertificateValidationContext.Builder clear() {
            super.clear();
            if (this.defaultValidationContextBuilder_ == null) {
               this.defaultValidationContext_ = null;
            } else {
               this.defaultValidationContext_ = null;
               this.defaultValidationContextBuilder_ = null;
            }

            if (this.validationContextSdsSecretConfigBuilder_ == null) {
               this.validationContextSdsSecretConfig_ = null;
            } else {
               this.validationContextSdsSecretConfig_ = null;
               this.validationContextSdsSecretConfigBuilder_ = null;
            }

            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return TlsProto.internal_static_envoy_api_v2_auth_CommonTlsContext_CombinedCertificateValidationContext_descriptor;
         }

         public CommonTlsContext.CombinedCertificateValidationContext getDefaultInstanceForType() {
            return CommonTlsContext.CombinedCertificateValidationContext.getDefaultInstance();
         }

         /**
          * buildPartial followed by the initialization check; the check passes because the result
          * has no required fields, so build and buildPartial yield the same message.
          */
         public CommonTlsContext.CombinedCertificateValidationContext build() {
            CommonTlsContext.CombinedCertificateValidationContext result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * Copies each field from whichever holder is live, the plain message as is or the nested
          * builder's build(); onBuilt then records that the builder's state has been captured.
          */
         public CommonTlsContext.CombinedCertificateValidationContext buildPartial() {
            CommonTlsContext.CombinedCertificateValidationContext result = new CommonTlsContext.CombinedCertificateValidationContext(this);
            if (this.defaultValidationContextBuilder_ == null) {
               result.defaultValidationContext_ = this.defaultValidationContext_;
            } else {
               result.defaultValidationContext_ = (CertificateValidationContext)this.defaultValidationContextBuilder_.build();
            }

            if (this.validationContextSdsSecretConfigBuilder_ == null) {
               result.validationContextSdsSecretConfig_ = this.validationContextSdsSecretConfig_;
            } else {
               result.validationContextSdsSecretConfig_ = (SdsSecretConfig)this.validationContextSdsSecretConfigBuilder_.build();
            }

            this.onBuilt();
            return result;
         }

         public CommonTlsContext.CombinedCertificateValidationContext.Builder clone() {
            return (CommonTlsContext.CombinedCertificateValidationContext.Builder)super.clone();
         }

         public CommonTlsContext.CombinedCertificateValidationContext.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (CommonTlsContext.CombinedCertificateValidationContext.Builder)super.setField(field, value);
         }

         public CommonTlsContext.CombinedCertificateValidationContext.Builder clearField(Descriptors.FieldDescriptor field) {
            return (CommonTlsContext.CombinedCertificateValidationContext.Builder)super.clearField(field);
         }

         public CommonTlsContext.CombinedCertificateValidationContext.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (CommonTlsContext.CombinedCertificateValidationContext.Builder)super.clearOneof(oneof);
         }

         public CommonTlsContext.CombinedCertificateValidationContext.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (CommonTlsContext.CombinedCertificateValidationContext.Builder)super.setRepeatedField(field, index, value);
         }

         public CommonTlsContext.CombinedCertificateValidationContext.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (CommonTlsContext.CombinedCertificateValidationContext.Builder)super.addRepeatedField(field, value);
         }

         /**
          * Uses the typed merge for this message type; any other Message goes through the
          * reflective merge in the superclass.
          */
         public CommonTlsContext.CombinedCertificateValidationContext.Builder mergeFrom(Message other) {
            if (other instanceof CommonTlsContext.CombinedCertificateValidationContext) {
               return this.mergeFrom((CommonTlsContext.CombinedCertificateValidationContext)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         /**
          * Merges only the fields present in other, each into the existing value rather than
          * replacing it. Passing the default instance returns at once without calling onChanged.
          */
         public CommonTlsContext.CombinedCertificateValidationContext.Builder mergeFrom(CommonTlsContext.CombinedCertificateValidationContext other) {
            if (other == CommonTlsContext.CombinedCertificateValidationContext.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasDefaultValidationContext()) {
                  this.mergeDefaultValidationContext(other.getDefaultValidationContext());
               }

               if (other.hasValidationContextSdsSecretConfig()) {
                  this.mergeValidationContextSdsSecretConfig(other.getValidationContextSdsSecretConfig());
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         /**
          * No required fields, so the builder always reports itself initialized.
          */
         public final boolean isInitialized() {
            return true;
         }

         /**
          * Reads tag/value pairs until end of input. Repeated occurrences of field 1 or 2 merge
          * into the same nested builder, so later data overlays earlier data field by field. The
          * extension registry must not be null.
          */
         public CommonTlsContext.CombinedCertificateValidationContext.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            if (extensionRegistry == null) {
               throw new NullPointerException();
            }

            try {
               boolean done = false;

               while(!done) {
                  // Tag 0 marks end of input; tags are field number * 8 + wire type, so 10 is
                  // field 1 and 18 is field 2, both length-delimited.
                  int tag = input.readTag();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  // Reading into the nested builder switches field 1 to builder mode for the rest
                  // of this builder's life, until it is cleared.
                  case 10:
                     input.readMessage(this.getDefaultValidationContextFieldBuilder().getBuilder(), extensionRegistry);
                     break;
                  case 18:
                     input.readMessage(this.getValidationContextSdsSecretConfigFieldBuilder().getBuilder(), extensionRegistry);
                     break;
                  // Fields unknown to this schema go into the unknown field set; a false return
                  // from parseUnknownField stops the loop.
                  default:
                     if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                     }
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               // unwrapIOException rethrows the underlying IOException when the error wraps one,
               // otherwise the protocol error itself.
               throw e.unwrapIOException();
            } finally {
               // Runs even on failure, so a parent builder still learns that fields may have
               // changed.
               this.onChanged();
            }

            return this;
         }

         /**
          * True once a nested builder exists even if nothing was set through it, for example right
          * after getDefaultValidationContextBuilder().
          */
         public boolean hasDefaultValidationContext() {
            return this.defaultValidationContextBuilder_ != null || this.defaultValidationContext_ != null;
         }

         /**
          * Reads from the live holder; an absent field yields the default instance.
          */
         public CertificateValidationContext getDefaultValidationContext() {
            if (this.defaultValidationContextBuilder_ == null) {
               return this.defaultValidationContext_ == null ? CertificateValidationContext.getDefaultInstance() : this.defaultValidationContext_;
            } else {
               return (CertificateValidationContext)this.defaultValidationContextBuilder_.getMessage();
            }
         }

         /**
          * Replaces field 1. Null is rejected here on the plain path; with a nested builder the
          * value goes to setMessage instead.
          */
         public CommonTlsContext.CombinedCertificateValidationContext.Builder setDefaultValidationContext(CertificateValidationContext value) {
            if (this.defaultValidationContextBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.defaultValidationContext_ = value;
               this.onChanged();
            } else {
               this.defaultValidationContextBuilder_.setMessage(value);
            }

            return this;
         }

         /**
          * Builds builderForValue immediately, so later edits to that builder do not reach this
          * one.
          */
         public CommonTlsContext.CombinedCertificateValidationContext.Builder setDefaultValidationContext(CertificateValidationContext.Builder builderForValue) {
            if (this.defaultValidationContextBuilder_ == null) {
               this.defaultValidationContext_ = builderForValue.build();
               this.onChanged();
            } else {
               this.defaultValidationContextBuilder_.setMessage(builderForValue.build());
            }

            return this;
         }

         /**
          * Merges value into an existing field 1 field by field, or stores value as is when field
          * 1 is absent; an existing value with one subfield set merged with a value that sets
          * another ends up with both.
          */
         public CommonTlsContext.CombinedCertificateValidationContext.Builder mergeDefaultValidationContext(CertificateValidationContext value) {
            if (this.defaultValidationContextBuilder_ == null) {
               if (this.defaultValidationContext_ != null) {
                  // newBuilder(existing).mergeFrom(value) produces a new merged message instead of
                  // modifying the stored one.
                  this.defaultValidationContext_ = CertificateValidationContext.newBuilder(this.defaultValidationContext_).mergeFrom(value).buildPartial();
               } else {
                  this.defaultValidationContext_ = value;
               }

               this.onChanged();
            } else {
               this.defaultValidationContextBuilder_.mergeFrom(value);
            }

            return this;
         }

         /**
          * Makes field 1 absent and discards any nested builder, which then no longer feeds into
          * this builder.
          */
         public CommonTlsContext.CombinedCertificateValidationContext.Builder clearDefaultValidationContext() {
            if (this.defaultValidationContextBuilder_ == null) {
               this.defaultValidationContext_ = null;
               this.onChanged();
            } else {
               this.defaultValidationContext_ = null;
               this.defaultValidationContextBuilder_ = null;
            }

            return this;
         }

         /**
          * Hands out a mutable nested builder whose edits flow into this one; field 1 counts as
          * present from then on, seeded from the current value or the default instance.
          */
         public CertificateValidationContext.Builder getDefaultValidationContextBuilder() {
            this.onChanged();
            return (CertificateValidationContext.Builder)this.getDefaultValidationContextFieldBuilder().getBuilder();
         }

         /**
          * Read-only view that avoids building: the nested builder's current state when one
          * exists, else the plain value or the default instance.
          */
         public CertificateValidationContextOrBuilder getDefaultValidationContextOrBuilder() {
            if (this.defaultValidationContextBuilder_ != null) {
               return (CertificateValidationContextOrBuilder)this.defaultValidationContextBuilder_.getMessageOrBuilder();
            } else {
               return this.defaultValidationContext_ == null ? CertificateValidationContext.getDefaultInstance() : this.defaultValidationContext_;
            }
         }

         /**
          * Switches field 1 to builder mode on first call: the current value, or the default
          * instance if absent, seeds the SingleFieldBuilderV3, and the plain field is cleared so
          * only the nested builder holds it.
          */
         private SingleFieldBuilderV3<CertificateValidationContext, CertificateValidationContext.Builder, CertificateValidationContextOrBuilder> getDefaultValidationContextFieldBuilder() {
            if (this.defaultValidationContextBuilder_ == null) {
               this.defaultValidationContextBuilder_ = new SingleFieldBuilderV3(this.getDefaultValidationContext(), this.getParentForChildren(), this.isClean());
               this.defaultValidationContext_ = null;
            }

            return this.defaultValidationContextBuilder_;
         }

         /**
          * Field 2 mirrors field 1: same holders, presence rule and builder switch, using
          * SdsSecretConfig.
          */
         public boolean hasValidationContextSdsSecretConfig() {
            return this.validationContextSdsSecretConfigBuilder_ != null || this.validationContextSdsSecretConfig_ != null;
         }

         public SdsSecretConfig getValidationContextSdsSecretConfig() {
            if (this.validationContextSdsSecretConfigBuilder_ == null) {
               return this.validationContextSdsSecretConfig_ == null ? SdsSecretConfig.getDefaultInstance() : this.validationContextSdsSecretConfig_;
            } else {
               return (SdsSecretConfig)this.validationContextSdsSecretConfigBuilder_.getMessage();
            }
         }

         /**
          * Null is rejected on the plain path; with a nested builder the value is passed to
          * setMessage.
          */
         public CommonTlsContext.CombinedCertificateValidationContext.Builder setValidationContextSdsSecretConfig(SdsSecretConfig value) {
            if (this.validationContextSdsSecretConfigBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.validationContextSdsSecretConfig_ = value;
               this.onChanged();
            } else {
               this.validationContextSdsSecretConfigBuilder_.setMessage(value);
            }

            return this;
         }

         /**
          * Stores a snapshot of builderForValue taken at call time.
          */
         public CommonTlsContext.CombinedCertificateValidationContext.Builder setValidationContextSdsSecretConfig(SdsSecretConfig.Builder builderForValue) {
            if (this.validationContextSdsSecretConfigBuilder_ == null) {
               this.validationContextSdsSecretConfig_ = builderForValue.build();
               this.onChanged();
            } else {
               this.validationContextSdsSecretConfigBuilder_.setMessage(builderForValue.build());
            }

            return this;
         }

         /**
          * Merges into an existing field 2 or stores value when field 2 is absent.
          */
         public CommonTlsContext.CombinedCertificateValidationContext.Builder mergeValidationContextSdsSecretConfig(SdsSecretConfig value) {
            if (this.validationContextSdsSecretConfigBuilder_ == null) {
               if (this.validationContextSdsSecretConfig_ != null) {
                  this.validationContextSdsSecretConfig_ = SdsSecretConfig.newBuilder(this.validationContextSdsSecretConfig_).mergeFrom(value).buildPartial();
               } else {
                  this.validationContextSdsSecretConfig_ = value;
               }

               this.onChanged();
            } else {
               this.validationContextSdsSecretConfigBuilder_.mergeFrom(value);
            }

            return this;
         }

         /**
          * Field 2 becomes absent and any nested builder is dropped.
          */
         public CommonTlsContext.CombinedCertificateValidationContext.Builder clearValidationContextSdsSecretConfig() {
            if (this.validationContextSdsSecretConfigBuilder_ == null) {
               this.validationContextSdsSecretConfig_ = null;
               this.onChanged();
            } else {
               this.validationContextSdsSecretConfig_ = null;
               this.validationContextSdsSecretConfigBuilder_ = null;
            }

            return this;
         }

         /**
          * Forces builder mode for field 2 and makes it present.
          */
         public SdsSecretConfig.Builder getValidationContextSdsSecretConfigBuilder() {
            this.onChanged();
            return (SdsSecretConfig.Builder)this.getValidationContextSdsSecretConfigFieldBuilder().getBuilder();
         }

         public SdsSecretConfigOrBuilder getValidationContextSdsSecretConfigOrBuilder() {
            if (this.validationContextSdsSecretConfigBuilder_ != null) {
               return (SdsSecretConfigOrBuilder)this.validationContextSdsSecretConfigBuilder_.getMessageOrBuilder();
            } else {
               return this.validationContextSdsSecretConfig_ == null ? SdsSecretConfig.getDefaultInstance() : this.validationContextSdsSecretConfig_;
            }
         }

         /**
          * Seeds the nested builder with the current field 2 value, or the default instance, then
          * clears the plain holder.
          */
         private SingleFieldBuilderV3<SdsSecretConfig, SdsSecretConfig.Builder, SdsSecretConfigOrBuilder> getValidationContextSdsSecretConfigFieldBuilder() {
            if (this.validationContextSdsSecretConfigBuilder_ == null) {
               this.validationContextSdsSecretConfigBuilder_ = new SingleFieldBuilderV3(this.getValidationContextSdsSecretConfig(), this.getParentForChildren(), this.isClean());
               this.validationContextSdsSecretConfig_ = null;
            }

            return this.validationContextSdsSecretConfigBuilder_;
         }

         /**
          * These two narrow the return type of the superclass unknown-field methods so calls can
          * be chained.
          */
         public final CommonTlsContext.CombinedCertificateValidationContext.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (CommonTlsContext.CombinedCertificateValidationContext.Builder)super.setUnknownFields(unknownFields);
         }

         public final CommonTlsContext.CombinedCertificateValidationContext.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (CommonTlsContext.CombinedCertificateValidationContext.Builder)super.mergeUnknownFields(unknownFields);
         }
      }
   }

   /**
    * Read interface shared by the nested message and its builder, so code can inspect either
    * without building.
    */
   public interface CombinedCertificateValidationContextOrBuilder extends MessageOrBuilder {
      boolean hasDefaultValidationContext();

      CertificateValidationContext getDefaultValidationContext();

      CertificateValidationContextOrBuilder getDefaultValidationContextOrBuilder();

      boolean hasValidationContextSdsSecretConfig();

      SdsSecretConfig getValidationContextSdsSecretConfig();

      SdsSecretConfigOrBuilder getValidationContextSdsSecretConfigOrBuilder();
   }

   /**
    * Names the oneof cases; each constant's number is the field number of its member, with 0 for
    * none set.
    */
   public static enum ValidationContextTypeCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
      VALIDATION_CONTEXT(3),
      VALIDATION_CONTEXT_SDS_SECRET_CONFIG(7),
      COMBINED_VALIDATION_CONTEXT(8),
      VALIDATIONCONTEXTTYPE_NOT_SET(0);

      private final int value;

      private ValidationContextTypeCase(int value) {
         this.value = value;
      }

      /**
       * Deprecated alias of forNumber with the same result.
       */
      @Deprecated
      public static CommonTlsContext.ValidationContextTypeCase valueOf(int value) {
         return forNumber(value);
      }

      /**
       * Returns null rather than throwing for an unknown number, so forNumber(5) is null.
       */
      public static CommonTlsContext.ValidationContextTypeCase forNumber(int value) {
         switch(value) {
         case 0:
            return VALIDATIONCONTEXTTYPE_NOT_SET;
         case 3:
            return VALIDATION_CONTEXT;
         case 7:
            return VALIDATION_CONTEXT_SDS_SECRET_CONFIG;
         case 8:
            return COMBINED_VALIDATION_CONTEXT;
         default:
            return null;
         }
      }

      /**
       * The number stored in validationContextTypeCase_ for this case.
       */
      public int getNumber() {
         return this.value;
      }
   }

   /**
    * Mutable builder for CommonTlsContext. Singular and oneof message fields switch on demand from
    * a plain value to a SingleFieldBuilderV3, and repeated message fields from a list to a
    * RepeatedFieldBuilderV3; after a switch the field builder holds the data and the plain slot is
    * null. bitField0_ records which plain lists this builder owns and may edit in place.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<CommonTlsContext.Builder> implements CommonTlsContextOrBuilder {
      /**
       * Active oneof case, numbered as in the message.
       */
      private int validationContextTypeCase_;
      /**
       * Plain value of the active oneof member, or null while that member's field builder holds
       * it.
       */
      private Object validationContextType_;
      /**
       * Bit 1: tlsCertificates_ is a private ArrayList; bit 2: the same for
       * tlsCertificateSdsSecretConfigs_; bit 4: alpnProtocols_ is a private LazyStringArrayList. A
       * clear bit means the list may be shared or unmodifiable and must be copied before any
       * change.
       */
      private int bitField0_;
      private TlsParameters tlsParams_;
      private SingleFieldBuilderV3<TlsParameters, TlsParameters.Builder, TlsParametersOrBuilder> tlsParamsBuilder_;
      /**
       * Plain list used while tlsCertificatesBuilder_ is null; set to null once that builder takes
       * over.
       */
      private List<TlsCertificate> tlsCertificates_;
      private RepeatedFieldBuilderV3<TlsCertificate, TlsCertificate.Builder, TlsCertificateOrBuilder> tlsCertificatesBuilder_;
      /**
       * One field builder per oneof member; only the one matching validationContextTypeCase_ holds
       * live data.
       */
      private SingleFieldBuilderV3<CertificateValidationContext, CertificateValidationContext.Builder, CertificateValidationContextOrBuilder> validationContextBuilder_;
      private SingleFieldBuilderV3<SdsSecretConfig, SdsSecretConfig.Builder, SdsSecretConfigOrBuilder> validationContextSdsSecretConfigBuilder_;
      private SingleFieldBuilderV3<CommonTlsContext.CombinedCertificateValidationContext, CommonTlsContext.CombinedCertificateValidationContext.Builder, CommonTlsContext.CombinedCertificateValidationContextOrBuilder> combinedValidationContextBuilder_;
      private List<SdsSecretConfig> tlsCertificateSdsSecretConfigs_;
      private RepeatedFieldBuilderV3<SdsSecretConfig, SdsSecretConfig.Builder, SdsSecretConfigOrBuilder> tlsCertificateSdsSecretConfigsBuilder_;
      /**
       * Starts as the shared empty list and is copied on first write by
       * ensureAlpnProtocolsIsMutable.
       */
      private LazyStringList alpnProtocols_;

      public static final Descriptors.Descriptor getDescriptor() {
         return TlsProto.internal_static_envoy_api_v2_auth_CommonTlsContext_descriptor;
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return TlsProto.internal_static_envoy_api_v2_auth_CommonTlsContext_fieldAccessorTable.ensureFieldAccessorsInitialized(CommonTlsContext.class, CommonTlsContext.Builder.class);
      }

      /**
       * Starts with no oneof case and shared empty lists, so nothing is allocated until a field is
       * written.
       */
      private Builder() {
         this.validationContextTypeCase_ = 0;
         this.tlsCertificates_ = Collections.emptyList();
         this.tlsCertificateSdsSecretConfigs_ = Collections.emptyList();
         this.alpnProtocols_ = LazyStringArrayList.EMPTY;
      }

      /**
       * Same empty state, with a parent to notify of changes.
       */
      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.validationContextTypeCase_ = 0;
         this.tlsCertificates_ = Collections.emptyList();
         this.tlsCertificateSdsSecretConfigs_ = Collections.emptyList();
         this.alpnProtocols_ = LazyStringArrayList.EMPTY;
      }

      /**
       * Returns the builder to the empty state. The tlsParams field builder is dropped, while list
       * and oneof field builders are kept but emptied; the oneof case and value are reset last.
       */
      public CommonTlsContext.Builder clear() {
         super.clear();
         if (this.tlsParamsBuilder_ == null) {
            this.tlsParams_ = null;
         } else {
            this.tlsParams_ = null;
            this.tlsParamsBuilder_ = null;
         }

         // Without a repeated field builder the list goes back to the shared empty list; with one,
         // that builder is emptied and the plain slot stays null so it remains the holder.
         if (this.tlsCertificatesBuilder_ == null) {
            this.tlsCertificates_ = Collections.emptyList();
         } else {
            this.tlsCertificates_ = null;
            this.tlsCertificatesBuilder_.clear();
         }

         // Clearing bit 1 marks the list as not owned, so the next write copies it first.
         this.bitField0_ &= -2;
         if (this.tlsCertificateSdsSecretConfigsBuilder_ == null) {
            this.tlsCertificateSdsSecretConfigs_ = Collections.emptyList();
         } else {
            this.tlsCertificateSdsSecretConfigs_ = null;
            this.tlsCertificateSdsSecretConfigsBuilder_.clear();
         }

         this.bitField0_ &= -3;
         if (this.validationContextBuilder_ != null) {
            this.validationContextBuilder_.clear();
         }

         if (this.validationContextSdsSecretConfigBuilder_ != null) {
            this.validationContextSdsSecretConfigBuilder_.clear();
         }

         if (this.combinedValidationContextBuilder_ != null) {
            this.combinedValidationContextBuilder_.clear();
         }

         // The shared empty list replaces the old one and bit 4 is cleared, so a later add copies
         // before writing.
         this.alpnProtocols_ = LazyStringArrayList.EMPTY;
         this.bitField0_ &= -5;
         this.validationContextTypeCase_ = 0;
         this.validationContextType_ = null;
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return TlsProto.internal_static_envoy_api_v2_auth_CommonTlsContext_descriptor;
      }

      public CommonTlsContext getDefaultInstanceForType() {
         return CommonTlsContext.getDefaultInstance();
      }

      /**
       * Same as buildPartial here, because isInitialized on the result is true.
       */
      public CommonTlsContext build() {
         CommonTlsContext result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Assembles a message from the current state. Owned lists are frozen and handed over, and
       * their bits are cleared so the next builder edit copies instead of changing the built
       * message's list.
       */
      public CommonTlsContext buildPartial() {
         CommonTlsContext result = new CommonTlsContext(this);
         if (this.tlsParamsBuilder_ == null) {
            result.tlsParams_ = this.tlsParams_;
         } else {
            result.tlsParams_ = (TlsParameters)this.tlsParamsBuilder_.build();
         }

         if (this.tlsCertificatesBuilder_ == null) {
            // Bit 1 set means the builder owns a mutable ArrayList: it is wrapped unmodifiable and
            // ownership is given up. With bit 1 clear the list is already empty, shared or
            // unmodifiable and is passed on as is.
            if ((this.bitField0_ & 1) != 0) {
               this.tlsCertificates_ = Collections.unmodifiableList(this.tlsCertificates_);
               this.bitField0_ &= -2;
            }

            result.tlsCertificates_ = this.tlsCertificates_;
         } else {
            result.tlsCertificates_ = this.tlsCertificatesBuilder_.build();
         }

         if (this.tlsCertificateSdsSecretConfigsBuilder_ == null) {
            if ((this.bitField0_ & 2) != 0) {
               this.tlsCertificateSdsSecretConfigs_ = Collections.unmodifiableList(this.tlsCertificateSdsSecretConfigs_);
               this.bitField0_ &= -3;
            }

            result.tlsCertificateSdsSecretConfigs_ = this.tlsCertificateSdsSecretConfigs_;
         } else {
            result.tlsCertificateSdsSecretConfigs_ = this.tlsCertificateSdsSecretConfigsBuilder_.build();
         }

         // Only the active oneof member is copied; field builders of inactive cases are ignored.
         if (this.validationContextTypeCase_ == 3) {
            if (this.validationContextBuilder_ == null) {
               result.validationContextType_ = this.validationContextType_;
            } else {
               result.validationContextType_ = this.validationContextBuilder_.build();
            }
         }

         if (this.validationContextTypeCase_ == 7) {
            if (this.validationContextSdsSecretConfigBuilder_ == null) {
               result.validationContextType_ = this.validationContextType_;
            } else {
               result.validationContextType_ = this.validationContextSdsSecretConfigBuilder_.build();
            }
         }

         if (this.validationContextTypeCase_ == 8) {
            if (this.combinedValidationContextBuilder_ == null) {
               result.validationContextType_ = this.validationContextType_;
            } else {
               result.validationContextType_ = this.combinedValidationContextBuilder_.build();
            }
         }

         // Same freeze-and-release step for the string list, using LazyStringList's unmodifiable
         // view.
         if ((this.bitField0_ & 4) != 0) {
            this.alpnProtocols_ = this.alpnProtocols_.getUnmodifiableView();
            this.bitField0_ &= -5;
         }

         result.alpnProtocols_ = this.alpnProtocols_;
         // The case is copied last; a message built with case 0 keeps validationContextType_ null.
         result.validationContextTypeCase_ = this.validationContextTypeCase_;
         this.onBuilt();
         return result;
      }

      /**
       * The overrides from here to mergeFrom(Message) delegate to the superclass and only narrow
       * the return type to this Builder for chaining.
       */
      public CommonTlsContext.Builder clone() {
         return (CommonTlsContext.Builder)super.clone();
      }

      public CommonTlsContext.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return (CommonTlsContext.Builder)super.setField(field, value);
      }

      public CommonTlsContext.Builder clearField(Descriptors.FieldDescriptor field) {
         return (CommonTlsContext.Builder)super.clearField(field);
      }

      public CommonTlsContext.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return (CommonTlsContext.Builder)super.clearOneof(oneof);
      }

      public CommonTlsContext.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return (CommonTlsContext.Builder)super.setRepeatedField(field, index, value);
      }

      public CommonTlsContext.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return (CommonTlsContext.Builder)super.addRepeatedField(field, value);
      }

      /**
       * Dispatches to the typed merge for CommonTlsContext, otherwise to the reflective merge in
       * the superclass.
       */
      public CommonTlsContext.Builder mergeFrom(Message other) {
         if (other instanceof CommonTlsContext) {
            return this.mergeFrom((CommonTlsContext)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Merges other into this builder: tlsParams merges into any existing value, list entries are
       * appended after the current ones, and the oneof follows other's active case. Returns early
       * without onChanged when other is the default instance.
       */
      public CommonTlsContext.Builder mergeFrom(CommonTlsContext other) {
         if (other == CommonTlsContext.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasTlsParams()) {
               this.mergeTlsParams(other.getTlsParams());
            }

            // Plain-list path: an empty current list adopts other's list without copying and
            // clears bit 1, so the first later write copies it; otherwise entries go onto an owned
            // copy. Two current certificates plus three from other give five, in that order.
            if (this.tlsCertificatesBuilder_ == null) {
               if (!other.tlsCertificates_.isEmpty()) {
                  if (this.tlsCertificates_.isEmpty()) {
                     this.tlsCertificates_ = other.tlsCertificates_;
                     this.bitField0_ &= -2;
                  } else {
                     this.ensureTlsCertificatesIsMutable();
                     this.tlsCertificates_.addAll(other.tlsCertificates_);
                  }

                  this.onChanged();
               }
            } else if (!other.tlsCertificates_.isEmpty()) {
               // An empty field builder is dropped and other's list adopted directly; the field
               // builder is re-created at once only when the library flag alwaysUseFieldBuilders
               // is set.
               if (this.tlsCertificatesBuilder_.isEmpty()) {
                  this.tlsCertificatesBuilder_.dispose();
                  this.tlsCertificatesBuilder_ = null;
                  this.tlsCertificates_ = other.tlsCertificates_;
                  this.bitField0_ &= -2;
                  this.tlsCertificatesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getTlsCertificatesFieldBuilder() : null;
               } else {
                  this.tlsCertificatesBuilder_.addAllMessages(other.tlsCertificates_);
               }
            }

            // Same merge rules for the SdsSecretConfig list, using bit 2.
            if (this.tlsCertificateSdsSecretConfigsBuilder_ == null) {
               if (!other.tlsCertificateSdsSecretConfigs_.isEmpty()) {
                  if (this.tlsCertificateSdsSecretConfigs_.isEmpty()) {
                     this.tlsCertificateSdsSecretConfigs_ = other.tlsCertificateSdsSecretConfigs_;
                     this.bitField0_ &= -3;
                  } else {
                     this.ensureTlsCertificateSdsSecretConfigsIsMutable();
                     this.tlsCertificateSdsSecretConfigs_.addAll(other.tlsCertificateSdsSecretConfigs_);
                  }

                  this.onChanged();
               }
            } else if (!other.tlsCertificateSdsSecretConfigs_.isEmpty()) {
               if (this.tlsCertificateSdsSecretConfigsBuilder_.isEmpty()) {
                  this.tlsCertificateSdsSecretConfigsBuilder_.dispose();
                  this.tlsCertificateSdsSecretConfigsBuilder_ = null;
                  this.tlsCertificateSdsSecretConfigs_ = other.tlsCertificateSdsSecretConfigs_;
                  this.bitField0_ &= -3;
                  this.tlsCertificateSdsSecretConfigsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getTlsCertificateSdsSecretConfigsFieldBuilder() : null;
               } else {
                  this.tlsCertificateSdsSecretConfigsBuilder_.addAllMessages(other.tlsCertificateSdsSecretConfigs_);
               }
            }

            // Same merge rules for the string list, using bit 4.
            if (!other.alpnProtocols_.isEmpty()) {
               if (this.alpnProtocols_.isEmpty()) {
                  this.alpnProtocols_ = other.alpnProtocols_;
                  this.bitField0_ &= -5;
               } else {
                  this.ensureAlpnProtocolsIsMutable();
                  this.alpnProtocols_.addAll(other.alpnProtocols_);
               }

               this.onChanged();
            }

            // The oneof follows other: if other's case differs from ours the merge methods replace
            // our member, if it matches they merge into it, and if other has none set ours is
            // kept.
            switch(other.getValidationContextTypeCase()) {
            case VALIDATION_CONTEXT:
               this.mergeValidationContext(other.getValidationContext());
               break;
            case VALIDATION_CONTEXT_SDS_SECRET_CONFIG:
               this.mergeValidationContextSdsSecretConfig(other.getValidationContextSdsSecretConfig());
               break;
            case COMBINED_VALIDATION_CONTEXT:
               this.mergeCombinedValidationContext(other.getCombinedValidationContext());
            case VALIDATIONCONTEXTTYPE_NOT_SET:
            }

            // Other's unknown fields are merged into ours, then the parent is notified once.
            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      /**
       * No required fields, so the builder always reports itself initialized.
       */
      public final boolean isInitialized() {
         return true;
      }

      /**
       * Reads tag/value pairs until tag 0 or a stop from parseUnknownField. Singular and oneof
       * message fields merge into the same nested builder when they recur in the input, while
       * repeated fields append one element per occurrence. The extension registry must not be
       * null.
       */
      public CommonTlsContext.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         if (extensionRegistry == null) {
            throw new NullPointerException();
         }

         try {
            boolean done = false;

            while(!done) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               // Tag 10 is field 1, length-delimited; reading into the field builder merges into
               // any value already present.
               case 10:
                  input.readMessage(this.getTlsParamsFieldBuilder().getBuilder(), extensionRegistry);
                  break;
               // Tag 18: each occurrence is parsed as a whole certificate and appended, so three
               // occurrences give three entries.
               case 18:
                  TlsCertificate certificate = input.readMessage(TlsCertificate.parser(), extensionRegistry);
                  if (this.tlsCertificatesBuilder_ == null) {
                     this.ensureTlsCertificatesIsMutable();
                     this.tlsCertificates_.add(certificate);
                  } else {
                     this.tlsCertificatesBuilder_.addMessage(certificate);
                  }
                  break;
               // Tag 26: obtaining the field-3 builder makes case 3 active; a later tag 58 or 66
               // in the same input switches the case, so the last oneof member read is the one
               // kept.
               case 26:
                  input.readMessage(this.getValidationContextFieldBuilder().getBuilder(), extensionRegistry);
                  this.validationContextTypeCase_ = 3;
                  break;
               // Tag 34: one string per occurrence; readStringRequireUtf8 rejects bytes that are
               // not valid UTF-8 with a protocol error.
               case 34:
                  String s = input.readStringRequireUtf8();
                  this.ensureAlpnProtocolsIsMutable();
                  this.alpnProtocols_.add(s);
                  break;
               // Tag 50: appended like tag 18, one config per occurrence.
               case 50:
                  SdsSecretConfig config = input.readMessage(SdsSecretConfig.parser(), extensionRegistry);
                  if (this.tlsCertificateSdsSecretConfigsBuilder_ == null) {
                     this.ensureTlsCertificateSdsSecretConfigsIsMutable();
                     this.tlsCertificateSdsSecretConfigs_.add(config);
                  } else {
                     this.tlsCertificateSdsSecretConfigsBuilder_.addMessage(config);
                  }
                  break;
               // Tag 58 is field 7 and tag 66 below is field 8; both select their oneof member the
               // same way tag 26 does.
               case 58:
                  input.readMessage(this.getValidationContextSdsSecretConfigFieldBuilder().getBuilder(), extensionRegistry);
                  this.validationContextTypeCase_ = 7;
                  break;
               case 66:
                  input.readMessage(this.getCombinedValidationContextFieldBuilder().getBuilder(), extensionRegistry);
                  this.validationContextTypeCase_ = 8;
                  break;
               // Fields unknown to this schema are kept in the unknown field set and written back
               // out by writeTo.
               default:
                  if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // An error wrapping an IOException is rethrown as that IOException; otherwise the
            // protocol error itself is rethrown.
            throw e.unwrapIOException();
         } finally {
            // Notifies the parent even when parsing fails partway, because some fields may already
            // have changed.
            this.onChanged();
         }

         return this;
      }

      /**
       * Null only if the stored case is not one of 0, 3, 7 or 8.
       */
      public CommonTlsContext.ValidationContextTypeCase getValidationContextTypeCase() {
         return CommonTlsContext.ValidationContextTypeCase.forNumber(this.validationContextTypeCase_);
      }

      /**
       * Unsets whichever member is active by resetting the case and value slot; the oneof field
       * builders are not touched.
       */
      public CommonTlsContext.Builder clearValidationContextType() {
         this.validationContextTypeCase_ = 0;
         this.validationContextType_ = null;
         this.onChanged();
         return this;
      }

      /**
       * Copy-on-write guard: with bit 1 clear the list may be shared or unmodifiable, so it is
       * copied into a new ArrayList before the first edit and bit 1 is set.
       */
      private void ensureTlsCertificatesIsMutable() {
         if ((this.bitField0_ & 1) == 0) {
            this.tlsCertificates_ = new ArrayList(this.tlsCertificates_);
            this.bitField0_ |= 1;
         }

      }

      /**
       * Same guard for the SdsSecretConfig list, using bit 2.
       */
      private void ensureTlsCertificateSdsSecretConfigsIsMutable() {
         if ((this.bitField0_ & 2) == 0) {
            this.tlsCertificateSdsSecretConfigs_ = new ArrayList(this.tlsCertificateSdsSecretConfigs_);
            this.bitField0_ |= 2;
         }

      }

      /**
       * Same guard for the string list, using bit 4 and a new LazyStringArrayList.
       */
      private void ensureAlpnProtocolsIsMutable() {
         if ((this.bitField0_ & 4) == 0) {
            this.alpnProtocols_ = new LazyStringArrayList(this.alpnProtocols_);
            this.bitField0_ |= 4;
         }

      }

      /**
       * Present when a field builder exists or a plain value is set; calling getTlsParamsBuilder
       * alone is enough to make this true.
       */
      public boolean hasTlsParams() {
         return this.tlsParamsBuilder_ != null || this.tlsParams_ != null;
      }

      /**
       * Reads from whichever holder is live, substituting the default instance when field 1 is
       * absent.
       */
      public TlsParameters getTlsParams() {
         if (this.tlsParamsBuilder_ == null) {
            return this.tlsParams_ == null ? TlsParameters.getDefaultInstance() : this.tlsParams_;
         } else {
            return (TlsParameters)this.tlsParamsBuilder_.getMessage();
         }
      }

      /**
       * Replaces field 1; null is rejected on the plain path, while the field builder path hands
       * the value to setMessage.
       */
      public CommonTlsContext.Builder setTlsParams(TlsParameters value) {
         if (this.tlsParamsBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.tlsParams_ = value;
            this.onChanged();
         } else {
            this.tlsParamsBuilder_.setMessage(value);
         }

         return this;
      }

      /**
       * builderForValue is built immediately, so its later edits are not seen here.
       */
      public CommonTlsContext.Builder setTlsParams(TlsParameters.Builder builderForValue) {
         if (this.tlsParamsBuilder_ == null) {
            this.tlsParams_ = builderForValue.build();
            this.onChanged();
         } else {
            this.tlsParamsBuilder_.setMessage(builderForValue.build());
         }

         return this;
      }

      /**
       * Merges value into an existing tlsParams field by field, or stores it as is when absent.
       */
      public CommonTlsContext.Builder mergeTlsParams(TlsParameters value) {
         if (this.tlsParamsBuilder_ == null) {
            if (this.tlsParams_ != null) {
               // newBuilder(existing).mergeFrom(value) yields a new merged message rather than
               // altering the stored one.
               this.tlsParams_ = TlsParameters.newBuilder(this.tlsParams_).mergeFrom(value).buildPartial();
            } else {
               this.tlsParams_ = value;
            }

            this.onChanged();
         } else {
            this.tlsParamsBuilder_.mergeFrom(value);
         }

         return this;
      }

      /**
       * Makes field 1 absent and drops its field builder, so nested builders handed out before no
       * longer feed into this one.
       */
      public CommonTlsContext.Builder clearTlsParams() {
         if (this.tlsParamsBuilder_ == null) {
            this.tlsParams_ = null;
            this.onChanged();
         } else {
            this.tlsParams_ = null;
            this.tlsParamsBuilder_ = null;
         }

         return this;
      }

      /**
       * Hands out a nested builder whose edits flow into this builder; field 1 counts as present
       * from then on.
       */
      public TlsParameters.Builder getTlsParamsBuilder() {
         this.onChanged();
         return (TlsParameters.Builder)this.getTlsParamsFieldBuilder().getBuilder();
      }

      /**
       * Read-only view that avoids building: the field builder's current state, else the plain
       * value or the default instance.
       */
      public TlsParametersOrBuilder getTlsParamsOrBuilder() {
         if (this.tlsParamsBuilder_ != null) {
            return (TlsParametersOrBuilder)this.tlsParamsBuilder_.getMessageOrBuilder();
         } else {
            return this.tlsParams_ == null ? TlsParameters.getDefaultInstance() : this.tlsParams_;
         }
      }

      /**
       * Switches field 1 to builder mode on first call, seeding it with the current value or the
       * default instance, then clears the plain slot so the field builder is the only holder.
       */
      private SingleFieldBuilderV3<TlsParameters, TlsParameters.Builder, TlsParametersOrBuilder> getTlsParamsFieldBuilder() {
         if (this.tlsParamsBuilder_ == null) {
            this.tlsParamsBuilder_ = new SingleFieldBuilderV3(this.getTlsParams(), this.getParentForChildren(), this.isClean());
            this.tlsParams_ = null;
         }

         return this.tlsParamsBuilder_;
      }

      /**
       * Read-only view of the current entries from whichever holder is live.
       */
      public List<TlsCertificate> getTlsCertificatesList() {
         return this.tlsCertificatesBuilder_ == null ? Collections.unmodifiableList(this.tlsCertificates_) : this.tlsCertificatesBuilder_.getMessageList();
      }

      /**
       * Counts entries in the live holder.
       */
      public int getTlsCertificatesCount() {
         return this.tlsCertificatesBuilder_ == null ? this.tlsCertificates_.size() : this.tlsCertificatesBuilder_.getCount();
      }

      public TlsCertificate getTlsCertificates(int index) {
         return this.tlsCertificatesBuilder_ == null ? (TlsCertificate)this.tlsCertificates_.get(index) : (TlsCertificate)this.tlsCertificatesBuilder_.getMessage(index);
      }

      /**
       * Replaces the entry at index after making the list owned; an index outside 0..count-1
       * throws from List.set.
       */
      public CommonTlsContext.Builder setTlsCertificates(int index, TlsCertificate value) {
         if (this.tlsCertificatesBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureTlsCertificatesIsMutable();
            this.tlsCertificates_.set(index, value);
            this.onChanged();
         } else {
            this.tlsCertificatesBuilder_.setMessage(index, value);
         }

         return this;
      }

      /**
       * Stores a snapshot built from builderForValue at the given index.
       */
      public CommonTlsContext.Builder setTlsCertificates(int index, TlsCertificate.Builder builderForValue) {
         if (this.tlsCertificatesBuilder_ == null) {
            this.ensureTlsCertificatesIsMutable();
            this.tlsCertificates_.set(index, builderForValue.build());
            this.onChanged();
         } else {
            this.tlsCertificatesBuilder_.setMessage(index, builderForValue.build());
         }

         return this;
      }

      /**
       * Appends after copying the list if it is not yet owned; null is rejected on the plain path.
       */
      public CommonTlsContext.Builder addTlsCertificates(TlsCertificate value) {
         if (this.tlsCertificatesBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureTlsCertificatesIsMutable();
            this.tlsCertificates_.add(value);
            this.onChanged();
         } else {
            this.tlsCertificatesBuilder_.addMessage(value);
         }

         return this;
      }

      /**
       * Inserts at index and shifts later entries up; index may equal the count, which appends.
       */
      public CommonTlsContext.Builder addTlsCertificates(int index, TlsCertificate value) {
         if (this.tlsCertificatesBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureTlsCertificatesIsMutable();
            this.tlsCertificates_.add(index, value);
            this.onChanged();
         } else {
            this.tlsCertificatesBuilder_.addMessage(index, value);
         }

         return this;
      }

      public CommonTlsContext.Builder addTlsCertificates(TlsCertificate.Builder builderForValue) {
         if (this.tlsCertificatesBuilder_ == null) {
            this.ensureTlsCertificatesIsMutable();
            this.tlsCertificates_.add(builderForValue.build());
            this.onChanged();
         } else {
            this.tlsCertificatesBuilder_.addMessage(builderForValue.build());
         }

         return this;
      }

      public CommonTlsContext.Builder addTlsCertificates(int index, TlsCertificate.Builder builderForValue) {
         if (this.tlsCertificatesBuilder_ == null) {
            this.ensureTlsCertificatesIsMutable();
            this.tlsCertificates_.add(index, builderForValue.build());
            this.onChanged();
         } else {
            this.tlsCertificatesBuilder_.addMessage(index, builderForValue.build());
         }

         return this;
      }

      /**
       * Appends every element of values in iteration order; AbstractMessageLite.Builder.addAll
       * rejects null elements.
       */
      public CommonTlsContext.Builder addAllTlsCertificates(Iterable<? extends TlsCertificate> values) {
         if (this.tlsCertificatesBuilder_ == null) {
            this.ensureTlsCertificatesIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.tlsCertificates_);
            this.onChanged();
         } else {
            this.tlsCertificatesBuilder_.addAllMessages(values);
         }

         return this;
      }

      /**
       * Empties the field: the plain path reverts to the shared empty list and clears bit 1, the
       * field builder path empties the field builder.
       */
      public CommonTlsContext.Builder clearTlsCertificates() {
         if (this.tlsCertificatesBuilder_ == null) {
            this.tlsCertificates_ = Collections.emptyList();
            this.bitField0_ &= -2;
            this.onChanged();
         } else {
            this.tlsCertificatesBuilder_.clear();
         }

         return this;
      }

      /**
       * Removes the entry at index and shifts later ones down.
       */
      public CommonTlsContext.Builder removeTlsCertificates(int index) {
         if (this.tlsCertificatesBuilder_ == null) {
            this.ensureTlsCertificatesIsMutable();
            this.tlsCertificates_.remove(index);
            this.onChanged();
         } else {
            this.tlsCertificatesBuilder_.remove(index);
         }

         return this;
      }

      /**
       * Switches the list to field-builder mode and returns a mutable builder for the entry at
       * index.
       */
      public TlsCertificate.Builder getTlsCertificatesBuilder(int index) {
         return (TlsCertificate.Builder)this.getTlsCertificatesFieldBuilder().getBuilder(index);
      }

      public TlsCertificateOrBuilder getTlsCertificatesOrBuilder(int index) {
         return this.tlsCertificatesBuilder_ == null ? (TlsCertificateOrBuilder)this.tlsCertificates_.get(index) : (TlsCertificateOrBuilder)this.tlsCertificatesBuilder_.getMessageOrBuilder(index);
      }

      /**
       * View that reflects nested builder edits in field-builder mode, or the plain list
       * otherwise.
       */
      public List<? extends TlsCertificateOrBuilder> getTlsCertificatesOrBuilderList() {
         return this.tlsCertificatesBuilder_ != null ? this.tlsCertificatesBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.tlsCertificates_);
      }

      /**
       * Appends a new entry seeded from the default instance and returns its builder for editing
       * in place.
       */
      public TlsCertificate.Builder addTlsCertificatesBuilder() {
         return (TlsCertificate.Builder)this.getTlsCertificatesFieldBuilder().addBuilder(TlsCertificate.getDefaultInstance());
      }

      public TlsCertificate.Builder addTlsCertificatesBuilder(int index) {
         return (TlsCertificate.Builder)this.getTlsCertificatesFieldBuilder().addBuilder(index, TlsCertificate.getDefaultInstance());
      }

      /**
       * Builders for every entry; calling this forces field-builder mode.
       */
      public List<TlsCertificate.Builder> getTlsCertificatesBuilderList() {
         return this.getTlsCertificatesFieldBuilder().getBuilderList();
      }

      /**
       * Moves the plain list into a RepeatedFieldBuilderV3, passing bit 1 so it knows whether it
       * may edit that list in place or must copy it first; the plain slot is then nulled.
       */
      private RepeatedFieldBuilderV3<TlsCertificate, TlsCertificate.Builder, TlsCertificateOrBuilder> getTlsCertificatesFieldBuilder() {
         if (this.tlsCertificatesBuilder_ == null) {
            this.tlsCertificatesBuilder_ = new RepeatedFieldBuilderV3(this.tlsCertificates_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
            this.tlsCertificates_ = null;
         }

         return this.tlsCertificatesBuilder_;
      }

      /**
       * Oneof presence: true only while case 3 is active.
       */
      public boolean hasValidationContext() {
         return this.validationContextTypeCase_ == 3;
      }

      /**
       * Returns the member from the live holder when case 3 is active, else the default instance.
       */
      public CertificateValidationContext getValidationContext() {
         if (this.validationContextBuilder_ == null) {
            return this.validationContextTypeCase_ == 3 ? (CertificateValidationContext)this.validationContextType_ : CertificateValidationContext.getDefaultInstance();
         } else {
            return this.validationContextTypeCase_ == 3 ? (CertificateValidationContext)this.validationContextBuilder_.getMessage() : CertificateValidationContext.getDefaultInstance();
         }
      }

      /**
       * Makes case 3 active with value, replacing whichever member was active before.
       */
      public CommonTlsContext.Builder setValidationContext(CertificateValidationContext value) {
         if (this.validationContextBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.validationContextType_ = value;
            this.onChanged();
         } else {
            this.validationContextBuilder_.setMessage(value);
         }

         // The case is set after the value on both paths, so slot and case agree when the method
         // returns.
         this.validationContextTypeCase_ = 3;
         return this;
      }

      /**
       * Stores a snapshot built from builderForValue and makes case 3 active.
       */
      public CommonTlsContext.Builder setValidationContext(CertificateValidationContext.Builder builderForValue) {
         if (this.validationContextBuilder_ == null) {
            this.validationContextType_ = builderForValue.build();
            this.onChanged();
         } else {
            this.validationContextBuilder_.setMessage(builderForValue.build());
         }

         this.validationContextTypeCase_ = 3;
         return this;
      }

      /**
       * If case 3 is active with a non-default value, value is merged into it; otherwise value
       * replaces the current member. With a field builder, a different active case is replaced
       * through setMessage rather than merged.
       */
      public CommonTlsContext.Builder mergeValidationContext(CertificateValidationContext value) {
         if (this.validationContextBuilder_ == null) {
            if (this.validationContextTypeCase_ == 3 && this.validationContextType_ != CertificateValidationContext.getDefaultInstance()) {
               this.validationContextType_ = CertificateValidationContext.newBuilder((CertificateValidationContext)this.validationContextType_).mergeFrom(value).buildPartial();
            } else {
               this.validationContextType_ = value;
            }

            this.onChanged();
         } else if (this.validationContextTypeCase_ == 3) {
            this.validationContextBuilder_.mergeFrom(value);
         } else {
            this.validationContextBuilder_.setMessage(value);
         }

         this.validationContextTypeCase_ = 3;
         return this;
      }

      /**
       * Unsets the oneof only when case 3 is active, leaving other members alone; an existing
       * field-3 builder is emptied either way.
       */
      public CommonTlsContext.Builder clearValidationContext() {
         if (this.validationContextBuilder_ == null) {
            if (this.validationContextTypeCase_ == 3) {
               this.validationContextTypeCase_ = 0;
               this.validationContextType_ = null;
               this.onChanged();
            }
         } else {
            if (this.validationContextTypeCase_ == 3) {
               this.validationContextTypeCase_ = 0;
               this.validationContextType_ = null;
            }

            this.validationContextBuilder_.clear();
         }

         return this;
      }

      /**
       * Returns the field-3 nested builder; obtaining it makes case 3 active.
       */
      public CertificateValidationContext.Builder getValidationContextBuilder() {
         return (CertificateValidationContext.Builder)this.getValidationContextFieldBuilder().getBuilder();
      }

      /**
       * Read-only view: the field builder's state while case 3 is active and a builder exists,
       * else the plain value or the default instance.
       */
      public CertificateValidationContextOrBuilder getValidationContextOrBuilder() {
         if (this.validationContextTypeCase_ == 3 && this.validationContextBuilder_ != null) {
            return (CertificateValidationContextOrBuilder)this.validationContextBuilder_.getMessageOrBuilder();
         } else {
            return this.validationContextTypeCase_ == 3 ? (CertificateValidationContext)this.validationContextType_ : CertificateValidationContext.getDefaultInstance();
         }
      }

      /**
       * Creates the field-3 builder on first use, seeded from the current value when case 3 is
       * active and otherwise from the default instance, which discards any other member. Every
       * call makes case 3 active.
       */
      private SingleFieldBuilderV3<CertificateValidationContext, CertificateValidationContext.Builder, CertificateValidationContextOrBuilder> getValidationContextFieldBuilder() {
         if (this.validationContextBuilder_ == null) {
            if (!(this.validationContextTypeCase_ == 3)) {
               this.validationContextType_ = CertificateValidationContext.getDefaultInstance();
            }

            this.validationContextBuilder_ = new SingleFieldBuilderV3((CertificateValidationContext)this.validationContextType_, this.getParentForChildren(), this.isClean());
            this.validationContextType_ = null;
         }

         this.validationContextTypeCase_ = 3;
         this.onChanged();
         return this.validationContextBuilder_;
      }

      /**
       * Case 7 counterpart of the field-3 methods, holding an SdsSecretConfig in the shared oneof
       * slot.
       */
      public boolean hasValidationContextSdsSecretConfig() {
         return this.validationContextTypeCase_ == 7;
      }

      public SdsSecretConfig getValidationContextSdsSecretConfig() {
         if (this.validationContextSdsSecretConfigBuilder_ == null) {
            return this.validationContextTypeCase_ == 7 ? (SdsSecretConfig)this.validationContextType_ : SdsSecretConfig.getDefaultInstance();
         } else {
            return this.validationContextTypeCase_ == 7 ? (SdsSecretConfig)this.validationContextSdsSecretConfigBuilder_.getMessage() : SdsSecretConfig.getDefaultInstance();
         }
      }

      /**
       * Makes case 7 active with value; null is rejected on the plain path.
       */
      public CommonTlsContext.Builder setValidationContextSdsSecretConfig(SdsSecretConfig value) {
         if (this.validationContextSdsSecretConfigBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.validationContextType_ = value;
            this.onChanged();
         } else {
            this.validationContextSdsSecretConfigBuilder_.setMessage(value);
         }

         this.validationContextTypeCase_ = 7;
         return this;
      }

      /**
       * Stores a snapshot of builderForValue and makes case 7 active.
       */
      public CommonTlsContext.Builder setValidationContextSdsSecretConfig(SdsSecretConfig.Builder builderForValue) {
         if (this.validationContextSdsSecretConfigBuilder_ == null) {
            this.validationContextType_ = builderForValue.build();
            this.onChanged();
         } else {
            this.validationContextSdsSecretConfigBuilder_.setMessage(builderForValue.build());
         }

         this.validationContextTypeCase_ = 7;
         return this;
      }

      /**
       * Merges into an active, non-default case-7 value; otherwise value replaces the current
       * oneof member.
       */
      public CommonTlsContext.Builder mergeValidationContextSdsSecretConfig(SdsSecretConfig value) {
         if (this.validationContextSdsSecretConfigBuilder_ == null) {
            if (this.validationContextTypeCase_ == 7 && this.validationContextType_ != SdsSecretConfig.getDefaultInstance()) {
               this.validationContextType_ = SdsSecretConfig.newBuilder((SdsSecretConfig)this.validationContextType_).mergeFrom(value).buildPartial();
            } else {
               this.validationContextType_ = value;
            }

            this.onChanged();
         } else if (this.validationContextTypeCase_ == 7) {
            this.validationContextSdsSecretConfigBuilder_.mergeFrom(value);
         } else {
            this.validationContextSdsSecretConfigBuilder_.setMessage(value);
         }

         this.validationContextTypeCase_ = 7;
         return this;
      }

      /**
       * Unsets the oneof only if case 7 is active; an existing field-7 builder is emptied
       * regardless.
       */
      public CommonTlsContext.Builder clearValidationContextSdsSecretConfig() {
         if (this.validationContextSdsSecretConfigBuilder_ == null) {
            if (this.validationContextTypeCase_ == 7) {
               this.validationContextTypeCase_ = 0;
               this.validationContextType_ = null;
               this.onChanged();
            }
         } else {
            if (this.validationContextTypeCase_ == 7) {
               this.validationContextTypeCase_ = 0;
               this.validationContextType_ = null;
            }

            this.validationContextSdsSecretConfigBuilder_.clear();
         }

         return this;
      }

      /**
       * Returns the field-7 nested builder; obtaining it makes case 7 active.
       */
      public SdsSecretConfig.Builder getValidationContextSdsSecretConfigBuilder() {
         return (SdsSecretConfig.Builder)this.getValidationContextSdsSecretConfigFieldBuilder().getBuilder();
      }

      public SdsSecretConfigOrBuilder getValidationContextSdsSecretConfigOrBuilder() {
         if (this.validationContextTypeCase_ == 7 && this.validationContextSdsSecretConfigBuilder_ != null) {
            return (SdsSecretConfigOrBuilder)this.validationContextSdsSecretConfigBuilder_.getMessageOrBuilder();
         } else {
            return this.validationContextTypeCase_ == 7 ? (SdsSecretConfig)this.validationContextType_ : SdsSecretConfig.getDefaultInstance();
         }
      }

      /**
       * Seeds the field-7 builder from the current value when case 7 is active, else from the
       * default instance, discarding any other member; every call makes case 7 active.
       */
      private SingleFieldBuilderV3<SdsSecretConfig, SdsSecretConfig.Builder, SdsSecretConfigOrBuilder> getValidationContextSdsSecretConfigFieldBuilder() {
         if (this.validationContextSdsSecretConfigBuilder_ == null) {
            if (!(this.validationContextTypeCase_ == 7)) {
               this.validationContextType_ = SdsSecretConfig.getDefaultInstance();
            }

            this.validationContextSdsSecretConfigBuilder_ = new SingleFieldBuilderV3((SdsSecretConfig)this.validationContextType_, this.getParentForChildren(), this.isClean());
            this.validationContextType_ = null;
         }

         this.validationContextTypeCase_ = 7;
         this.onChanged();
         return this.validationContextSdsSecretConfigBuilder_;
      }

      /**
       * Case 8 counterpart, holding a CombinedCertificateValidationContext in the shared oneof
       * slot.
       */
      public boolean hasCombinedValidationContext() {
         return this.validationContextTypeCase_ == 8;
      }

      public CommonTlsContext.CombinedCertificateValidationContext getCombinedValidationContext() {
         if (this.combinedValidationContextBuilder_ == null) {
            return this.validationContextTypeCase_ == 8 ? (CommonTlsContext.CombinedCertificateValidationContext)this.validationContextType_ : CommonTlsContext.CombinedCertificateValidationContext.getDefaultInstance();
         } else {
            return this.validationContextTypeCase_ == 8 ? (CommonTlsContext.CombinedCertificateValidationContext)this.combinedValidationContextBuilder_.getMessage() : CommonTlsContext.CombinedCertificateValidationContext.getDefaultInstance();
         }
      }

      /**
       * Makes case 8 active with value; null is rejected on the plain path.
       */
      public CommonTlsContext.Builder setCombinedValidationContext(CommonTlsContext.CombinedCertificateValidationContext value) {
         if (this.combinedValidationContextBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.validationContextType_ = value;
            this.onChanged();
         } else {
            this.combinedValidationContextBuilder_.setMessage(value);
         }

         this.validationContextTypeCase_ = 8;
         return this;
      }

      /**
       * Stores a snapshot of builderForValue and makes case 8 active.
       */
      public CommonTlsContext.Builder setCombinedValidationContext(CommonTlsContext.CombinedCertificateValidationContext.Builder builderForValue) {
         if (this.combinedValidationContextBuilder_ == null) {
            this.validationContextType_ = builderForValue.build();
            this.onChanged();
         } else {
            this.combinedValidationContextBuilder_.setMessage(builderForValue.build());
         }

         this.validationContextTypeCase_ = 8;
         return this;
      }

      /**
       * Merges into an active, non-default case-8 value, so both of its subfields combine;
       * otherwise value replaces the current oneof member.
       */
      public CommonTlsContext.Builder mergeCombinedValidationContext(CommonTlsContext.CombinedCertificateValidationContext value) {
         if (this.combinedValidationContextBuilder_ == null) {
            if (this.validationContextTypeCase_ == 8 && this.validationContextType_ != CommonTlsContext.CombinedCertificateValidationContext.getDefaultInstance()) {
               this.validationContextType_ = CommonTlsContext.CombinedCertificateValidationContext.newBuilder((CommonTlsContext.CombinedCertificateValidationContext)this.validationContextType_).mergeFrom(value).buildPartial();
            } else {
               this.validationContextType_ = value;
            }

            this.onChanged();
         } else if (this.validationContextTypeCase_ == 8) {
            this.combinedValidationContextBuilder_.mergeFrom(value);
         } else {
            this.combinedValidationContextBuilder_.setMessage(value);
         }

         this.validationContextTypeCase_ = 8;
         return this;
      }

      /**
       * Unsets the oneof only if case 8 is active; an existing field-8 builder is emptied
       * regardless.
       */
      public CommonTlsContext.Builder clearCombinedValidationContext() {
         if (this.combinedValidationContextBuilder_ == null) {
            if (this.validationContextTypeCase_ == 8) {
               this.validationContextTypeCase_ = 0;
               this.validationContextType_ = null;
               this.onChanged();
            }
         } else {
            if (this.validationContextTypeCase_ == 8) {
               this.validationContextTypeCase_ = 0;
               this.validationContextType_ = null;
            }

            this.combinedValidationContextBuilder_.clear();
         }

         return this;
      }

      /**
       * Returns the field-8 nested builder; obtaining it makes case 8 active.
       */
      public CommonTlsContext.CombinedCertificateValidationContext.Builder getCombinedValidationContextBuilder() {
         return (CommonTlsContext.CombinedCertificateValidationContext.Builder)this.getCombinedValidationContextFieldBuilder().getBuilder();
      }

      public CommonTlsContext.CombinedCertificateValidationContextOrBuilder getCombinedValidationContextOrBuilder() {
         if (this.validationContextTypeCase_ == 8 && this.combinedValidationContextBuilder_ != null) {
            return (CommonTlsContext.CombinedCertificateValidationContextOrBuilder)this.combinedValidationContextBuilder_.getMessageOrBuilder();
         } else {
            return this.validationContextTypeCase_ == 8 ? (CommonTlsContext.CombinedCertificateValidationContext)this.validationContextType_ : CommonTlsContext.CombinedCertificateValidationContext.getDefaultInstance();
         }
      }

      /**
       * Seeds the field-8 builder from the current value when case 8 is active, else from the
       * default instance, discarding any other member; every call makes case 8 active.
       */
      private SingleFieldBuilderV3<CommonTlsContext.CombinedCertificateValidationContext, CommonTlsContext.CombinedCertificateValidationContext.Builder, CommonTlsContext.CombinedCertificateValidationContextOrBuilder> getCombinedValidationContextFieldBuilder() {
         if (this.combinedValidationContextBuilder_ == null) {
            if (!(this.validationContextTypeCase_ == 8)) {
               this.validationContextType_ = CommonTlsContext.CombinedCertificateValidationContext.getDefaultInstance();
            }

            this.combinedValidationContextBuilder_ = new SingleFieldBuilderV3((CommonTlsContext.CombinedCertificateValidationContext)this.validationContextType_, this.getParentForChildren(), this.isClean());
            this.validationContextType_ = null;
         }

         this.validationContextTypeCase_ = 8;
         this.onChanged();
         return this.combinedValidationContextBuilder_;
      }

      /**
       * Read-only view of the SdsSecretConfig entries from whichever holder is live.
       */
      public List<SdsSecretConfig> getTlsCertificateSdsSecretConfigsList() {
         return this.tlsCertificateSdsSecretConfigsBuilder_ == null ? Collections.unmodifiableList(this.tlsCertificateSdsSecretConfigs_) : this.tlsCertificateSdsSecretConfigsBuilder_.getMessageList();
      }

      public int getTlsCertificateSdsSecretConfigsCount() {
         return this.tlsCertificateSdsSecretConfigsBuilder_ == null ? this.tlsCertificateSdsSecretConfigs_.size() : this.tlsCertificateSdsSecretConfigsBuilder_.getCount();
      }

      public SdsSecretConfig getTlsCertificateSdsSecretConfigs(int index) {
         return this.tlsCertificateSdsSecretConfigsBuilder_ == null ? (SdsSecretConfig)this.tlsCertificateSdsSecretConfigs_.get(index) : (SdsSecretConfig)this.tlsCertificateSdsSecretConfigsBuilder_.getMessage(index);
      }

      /**
       * Same list operations as for tlsCertificates, with bit 2 as the ownership flag; an index
       * outside 0..count-1 throws.
       */
      public CommonTlsContext.Builder setTlsCertificateSdsSecretConfigs(int index, SdsSecretConfig value) {
         if (this.tlsCertificateSdsSecretConfigsBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureTlsCertificateSdsSecretConfigsIsMutable();
            this.tlsCertificateSdsSecretConfigs_.set(index, value);
            this.onChanged();
         } else {
            this.tlsCertificateSdsSecretConfigsBuilder_.setMessage(index, value);
         }

         return this;
      }

      public CommonTlsContext.Builder setTlsCertificateSdsSecretConfigs(int index, SdsSecretConfig.Builder builderForValue) {
         if (this.tlsCertificateSdsSecretConfigsBuilder_ == null) {
            this.ensureTlsCertificateSdsSecretConfigsIsMutable();
            this.tlsCertificateSdsSecretConfigs_.set(index, builderForValue.build());
            this.onChanged();
         } else {
            this.tlsCertificateSdsSecretConfigsBuilder_.setMessage(index, builderForValue.build());
         }

         return this;
      }

      /**
       * Appends one config after the copy-on-write step; null is rejected on the plain path.
       */
      public CommonTlsContext.Builder addTlsCertificateSdsSecretConfigs(SdsSecretConfig value) {
         if (this.tlsCertificateSdsSecretConfigsBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureTlsCertificateSdsSecretConfigsIsMutable();
            this.tlsCertificateSdsSecretConfigs_.add(value);
            this.onChanged();
         } else {
            this.tlsCertificateSdsSecretConfigsBuilder_.addMessage(value);
         }

         return this;
      }

      /**
       * Inserts at index and shifts later entries up.
       */
      public CommonTlsContext.Builder addTlsCertificateSdsSecretConfigs(int index, SdsSecretConfig value) {
         if (this.tlsCertificateSdsSecretConfigsBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureTlsCertificateSdsSecretConfigsIsMutable();
            this.tlsCertificateSdsSecretConfigs_.add(index, value);
            this.onChanged();
         } else {
            this.tlsCertificateSdsSecretConfigsBuilder_.addMessage(index, value);
         }

         return this;
      }

      public CommonTlsContext.Builder addTlsCertificateSdsSecretConfigs(SdsSecretConfig.Builder builderForValue) {
         if (this.tlsCertificateSdsSecretConfigsBuilder_ == null) {
            this.ensureTlsCertificateSdsSecretConfigsIsMutable();
            this.tlsCertificateSdsSecretConfigs_.add(builderForValue.build());
            this.onChanged();
         } else {
            this.tlsCertificateSdsSecretConfigsBuilder_.addMessage(builderForValue.build());
         }

         return this;
      }

      public CommonTlsContext.Builder addTlsCertificateSdsSecretConfigs(int index, SdsSecretConfig.Builder builderForValue) {
         if (this.tlsCertificateSdsSecretConfigsBuilder_ == null) {
            this.ensureTlsCertificateSdsSecretConfigsIsMutable();
            this.tlsCertificateSdsSecretConfigs_.add(index, builderForValue.build());
            this.onChanged();
         } else {
            this.tlsCertificateSdsSecretConfigsBuilder_.addMessage(index, builderForValue.build());
         }

         return this;
      }

      /**
       * Appends every element in iteration order; null elements are rejected by
       * AbstractMessageLite.Builder.addAll.
       */
      public CommonTlsContext.Builder addAllTlsCertificateSdsSecretConfigs(Iterable<? extends SdsSecretConfig> values) {
         if (this.tlsCertificateSdsSecretConfigsBuilder_ == null) {
            this.ensureTlsCertificateSdsSecretConfigsIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.tlsCertificateSdsSecretConfigs_);
            this.onChanged();
         } else {
            this.tlsCertificateSdsSecretConfigsBuilder_.addAllMessages(values);
         }

         return this;
      }

      /**
       * Reverts to the shared empty list and clears bit 2, or empties the field builder.
       */
      public CommonTlsContext.Builder clearTlsCertificateSdsSecretConfigs() {
         if (this.tlsCertificateSdsSecretConfigsBuilder_ == null) {
            this.tlsCertificateSdsSecretConfigs_ = Collections.emptyList();
            this.bitField0_ &= -3;
            this.onChanged();
         } else {
            this.tlsCertificateSdsSecretConfigsBuilder_.clear();
         }

         return this;
      }

      /**
       * Removes the entry at index and shifts later ones down.
       */
      public CommonTlsContext.Builder removeTlsCertificateSdsSecretConfigs(int index) {
         if (this.tlsCertificateSdsSecretConfigsBuilder_ == null) {
            this.ensureTlsCertificateSdsSecretConfigsIsMutable();
            this.tlsCertificateSdsSecretConfigs_.remove(index);
            this.onChanged();
         } else {
            this.tlsCertificateSdsSecretConfigsBuilder_.remove(index);
         }

         return this;
      }

      /**
       * Forces field-builder mode and returns the builder of the entry at index.
       */
      public SdsSecretConfig.Builder getTlsCertificateSdsSecretConfigsBuilder(int index) {
         return (SdsSecretConfig.Builder)this.getTlsCertificateSdsSecretConfigsFieldBuilder().getBuilder(index);
      }

      public SdsSecretConfigOrBuilder getTlsCertificateSdsSecretConfigsOrBuilder(int index) {
         return this.tlsCertificateSdsSecretConfigsBuilder_ == null ? (SdsSecretConfigOrBuilder)this.tlsCertificateSdsSecretConfigs_.get(index) : (SdsSecretConfigOrBuilder)this.tlsCertificateSdsSecretConfigsBuilder_.getMessageOrBuilder(index);
      }

      public List<? extends SdsSecretConfigOrBuilder> getTlsCertificateSdsSecretConfigsOrBuilderList() {
         return this.tlsCertificateSdsSecretConfigsBuilder_ != null ? this.tlsCertificateSdsSecretConfigsBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.tlsCertificateSdsSecretConfigs_);
      }

      /**
       * Appends an entry seeded from the default instance and returns its builder.
       */
      public SdsSecretConfig.Builder addTlsCertificateSdsSecretConfigsBuilder() {
         return (SdsSecretConfig.Builder)this.getTlsCertificateSdsSecretConfigsFieldBuilder().addBuilder(SdsSecretConfig.getDefaultInstance());
      }

      public SdsSecretConfig.Builder addTlsCertificateSdsSecretConfigsBuilder(int index) {
         return (SdsSecretConfig.Builder)this.getTlsCertificateSdsSecretConfigsFieldBuilder().addBuilder(index, SdsSecretConfig.getDefaultInstance());
      }

      public List<SdsSecretConfig.Builder> getTlsCertificateSdsSecretConfigsBuilderList() {
         return this.getTlsCertificateSdsSecretConfigsFieldBuilder().getBuilderList();
      }

      /**
       * Moves the plain list into a RepeatedFieldBuilderV3, passing bit 2 to say whether the list
       * is already a private copy, then nulls the plain slot.
       */
      private RepeatedFieldBuilderV3<SdsSecretConfig, SdsSecretConfig.Builder, SdsSecretConfigOrBuilder> getTlsCertificateSdsSecretConfigsFieldBuilder() {
         if (this.tlsCertificateSdsSecretConfigsBuilder_ == null) {
            this.tlsCertificateSdsSecretConfigsBuilder_ = new RepeatedFieldBuilderV3(this.tlsCertificateSdsSecretConfigs_, (this.bitField0_ & 2) != 0, this.getParentForChildren(), this.isClean());
            this.tlsCertificateSdsSecretConfigs_ = null;
         }

         return this.tlsCertificateSdsSecretConfigsBuilder_;
      }

      /**
       * Returns an unmodifiable view so callers cannot edit the builder's list directly.
       */
      public ProtocolStringList getAlpnProtocolsList() {
         return this.alpnProtocols_.getUnmodifiableView();
      }

      public int getAlpnProtocolsCount() {
         return this.alpnProtocols_.size();
      }

      /**
       * String form of the entry, decoded from UTF-8 if it was stored as a ByteString.
       */
      public String getAlpnProtocols(int index) {
         return (String)this.alpnProtocols_.get(index);
      }

      public ByteString getAlpnProtocolsBytes(int index) {
         return this.alpnProtocols_.getByteString(index);
      }

      /**
       * Replaces the entry at index; null is rejected before the list is copied.
       */
      public CommonTlsContext.Builder setAlpnProtocols(int index, String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.ensureAlpnProtocolsIsMutable();
            this.alpnProtocols_.set(index, value);
            this.onChanged();
            return this;
         }
      }

      /**
       * Appends one string; null is rejected before the copy-on-write step.
       */
      public CommonTlsContext.Builder addAlpnProtocols(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.ensureAlpnProtocolsIsMutable();
            this.alpnProtocols_.add(value);
            this.onChanged();
            return this;
         }
      }

      /**
       * Appends all values in iteration order after making the list owned;
       * AbstractMessageLite.Builder.addAll rejects null elements.
       */
      public CommonTlsContext.Builder addAllAlpnProtocols(Iterable<String> values) {
         this.ensureAlpnProtocolsIsMutable();
         AbstractMessageLite.Builder.addAll(values, this.alpnProtocols_);
         this.onChanged();
         return this;
      }

      /**
       * Reverts to the shared empty list and clears bit 4, so the next add copies it first.
       */
      public CommonTlsContext.Builder clearAlpnProtocols() {
         this.alpnProtocols_ = LazyStringArrayList.EMPTY;
         this.bitField0_ &= -5;
         this.onChanged();
         return this;
      }

      /**
       * Appends raw bytes only after checkByteStringIsUtf8 confirms they are valid UTF-8, so the
       * entry can later be read back as a String.
       */
      public CommonTlsContext.Builder addAlpnProtocolsBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.ensureAlpnProtocolsIsMutable();
            this.alpnProtocols_.add(value);
            this.onChanged();
            return this;
         }
      }

      /**
       * These two narrow the return type of the superclass unknown-field methods so calls can be
       * chained.
       */
      public final CommonTlsContext.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return (CommonTlsContext.Builder)super.setUnknownFields(unknownFields);
      }

      public final CommonTlsContext.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return (CommonTlsContext.Builder)super.mergeUnknownFields(unknownFields);
      }
   }
}
