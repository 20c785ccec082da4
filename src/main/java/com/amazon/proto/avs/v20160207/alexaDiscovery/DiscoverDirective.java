package com.amazon.proto.avs.v20160207.alexaDiscovery;

import com.amazon.proto.avs.v20160207.alexaDiscovery.DiscoverDirectivePayload.DiscoverDirectivePayloadProto;
import com.amazon.proto.avs.v20160207.alexaDiscovery.DiscoverDirectivePayload.DiscoverDirectivePayloadProtoOrBuilder;
import com.amazon.proto.avs.v20160207.header.DirectiveHeader;
import com.amazon.proto.avs.v20160207.header.DirectiveHeader.DirectiveHeaderProto;
import com.amazon.proto.avs.v20160207.header.DirectiveHeader.DirectiveHeaderProtoOrBuilder;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class DiscoverDirective {
    private static final Descriptors.Descriptor internal_static_alexaDiscovery_DiscoverDirectiveProto_Directive_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_alexaDiscovery_DiscoverDirectiveProto_Directive_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_alexaDiscovery_DiscoverDirectiveProto_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_alexaDiscovery_DiscoverDirectiveProto_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    private DiscoverDirective() {
    }

    static {
        Descriptors.FileDescriptor internalBuildGeneratedFileFrom = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n%alexaDiscoveryDiscoverDirective.proto\u0012\u000ealexaDiscovery\u001a\u0015directiveHeader.proto\u001a,alexaDiscoveryDiscoverDirectivePayload.proto\"\u00d8\u0001\n\u0016DiscoverDirectiveProto\u0012C\n\tdirective\u0018\u0001 \u0001(\u000b20.alexaDiscovery.DiscoverDirectiveProto.Directive\u001ay\n\tDirective\u0012>\n\u0007payload\u0018\u0002 \u0001(\u000b2-.alexaDiscovery.DiscoverDirectivePayloadProto\u0012,\n\u0006header\u0018\u0001 \u0001(\u000b2\u001c.header.DirectiveHeaderProtoBB\n-com.amazon.proto.avs.v20160207.alexaDiscoveryB\u0011DiscoverDirectiveb\u0006proto3"}, new Descriptors.FileDescriptor[]{DirectiveHeader.getDescriptor(), DiscoverDirectivePayload.getDescriptor()});
        descriptor = internalBuildGeneratedFileFrom;
        Descriptors.Descriptor protoDescriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_alexaDiscovery_DiscoverDirectiveProto_descriptor = protoDescriptor;
        internal_static_alexaDiscovery_DiscoverDirectiveProto_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(protoDescriptor, new String[]{"Directive"});
        Descriptors.Descriptor directiveDescriptor = protoDescriptor.getNestedTypes().get(0);
        internal_static_alexaDiscovery_DiscoverDirectiveProto_Directive_descriptor = directiveDescriptor;
        internal_static_alexaDiscovery_DiscoverDirectiveProto_Directive_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(directiveDescriptor, new String[]{"Payload", "Header"});
        DirectiveHeader.getDescriptor();
        DiscoverDirectivePayload.getDescriptor();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static final class DiscoverDirectiveProto extends GeneratedMessageV3 implements DiscoverDirectiveProtoOrBuilder {
        private static final DiscoverDirectiveProto DEFAULT_INSTANCE = new DiscoverDirectiveProto();
        public static final int DIRECTIVE_FIELD_NUMBER = 1;
        private static final Parser<DiscoverDirectiveProto> PARSER = new AbstractParser<DiscoverDirectiveProto>() {
            @Override
            public DiscoverDirectiveProto parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                Builder newBuilder = DiscoverDirectiveProto.newBuilder();
                try {
                    newBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                    return newBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(newBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(newBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(newBuilder.buildPartial());
                }
            }
        };
        private static final long serialVersionUID = 0;
        private Directive directive_;
        private byte memoizedIsInitialized = -1;

        private DiscoverDirectiveProto(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public static DiscoverDirectiveProto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return DiscoverDirective.internal_static_alexaDiscovery_DiscoverDirectiveProto_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(DiscoverDirectiveProto discoverDirectiveProto) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(discoverDirectiveProto);
        }

        public static Parser<DiscoverDirectiveProto> parser() {
            return PARSER;
        }

        @Override
        public boolean equals(final Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof DiscoverDirectiveProto)) {
                return super.equals(other);
            }
            DiscoverDirectiveProto discoverDirectiveProto = (DiscoverDirectiveProto) other;
            if (hasDirective() != discoverDirectiveProto.hasDirective()) {
                return false;
            }
            return (!hasDirective() || getDirective().equals(discoverDirectiveProto.getDirective())) && getUnknownFields().equals(discoverDirectiveProto.getUnknownFields());
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public Parser<DiscoverDirectiveProto> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int computeMessageSize = this.directive_ != null ? 0 + CodedOutputStream.computeMessageSize(1, getDirective()) : 0;
            int serializedSize = computeMessageSize + getUnknownFields().getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return DiscoverDirective.internal_static_alexaDiscovery_DiscoverDirectiveProto_fieldAccessorTable.ensureFieldAccessorsInitialized(DiscoverDirectiveProto.class, Builder.class);
        }

        @Override
        public DiscoverDirectiveProto getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Directive getDirective() {
            Directive directive = this.directive_;
            return directive == null ? Directive.getDefaultInstance() : directive;
        }

        @Override
        public DirectiveOrBuilder getDirectiveOrBuilder() {
            return getDirective();
        }

        @Override
        public boolean hasDirective() {
            return this.directive_ != null;
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hashCode = getDescriptor().hashCode() + 779;
            if (hasDirective()) {
                hashCode = (((hashCode * 37) + 1) * 53) + getDirective().hashCode();
            }
            int result = (hashCode * 29) + getUnknownFields().hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        @Override
        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            }
            if (memoized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(final GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        @Override
        protected Object newInstance(final GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new DiscoverDirectiveProto();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
            if (this.directive_ != null) {
                codedOutputStream.writeMessage(1, getDirective());
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        private DiscoverDirectiveProto() {
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DiscoverDirectiveProtoOrBuilder {
            private SingleFieldBuilderV3<Directive, Directive.Builder, DirectiveOrBuilder> directiveBuilder_;
            private Directive directive_;

            public static final Descriptors.Descriptor getDescriptor() {
                return DiscoverDirective.internal_static_alexaDiscovery_DiscoverDirectiveProto_descriptor;
            }

            private SingleFieldBuilderV3<Directive, Directive.Builder, DirectiveOrBuilder> getDirectiveFieldBuilder() {
                if (this.directiveBuilder_ == null) {
                    this.directiveBuilder_ = new SingleFieldBuilderV3<>(getDirective(), getParentForChildren(), isClean());
                    this.directive_ = null;
                }
                return this.directiveBuilder_;
            }

            private Builder() {
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
            }

            @Override
            public DiscoverDirectiveProto getDefaultInstanceForType() {
                return DiscoverDirectiveProto.getDefaultInstance();
            }

            @Override
            public final Builder setUnknownFields(final UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return DiscoverDirective.internal_static_alexaDiscovery_DiscoverDirectiveProto_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return DiscoverDirective.internal_static_alexaDiscovery_DiscoverDirectiveProto_fieldAccessorTable.ensureFieldAccessorsInitialized(DiscoverDirectiveProto.class, Builder.class);
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(final Descriptors.FieldDescriptor fieldDescriptor, final Object value) {
                return super.setField(fieldDescriptor, value);
            }

            @Override
            public Builder clearField(final Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(final Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setRepeatedField(final Descriptors.FieldDescriptor fieldDescriptor, final int index, final Object value) {
                return super.setRepeatedField(fieldDescriptor, index, value);
            }

            @Override
            public Builder addRepeatedField(final Descriptors.FieldDescriptor fieldDescriptor, final Object value) {
                return super.addRepeatedField(fieldDescriptor, value);
            }

            @Override
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public Builder mergeFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Objects.requireNonNull(extensionRegistryLite);
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 10) {
                                codedInputStream.readMessage(getDirectiveFieldBuilder().getBuilder(), extensionRegistryLite);
                            } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable e) {
                        onChanged();
                        throw e;
                    }
                }
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(final Message message) {
                if (message instanceof DiscoverDirectiveProto) {
                    return mergeFrom((DiscoverDirectiveProto) message);
                }
                super.mergeFrom(message);
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder clear() {
                super.clear();
                if (this.directiveBuilder_ == null) {
                    this.directive_ = null;
                } else {
                    this.directive_ = null;
                    this.directiveBuilder_ = null;
                }
                return this;
            }

            public Builder mergeFrom(final DiscoverDirectiveProto discoverDirectiveProto) {
                if (discoverDirectiveProto == DiscoverDirectiveProto.getDefaultInstance()) {
                    return this;
                }
                if (discoverDirectiveProto.hasDirective()) {
                    mergeDirective(discoverDirectiveProto.getDirective());
                }
                mergeUnknownFields(discoverDirectiveProto.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public boolean hasDirective() {
                return (this.directiveBuilder_ == null && this.directive_ == null) ? false : true;
            }

            @Override
            public Directive getDirective() {
                SingleFieldBuilderV3<Directive, Directive.Builder, DirectiveOrBuilder> directiveBuilder = this.directiveBuilder_;
                if (directiveBuilder == null) {
                    Directive directive = this.directive_;
                    return directive == null ? Directive.getDefaultInstance() : directive;
                }
                return directiveBuilder.getMessage();
            }

            public Builder setDirective(final Directive directive) {
                SingleFieldBuilderV3<Directive, Directive.Builder, DirectiveOrBuilder> directiveBuilder = this.directiveBuilder_;
                if (directiveBuilder == null) {
                    Objects.requireNonNull(directive);
                    this.directive_ = directive;
                    onChanged();
                } else {
                    directiveBuilder.setMessage(directive);
                }
                return this;
            }

            public Builder setDirective(final Directive.Builder builder) {
                SingleFieldBuilderV3<Directive, Directive.Builder, DirectiveOrBuilder> directiveBuilder = this.directiveBuilder_;
                if (directiveBuilder == null) {
                    this.directive_ = builder.build();
                    onChanged();
                } else {
                    directiveBuilder.setMessage(builder.build());
                }
                return this;
            }

            public Builder mergeDirective(final Directive directive) {
                SingleFieldBuilderV3<Directive, Directive.Builder, DirectiveOrBuilder> directiveBuilder = this.directiveBuilder_;
                if (directiveBuilder == null) {
                    Directive current = this.directive_;
                    if (current != null) {
                        this.directive_ = Directive.newBuilder(current).mergeFrom(directive).buildPartial();
                    } else {
                        this.directive_ = directive;
                    }
                    onChanged();
                } else {
                    directiveBuilder.mergeFrom(directive);
                }
                return this;
            }

            @Override
            public DiscoverDirectiveProto build() {
                DiscoverDirectiveProto buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            @Override
            public DiscoverDirectiveProto buildPartial() {
                DiscoverDirectiveProto discoverDirectiveProto = new DiscoverDirectiveProto(this);
                SingleFieldBuilderV3<Directive, Directive.Builder, DirectiveOrBuilder> directiveBuilder = this.directiveBuilder_;
                if (directiveBuilder == null) {
                    discoverDirectiveProto.directive_ = this.directive_;
                } else {
                    discoverDirectiveProto.directive_ = directiveBuilder.build();
                }
                onBuilt();
                return discoverDirectiveProto;
            }

            public Builder clearDirective() {
                if (this.directiveBuilder_ == null) {
                    this.directive_ = null;
                    onChanged();
                } else {
                    this.directive_ = null;
                    this.directiveBuilder_ = null;
                }
                return this;
            }

            public Directive.Builder getDirectiveBuilder() {
                onChanged();
                return getDirectiveFieldBuilder().getBuilder();
            }

            @Override
            public DirectiveOrBuilder getDirectiveOrBuilder() {
                SingleFieldBuilderV3<Directive, Directive.Builder, DirectiveOrBuilder> directiveBuilder = this.directiveBuilder_;
                if (directiveBuilder != null) {
                    return directiveBuilder.getMessageOrBuilder();
                }
                Directive directive = this.directive_;
                return directive == null ? Directive.getDefaultInstance() : directive;
            }
        }

        public static DiscoverDirectiveProto parseFrom(final InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static DiscoverDirectiveProto parseFrom(final ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static DiscoverDirectiveProto parseFrom(final ByteBuffer byteBuffer, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static DiscoverDirectiveProto parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static DiscoverDirectiveProto parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static DiscoverDirectiveProto parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DiscoverDirectiveProto parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static DiscoverDirectiveProto parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static DiscoverDirectiveProto parseDelimitedFrom(final InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static DiscoverDirectiveProto parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static DiscoverDirectiveProto parseFrom(final CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static DiscoverDirectiveProto parseFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static final class Directive extends GeneratedMessageV3 implements DirectiveOrBuilder {
            private static final Directive DEFAULT_INSTANCE = new Directive();
            public static final int HEADER_FIELD_NUMBER = 1;
            public static final int PAYLOAD_FIELD_NUMBER = 2;
            private static final Parser<Directive> PARSER = new AbstractParser<Directive>() {
                @Override
                public Directive parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    Builder newBuilder = Directive.newBuilder();
                    try {
                        newBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                        return newBuilder.buildPartial();
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(newBuilder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(newBuilder.buildPartial());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(newBuilder.buildPartial());
                    }
                }
            };
            private static final long serialVersionUID = 0;
            private DirectiveHeaderProto header_;
            private byte memoizedIsInitialized = -1;
            private DiscoverDirectivePayloadProto payload_;

            public static Directive getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return DiscoverDirective.internal_static_alexaDiscovery_DiscoverDirectiveProto_Directive_descriptor;
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(Directive directive) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(directive);
            }

            public static Parser<Directive> parser() {
                return PARSER;
            }

            @Override
            public boolean equals(final Object other) {
                if (other == this) {
                    return true;
                }
                if (!(other instanceof Directive)) {
                    return super.equals(other);
                }
                Directive directive = (Directive) other;
                if (hasPayload() != directive.hasPayload()) {
                    return false;
                }
                if ((hasPayload() && !getPayload().equals(directive.getPayload())) || hasHeader() != directive.hasHeader()) {
                    return false;
                }
                return (!hasHeader() || getHeader().equals(directive.getHeader())) && getUnknownFields().equals(directive.getUnknownFields());
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            @Override
            public Parser<Directive> getParserForType() {
                return PARSER;
            }

            @Override
            public int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                }
                int computeMessageSize = this.header_ != null ? 0 + CodedOutputStream.computeMessageSize(1, getHeader()) : 0;
                if (this.payload_ != null) {
                    computeMessageSize += CodedOutputStream.computeMessageSize(2, getPayload());
                }
                int serializedSize = computeMessageSize + getUnknownFields().getSerializedSize();
                this.memoizedSize = serializedSize;
                return serializedSize;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return DiscoverDirective.internal_static_alexaDiscovery_DiscoverDirectiveProto_Directive_fieldAccessorTable.ensureFieldAccessorsInitialized(Directive.class, Builder.class);
            }

            @Override
            public Directive getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public DirectiveHeaderProto getHeader() {
                DirectiveHeaderProto directiveHeaderProto = this.header_;
                return directiveHeaderProto == null ? DirectiveHeaderProto.getDefaultInstance() : directiveHeaderProto;
            }

            @Override
            public DirectiveHeaderProtoOrBuilder getHeaderOrBuilder() {
                return getHeader();
            }

            @Override
            public DiscoverDirectivePayloadProto getPayload() {
                DiscoverDirectivePayloadProto discoverDirectivePayloadProto = this.payload_;
                return discoverDirectivePayloadProto == null ? DiscoverDirectivePayloadProto.getDefaultInstance() : discoverDirectivePayloadProto;
            }

            @Override
            public DiscoverDirectivePayloadProtoOrBuilder getPayloadOrBuilder() {
                return getPayload();
            }

            @Override
            public boolean hasHeader() {
                return this.header_ != null;
            }

            @Override
            public boolean hasPayload() {
                return this.payload_ != null;
            }

            @Override
            public int hashCode() {
                int hash = this.memoizedHashCode;
                if (hash != 0) {
                    return hash;
                }
                int hashCode = getDescriptor().hashCode() + 779;
                if (hasPayload()) {
                    hashCode = (((hashCode * 37) + 2) * 53) + getPayload().hashCode();
                }
                if (hasHeader()) {
                    hashCode = (((hashCode * 37) + 1) * 53) + getHeader().hashCode();
                }
                int result = (hashCode * 29) + getUnknownFields().hashCode();
                this.memoizedHashCode = result;
                return result;
            }

            @Override
            public final boolean isInitialized() {
                byte memoized = this.memoizedIsInitialized;
                if (memoized == 1) {
                    return true;
                }
                if (memoized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            @Override
            protected Builder newBuilderForType(final GeneratedMessageV3.BuilderParent builderParent) {
                return new Builder(builderParent);
            }

            @Override
            protected Object newInstance(final GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new Directive();
            }

            @Override
            public Builder toBuilder() {
                return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
            }

            @Override
            public void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
                if (this.header_ != null) {
                    codedOutputStream.writeMessage(1, getHeader());
                }
                if (this.payload_ != null) {
                    codedOutputStream.writeMessage(2, getPayload());
                }
                getUnknownFields().writeTo(codedOutputStream);
            }

            private Directive() {
            }

            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DirectiveOrBuilder {
                private SingleFieldBuilderV3<DirectiveHeaderProto, DirectiveHeaderProto.Builder, DirectiveHeaderProtoOrBuilder> headerBuilder_;
                private DirectiveHeaderProto header_;
                private SingleFieldBuilderV3<DiscoverDirectivePayloadProto, DiscoverDirectivePayloadProto.Builder, DiscoverDirectivePayloadProtoOrBuilder> payloadBuilder_;
                private DiscoverDirectivePayloadProto payload_;

                public static final Descriptors.Descriptor getDescriptor() {
                    return DiscoverDirective.internal_static_alexaDiscovery_DiscoverDirectiveProto_Directive_descriptor;
                }

                private SingleFieldBuilderV3<DirectiveHeaderProto, DirectiveHeaderProto.Builder, DirectiveHeaderProtoOrBuilder> getHeaderFieldBuilder() {
                    if (this.headerBuilder_ == null) {
                        this.headerBuilder_ = new SingleFieldBuilderV3<>(getHeader(), getParentForChildren(), isClean());
                        this.header_ = null;
                    }
                    return this.headerBuilder_;
                }

                private SingleFieldBuilderV3<DiscoverDirectivePayloadProto, DiscoverDirectivePayloadProto.Builder, DiscoverDirectivePayloadProtoOrBuilder> getPayloadFieldBuilder() {
                    if (this.payloadBuilder_ == null) {
                        this.payloadBuilder_ = new SingleFieldBuilderV3<>(getPayload(), getParentForChildren(), isClean());
                        this.payload_ = null;
                    }
                    return this.payloadBuilder_;
                }

                private Builder() {
                }

                private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                    super(builderParent);
                }

                @Override
                public Directive getDefaultInstanceForType() {
                    return Directive.getDefaultInstance();
                }

                @Override
                public final Builder setUnknownFields(final UnknownFieldSet unknownFieldSet) {
                    return super.setUnknownFields(unknownFieldSet);
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return DiscoverDirective.internal_static_alexaDiscovery_DiscoverDirectiveProto_Directive_descriptor;
                }

                @Override
                protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return DiscoverDirective.internal_static_alexaDiscovery_DiscoverDirectiveProto_Directive_fieldAccessorTable.ensureFieldAccessorsInitialized(Directive.class, Builder.class);
                }

                @Override
                public Builder clone() {
                    return super.clone();
                }

                @Override
                public Builder setField(final Descriptors.FieldDescriptor fieldDescriptor, final Object value) {
                    return super.setField(fieldDescriptor, value);
                }

                @Override
                public Builder clearField(final Descriptors.FieldDescriptor fieldDescriptor) {
                    return super.clearField(fieldDescriptor);
                }

                @Override
                public Builder clearOneof(final Descriptors.OneofDescriptor oneofDescriptor) {
                    return super.clearOneof(oneofDescriptor);
                }

                @Override
                public Builder setRepeatedField(final Descriptors.FieldDescriptor fieldDescriptor, final int index, final Object value) {
                    return super.setRepeatedField(fieldDescriptor, index, value);
                }

                @Override
                public Builder addRepeatedField(final Descriptors.FieldDescriptor fieldDescriptor, final Object value) {
                    return super.addRepeatedField(fieldDescriptor, value);
                }

                @Override
                public final Builder mergeUnknownFields(final UnknownFieldSet unknownFieldSet) {
                    return super.mergeUnknownFields(unknownFieldSet);
                }

                @Override
                public Builder mergeFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
                    Objects.requireNonNull(extensionRegistryLite);
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int readTag = codedInputStream.readTag();
                                if (readTag == 0) {
                                    done = true;
                                } else if (readTag == 10) {
                                    codedInputStream.readMessage(getHeaderFieldBuilder().getBuilder(), extensionRegistryLite);
                                } else if (readTag == 18) {
                                    codedInputStream.readMessage(getPayloadFieldBuilder().getBuilder(), extensionRegistryLite);
                                } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                                    done = true;
                                }
                            } catch (InvalidProtocolBufferException e) {
                                throw e.unwrapIOException();
                            }
                        } catch (Throwable e) {
                            onChanged();
                            throw e;
                        }
                    }
                    onChanged();
                    return this;
                }

                @Override
                public Builder mergeFrom(final Message message) {
                    if (message instanceof Directive) {
                        return mergeFrom((Directive) message);
                    }
                    super.mergeFrom(message);
                    return this;
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }

                @Override
                public Builder clear() {
                    super.clear();
                    if (this.payloadBuilder_ == null) {
                        this.payload_ = null;
                    } else {
                        this.payload_ = null;
                        this.payloadBuilder_ = null;
                    }
                    if (this.headerBuilder_ == null) {
                        this.header_ = null;
                    } else {
                        this.header_ = null;
                        this.headerBuilder_ = null;
                    }
                    return this;
                }

                @Override
                public boolean hasPayload() {
                    return (this.payloadBuilder_ == null && this.payload_ == null) ? false : true;
                }

                @Override
                public DiscoverDirectivePayloadProto getPayload() {
                    SingleFieldBuilderV3<DiscoverDirectivePayloadProto, DiscoverDirectivePayloadProto.Builder, DiscoverDirectivePayloadProtoOrBuilder> payloadBuilder = this.payloadBuilder_;
                    if (payloadBuilder == null) {
                        DiscoverDirectivePayloadProto discoverDirectivePayloadProto = this.payload_;
                        return discoverDirectivePayloadProto == null ? DiscoverDirectivePayloadProto.getDefaultInstance() : discoverDirectivePayloadProto;
                    }
                    return payloadBuilder.getMessage();
                }

                public Builder setPayload(final DiscoverDirectivePayloadProto discoverDirectivePayloadProto) {
                    SingleFieldBuilderV3<DiscoverDirectivePayloadProto, DiscoverDirectivePayloadProto.Builder, DiscoverDirectivePayloadProtoOrBuilder> payloadBuilder = this.payloadBuilder_;
                    if (payloadBuilder == null) {
                        Objects.requireNonNull(discoverDirectivePayloadProto);
                        this.payload_ = discoverDirectivePayloadProto;
                        onChanged();
                    } else {
                        payloadBuilder.setMessage(discoverDirectivePayloadProto);
                    }
                    return this;
                }

                public Builder setPayload(final DiscoverDirectivePayloadProto.Builder builder) {
                    SingleFieldBuilderV3<DiscoverDirectivePayloadProto, DiscoverDirectivePayloadProto.Builder, DiscoverDirectivePayloadProtoOrBuilder> payloadBuilder = this.payloadBuilder_;
                    if (payloadBuilder == null) {
                        this.payload_ = builder.build();
                        onChanged();
                    } else {
                        payloadBuilder.setMessage(builder.build());
                    }
                    return this;
                }

                public Builder mergePayload(final DiscoverDirectivePayloadProto discoverDirectivePayloadProto) {
                    SingleFieldBuilderV3<DiscoverDirectivePayloadProto, DiscoverDirectivePayloadProto.Builder, DiscoverDirectivePayloadProtoOrBuilder> payloadBuilder = this.payloadBuilder_;
                    if (payloadBuilder == null) {
                        DiscoverDirectivePayloadProto currentPayload = this.payload_;
                        if (currentPayload != null) {
                            this.payload_ = DiscoverDirectivePayloadProto.newBuilder(currentPayload).mergeFrom(discoverDirectivePayloadProto).buildPartial();
                        } else {
                            this.payload_ = discoverDirectivePayloadProto;
                        }
                        onChanged();
                    } else {
                        payloadBuilder.mergeFrom(discoverDirectivePayloadProto);
                    }
                    return this;
                }

                public Builder clearPayload() {
                    if (this.payloadBuilder_ == null) {
                        this.payload_ = null;
                        onChanged();
                    } else {
                        this.payload_ = null;
                        this.payloadBuilder_ = null;
                    }
                    return this;
                }

                public DiscoverDirectivePayloadProto.Builder getPayloadBuilder() {
                    onChanged();
                    return getPayloadFieldBuilder().getBuilder();
                }

                @Override
                public DiscoverDirectivePayloadProtoOrBuilder getPayloadOrBuilder() {
                    SingleFieldBuilderV3<DiscoverDirectivePayloadProto, DiscoverDirectivePayloadProto.Builder, DiscoverDirectivePayloadProtoOrBuilder> payloadBuilder = this.payloadBuilder_;
                    if (payloadBuilder != null) {
                        return payloadBuilder.getMessageOrBuilder();
                    }
                    DiscoverDirectivePayloadProto discoverDirectivePayloadProto = this.payload_;
                    return discoverDirectivePayloadProto == null ? DiscoverDirectivePayloadProto.getDefaultInstance() : discoverDirectivePayloadProto;
                }

                @Override
                public boolean hasHeader() {
                    return (this.headerBuilder_ == null && this.header_ == null) ? false : true;
                }

                @Override
                public DirectiveHeaderProto getHeader() {
                    SingleFieldBuilderV3<DirectiveHeaderProto, DirectiveHeaderProto.Builder, DirectiveHeaderProtoOrBuilder> headerBuilder = this.headerBuilder_;
                    if (headerBuilder == null) {
                        DirectiveHeaderProto directiveHeaderProto = this.header_;
                        return directiveHeaderProto == null ? DirectiveHeaderProto.getDefaultInstance() : directiveHeaderProto;
                    }
                    return headerBuilder.getMessage();
                }

                public Builder setHeader(final DirectiveHeaderProto directiveHeaderProto) {
                    SingleFieldBuilderV3<DirectiveHeaderProto, DirectiveHeaderProto.Builder, DirectiveHeaderProtoOrBuilder> headerBuilder = this.headerBuilder_;
                    if (headerBuilder == null) {
                        Objects.requireNonNull(directiveHeaderProto);
                        this.header_ = directiveHeaderProto;
                        onChanged();
                    } else {
                        headerBuilder.setMessage(directiveHeaderProto);
                    }
                    return this;
                }

                public Builder setHeader(final DirectiveHeaderProto.Builder builder) {
                    SingleFieldBuilderV3<DirectiveHeaderProto, DirectiveHeaderProto.Builder, DirectiveHeaderProtoOrBuilder> headerBuilder = this.headerBuilder_;
                    if (headerBuilder == null) {
                        this.header_ = builder.build();
                        onChanged();
                    } else {
                        headerBuilder.setMessage(builder.build());
                    }
                    return this;
                }

                public Builder mergeHeader(final DirectiveHeaderProto directiveHeaderProto) {
                    SingleFieldBuilderV3<DirectiveHeaderProto, DirectiveHeaderProto.Builder, DirectiveHeaderProtoOrBuilder> headerBuilder = this.headerBuilder_;
                    if (headerBuilder == null) {
                        DirectiveHeaderProto currentHeader = this.header_;
                        if (currentHeader != null) {
                            this.header_ = DirectiveHeaderProto.newBuilder(currentHeader).mergeFrom(directiveHeaderProto).buildPartial();
                        } else {
                            this.header_ = directiveHeaderProto;
                        }
                        onChanged();
                    } else {
                        headerBuilder.mergeFrom(directiveHeaderProto);
                    }
                    return this;
                }

                public Builder clearHeader() {
                    if (this.headerBuilder_ == null) {
                        this.header_ = null;
                        onChanged();
                    } else {
                        this.header_ = null;
                        this.headerBuilder_ = null;
                    }
                    return this;
                }

                public DirectiveHeaderProto.Builder getHeaderBuilder() {
                    onChanged();
                    return getHeaderFieldBuilder().getBuilder();
                }

                @Override
                public DirectiveHeaderProtoOrBuilder getHeaderOrBuilder() {
                    SingleFieldBuilderV3<DirectiveHeaderProto, DirectiveHeaderProto.Builder, DirectiveHeaderProtoOrBuilder> headerBuilder = this.headerBuilder_;
                    if (headerBuilder != null) {
                        return headerBuilder.getMessageOrBuilder();
                    }
                    DirectiveHeaderProto directiveHeaderProto = this.header_;
                    return directiveHeaderProto == null ? DirectiveHeaderProto.getDefaultInstance() : directiveHeaderProto;
                }

                @Override
                public Directive build() {
                    Directive buildPartial = buildPartial();
                    if (buildPartial.isInitialized()) {
                        return buildPartial;
                    }
                    throw newUninitializedMessageException(buildPartial);
                }

                @Override
                public Directive buildPartial() {
                    Directive directive = new Directive(this);
                    SingleFieldBuilderV3<DiscoverDirectivePayloadProto, DiscoverDirectivePayloadProto.Builder, DiscoverDirectivePayloadProtoOrBuilder> payloadBuilder = this.payloadBuilder_;
                    if (payloadBuilder == null) {
                        directive.payload_ = this.payload_;
                    } else {
                        directive.payload_ = payloadBuilder.build();
                    }
                    SingleFieldBuilderV3<DirectiveHeaderProto, DirectiveHeaderProto.Builder, DirectiveHeaderProtoOrBuilder> headerBuilder = this.headerBuilder_;
                    if (headerBuilder == null) {
                        directive.header_ = this.header_;
                    } else {
                        directive.header_ = headerBuilder.build();
                    }
                    onBuilt();
                    return directive;
                }

                public Builder mergeFrom(final Directive directive) {
                    if (directive == Directive.getDefaultInstance()) {
                        return this;
                    }
                    if (directive.hasPayload()) {
                        mergePayload(directive.getPayload());
                    }
                    if (directive.hasHeader()) {
                        mergeHeader(directive.getHeader());
                    }
                    mergeUnknownFields(directive.getUnknownFields());
                    onChanged();
                    return this;
                }
            }

            public static Directive parseFrom(final InputStream inputStream) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
            }

            public static Directive parseFrom(final ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(byteBuffer);
            }

            public static Directive parseFrom(final ByteBuffer byteBuffer, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
            }

            public static Directive parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(byteString);
            }

            public static Directive parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(byteString, extensionRegistryLite);
            }

            public static Directive parseFrom(final byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Directive parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistryLite);
            }

            public static Directive parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
            }

            public static Directive parseDelimitedFrom(final InputStream inputStream) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
            }

            public static Directive parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
            }

            public static Directive parseFrom(final CodedInputStream codedInputStream) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
            }

            public static Directive parseFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
            }

            private Directive(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }
        }

        public interface DirectiveOrBuilder extends MessageOrBuilder {
            DirectiveHeaderProto getHeader();

            DirectiveHeaderProtoOrBuilder getHeaderOrBuilder();

            DiscoverDirectivePayloadProto getPayload();

            DiscoverDirectivePayloadProtoOrBuilder getPayloadOrBuilder();

            boolean hasHeader();

            boolean hasPayload();
        }
    }

    public interface DiscoverDirectiveProtoOrBuilder extends MessageOrBuilder {
        DiscoverDirectiveProto.Directive getDirective();

        DiscoverDirectiveProto.DirectiveOrBuilder getDirectiveOrBuilder();

        boolean hasDirective();
    }
}
