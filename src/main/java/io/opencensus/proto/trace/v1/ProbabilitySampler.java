/*
 * Holds one double sampling probability as a protobuf message, written to and read from the wire
 * as field 1 with tag 9, a fixed 64-bit value. The nested builder b_2 holds a mutable value, and
 * buildPartial copies that value into a new message. Parsing goes through PARSER, which calls the
 * stream constructor. Builder merges go through c, which copies only a nonzero probability and
 * appends unknown fields. Serialized size and hash code are cached on each instance, so both
 * depend on the field not changing after construction.
 */
package io.opencensus.proto.trace.v1;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class ProbabilitySampler extends GeneratedMessageV3 implements MessageOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Zero is the proto3 default, so a probability of 0.0 is never put on the wire and cannot be
     * told apart from an unset field.
     */
    private double samplingProbability;
    /**
     * -1 means not yet computed, 1 means true and 0 means false; the first call to isInitialized
     * stores 1.
     */
    private byte memoizedIsInitialized;
    public static final ProbabilitySampler DEFAULT_INSTANCE;
    public static final Parser<ProbabilitySampler> PARSER;

    /**
     * Used by buildPartial, which assigns the probability after this constructor returns.
     */
    public ProbabilitySampler(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Backs DEFAULT_INSTANCE and is the first step of the parsing constructor, so a parsed message
     * starts at 0.0.
     */
    private ProbabilitySampler() {
        this.memoizedIsInitialized = -1;
        this.samplingProbability = 0.0D;
    }

    public boolean isInitialized() {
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

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Following proto3 default rules, a message holding 0.0 and no unknown fields writes zero
        // bytes.
        if (samplingProbability != 0.0D) {
            output.writeDouble(1, this.samplingProbability);
        }
        // Unknown fields kept during parsing are written back out, so fields this class does not
        // know survive a round trip.
        unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
        // The base class starts memoizedSize at -1. For 0.5 the size is computed as 1 tag byte
        // plus 8 value bytes, giving 9.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (samplingProbability != 0.0D) {
                size += CodedOutputStream
                        .computeDoubleSize(1, this.samplingProbability);
            }

            size += unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ProbabilitySampler)) {
            return super.equals(obj);
        } else {
            ProbabilitySampler other = (ProbabilitySampler) obj;
            boolean result = true;
            // Compares bit patterns rather than using ==, so two NaN values count as equal, while
            // 0.0 and -0.0 count as unequal.
            result = result
                    && (Double.doubleToLongBits(this.getSamplingProbability()) == Double
                    .doubleToLongBits(
                            other.getSamplingProbability()));
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }
    }

    @Override
    public int hashCode() {
        // Zero is read as not yet computed, so a hash that happens to come out as 0 is worked out
        // again on every call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 41;
            hash = 19 * hash + zv.a_2.c.hashCode();
            // The constant 1 is the field number, mixed in ahead of that field's value.
            hash = 37 * hash + 1;
            // Internal.hashLong folds the 64-bit bit pattern of the double into an int.
            hash = 53 * hash + Internal
                    .hashLong(Double
                            .doubleToLongBits(this.getSamplingProbability()));
            hash = 29 * hash + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }
    }

    static {
        DEFAULT_INSTANCE = new ProbabilitySampler();
        // Delegates to the stream constructor; on bad input, the thrown exception carries the
        // partly read message.
        PARSER = new AbstractParser<ProbabilitySampler>() {
            public ProbabilitySampler parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ProbabilitySampler(input, extensionRegistry);
            }
        };
    }

    @Override
    public b_2 newBuilderForType() {
        // Takes a fresh builder from the default instance, whose toBuilder skips the merge step.
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public b_2 toBuilder() {
        b_2 builder = new b_2();
        // Merging the default instance would change nothing, so that merge is skipped.
        if (this != DEFAULT_INSTANCE) {
            builder.c(this);
        }
        return builder;
    }

    public b_2 newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        b_2 builder = new b_2(parent);
        return builder;
    }

    /**
     * Reads tags until tag 0, which marks the end of input, or until parseUnknownFieldProto3
     * returns false; a null registry is rejected before any reading.
     */
    public ProbabilitySampler(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while (!done) {
                    readField:
                    {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break readField;
                            // 9 is (1 << 3) | 1, meaning field 1 with wire type 1; when the field
                            // repeats, the last value read wins.
                            case 9:
                                // field 1, encoded as a 64-bit double
                                this.samplingProbability = input.readDouble();
                                continue;
                        }

                        // Any other tag, including field 1 sent with a different wire type, is
                        // kept in the unknown-field set.
                        if (!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching this message lets callers recover whatever was parsed before the
                // failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on both success and failure, so a partial message still has its unknown
                // fields set.
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }
    }

    public double getSamplingProbability() {
        return this.samplingProbability;
    }

    public Parser<ProbabilitySampler> getParserForType() {
        return PARSER;
    }

    public ProbabilitySampler getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
        return zv.a_2.d
                .ensureFieldAccessorsInitialized(ProbabilitySampler.class, b_2.class);
    }


    public UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }


    public static final class b_2 extends GeneratedMessageV3.Builder<b_2>
            implements MessageOrBuilder {
        /**
         * Public and mutable; buildPartial copies whatever value it holds at that moment.
         */
        public double samplingProbability;

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return zv.a_2.d
                    .ensureFieldAccessorsInitialized(ProbabilitySampler.class, b_2.class);
        }

        private b_2() {

        }

        public b_2(BuilderParent parent) {
            super(parent);
        }

        public b_2 clear() {
            super.clear();
            // Resets the field to the proto3 default after the base class has cleared the unknown
            // fields.
            this.samplingProbability = 0.0D;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return zv.a_2.c;
        }

        public ProbabilitySampler getDefaultInstanceForType() {
            return ProbabilitySampler.DEFAULT_INSTANCE;
        }

        public ProbabilitySampler build() {
            ProbabilitySampler result = this.buildPartial();
            // The new message's isInitialized stores and returns true on its first call, so this
            // check lets the result through.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        public ProbabilitySampler buildPartial() {
            ProbabilitySampler result = new ProbabilitySampler(this);
            // The builder keeps its own state, so it can be reused after a build.
            result.samplingProbability = this.samplingProbability;
            this.onBuilt();
            return result;
        }

        public b_2 clone() {
            return (b_2) super.clone();
        }

        public b_2 setField(Descriptors.FieldDescriptor field, Object value) {
            return (b_2) super.setField(field, value);
        }

        public b_2 clearField(Descriptors.FieldDescriptor field) {
            return (b_2) super.clearField(field);
        }

        public b_2 clearOneof(Descriptors.OneofDescriptor oneof) {
            return (b_2) super.clearOneof(oneof);
        }

        public b_2 setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (b_2) super.setRepeatedField(field, index, value);
        }

        public b_2 addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (b_2) super.addRepeatedField(field, value);
        }

        /**
         * A ProbabilitySampler takes the typed merge in c; any other message type takes the
         * reflective merge of the base class.
         */
        public b_2 mergeFrom(Message other) {
            if (other instanceof ProbabilitySampler) {
                this.c((ProbabilitySampler) other);
            } else {
                super.mergeFrom(other);
            }
            return this;
        }

        /**
         * A nonzero incoming value overwrites the builder's value, while zero leaves it alone. For
         * example, if the builder holds 0.25, merging 0.0 keeps 0.25 and merging 0.75 gives 0.75.
         */
        public void c(ProbabilitySampler other) {

            if (other == ProbabilitySampler.DEFAULT_INSTANCE) {
                return;
            } else {
                if (other.getSamplingProbability() != 0.0D) {
                    this.samplingProbability = other.getSamplingProbability();
                    this.onChanged();
                }

                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
            }
        }

        public boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message and then merges it. On failure, the partly read message is still
         * merged in the finally block before the exception is rethrown, so fields read before the
         * error stay in the builder.
         */
        public void e(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ProbabilitySampler parsedMessage = null;

            try {
                parsedMessage = (ProbabilitySampler) PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException ex) {
                parsedMessage = (ProbabilitySampler) ex.getUnfinishedMessage();
                // unwrapIOException returns the underlying IOException when the stream itself
                // failed; otherwise it returns the protocol exception.
                throw ex.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.c(parsedMessage);
                }

            }
        }

        public b_2 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            this.e(input, extensionRegistry);
            return this;
        }

        public final b_2 setUnknownFields(final UnknownFieldSet unknownFields) {
            // Uses the proto3 form of the base setter and casts the result back to this builder
            // type for chaining.
            return (b_2) super.setUnknownFieldsProto3(unknownFields);
        }

        public final b_2 mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return (b_2) super.mergeUnknownFields(unknownFields);
        }
    }
}
