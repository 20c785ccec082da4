package com.amazon.proto.avs.v20160207.header;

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
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class EventHeader {

    private static com.google.protobuf.Descriptors.FileDescriptor descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] { "\n\u0011eventHeader.proto\u0012\u0006header\"F\n\u0010EventHeaderProto\u0012\u0011\n\tnamespace\u0018\u0001 \u0001(\t\u0012\f\n\u0004name\u0018\u0002 \u0001(\t\u0012\u0011\n\tmessageId\u0018\u0003 \u0001(\tB4\n%com.amazon.proto.avs.v20160207.headerB\u000bEventHeaderb\u0006proto3"}, new com.google.protobuf.Descriptors.FileDescriptor[0]);

    private static final com.google.protobuf.Descriptors.Descriptor internal_static_header_EventHeaderProto_descriptor = EventHeader.getDescriptor().getMessageTypes().get(0);

    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_header_EventHeaderProto_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(EventHeader.internal_static_header_EventHeaderProto_descriptor, new String[] { "Namespace", "Name", "MessageId"});

    private EventHeader() {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite)extensionRegistry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return EventHeader.descriptor;
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static final class EventHeaderProto extends GeneratedMessageV3 implements EventHeader.EventHeaderProtoOrBuilder {

        public static final int NAMESPACE_FIELD_NUMBER = 1;

        public static final int NAME_FIELD_NUMBER = 2;

        public static final int MESSAGEID_FIELD_NUMBER = 3;

        private static final long serialVersionUID = 0L;

        private static final EventHeader.EventHeaderProto DEFAULT_INSTANCE = new EventHeader.EventHeaderProto();

        private static final Parser<EventHeader.EventHeaderProto> PARSER = new AbstractParser<EventHeader.EventHeaderProto>() {
            @Override
            public EventHeader.EventHeaderProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                EventHeader.EventHeaderProto.Builder builder = EventHeader.EventHeaderProto.newBuilder();

                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }

                return builder.buildPartial();
            }
        };

        private byte memoizedIsInitialized;

        private volatile Object namespace_;

        private volatile Object name_;

        private volatile Object messageId_;

        private EventHeaderProto(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private EventHeaderProto() {
            this.memoizedIsInitialized = -1;
            this.namespace_ = "";
            this.name_ = "";
            this.messageId_ = "";
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new EventHeaderProto();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return EventHeader.internal_static_header_EventHeaderProto_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return EventHeader.internal_static_header_EventHeaderProto_fieldAccessorTable.ensureFieldAccessorsInitialized(EventHeader.EventHeaderProto.class, EventHeader.EventHeaderProto.Builder.class);
        }

        public String getNamespace() {
            Object object = this.namespace_;

            if (object instanceof String) {
                return (String) object;
            } else {
                ByteString bytestring = (ByteString) object;
                String s = bytestring.toStringUtf8();

                this.namespace_ = s;
                return s;
            }
        }

        public ByteString getNamespaceBytes() {
            Object object = this.namespace_;

            if (object instanceof String) {
                ByteString bytestring = ByteString.copyFromUtf8((String) object);

                this.namespace_ = bytestring;
                return bytestring;
            } else {
                return (ByteString) object;
            }
        }

        public String getName() {
            Object object = this.name_;

            if (object instanceof String) {
                return (String) object;
            } else {
                ByteString bytestring = (ByteString) object;
                String s = bytestring.toStringUtf8();

                this.name_ = s;
                return s;
            }
        }

        public ByteString getNameBytes() {
            Object object = this.name_;

            if (object instanceof String) {
                ByteString bytestring = ByteString.copyFromUtf8((String) object);

                this.name_ = bytestring;
                return bytestring;
            } else {
                return (ByteString) object;
            }
        }

        public String getMessageId() {
            Object object = this.messageId_;

            if (object instanceof String) {
                return (String) object;
            } else {
                ByteString bytestring = (ByteString) object;
                String s = bytestring.toStringUtf8();

                this.messageId_ = s;
                return s;
            }
        }

        public ByteString getMessageIdBytes() {
            Object object = this.messageId_;

            if (object instanceof String) {
                ByteString bytestring = ByteString.copyFromUtf8((String) object);

                this.messageId_ = bytestring;
                return bytestring;
            } else {
                return (ByteString) object;
            }
        }

        public final boolean isInitialized() {
            byte b0 = this.memoizedIsInitialized;

            if (b0 == 1) {
                return true;
            } else if (b0 == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!GeneratedMessageV3.isStringEmpty(this.namespace_)) {
                GeneratedMessageV3.writeString(output, 1, this.namespace_);
            }

            if (!GeneratedMessageV3.isStringEmpty(this.name_)) {
                GeneratedMessageV3.writeString(output, 2, this.name_);
            }

            if (!GeneratedMessageV3.isStringEmpty(this.messageId_)) {
                GeneratedMessageV3.writeString(output, 3, this.messageId_);
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;

            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!GeneratedMessageV3.isStringEmpty(this.namespace_)) {
                    size += GeneratedMessageV3.computeStringSize(1, this.namespace_);
                }

                if (!GeneratedMessageV3.isStringEmpty(this.name_)) {
                    size += GeneratedMessageV3.computeStringSize(2, this.name_);
                }

                if (!GeneratedMessageV3.isStringEmpty(this.messageId_)) {
                    size += GeneratedMessageV3.computeStringSize(3, this.messageId_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof EventHeader.EventHeaderProto)) {
                return super.equals(obj);
            } else {
                EventHeader.EventHeaderProto other = (EventHeader.EventHeaderProto) obj;

                return !this.getNamespace().equals(other.getNamespace()) ? false : (!this.getName().equals(other.getName()) ? false : (!this.getMessageId().equals(other.getMessageId()) ? false : this.getUnknownFields().equals(other.getUnknownFields())));
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hashCode = 779 + EventHeader.EventHeaderProto.getDescriptor().hashCode();

                hashCode = 53 * (37 * hashCode + 1) + this.getNamespace().hashCode();
                hashCode = 53 * (37 * hashCode + 2) + this.getName().hashCode();
                hashCode = 53 * (37 * hashCode + 3) + this.getMessageId().hashCode();
                hashCode = 29 * hashCode + this.getUnknownFields().hashCode();
                this.memoizedHashCode = hashCode;
                return hashCode;
            }
        }

        public static EventHeader.EventHeaderProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return EventHeader.EventHeaderProto.PARSER.parseFrom(data);
        }

        public static EventHeader.EventHeaderProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return EventHeader.EventHeaderProto.PARSER.parseFrom(data, extensionRegistry);
        }

        public static EventHeader.EventHeaderProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return EventHeader.EventHeaderProto.PARSER.parseFrom(data);
        }

        public static EventHeader.EventHeaderProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return EventHeader.EventHeaderProto.PARSER.parseFrom(data, extensionRegistry);
        }

        public static EventHeader.EventHeaderProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return EventHeader.EventHeaderProto.PARSER.parseFrom(data);
        }

        public static EventHeader.EventHeaderProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return EventHeader.EventHeaderProto.PARSER.parseFrom(data, extensionRegistry);
        }

        public static EventHeader.EventHeaderProto parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(EventHeader.EventHeaderProto.PARSER, input);
        }

        public static EventHeader.EventHeaderProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(EventHeader.EventHeaderProto.PARSER, input, extensionRegistry);
        }

        public static EventHeader.EventHeaderProto parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(EventHeader.EventHeaderProto.PARSER, input);
        }

        public static EventHeader.EventHeaderProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(EventHeader.EventHeaderProto.PARSER, input, extensionRegistry);
        }

        public static EventHeader.EventHeaderProto parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(EventHeader.EventHeaderProto.PARSER, input);
        }

        public static EventHeader.EventHeaderProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(EventHeader.EventHeaderProto.PARSER, input, extensionRegistry);
        }

        public EventHeader.EventHeaderProto.Builder newBuilderForType() {
            return newBuilder();
        }

        public static EventHeader.EventHeaderProto.Builder newBuilder() {
            return EventHeader.EventHeaderProto.DEFAULT_INSTANCE.toBuilder();
        }

        public static EventHeader.EventHeaderProto.Builder newBuilder(EventHeader.EventHeaderProto prototype) {
            return EventHeader.EventHeaderProto.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public EventHeader.EventHeaderProto.Builder toBuilder() {
            return this == EventHeader.EventHeaderProto.DEFAULT_INSTANCE ? new EventHeader.EventHeaderProto.Builder() : (new EventHeader.EventHeaderProto.Builder()).mergeFrom(this);
        }

        protected EventHeader.EventHeaderProto.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            EventHeader.EventHeaderProto.Builder builder = new EventHeader.EventHeaderProto.Builder(parent);

            return builder;
        }

        public static EventHeader.EventHeaderProto getDefaultInstance() {
            return EventHeader.EventHeaderProto.DEFAULT_INSTANCE;
        }

        public static Parser<EventHeader.EventHeaderProto> parser() {
            return EventHeader.EventHeaderProto.PARSER;
        }

        public Parser<EventHeader.EventHeaderProto> getParserForType() {
            return EventHeader.EventHeaderProto.PARSER;
        }

        public EventHeader.EventHeaderProto getDefaultInstanceForType() {
            return EventHeader.EventHeaderProto.DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<EventHeader.EventHeaderProto.Builder> implements EventHeader.EventHeaderProtoOrBuilder {

            private Object namespace_;

            private Object name_;

            private Object messageId_;

            public static final Descriptors.Descriptor getDescriptor() {
                return EventHeader.internal_static_header_EventHeaderProto_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return EventHeader.internal_static_header_EventHeaderProto_fieldAccessorTable.ensureFieldAccessorsInitialized(EventHeader.EventHeaderProto.class, EventHeader.EventHeaderProto.Builder.class);
            }

            private Builder() {
                this.namespace_ = "";
                this.name_ = "";
                this.messageId_ = "";
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.namespace_ = "";
                this.name_ = "";
                this.messageId_ = "";
            }

            public EventHeader.EventHeaderProto.Builder clear() {
                super.clear();
                this.namespace_ = "";
                this.name_ = "";
                this.messageId_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return EventHeader.internal_static_header_EventHeaderProto_descriptor;
            }

            public EventHeader.EventHeaderProto getDefaultInstanceForType() {
                return EventHeader.EventHeaderProto.getDefaultInstance();
            }

            public EventHeader.EventHeaderProto build() {
                EventHeader.EventHeaderProto result = this.buildPartial();

                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public EventHeader.EventHeaderProto buildPartial() {
                EventHeader.EventHeaderProto result = new EventHeader.EventHeaderProto(this);

                result.namespace_ = this.namespace_;
                result.name_ = this.name_;
                result.messageId_ = this.messageId_;
                this.onBuilt();
                return result;
            }

            public EventHeader.EventHeaderProto.Builder clone() {
                return super.clone();
            }

            public EventHeader.EventHeaderProto.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public EventHeader.EventHeaderProto.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public EventHeader.EventHeaderProto.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public EventHeader.EventHeaderProto.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public EventHeader.EventHeaderProto.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public EventHeader.EventHeaderProto.Builder mergeFrom(Message other) {
                return other instanceof EventHeader.EventHeaderProto ? this.mergeFrom((EventHeader.EventHeaderProto) other) : super.mergeFrom(other);
            }

            public EventHeader.EventHeaderProto.Builder mergeFrom(EventHeader.EventHeaderProto other) {
                if (other == EventHeader.EventHeaderProto.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getNamespace().isEmpty()) {
                        this.namespace_ = other.namespace_;
                        this.onChanged();
                    }

                    if (!other.getName().isEmpty()) {
                        this.name_ = other.name_;
                        this.onChanged();
                    }

                    if (!other.getMessageId().isEmpty()) {
                        this.messageId_ = other.messageId_;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public EventHeader.EventHeaderProto.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Objects.requireNonNull(extensionRegistry);

                try {
                    boolean done = false;

                    while (!done) {
                        int tag = input.readTag();

                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.namespace_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.name_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                this.messageId_ = input.readStringRequireUtf8();
                                break;
                            default:
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    this.onChanged();
                }

                return this;
            }

            public String getNamespace() {
                Object s = this.namespace_;

                if (!(s instanceof String)) {
                    ByteString bs = (ByteString) s;
                    String s1 = bs.toStringUtf8();

                    this.namespace_ = s1;
                    return s1;
                } else {
                    return (String) s;
                }
            }

            public ByteString getNamespaceBytes() {
                Object object = this.namespace_;

                if (!(object instanceof String)) {
                    return (ByteString) object;
                } else {
                    ByteString bytestring = ByteString.copyFromUtf8((String) object);

                    this.namespace_ = bytestring;
                    return bytestring;
                }
            }

            public EventHeader.EventHeaderProto.Builder setNamespace(String value) {
                Objects.requireNonNull(value);
                this.namespace_ = value;
                this.onChanged();
                return this;
            }

            public EventHeader.EventHeaderProto.Builder clearNamespace() {
                this.namespace_ = EventHeader.EventHeaderProto.getDefaultInstance().getNamespace();
                this.onChanged();
                return this;
            }

            public EventHeader.EventHeaderProto.Builder setNamespaceBytes(ByteString value) {
                Objects.requireNonNull(value);
                EventHeader.EventHeaderProto.checkByteStringIsUtf8(value);
                this.namespace_ = value;
                this.onChanged();
                return this;
            }

            public String getName() {
                Object object = this.name_;

                if (!(object instanceof String)) {
                    ByteString bytestring = (ByteString) object;
                    String s = bytestring.toStringUtf8();

                    this.name_ = s;
                    return s;
                } else {
                    return (String) object;
                }
            }

            public ByteString getNameBytes() {
                Object object = this.name_;

                if (object instanceof String) {
                    ByteString bytestring = ByteString.copyFromUtf8((String) object);

                    this.name_ = bytestring;
                    return bytestring;
                } else {
                    return (ByteString) object;
                }
            }

            public EventHeader.EventHeaderProto.Builder setName(String value) {
                Objects.requireNonNull(value);
                this.name_ = value;
                this.onChanged();
                return this;
            }

            public EventHeader.EventHeaderProto.Builder clearName() {
                this.name_ = EventHeader.EventHeaderProto.getDefaultInstance().getName();
                this.onChanged();
                return this;
            }

            public EventHeader.EventHeaderProto.Builder setNameBytes(ByteString value) {
                Objects.requireNonNull(value);
                EventHeader.EventHeaderProto.checkByteStringIsUtf8(value);
                this.name_ = value;
                this.onChanged();
                return this;
            }

            public String getMessageId() {
                Object s = this.messageId_;

                if (!(s instanceof String)) {
                    ByteString bs = (ByteString) s;
                    String s1 = bs.toStringUtf8();

                    this.messageId_ = s1;
                    return s1;
                } else {
                    return (String) s;
                }
            }

            public ByteString getMessageIdBytes() {
                Object s = this.messageId_;

                if (s instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) s);

                    this.messageId_ = b;
                    return b;
                } else {
                    return (ByteString) s;
                }
            }

            public EventHeader.EventHeaderProto.Builder setMessageId(String value) {
                Objects.requireNonNull(value);
                this.messageId_ = value;
                this.onChanged();
                return this;
            }

            public EventHeader.EventHeaderProto.Builder clearMessageId() {
                this.messageId_ = EventHeader.EventHeaderProto.getDefaultInstance().getMessageId();
                this.onChanged();
                return this;
            }

            public EventHeader.EventHeaderProto.Builder setMessageIdBytes(ByteString value) {
                Objects.requireNonNull(value);
                EventHeader.EventHeaderProto.checkByteStringIsUtf8(value);
                this.messageId_ = value;
                this.onChanged();
                return this;
            }

            public final EventHeader.EventHeaderProto.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final EventHeader.EventHeaderProto.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface EventHeaderProtoOrBuilder extends MessageOrBuilder {

        String getNamespace();

        ByteString getNamespaceBytes();

        String getName();

        ByteString getNameBytes();

        String getMessageId();

        ByteString getMessageIdBytes();
    }
}
