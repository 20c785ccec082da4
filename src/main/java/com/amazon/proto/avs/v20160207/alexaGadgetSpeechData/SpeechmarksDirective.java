/*
 * Defines a protocol buffer message, SpeechmarksDirectiveProto, whose one field (number 1) is a
 * nested Directive message holding an optional header (field 1, a DirectiveHeaderProto) and an
 * optional payload (field 2, a SpeechmarksDirectivePayloadProto). A static block builds the file
 * descriptor from serialized descriptor text and the two imported descriptors, and the static
 * fields after it derive message descriptors and reflection accessor tables from it. Each message
 * parses through its PARSER, which fills a Builder in a tag loop and then copies the builder into
 * a new immutable instance with buildPartial. Builders keep each sub-message as a plain reference
 * until a nested builder is requested, and then move it into a SingleFieldBuilderV3.
 */
package com.amazon.proto.avs.v20160207.alexaGadgetSpeechData;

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

public final class SpeechmarksDirective
{
  /**
   * The class holds only static members and nested types, so the private constructor keeps it from
   * being instantiated.
   */
  private SpeechmarksDirective()
  {
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry)
  {
  }

  /**
   * Widens the full registry to its lite supertype and hands it to the lite overload, whose body
   * is empty, so neither overload adds anything to the registry.
   */
  public static void registerAllExtensions(ExtensionRegistry registry)
  {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  /**
   * Assigned once by the static block below; every descriptor and accessor table in this class is
   * read from it through getDescriptor().
   */
  static private Descriptors.FileDescriptor descriptor;

  /**
   * Static initializers run in textual order, so this block must stay ahead of the internal_static
   * fields below; they call getDescriptor() and would see null if this block ran after them.
   */
  static
  {
    // Serialized .proto file descriptor
    String[] descriptorData = {
      "\n/alexaGadgetSpeechData" +
      "SpeechmarksDirective.proto\022\025alexaGadget" +
      "SpeechData\032\025directiveHeader.proto\0326alexaG" +
      "adgetSpeechDataSpeechmarksDirectivePaylo" +
      "ad.proto\"\360\001\n\031SpeechmarksDirectiveProto\022M" +
      "\n\tdirective\030\001 \001(\0132:.alexaGadgetSpeechDat" +
      "a.SpeechmarksDirectiveProto.Directive\032\203\001" +
      "\n\tDirective\022H\n\007payload\030\002 \001(\01327.alexaGadge" +
      "tSpeechData.SpeechmarksDirectivePayloadPr" +
      "oto\022,\n\006header\030\001 \001(\0132\034.header.DirectiveHe" +
      "aderProtoBL\n4com.amazon.proto.avs.v201602" +
      "07.alexaGadgetSpeechDataB\024SpeechmarksDir" +
      "ectiveb\006proto3"
    };
    // Links the serialized descriptor against the already-built descriptors of the imported header
    // and payload files; the dependency array has to correspond to the files the serialized data
    // imports, or building the file descriptor fails during class initialization.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[]
        {
          DirectiveHeader.getDescriptor(),
          SpeechmarksDirectivePayload.getDescriptor(),
        });
  }

