package com.amazon.proto.avs.v20160207.directive;

import com.amazon.proto.avs.v20160207.header.DirectiveHeader;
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

public final class DirectiveParser {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_directive_DirectiveParserProto_Directive_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_directive_DirectiveParserProto_Directive_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_directive_DirectiveParserProto_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_directive_DirectiveParserProto_fieldAccessorTable;

    static {
        String[] descriptorData = {"\n\u0015directiveParser.proto\u0012\tdirective\u001a\u0015directiveHeader.proto\"\u00a0\u0001\n\u0014DirectiveParserProto\u0012<\n\tdirective\u0018\u0001 \u0001(\u000b2).directive.DirectiveParserProto.Directive\u001aJ\n\tDirective\u0012\u000f\n\u0007payload\u0018\u0002 \u0001(\f\u0012,\n\u0006header\u0018\u0001 \u0001(\u000b2\u001c.header.DirectiveHeaderProtoB;\n(com.amazon.proto.avs.v20160207.directiveB\u000fDirectiveParserb\u0006proto3"};
        Descriptors.FileDescriptor[] dependencies = {DirectiveHeader.getDescriptor()};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, dependencies);
        Descriptors.Descriptor protoDescriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_directive_DirectiveParserProto_descriptor = protoDescriptor;
        internal_static_directive_DirectiveParserProto_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(protoDescriptor, new String[]{"Directive"});
        Descriptors.Descriptor directiveDescriptor = protoDescriptor.getNestedTypes().get(0);
        internal_static_directive_DirectiveParserProto_Directive_descriptor = directiveDescriptor;
        internal_static_directive_DirectiveParserProto_Directive_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(directiveDescriptor, new String[]{"Payload", "Header"});
        DirectiveHeader.getDescriptor();
    }

    private DirectiveParser() {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public interface DirectiveParserProtoOrBuilder extends MessageOrBuilder {
        DirectiveParserProto.Directive getDirective();

        DirectiveParserProto.DirectiveOrBuilder getDirectiveOrBuilder();

        boolean hasDirective();
    }

    public static final class DirectiveParserProto extends GeneratedMessageV3 implements DirectiveParserProtoOrBuilder {
        private static final DirectiveParserProto DEFAULT_INSTANCE = new DirectiveParserProto();
        public static final int DIRECTIVE_FIELD_NUMBER = 1;
        private static final Parser<DirectiveParserProto> PARSER = new AbstractParser<DirectiveParserProto>() {
            public DirectiveParserProto parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                Builder newBuilder = DirectiveParserProto.newBuilder();
                try {
                    newBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                    return newBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(newBuilder.buildPartial());
                } catch (UninitializedMessageException e2) {
                    throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(newBuilder.buildPartial());
                } catch (IOException e3) {
                    throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(newBuilder.buildPartial());
                }
            }
        };
        private static final long serialVersionUID = 0;
        private Directive directive_;
        private byte memoizedIsInitialized = -1;

        private DirectiveParserProto(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private DirectiveParserProto() {
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new DirectiveParserProto();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return DirectiveParser.internal_static_directive_DirectiveParserProto_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return DirectiveParser.internal_static_directive_DirectiveParserProto_fieldAccessorTable.ensureFieldAccessorsInitialized(DirectiveParserProto.class, Builder.class);
        }

        public boolean hasDirective() {
            return this.directive_ != null;
        }

        public Directive getDirective() {
            Directive directive = this.directive_;
            return directive == null ? Directive.getDefaultInstance() : directive;
        }

        public DirectiveOrBuilder getDirectiveOrBuilder() {
            return getDirective();
        }

        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (this.directive_ != null) {
                codedOutputStream.writeMessage(1, getDirective());
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int size = 0;
            if (this.directive_ != null) {
                size = 0 + CodedOutputStream.computeMessageSize(1, getDirective());
            }
            int serializedSize = size + getUnknownFields().getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DirectiveParserProto)) {
                return super.equals(obj);
            }
            DirectiveParserProto directiveParserProto = (DirectiveParserProto) obj;
            if (hasDirective() != directiveParserProto.hasDirective()) {
                return false;
            }
            if ((hasDirective() && !getDirective().equals(directiveParserProto.getDirective())) || !getUnknownFields().equals(directiveParserProto.getUnknownFields())) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode = 779 + getDescriptor().hashCode();
            if (hasDirective()) {
                hashCode = (((hashCode * 37) + 1) * 53) + getDirective().hashCode();
            }
            int result = (hashCode * 29) + getUnknownFields().hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        public static DirectiveParserProto parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static DirectiveParserProto parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static DirectiveParserProto parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static DirectiveParserProto parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static DirectiveParserProto parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr);
        }

        public static DirectiveParserProto parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr, extensionRegistryLite);
        }

        public static DirectiveParserProto parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static DirectiveParserProto parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static DirectiveParserProto parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static DirectiveParserProto parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static DirectiveParserProto parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static DirectiveParserProto parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(DirectiveParserProto directiveParserProto) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(directiveParserProto);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static DirectiveParserProto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<DirectiveParserProto> parser() {
            return PARSER;
        }

        public Parser<DirectiveParserProto> getParserForType() {
            return PARSER;
        }

        public DirectiveParserProto getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DirectiveParserProtoOrBuilder {
            private SingleFieldBuilderV3<Directive, Directive.Builder, DirectiveOrBuilder> directiveBuilder_;
            private Directive directive_;

            public static final Descriptors.Descriptor getDescriptor() {
                return DirectiveParser.internal_static_directive_DirectiveParserProto_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return DirectiveParser.internal_static_directive_DirectiveParserProto_fieldAccessorTable.ensureFieldAccessorsInitialized(DirectiveParserProto.class, Builder.class);
            }

            private Builder() {
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
            }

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

            public Descriptors.Descriptor getDescriptorForType() {
                return DirectiveParser.internal_static_directive_DirectiveParserProto_descriptor;
            }

            public DirectiveParserProto getDefaultInstanceForType() {
                return DirectiveParserProto.getDefaultInstance();
            }

            public DirectiveParserProto build() {
                DirectiveParserProto buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            public DirectiveParserProto buildPartial() {
                DirectiveParserProto directiveParserProto = new DirectiveParserProto(this);
                SingleFieldBuilderV3<Directive, Directive.Builder, DirectiveOrBuilder> singleFieldBuilderV3 = this.directiveBuilder_;
                if (singleFieldBuilderV3 == null) {
                    directiveParserProto.directive_ = this.directive_;
                } else {
                    directiveParserProto.directive_ = singleFieldBuilderV3.build();
                }
                onBuilt();
                return directiveParserProto;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof DirectiveParserProto) {
                    return mergeFrom((DirectiveParserProto) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(DirectiveParserProto directiveParserProto) {
                if (directiveParserProto == DirectiveParserProto.getDefaultInstance()) {
                    return this;
                }
                if (directiveParserProto.hasDirective()) {
                    mergeDirective(directiveParserProto.getDirective());
                }
                mergeUnknownFields(directiveParserProto.getUnknownFields());
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Objects.requireNonNull(extensionRegistryLite);
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag != 0) {
                                if (readTag == 10) {
                                    codedInputStream.readMessage(getDirectiveFieldBuilder().getBuilder(), extensionRegistryLite);
                                    continue;
                                }
                                if (super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable th) {
                        onChanged();
                        throw th;
                    }
                }
                onChanged();
                return this;
            }

            public boolean hasDirective() {
                return (this.directiveBuilder_ == null && this.directive_ == null) ? false : true;
            }

            public Directive getDirective() {
                SingleFieldBuilderV3<Directive, Directive.Builder, DirectiveOrBuilder> singleFieldBuilderV3 = this.directiveBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Directive directive = this.directive_;
                    return directive == null ? Directive.getDefaultInstance() : directive;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public Builder setDirective(Directive directive) {
                SingleFieldBuilderV3<Directive, Directive.Builder, DirectiveOrBuilder> singleFieldBuilderV3 = this.directiveBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Objects.requireNonNull(directive);
                    this.directive_ = directive;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(directive);
                }
                return this;
            }

            public Builder setDirective(Directive.Builder builder) {
                SingleFieldBuilderV3<Directive, Directive.Builder, DirectiveOrBuilder> singleFieldBuilderV3 = this.directiveBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.directive_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                return this;
            }

            public Builder mergeDirective(Directive directive) {
                SingleFieldBuilderV3<Directive, Directive.Builder, DirectiveOrBuilder> singleFieldBuilderV3 = this.directiveBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Directive currentDirective = this.directive_;
                    if (currentDirective != null) {
                        this.directive_ = Directive.newBuilder(currentDirective).mergeFrom(directive).buildPartial();
                    } else {
                        this.directive_ = directive;
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(directive);
                }
                return this;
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

            public DirectiveOrBuilder getDirectiveOrBuilder() {
                SingleFieldBuilderV3<Directive, Directive.Builder, DirectiveOrBuilder> singleFieldBuilderV3 = this.directiveBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                Directive directive = this.directive_;
                return directive == null ? Directive.getDefaultInstance() : directive;
            }

            private SingleFieldBuilderV3<Directive, Directive.Builder, DirectiveOrBuilder> getDirectiveFieldBuilder() {
                if (this.directiveBuilder_ == null) {
                    this.directiveBuilder_ = new SingleFieldBuilderV3<>(getDirective(), getParentForChildren(), isClean());
                    this.directive_ = null;
                }
                return this.directiveBuilder_;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }
        }

        public static final class Directive extends GeneratedMessageV3 implements DirectiveOrBuilder {
            private static final Directive DEFAULT_INSTANCE = new Directive();
            public static final int HEADER_FIELD_NUMBER = 1;
            public static final int PAYLOAD_FIELD_NUMBER = 2;
            private static final Parser<Directive> PARSER = new AbstractParser<Directive>() {
                public Directive parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    Builder newBuilder = Directive.newBuilder();
                    try {
                        newBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                        return newBuilder.buildPartial();
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(newBuilder.buildPartial());
                    } catch (UninitializedMessageException e2) {
                        throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(newBuilder.buildPartial());
                    } catch (IOException e3) {
                        throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(newBuilder.buildPartial());
                    }
                }
            };
            private static final long serialVersionUID = 0;
            private DirectiveHeader.DirectiveHeaderProto header_;
            private byte memoizedIsInitialized = -1;
            private ByteString payload_ = ByteString.EMPTY;

            private Directive(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            private Directive() {
            }

            protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
                return new Directive();
            }

            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return DirectiveParser.internal_static_directive_DirectiveParserProto_Directive_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return DirectiveParser.internal_static_directive_DirectiveParserProto_Directive_fieldAccessorTable.ensureFieldAccessorsInitialized(Directive.class, Builder.class);
            }

            public ByteString getPayload() {
                return this.payload_;
            }

            public boolean hasHeader() {
                return this.header_ != null;
            }

            public DirectiveHeader.DirectiveHeaderProto getHeader() {
                DirectiveHeader.DirectiveHeaderProto directiveHeaderProto = this.header_;
                return directiveHeaderProto == null ? DirectiveHeader.DirectiveHeaderProto.getDefaultInstance() : directiveHeaderProto;
            }

            public DirectiveHeader.DirectiveHeaderProtoOrBuilder getHeaderOrBuilder() {
                return getHeader();
            }

            public final boolean isInitialized() {
                byte initialized = this.memoizedIsInitialized;
                if (initialized == 1) {
                    return true;
                }
                if (initialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }

            public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
                DirectiveHeader.DirectiveHeaderProto directiveHeaderProto = this.header_;
                if (directiveHeaderProto != null) {
                    codedOutputStream.writeMessage(1, getHeader());
                }
                if (!this.payload_.isEmpty()) {
                    codedOutputStream.writeBytes(2, this.payload_);
                }
                getUnknownFields().writeTo(codedOutputStream);
            }

            public int getSerializedSize() {
                int i = this.memoizedSize;
                if (i != -1) {
                    return i;
                }
                DirectiveHeader.DirectiveHeaderProto directiveHeaderProto = this.header_;
                int size = 0;
                if (directiveHeaderProto != null) {
                    size = 0 + CodedOutputStream.computeMessageSize(1, getHeader());
                }
                if (!this.payload_.isEmpty()) {
                    size += CodedOutputStream.computeBytesSize(2, this.payload_);
                }
                int serializedSize = size + getUnknownFields().getSerializedSize();
                this.memoizedSize = serializedSize;
                return serializedSize;
            }

            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Directive)) {
                    return super.equals(obj);
                }
                Directive directive = (Directive) obj;
                if (!getPayload().equals(directive.getPayload()) || hasHeader() != directive.hasHeader()) {
                    return false;
                }
                if (!(!hasHeader() || getHeader().equals(directive.getHeader())) || !getUnknownFields().equals(directive.getUnknownFields())) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                int i = this.memoizedHashCode;
                if (i != 0) {
                    return i;
                }
                int hashCode = ((((779 + getDescriptor().hashCode()) * 37) + 2) * 53) + getPayload().hashCode();
                if (hasHeader()) {
                    hashCode = (((hashCode * 37) + 1) * 53) + getHeader().hashCode();
                }
                int result = (hashCode * 29) + getUnknownFields().hashCode();
                this.memoizedHashCode = result;
                return result;
            }

            public static Directive parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(byteBuffer);
            }

            public static Directive parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
            }

            public static Directive parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(byteString);
            }

            public static Directive parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(byteString, extensionRegistryLite);
            }

            public static Directive parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(bArr);
            }

            public static Directive parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(bArr, extensionRegistryLite);
            }

            public static Directive parseFrom(InputStream inputStream) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
            }

            public static Directive parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
            }

            public static Directive parseDelimitedFrom(InputStream inputStream) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
            }

            public static Directive parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
            }

            public static Directive parseFrom(CodedInputStream codedInputStream) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
            }

            public static Directive parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
            }

            public Builder newBuilderForType() {
                return newBuilder();
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(Directive directive) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(directive);
            }

            public Builder toBuilder() {
                return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
            }

            protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
                return new Builder(builderParent);
            }

            public static Directive getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<Directive> parser() {
                return PARSER;
            }

            public Parser<Directive> getParserForType() {
                return PARSER;
            }

            public Directive getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DirectiveOrBuilder {
                private SingleFieldBuilderV3<DirectiveHeader.DirectiveHeaderProto, DirectiveHeader.DirectiveHeaderProto.Builder, DirectiveHeader.DirectiveHeaderProtoOrBuilder> headerBuilder_;
                private DirectiveHeader.DirectiveHeaderProto header_;
                private ByteString payload_ = ByteString.EMPTY;

                public static final Descriptors.Descriptor getDescriptor() {
                    return DirectiveParser.internal_static_directive_DirectiveParserProto_Directive_descriptor;
                }

                protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return DirectiveParser.internal_static_directive_DirectiveParserProto_Directive_fieldAccessorTable.ensureFieldAccessorsInitialized(Directive.class, Builder.class);
                }

                private Builder() {
                }

                private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                    super(builderParent);
                }

                public Builder clear() {
                    super.clear();
                    this.payload_ = ByteString.EMPTY;
                    if (this.headerBuilder_ == null) {
                        this.header_ = null;
                    } else {
                        this.header_ = null;
                        this.headerBuilder_ = null;
                    }
                    return this;
                }

                public Descriptors.Descriptor getDescriptorForType() {
                    return DirectiveParser.internal_static_directive_DirectiveParserProto_Directive_descriptor;
                }

                public Directive getDefaultInstanceForType() {
                    return Directive.getDefaultInstance();
                }

                public Directive build() {
                    Directive buildPartial = buildPartial();
                    if (buildPartial.isInitialized()) {
                        return buildPartial;
                    }
                    throw newUninitializedMessageException(buildPartial);
                }

                public Directive buildPartial() {
                    Directive directive = new Directive(this);
                    directive.payload_ = this.payload_;
                    SingleFieldBuilderV3<DirectiveHeader.DirectiveHeaderProto, DirectiveHeader.DirectiveHeaderProto.Builder, DirectiveHeader.DirectiveHeaderProtoOrBuilder> singleFieldBuilderV3 = this.headerBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        directive.header_ = this.header_;
                    } else {
                        directive.header_ = singleFieldBuilderV3.build();
                    }
                    onBuilt();
                    return directive;
                }

                public Builder clone() {
                    return super.clone();
                }

                public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                    return super.setField(fieldDescriptor, obj);
                }

                public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                    return super.clearField(fieldDescriptor);
                }

                public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                    return super.clearOneof(oneofDescriptor);
                }

                public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                    return super.setRepeatedField(fieldDescriptor, i, obj);
                }

                public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                    return super.addRepeatedField(fieldDescriptor, obj);
                }

                public Builder mergeFrom(Message message) {
                    if (message instanceof Directive) {
                        return mergeFrom((Directive) message);
                    }
                    super.mergeFrom(message);
                    return this;
                }

                public Builder mergeFrom(Directive directive) {
                    if (directive == Directive.getDefaultInstance()) {
                        return this;
                    }
                    if (directive.getPayload() != ByteString.EMPTY) {
                        setPayload(directive.getPayload());
                    }
                    if (directive.hasHeader()) {
                        mergeHeader(directive.getHeader());
                    }
                    mergeUnknownFields(directive.getUnknownFields());
                    onChanged();
                    return this;
                }

                public final boolean isInitialized() {
                    return true;
                }

                public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                    Objects.requireNonNull(extensionRegistryLite);
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int readTag = codedInputStream.readTag();
                                if (readTag != 0) {
                                    if (readTag == 10) {
                                        codedInputStream.readMessage(getHeaderFieldBuilder().getBuilder(), extensionRegistryLite);
                                        continue;
                                    }
                                    if (readTag == 18) {
                                        this.payload_ = codedInputStream.readBytes();
                                        continue;
                                    }
                                    if (super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                throw e.unwrapIOException();
                            }
                        } catch (Throwable th) {
                            onChanged();
                            throw th;
                        }
                    }
                    onChanged();
                    return this;
                }

                public ByteString getPayload() {
                    return this.payload_;
                }

                public Builder setPayload(ByteString byteString) {
                    Objects.requireNonNull(byteString);
                    this.payload_ = byteString;
                    onChanged();
                    return this;
                }

                public Builder clearPayload() {
                    this.payload_ = Directive.getDefaultInstance().getPayload();
                    onChanged();
                    return this;
                }

                public boolean hasHeader() {
                    return (this.headerBuilder_ == null && this.header_ == null) ? false : true;
                }

                public DirectiveHeader.DirectiveHeaderProto getHeader() {
                    SingleFieldBuilderV3<DirectiveHeader.DirectiveHeaderProto, DirectiveHeader.DirectiveHeaderProto.Builder, DirectiveHeader.DirectiveHeaderProtoOrBuilder> singleFieldBuilderV3 = this.headerBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        DirectiveHeader.DirectiveHeaderProto directiveHeaderProto = this.header_;
                        return directiveHeaderProto == null ? DirectiveHeader.DirectiveHeaderProto.getDefaultInstance() : directiveHeaderProto;
                    }
                    return singleFieldBuilderV3.getMessage();
                }

                public Builder setHeader(DirectiveHeader.DirectiveHeaderProto directiveHeaderProto) {
                    SingleFieldBuilderV3<DirectiveHeader.DirectiveHeaderProto, DirectiveHeader.DirectiveHeaderProto.Builder, DirectiveHeader.DirectiveHeaderProtoOrBuilder> singleFieldBuilderV3 = this.headerBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        Objects.requireNonNull(directiveHeaderProto);
                        this.header_ = directiveHeaderProto;
                        onChanged();
                    } else {
                        singleFieldBuilderV3.setMessage(directiveHeaderProto);
                    }
                    return this;
                }

                public Builder setHeader(DirectiveHeader.DirectiveHeaderProto.Builder builder) {
                    SingleFieldBuilderV3<DirectiveHeader.DirectiveHeaderProto, DirectiveHeader.DirectiveHeaderProto.Builder, DirectiveHeader.DirectiveHeaderProtoOrBuilder> singleFieldBuilderV3 = this.headerBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        this.header_ = builder.build();
                        onChanged();
                    } else {
                        singleFieldBuilderV3.setMessage(builder.build());
                    }
                    return this;
                }

                public Builder mergeHeader(DirectiveHeader.DirectiveHeaderProto directiveHeaderProto) {
                    SingleFieldBuilderV3<DirectiveHeader.DirectiveHeaderProto, DirectiveHeader.DirectiveHeaderProto.Builder, DirectiveHeader.DirectiveHeaderProtoOrBuilder> singleFieldBuilderV3 = this.headerBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        DirectiveHeader.DirectiveHeaderProto currentHeader = this.header_;
                        if (currentHeader != null) {
                            this.header_ = DirectiveHeader.DirectiveHeaderProto.newBuilder(currentHeader).mergeFrom(directiveHeaderProto).buildPartial();
                        } else {
                            this.header_ = directiveHeaderProto;
                        }
                        onChanged();
                    } else {
                        singleFieldBuilderV3.mergeFrom(directiveHeaderProto);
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

                public DirectiveHeader.DirectiveHeaderProto.Builder getHeaderBuilder() {
                    onChanged();
                    return getHeaderFieldBuilder().getBuilder();
                }

                public DirectiveHeader.DirectiveHeaderProtoOrBuilder getHeaderOrBuilder() {
                    SingleFieldBuilderV3<DirectiveHeader.DirectiveHeaderProto, DirectiveHeader.DirectiveHeaderProto.Builder, DirectiveHeader.DirectiveHeaderProtoOrBuilder> singleFieldBuilderV3 = this.headerBuilder_;
                    if (singleFieldBuilderV3 != null) {
                        return singleFieldBuilderV3.getMessageOrBuilder();
                    }
                    DirectiveHeader.DirectiveHeaderProto directiveHeaderProto = this.header_;
                    return directiveHeaderProto == null ? DirectiveHeader.DirectiveHeaderProto.getDefaultInstance() : directiveHeaderProto;
                }

                private SingleFieldBuilderV3<DirectiveHeader.DirectiveHeaderProto, DirectiveHeader.DirectiveHeaderProto.Builder, DirectiveHeader.DirectiveHeaderProtoOrBuilder> getHeaderFieldBuilder() {
                    if (this.headerBuilder_ == null) {
                        this.headerBuilder_ = new SingleFieldBuilderV3<>(getHeader(), getParentForChildren(), isClean());
                        this.header_ = null;
                    }
                    return this.headerBuilder_;
                }

                public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                    return super.setUnknownFields(unknownFieldSet);
                }

                public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                    return super.mergeUnknownFields(unknownFieldSet);
                }
            }
        }

        public interface DirectiveOrBuilder extends MessageOrBuilder {
            DirectiveHeader.DirectiveHeaderProto getHeader();

            DirectiveHeader.DirectiveHeaderProtoOrBuilder getHeaderOrBuilder();

            ByteString getPayload();

            boolean hasHeader();
        }
    }
}