  /**
   * Message type 0 of the file is the outer message; SpeechmarksDirectiveProto.getDescriptor
   * returns this, so the index lookup depends on that message being declared first.
   */
  private static final Descriptors.Descriptor internal_static_alexaGadgetSpeechData_SpeechmarksDirectiveProto_descriptor = getDescriptor().getMessageTypes().get(0);
  /**
   * The accessor table finds the reflective accessors by name, pairing "Directive" with
   * hasDirective, getDirective, setDirective and so on, so renaming those methods breaks
   * reflective access such as setField and getField.
   */
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_alexaGadgetSpeechData_SpeechmarksDirectiveProto_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_alexaGadgetSpeechData_SpeechmarksDirectiveProto_descriptor, new String[] { "Directive" });
  /**
   * Nested type 0 of the outer message is Directive; Directive.getDescriptor and its Builder both
   * return this.
   */
  private static final Descriptors.Descriptor internal_static_alexaGadgetSpeechData_SpeechmarksDirectiveProto_Directive_descriptor = internal_static_alexaGadgetSpeechData_SpeechmarksDirectiveProto_descriptor.getNestedTypes().get(0);
  /**
   * The table pairs these names with the Directive descriptor's fields by position, so their order
   * has to follow the field order in the descriptor, not the field numbers (payload is 2, header
   * is 1).
   */
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_alexaGadgetSpeechData_SpeechmarksDirectiveProto_Directive_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_alexaGadgetSpeechData_SpeechmarksDirectiveProto_Directive_descriptor, new String[] { "Payload", "Header" });

  /**
   * Calling the imported getDescriptor methods forces their classes to be initialized together
   * with this one.
   */
  static
  {
    DirectiveHeader.getDescriptor();
    SpeechmarksDirectivePayload.getDescriptor();
  }

  public static Descriptors.FileDescriptor getDescriptor()
  {
    return descriptor;
  }

  /**
   * Read-only view implemented by both the message and its Builder, so callers can inspect either
   * one through the same type.
   */
  public interface SpeechmarksDirectiveProtoOrBuilder extends MessageOrBuilder
  {
    /**
     * The only way to tell an unset directive from one that is set but empty, since getDirective
     * returns the default instance instead of null when unset.
     */
    boolean hasDirective();

    SpeechmarksDirectiveProto.Directive getDirective();

    SpeechmarksDirectiveProto.DirectiveOrBuilder getDirectiveOrBuilder();
  }

  public static final class SpeechmarksDirectiveProto extends GeneratedMessageV3 implements SpeechmarksDirectiveProtoOrBuilder
  {
    /**
     * Read-only view of Directive shared by the immutable message and its Builder.
     */
    public interface DirectiveOrBuilder extends MessageOrBuilder
    {
      boolean hasPayload();

      SpeechmarksDirectivePayload.SpeechmarksDirectivePayloadProto getPayload();

      SpeechmarksDirectivePayload.SpeechmarksDirectivePayloadProtoOrBuilder getPayloadOrBuilder();

      boolean hasHeader();

      DirectiveHeader.DirectiveHeaderProto getHeader();

      DirectiveHeader.DirectiveHeaderProtoOrBuilder getHeaderOrBuilder();
    }

    /**
     * Immutable message with two optional sub-messages; a null field means unset, and the getters
     * substitute the sub-message type's default instance so callers never see null.
     */
    public static final class Directive extends GeneratedMessageV3 implements DirectiveOrBuilder
    {
      /**
       * The methods below repeat these numbers as literals (1 and 2 in writeTo, getSerializedSize
       * and hashCode, tags 10 and 18 in the parse loop), so changing a field number means changing
       * each of those places too.
       */
      public static final int PAYLOAD_FIELD_NUMBER = 2;
      public static final int HEADER_FIELD_NUMBER = 1;
      private static final long serialVersionUID = 0L;
      /**
       * Cache for isInitialized; -1 means not yet computed, and the first call stores 1.
       */
      private byte memoizedIsInitialized = -1;
      /**
       * Null when the payload is absent; getPayload and getPayloadOrBuilder hide the null behind
       * the default instance.
       */
      private SpeechmarksDirectivePayload.SpeechmarksDirectivePayloadProto payload_;
      private DirectiveHeader.DirectiveHeaderProto header_;
      /**
       * Shared empty message returned by getDefaultInstance; toBuilder and Builder.mergeFrom
       * compare against it by identity to skip needless copying.
       */
      private static final Directive DEFAULT_INSTANCE = new Directive();
      /**
       * Parses by filling a fresh builder and returning buildPartial, so no completeness check is
       * made; on failure the partly filled message is attached to the exception so a caller can
       * see what was read before the error.
       */
      private static final Parser<Directive> PARSER = new AbstractParser<Directive>()
      {
        public Directive parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
          Directive.Builder builder = Directive.newBuilder();

          try
          {
            builder.mergeFrom(input, extensionRegistry);
          }
          catch(InvalidProtocolBufferException e)
          {
            // Keeps the original parse exception but attaches the fields read so far.
            throw e.setUnfinishedMessage(builder.buildPartial());
          }
          catch(UninitializedMessageException e)
          {
            // Converted to the parse exception type so that parsePartialFrom only ever throws
            // InvalidProtocolBufferException, as its signature declares.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
          }
          catch(IOException e)
          {
            // Plain I/O errors from the input are wrapped the same way, again carrying the partial
            // message.
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
          }

          return builder.buildPartial();
        }
      };

      /**
       * Used only by buildPartial; the superclass constructor takes the builder's unknown fields,
       * and buildPartial then fills the two sub-message fields.
       */
      private Directive(GeneratedMessageV3.Builder<?> builder)
      {
        super(builder);
      }

      /**
       * Creates an instance whose fields stay null, that is, with neither header nor payload set;
       * used for DEFAULT_INSTANCE and newInstance.
       */
      private Directive()
      {
      }

      protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused)
      {
        return new Directive();
      }

      public final UnknownFieldSet getUnknownFields()
      {
        return this.unknownFields;
      }

      public static Directive getDefaultInstance()
      {
        return DEFAULT_INSTANCE;
      }

      /**
       * Goes through the default instance, whose toBuilder returns a blank Builder without running
       * any merge.
       */
      public static Builder newBuilder()
      {
        return DEFAULT_INSTANCE.toBuilder();
      }

      /**
       * Merges prototype into a blank builder; because nothing is set yet, mergePayload and
       * mergeHeader store the prototype's sub-messages as they are rather than copying them.
       */
      public static Builder newBuilder(Directive prototype)
      {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * All byte-oriented parseFrom variants hand the data straight to PARSER and throw
       * InvalidProtocolBufferException on malformed input, with the partial message attached.
       */
      public static Directive parseFrom(ByteBuffer data) throws InvalidProtocolBufferException
      {
        return PARSER.parseFrom(data);
      }

      public static Directive parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
      {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Directive parseFrom(ByteString data) throws InvalidProtocolBufferException
      {
        return PARSER.parseFrom(data);
      }

      public static Directive parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
      {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Directive parseFrom(byte[] data) throws InvalidProtocolBufferException
      {
        return PARSER.parseFrom(data);
      }

      public static Directive parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
      {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Parser<Directive> parser()
      {
        return PARSER;
      }

      /**
       * The stream variants go through parseWithIOException, which unwraps an IOException from the
       * stream so it reaches the caller as IOException rather than as a parse exception.
       */
      public static Directive parseFrom(InputStream input) throws IOException
      {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static Directive parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
      {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      /**
       * Reads a varint length prefix and then exactly that many bytes as one message, so several
       * Directive messages can be read one after another from a single stream.
       */
      public static Directive parseDelimitedFrom(InputStream input) throws IOException
      {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static Directive parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
      {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static Directive parseFrom(CodedInputStream input) throws IOException
      {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static Directive parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
      {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static final Descriptors.Descriptor getDescriptor()
      {
        return internal_static_alexaGadgetSpeechData_SpeechmarksDirectiveProto_Directive_descriptor;
      }

      /**
       * Binds the shared accessor table to Directive and its Builder the first time reflection
       * needs it; later calls reuse the bound table.
       */
      protected FieldAccessorTable internalGetFieldAccessorTable()
      {
        return internal_static_alexaGadgetSpeechData_SpeechmarksDirectiveProto_Directive_fieldAccessorTable.ensureFieldAccessorsInitialized(Directive.class, Builder.class);
      }

      /**
       * Presence test on the stored reference; a payload that was set to an empty message still
       * counts as present here even though getPayload would look the same as when unset.
       */
      public boolean hasPayload()
      {
        return this.payload_ != null;
      }

      /**
       * Never returns null; an unset payload yields the payload type's shared default instance.
       */
      public SpeechmarksDirectivePayload.SpeechmarksDirectivePayloadProto getPayload()
      {
        if(this.payload_ == null)
        {
          return SpeechmarksDirectivePayload.SpeechmarksDirectivePayloadProto.getDefaultInstance();
        }
        else
        {
          return this.payload_;
        }
      }

      /**
       * The message is immutable, so it serves as its own read-only view.
       */
      public SpeechmarksDirectivePayload.SpeechmarksDirectivePayloadProtoOrBuilder getPayloadOrBuilder()
      {
        return this.getPayload();
      }

      public boolean hasHeader()
      {
        return this.header_ != null;
      }

      /**
       * Same rule as getPayload: an unset header yields DirectiveHeaderProto's default instance,
       * never null.
       */
      public DirectiveHeader.DirectiveHeaderProto getHeader()
      {
        if(this.header_ == null)
        {
          return DirectiveHeader.DirectiveHeaderProto.getDefaultInstance();
        }
        else
        {
          return this.header_;
        }
      }

      public DirectiveHeader.DirectiveHeaderProtoOrBuilder getHeaderOrBuilder()
      {
        return this.getHeader();
      }

      public Parser<Directive> getParserForType()
      {
        return PARSER;
      }

      public Directive getDefaultInstanceForType()
      {
        return DEFAULT_INSTANCE;
      }

      public Builder newBuilderForType()
      {
        return newBuilder();
      }

      /**
       * The default instance skips the merge because it has nothing to copy; any other instance is
       * merged field by field into a new builder.
       */
      public Builder toBuilder()
      {
        return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
      }

      /**
       * Creates a builder tied to a parent builder, so edits to it report back through the parent
       * when this message is nested in another builder.
       */
      protected Builder newBuilderForType(BuilderParent parent)
      {
        return new Builder(parent);
      }

      /**
       * Checks no field; the first call stores 1 and returns true, and later calls return the
       * cached byte.
       */
      public final boolean isInitialized()
      {
        byte isInitialized = this.memoizedIsInitialized;
        if(isInitialized == 1)
        {
          return true;
        }
        else if(isInitialized == 0)
        {
          return false;
        }
        else
        {
          this.memoizedIsInitialized = 1;
          return true;
        }
      }

      /**
       * Writes header (field 1) before payload (field 2), that is, in ascending field-number
       * order, then appends unknown fields kept from parsing; unset fields are skipped, so a
       * Directive with neither set writes only its unknown fields.
       */
      public void writeTo(CodedOutputStream output) throws IOException
      {
        if(this.header_ != null)
        {
          output.writeMessage(1, this.getHeader());
        }

        if(this.payload_ != null)
        {
          output.writeMessage(2, this.getPayload());
        }

        this.unknownFields.writeTo(output);
      }

      /**
       * Memoized in memoizedSize, where -1 means not computed; fields never change after
       * buildPartial, so the cached value stays valid. Each set field costs its tag, a length
       * varint and the sub-message bytes: a header that serializes to 5 bytes adds 1 + 1 + 5 = 7.
       */
      public int getSerializedSize()
      {
        int size = this.memoizedSize;
        if(size != -1)
        {
          return size;
        }
        else
        {
          size = 0;
          if(this.header_ != null)
          {
            size += CodedOutputStream.computeMessageSize(1, this.getHeader());
          }

          if(this.payload_ != null)
          {
            size += CodedOutputStream.computeMessageSize(2, this.getPayload());
          }

          size += this.unknownFields.getSerializedSize();
          this.memoizedSize = size;
          return size;
        }
      }

      /**
       * Compares presence before content for each field, so an unset payload is unequal to a
       * payload set to its default value; arguments that are not a Directive fall back to the
       * superclass comparison.
       */
      public boolean equals(Object obj)
      {
        if(obj == this)
        {
          return true;
        }
        else if(!(obj instanceof Directive))
        {
          return super.equals(obj);
        }
        else
        {
          Directive other = (Directive) obj;
          if(this.hasPayload() != other.hasPayload())
          {
            return false;
          }
          else if(this.hasPayload() && !this.getPayload().equals(other.getPayload()))
          {
            return false;
          }
          else if(this.hasHeader() != other.hasHeader())
          {
            return false;
          }
          else if(this.hasHeader() && !this.getHeader().equals(other.getHeader()))
          {
            return false;
          }
          else
          {
            // Two messages with equal fields but different preserved unknown fields are still
            // unequal.
            return this.unknownFields.equals(other.unknownFields);
          }
        }
      }

      /**
       * Memoized in memoizedHashCode with 0 meaning not computed, so a hash that comes out as
       * exactly 0 is recomputed on each call. Starts at 779, adds the descriptor's hash, then for
       * each set field multiplies by 37 and adds the field number, multiplies by 53 and adds the
       * value's hash; unknown fields are mixed in last with factor 29.
       */
      public int hashCode()
      {
        if(this.memoizedHashCode != 0)
        {
          return this.memoizedHashCode;
        }
        else
        {
          int hash = 779;
          hash = hash + getDescriptor().hashCode();
          if(this.hasPayload())
          {
            hash = hash * 37 + 2;
            hash = hash * 53 + this.getPayload().hashCode();
          }

          if(this.hasHeader())
          {
            hash = hash * 37 + 1;
            hash = hash * 53 + this.getHeader().hashCode();
          }

          hash = hash * 29 + this.unknownFields.hashCode();
          this.memoizedHashCode = hash;
          return hash;
        }
      }

      /**
       * Mutable counterpart of Directive. Each sub-message lives either in a plain field
       * (payload_, header_) or, once a nested builder has been requested, in a
       * SingleFieldBuilderV3 (payloadBuilder_, headerBuilder_); every accessor checks the nested
       * builder first.
       */
      public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DirectiveOrBuilder
      {
        private SpeechmarksDirectivePayload.SpeechmarksDirectivePayloadProto payload_;
        private SingleFieldBuilderV3<SpeechmarksDirectivePayload.SpeechmarksDirectivePayloadProto, SpeechmarksDirectivePayload.SpeechmarksDirectivePayloadProto.Builder, SpeechmarksDirectivePayload.SpeechmarksDirectivePayloadProtoOrBuilder> payloadBuilder_;
        private DirectiveHeader.DirectiveHeaderProto header_;
        private SingleFieldBuilderV3<DirectiveHeader.DirectiveHeaderProto, DirectiveHeader.DirectiveHeaderProto.Builder, DirectiveHeader.DirectiveHeaderProtoOrBuilder> headerBuilder_;

        private Builder()
        {
        }

        private Builder(BuilderParent parent)
        {
          super(parent);
        }

        public static final Descriptors.Descriptor getDescriptor()
        {
          return internal_static_alexaGadgetSpeechData_SpeechmarksDirectiveProto_Directive_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable()
        {
          return internal_static_alexaGadgetSpeechData_SpeechmarksDirectiveProto_Directive_fieldAccessorTable.ensureFieldAccessorsInitialized(Directive.class, Builder.class);
        }

        /**
         * Nulls both the plain value and any nested builder, so a nested builder handed out
         * earlier by getPayloadBuilder or getHeaderBuilder no longer feeds into later builds.
         */
        public Builder clear()
        {
          super.clear();
          if(this.payloadBuilder_ == null)
          {
            this.payload_ = null;
          }
          else
          {
            this.payload_ = null;
            this.payloadBuilder_ = null;
          }

          if(this.headerBuilder_ == null)
          {
            this.header_ = null;
          }
          else
          {
            this.header_ = null;
            this.headerBuilder_ = null;
          }

          return this;
        }

        public Descriptors.Descriptor getDescriptorForType()
        {
          return internal_static_alexaGadgetSpeechData_SpeechmarksDirectiveProto_Directive_descriptor;
        }

        public Directive getDefaultInstanceForType()
        {
          return Directive.getDefaultInstance();
        }

        /**
         * Runs buildPartial and then the result's isInitialized check, throwing
         * UninitializedMessageException if that check fails.
         */
        public Directive build()
        {
          Directive result = this.buildPartial();
          if(!result.isInitialized())
          {
            throw newUninitializedMessageException(result);
          }
          else
          {
            return result;
          }
        }

        /**
         * Takes each sub-message from its nested builder when one exists, building it, and
         * otherwise copies the plain reference, which may be null for an unset field; onBuilt then
         * marks this builder clean so its next edit notifies a parent again.
         */
        public Directive buildPartial()
        {
          Directive result = new Directive(this);
          if(this.payloadBuilder_ == null)
          {
            result.payload_ = this.payload_;
          }
          else
          {
            result.payload_ = this.payloadBuilder_.build();
          }

          if(this.headerBuilder_ == null)
          {
            result.header_ = this.header_;
          }
          else
          {
            result.header_ = this.headerBuilder_.build();
          }

          this.onBuilt();
          return result;
        }

        public Builder clone()
        {
          return (Builder) super.clone();
        }

        /**
         * These overrides only narrow the return type of the reflective setters to Builder so
         * calls can be chained.
         */
        public Builder setField(Descriptors.FieldDescriptor field, Object value)
        {
          return (Builder) super.setField(field, value);
        }

        public Builder clearField(Descriptors.FieldDescriptor field)
        {
          return (Builder) super.clearField(field);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof)
        {
          return (Builder) super.clearOneof(oneof);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value)
        {
          return (Builder) super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value)
        {
          return (Builder) super.addRepeatedField(field, value);
        }

        /**
         * Uses the typed merge when the argument is a Directive and the superclass's
         * descriptor-driven merge for any other message type.
         */
        public Builder mergeFrom(Message other)
        {
          if(other instanceof Directive)
          {
            return this.mergeFrom((Directive) other);
          }
          else
          {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Merging the default instance is skipped by identity; otherwise each field set in other
         * is merged into what is already here rather than replacing it, and other's unknown fields
         * are added to this builder's.
         */
        public Builder mergeFrom(Directive other)
        {
          if(other == Directive.getDefaultInstance())
          {
            return this;
          }
          else
          {
            if(other.hasPayload())
            {
              this.mergePayload(other.getPayload());
            }

            if(other.hasHeader())
            {
              this.mergeHeader(other.getHeader());
            }

            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
          }
        }

        /**
         * Reads tags until end of input (tag 0) or until parseUnknownField reports an end-group
         * tag. A tag is the field number shifted left three bits OR'd with the wire type, 2 for
         * length-delimited, so 10 = (1 << 3) | 2 is the header and 18 = (2 << 3) | 2 is the
         * payload.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
        {
          // A null registry is rejected before any input is read.
          if(extensionRegistry == null)
          {
            throw new NullPointerException();
          }
          else
          {
            boolean done = false;

            while(!done)
            {
              try
              {
                try
                {
                  int tag = input.readTag();
                  switch(tag)
                  {
                    case 0:
                    {
                      done = true;
                      break;
                    }
                    case 10:
                    {
                      // Parsing into the nested builder means a second occurrence of field 1 in
                      // the input merges into the header read first instead of replacing it.
                      input.readMessage(this.getHeaderFieldBuilder().getBuilder(), extensionRegistry);
                      break;
                    }
                    case 18:
                    {
                      // Same handling for the payload; asking for the nested builder also marks
                      // the payload as present even when its encoded body is empty.
                      input.readMessage(this.getPayloadFieldBuilder().getBuilder(), extensionRegistry);
                      break;
                    }
                    default:
                    {
                      // Unrecognized fields are kept in this builder's unknown field set, so
                      // writeTo emits them again; a false return means an end-group tag was read,
                      // which ends this message.
                      if(!super.parseUnknownField(input, extensionRegistry, tag))
                      {
                        done = true;
                      }
                    }
                  }
                }
                catch(InvalidProtocolBufferException e)
                {
                  // Hands back the IOException carried inside the parse exception when there is
                  // one, so stream failures reach the caller in their original type.
                  throw e.unwrapIOException();
                }
              }
              catch(Throwable e)
              {
                // Reports the change before rethrowing so a parent builder sees the fields merged
                // before the failure.
                this.onChanged();
                throw e;
              }
            }

            this.onChanged();
            return this;
          }
        }

        /**
         * True when either a plain value or a nested builder exists, so calling getPayloadBuilder
         * alone makes the payload count as present.
         */
        public boolean hasPayload()
        {
          return this.payloadBuilder_ != null || this.payload_ != null;
        }

        /**
         * With a nested builder active, getMessage builds and returns its current state rather
         * than a plain reference.
         */
        public SpeechmarksDirectivePayload.SpeechmarksDirectivePayloadProto getPayload()
        {
          if(this.payloadBuilder_ == null)
          {
            return this.payload_ == null ? SpeechmarksDirectivePayload.SpeechmarksDirectivePayloadProto.getDefaultInstance() : this.payload_;
          }
          else
          {
            return this.payloadBuilder_.getMessage();
          }
        }

        /**
         * Null is rejected only on the plain path; with a nested builder active the value goes to
         * setMessage, which replaces that builder's content.
         */
        public Builder setPayload(SpeechmarksDirectivePayload.SpeechmarksDirectivePayloadProto value)
        {
          if(this.payloadBuilder_ == null)
          {
            if(value == null)
            {
              throw new NullPointerException();
            }

            this.payload_ = value;
            this.onChanged();
          }
          else
          {
            this.payloadBuilder_.setMessage(value);
          }

          return this;
        }

        /**
         * Builds builderForValue immediately, so edits made to it afterwards do not reach this
         * builder.
         */
        public Builder setPayload(SpeechmarksDirectivePayload.SpeechmarksDirectivePayloadProto.Builder builderForValue)
        {
          if(this.payloadBuilder_ == null)
          {
            this.payload_ = builderForValue.build();
            this.onChanged();
          }
          else
          {
            this.payloadBuilder_.setMessage(builderForValue.build());
          }

          return this;
        }

        /**
         * With a payload already present, value is merged into a copy of it through buildPartial,
         * so fields set in the old payload but unset in value survive; with none present, value is
         * stored as is.
         */
        public Builder mergePayload(SpeechmarksDirectivePayload.SpeechmarksDirectivePayloadProto value)
        {
          if(this.payloadBuilder_ == null)
          {
            if(this.payload_ != null)
            {
              this.payload_ = SpeechmarksDirectivePayload.SpeechmarksDirectivePayloadProto.newBuilder(this.payload_).mergeFrom(value).buildPartial();
            }
            else
            {
              this.payload_ = value;
            }

            this.onChanged();
          }
          else
          {
            this.payloadBuilder_.mergeFrom(value);
          }

          return this;
        }

        /**
         * Afterwards hasPayload is false, because both the plain value and any nested builder are
         * nulled.
         */
        public Builder clearPayload()
        {
          if(this.payloadBuilder_ == null)
          {
            this.payload_ = null;
            this.onChanged();
          }
          else
          {
            this.payload_ = null;
            this.payloadBuilder_ = null;
          }

          return this;
        }

        /**
         * Calls onChanged up front because the caller is expected to edit the returned builder
         * directly.
         */
        public SpeechmarksDirectivePayload.SpeechmarksDirectivePayloadProto.Builder getPayloadBuilder()
        {
          this.onChanged();
          return this.getPayloadFieldBuilder().getBuilder();
        }

        /**
         * Unlike getPayload this does not build: with a nested builder active it returns that
         * builder as a live read-only view.
         */
        public SpeechmarksDirectivePayload.SpeechmarksDirectivePayloadProtoOrBuilder getPayloadOrBuilder()
        {
          if(this.payloadBuilder_ != null)
          {
            return this.payloadBuilder_.getMessageOrBuilder();
          }
          else
          {
            return this.payload_ == null ? SpeechmarksDirectivePayload.SpeechmarksDirectivePayloadProto.getDefaultInstance() : this.payload_;
          }
        }

        /**
         * Creates the nested builder on first use from the current payload, or the default
         * instance when unset, with this builder as its parent and this builder's clean flag;
         * payload_ is then nulled so the nested builder is the one place the payload is kept.
         */
        private SingleFieldBuilderV3<SpeechmarksDirectivePayload.SpeechmarksDirectivePayloadProto, SpeechmarksDirectivePayload.SpeechmarksDirectivePayloadProto.Builder, SpeechmarksDirectivePayload.SpeechmarksDirectivePayloadProtoOrBuilder> getPayloadFieldBuilder()
        {
          if(this.payloadBuilder_ == null)
          {
            this.payloadBuilder_ = new SingleFieldBuilderV3<>(this.getPayload(), this.getParentForChildren(), this.isClean());
            this.payload_ = null;
          }

          return this.payloadBuilder_;
        }

        /**
         * Header accessors follow the same rules as the payload ones above, using header_ and
         * headerBuilder_; presence is true when either is non-null.
         */
        public boolean hasHeader()
        {
          return this.headerBuilder_ != null || this.header_ != null;
        }

        public DirectiveHeader.DirectiveHeaderProto getHeader()
        {
          if(this.headerBuilder_ == null)
          {
            return this.header_ == null ? DirectiveHeader.DirectiveHeaderProto.getDefaultInstance() : this.header_;
          }
          else
          {
            return this.headerBuilder_.getMessage();
          }
        }

        /**
         * Same null rule as setPayload: only the plain path rejects null itself.
         */
        public Builder setHeader(DirectiveHeader.DirectiveHeaderProto value)
        {
          if(this.headerBuilder_ == null)
          {
            if(value == null)
            {
              throw new NullPointerException();
            }

            this.header_ = value;
            this.onChanged();
          }
          else
          {
            this.headerBuilder_.setMessage(value);
          }

          return this;
        }

        public Builder setHeader(DirectiveHeader.DirectiveHeaderProto.Builder builderForValue)
        {
          if(this.headerBuilder_ == null)
          {
            this.header_ = builderForValue.build();
            this.onChanged();
          }
          else
          {
            this.headerBuilder_.setMessage(builderForValue.build());
          }

          return this;
        }

        /**
         * A present header is merged with value through a copy, keeping its fields that value
         * leaves unset; an absent header simply takes value.
         */
        public Builder mergeHeader(DirectiveHeader.DirectiveHeaderProto value)
        {
          if(this.headerBuilder_ == null)
          {
            if(this.header_ != null)
            {
              this.header_ = DirectiveHeader.DirectiveHeaderProto.newBuilder(this.header_).mergeFrom(value).buildPartial();
            }
            else
            {
              this.header_ = value;
            }

            this.onChanged();
          }
          else
          {
            this.headerBuilder_.mergeFrom(value);
          }

          return this;
        }

        public Builder clearHeader()
        {
          if(this.headerBuilder_ == null)
          {
            this.header_ = null;
            this.onChanged();
          }
          else
          {
            this.header_ = null;
            this.headerBuilder_ = null;
          }

          return this;
        }

        /**
         * Like getPayloadBuilder, this marks the header present and reports a change before the
         * caller edits it.
         */
        public DirectiveHeader.DirectiveHeaderProto.Builder getHeaderBuilder()
        {
          this.onChanged();
          return this.getHeaderFieldBuilder().getBuilder();
        }

        public DirectiveHeader.DirectiveHeaderProtoOrBuilder getHeaderOrBuilder()
        {
          if(this.headerBuilder_ != null)
          {
            return this.headerBuilder_.getMessageOrBuilder();
          }
          else
          {
            return this.header_ == null ? DirectiveHeader.DirectiveHeaderProto.getDefaultInstance() : this.header_;
          }
        }

        /**
         * Moves the current header into a nested builder on first use and nulls header_, so later
         * reads and builds go through headerBuilder_.
         */
        private SingleFieldBuilderV3<DirectiveHeader.DirectiveHeaderProto, DirectiveHeader.DirectiveHeaderProto.Builder, DirectiveHeader.DirectiveHeaderProtoOrBuilder> getHeaderFieldBuilder()
        {
          if(this.headerBuilder_ == null)
          {
            this.headerBuilder_ = new SingleFieldBuilderV3<>(this.getHeader(), this.getParentForChildren(), this.isClean());
            this.header_ = null;
          }

          return this.headerBuilder_;
        }

        public final Builder setUnknownFields(UnknownFieldSet unknownFields)
        {
          return super.setUnknownFields(unknownFields);
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields)
        {
          return super.mergeUnknownFields(unknownFields);
        }

        /**
         * No field is checked, so the builder reports itself complete whatever has been set.
         */
        public final boolean isInitialized()
        {
          return true;
        }
      }
    }

    private static final long serialVersionUID = 0L;
    /**
     * The one field of the outer message; the parse loop matches it as tag 10 = (1 << 3) | 2.
     */
    public static final int DIRECTIVE_FIELD_NUMBER = 1;
    /**
     * Shared empty outer message; toBuilder and Builder.mergeFrom compare against it by identity.
     */
    private static final SpeechmarksDirectiveProto DEFAULT_INSTANCE = new SpeechmarksDirectiveProto();
    /**
     * Same scheme as Directive's parser: fills a fresh builder, returns buildPartial, and attaches
     * the partial message to any exception.
     */
    private static final Parser<SpeechmarksDirectiveProto> PARSER = new AbstractParser<SpeechmarksDirectiveProto>()
    {
      public SpeechmarksDirectiveProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
      {
        SpeechmarksDirectiveProto.Builder builder = SpeechmarksDirectiveProto.newBuilder();

        try
        {
          builder.mergeFrom(input, extensionRegistry);
        }
        catch(InvalidProtocolBufferException e)
        {
          throw e.setUnfinishedMessage(builder.buildPartial());
        }
        catch(UninitializedMessageException e)
        {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        }
        catch(IOException e)
        {
          throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
        }

        return builder.buildPartial();
      }
    };
    /**
     * -1 until the first isInitialized call, which stores 1.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Null when no directive is set; getDirective substitutes Directive's default instance.
     */
    private Directive directive_;

    private SpeechmarksDirectiveProto(GeneratedMessageV3.Builder<?> builder)
    {
      super(builder);
    }

    private SpeechmarksDirectiveProto()
    {
    }

    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused)
    {
      return new SpeechmarksDirectiveProto();
    }

    public final UnknownFieldSet getUnknownFields()
    {
      return this.unknownFields;
    }

    public static SpeechmarksDirectiveProto getDefaultInstance()
    {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder()
    {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(SpeechmarksDirectiveProto prototype)
    {
      // Merges prototype into a blank builder; with nothing set yet, its directive is stored as
      // is.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static SpeechmarksDirectiveProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static SpeechmarksDirectiveProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SpeechmarksDirectiveProto parseFrom(ByteString data) throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static SpeechmarksDirectiveProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SpeechmarksDirectiveProto parseFrom(byte[] data) throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static SpeechmarksDirectiveProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Parser<SpeechmarksDirectiveProto> parser()
    {
      return PARSER;
    }

    /**
     * The stream variants unwrap stream IOExceptions through parseWithIOException, while the byte
     * variants above throw only InvalidProtocolBufferException.
     */
    public static SpeechmarksDirectiveProto parseFrom(InputStream input) throws IOException
    {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static SpeechmarksDirectiveProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
    {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix followed by exactly that many bytes, so several outer messages
     * can be read from one stream.
     */
    public static SpeechmarksDirectiveProto parseDelimitedFrom(InputStream input) throws IOException
    {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static SpeechmarksDirectiveProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
    {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static SpeechmarksDirectiveProto parseFrom(CodedInputStream input) throws IOException
    {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static SpeechmarksDirectiveProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
    {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
      return internal_static_alexaGadgetSpeechData_SpeechmarksDirectiveProto_descriptor;
    }

    protected FieldAccessorTable internalGetFieldAccessorTable()
    {
      return internal_static_alexaGadgetSpeechData_SpeechmarksDirectiveProto_fieldAccessorTable.ensureFieldAccessorsInitialized(SpeechmarksDirectiveProto.class, Builder.class);
    }

    /**
     * The only way to tell an unset directive from an empty one, since getDirective never returns
     * null.
     */
    public boolean hasDirective()
    {
      return this.directive_ != null;
    }

    public Directive getDirective()
    {
      return this.directive_ == null ? Directive.getDefaultInstance() : this.directive_;
    }

    public DirectiveOrBuilder getDirectiveOrBuilder()
    {
      return this.getDirective();
    }

    public Parser<SpeechmarksDirectiveProto> getParserForType()
    {
      return PARSER;
    }

    public SpeechmarksDirectiveProto getDefaultInstanceForType()
    {
      return DEFAULT_INSTANCE;
    }

    public Builder newBuilderForType()
    {
      return newBuilder();
    }

    public Builder toBuilder()
    {
      // The default instance needs no merge; any other instance is copied into a new builder
      // through mergeFrom.
      return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
    }

    protected Builder newBuilderForType(BuilderParent parent)
    {
      return new Builder(parent);
    }

    /**
     * Checks no field; the first call stores 1 and returns true.
     */
    public final boolean isInitialized()
    {
      byte isInitialized = this.memoizedIsInitialized;
      if(isInitialized == 1)
      {
        return true;
      }
      else if(isInitialized == 0)
      {
        return false;
      }
      else
      {
        this.memoizedIsInitialized = 1;
        return true;
      }
    }

    /**
     * Writes field 1 only when directive_ is set, so a message with no directive and no unknown
     * fields serializes to zero bytes.
     */
    public void writeTo(CodedOutputStream output) throws IOException
    {
      if(this.directive_ != null)
      {
        output.writeMessage(1, this.getDirective());
      }

      this.unknownFields.writeTo(output);
    }

    /**
     * Memoized like Directive's size. A Directive holding only a 5-byte header is 7 bytes, so the
     * outer message is 1 tag byte + 1 length byte + 7 = 9 bytes.
     */
    public int getSerializedSize()
    {
      int size = this.memoizedSize;
      if(size != -1)
      {
        return size;
      }
      else
      {
        size = 0;
        if(this.directive_ != null)
        {
          size += CodedOutputStream.computeMessageSize(1, this.getDirective());
        }

        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
      }
    }

    /**
     * Presence is compared before content, so an unset directive differs from one set to an empty
     * Directive; unknown fields must also match.
     */
    public boolean equals(Object obj)
    {
      if(obj == this)
      {
        return true;
      }
      else if(!(obj instanceof SpeechmarksDirectiveProto))
      {
        return super.equals(obj);
      }
      else
      {
        SpeechmarksDirectiveProto other = (SpeechmarksDirectiveProto) obj;
        if(this.hasDirective() != other.hasDirective())
        {
          return false;
        }
        else if(this.hasDirective() && !this.getDirective().equals(other.getDirective()))
        {
          return false;
        }
        else
        {
          return this.unknownFields.equals(other.unknownFields);
        }
      }
    }

    /**
     * Starts at 779 and adds the descriptor's hash; with a directive set it applies hash * 37 + 1
     * and then hash * 53 plus the directive's hash, and finishes with hash * 29 plus the unknown
     * fields' hash.
     */
    public int hashCode()
    {
      if(this.memoizedHashCode != 0)
      {
        return this.memoizedHashCode;
      }
      else
      {
        int hash = 779;
        hash = hash + getDescriptor().hashCode();
        if(this.hasDirective())
        {
          hash = hash * 37 + 1;
          hash = hash * 53 + this.getDirective().hashCode();
        }

        hash = hash * 29 + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
      }
    }

    /**
     * Mutable counterpart of the outer message; the directive is kept either in directive_ or,
     * once a nested builder is requested, in directiveBuilder_, with the builder checked first by
     * every accessor.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SpeechmarksDirectiveProtoOrBuilder
    {
      private Directive directive_;
      private SingleFieldBuilderV3<Directive, Directive.Builder, DirectiveOrBuilder> directiveBuilder_;

      private Builder()
      {
      }

      private Builder(BuilderParent parent)
      {
        super(parent);
      }

      public static final Descriptors.Descriptor getDescriptor()
      {
        return internal_static_alexaGadgetSpeechData_SpeechmarksDirectiveProto_descriptor;
      }

      protected FieldAccessorTable internalGetFieldAccessorTable()
      {
        return internal_static_alexaGadgetSpeechData_SpeechmarksDirectiveProto_fieldAccessorTable.ensureFieldAccessorsInitialized(SpeechmarksDirectiveProto.class, Builder.class);
      }

      /**
       * Drops both the value and any nested Directive builder handed out earlier, so that builder
       * no longer feeds into later builds.
       */
      public Builder clear()
      {
        super.clear();
        if(this.directiveBuilder_ == null)
        {
          this.directive_ = null;
        }
        else
        {
          this.directive_ = null;
          this.directiveBuilder_ = null;
        }

        return this;
      }

      public Descriptors.Descriptor getDescriptorForType()
      {
        return internal_static_alexaGadgetSpeechData_SpeechmarksDirectiveProto_descriptor;
      }

      public SpeechmarksDirectiveProto getDefaultInstanceForType()
      {
        return SpeechmarksDirectiveProto.getDefaultInstance();
      }

      public SpeechmarksDirectiveProto build()
      {
        SpeechmarksDirectiveProto result = this.buildPartial();
        if(!result.isInitialized())
        {
          throw newUninitializedMessageException(result);
        }
        else
        {
          return result;
        }
      }

      /**
       * Builds the directive from the nested builder when one exists, which in turn builds its
       * header and payload builders, or otherwise copies the plain reference.
       */
      public SpeechmarksDirectiveProto buildPartial()
      {
        SpeechmarksDirectiveProto result = new SpeechmarksDirectiveProto(this);
        if(this.directiveBuilder_ == null)
        {
          result.directive_ = this.directive_;
        }
        else
        {
          result.directive_ = this.directiveBuilder_.build();
        }

        this.onBuilt();
        return result;
      }

      public Builder clone()
      {
        return (Builder) super.clone();
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value)
      {
        return (Builder) super.setField(field, value);
      }

      public Builder clearField(Descriptors.FieldDescriptor field)
      {
        return (Builder) super.clearField(field);
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneof)
      {
        return (Builder) super.clearOneof(oneof);
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value)
      {
        return (Builder) super.setRepeatedField(field, index, value);
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value)
      {
        return (Builder) super.addRepeatedField(field, value);
      }

      /**
       * Typed merge for this message type, superclass descriptor-driven merge for any other.
       */
      public Builder mergeFrom(Message other)
      {
        if(other instanceof SpeechmarksDirectiveProto)
        {
          return this.mergeFrom((SpeechmarksDirectiveProto) other);
        }
        else
        {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * The default instance is skipped by identity; a set directive is merged rather than
       * replacing the current one, and unknown fields are added.
       */
      public Builder mergeFrom(SpeechmarksDirectiveProto other)
      {
        if(other == SpeechmarksDirectiveProto.getDefaultInstance())
        {
          return this;
        }
        else
        {
          if(other.hasDirective())
          {
            this.mergeDirective(other.getDirective());
          }

          this.mergeUnknownFields(other.unknownFields);
          this.onChanged();
          return this;
        }
      }

      /**
       * Same tag loop as Directive's: tag 0 ends the input, tag 10 is the directive, other tags go
       * to the unknown field set, and an end-group tag stops the loop.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
      {
        if(extensionRegistry == null)
        {
          throw new NullPointerException();
        }
        else
        {
          boolean done = false;

          while(!done)
          {
            try
            {
              try
              {
                int tag = input.readTag();
                switch(tag)
                {
                  case 0:
                  {
                    done = true;
                    break;
                  }
                  case 10:
                  {
                    // Repeated occurrences of field 1 merge into one Directive, so a header in one
                    // occurrence and a payload in another end up together.
                    input.readMessage(this.getDirectiveFieldBuilder().getBuilder(), extensionRegistry);
                    break;
                  }
                  default:
                  {
                    if(!super.parseUnknownField(input, extensionRegistry, tag))
                    {
                      done = true;
                    }
                  }
                }
              }
              catch(InvalidProtocolBufferException e)
              {
                throw e.unwrapIOException();
              }
            }
            catch(Throwable e)
            {
              // Reports the fields merged so far to any parent before rethrowing.
              this.onChanged();
              throw e;
            }
          }

          this.onChanged();
          return this;
        }
      }

      /**
       * True with either a plain value or a nested builder, so getDirectiveBuilder alone makes the
       * directive count as present.
       */
      public boolean hasDirective()
      {
        return this.directiveBuilder_ != null || this.directive_ != null;
      }

      public Directive getDirective()
      {
        if(this.directiveBuilder_ == null)
        {
          return this.directive_ == null ? Directive.getDefaultInstance() : this.directive_;
        }
        else
        {
          return this.directiveBuilder_.getMessage();
        }
      }

      /**
       * Null is rejected only on the plain path; with a nested builder active the value replaces
       * that builder's content through setMessage.
       */
      public Builder setDirective(Directive value)
      {
        if(this.directiveBuilder_ == null)
        {
          if(value == null)
          {
            throw new NullPointerException();
          }

          this.directive_ = value;
          this.onChanged();
        }
        else
        {
          this.directiveBuilder_.setMessage(value);
        }

        return this;
      }

      /**
       * Builds builderForValue right away, so later edits to it are not seen here.
       */
      public Builder setDirective(Directive.Builder builderForValue)
      {
        if(this.directiveBuilder_ == null)
        {
          this.directive_ = builderForValue.build();
          this.onChanged();
        }
        else
        {
          this.directiveBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      /**
       * With a directive already present, value is merged through Directive.newBuilder, whose
       * merge in turn combines header and payload separately, so no sub-field left unset in value
       * is lost.
       */
      public Builder mergeDirective(Directive value)
      {
        if(this.directiveBuilder_ == null)
        {
          if(this.directive_ != null)
          {
            this.directive_ = Directive.newBuilder(this.directive_).mergeFrom(value).buildPartial();
          }
          else
          {
            this.directive_ = value;
          }

          this.onChanged();
        }
        else
        {
          this.directiveBuilder_.mergeFrom(value);
        }

        return this;
      }

      /**
       * Afterwards hasDirective is false, because both the plain value and any nested builder are
       * nulled.
       */
      public Builder clearDirective()
      {
        if(this.directiveBuilder_ == null)
        {
          this.directive_ = null;
          this.onChanged();
        }
        else
        {
          this.directive_ = null;
          this.directiveBuilder_ = null;
        }

        return this;
      }

      /**
       * Reports a change first because the caller is expected to edit the returned
       * Directive.Builder directly.
       */
      public Directive.Builder getDirectiveBuilder()
      {
        this.onChanged();
        return this.getDirectiveFieldBuilder().getBuilder();
      }

      /**
       * Returns the live nested builder when there is one, without building it, unlike
       * getDirective.
       */
      public DirectiveOrBuilder getDirectiveOrBuilder()
      {
        if(this.directiveBuilder_ != null)
        {
          return this.directiveBuilder_.getMessageOrBuilder();
        }
        else
        {
          return this.directive_ == null ? Directive.getDefaultInstance() : this.directive_;
        }
      }

      /**
       * Creates the nested builder on first use from the current directive, or Directive's default
       * instance, with this builder as parent, and nulls directive_ so the nested builder alone
       * holds the value afterwards.
       */
      private SingleFieldBuilderV3<Directive, Directive.Builder, DirectiveOrBuilder> getDirectiveFieldBuilder()
      {
        if(this.directiveBuilder_ == null)
        {
          this.directiveBuilder_ = new SingleFieldBuilderV3<>(this.getDirective(), this.getParentForChildren(), this.isClean());
          this.directive_ = null;
        }

        return this.directiveBuilder_;
      }

      public final Builder setUnknownFields(UnknownFieldSet unknownFields)
      {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields)
      {
        return super.mergeUnknownFields(unknownFields);
      }

      /**
       * No field is checked, so the builder reports itself complete whatever has been set.
       */
      public final boolean isInitialized()
      {
        return true;
      }
    }
  }
}
