package com.amazon.proto.avs.v20160207.alerts;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class SetAlertDirectivePayload {
  private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
      new String[] {
          "\n\u0024alertsSetAlertDirectivePayload.proto\u0012\u0006alerts\"\u00a3" +
              "\u0002\n\u001dSetAlertDirectivePayloadProto\u0012\u0016" +
              "\n\u000eassetPlayOrder\u0018\u0005 \u0003(\t\u0012\u001f" +
              "\n\u0017loopPauseInMilliSeconds\u0018\b \u0001(\u0005\u0012\u0015" +
              "\n\rscheduledTime\u0018\u0003 \u0001(\t\u0012<" +
              "\n\u0006assets\u0018\u0004 \u0003(\u000b2,.alerts.SetAlertDirectivePayloadProto." +
              "Assets\u0012\u0011\n\tloopCount\u0018\u0007 \u0001(\u0005\u0012\u001c" +
              "\n\u0014backgroundAlertAsset\u0018\u0006 \u0001(\t\u0012" +
              "\f\n\u0004type\u0018\u0002 \u0001(\t\u0012\r" +
              "\n\u0005token\u0018\u0001 \u0001(\t\u001a&\n" +
              "\u0006Assets\u0012\u000f\n" +
              "\u0007assetId\u0018\u0001 \u0001(\t\u0012\u000b" +
              "\n\u0003url\u0018\u0002 \u0001(\tBA\n" +
              "%com.amazon.proto.avs.v20160207.alertsB\u0018SetAlertDirectivePayloadb\u0006proto3"
      }, new Descriptors.FileDescriptor[] {});
  private static final Descriptors.Descriptor internal_static_alerts_SetAlertDirectivePayloadProto_descriptor = getDescriptor().getMessageTypes().get(0);
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_alerts_SetAlertDirectivePayloadProto_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_alerts_SetAlertDirectivePayloadProto_Assets_descriptor = internal_static_alerts_SetAlertDirectivePayloadProto_descriptor.getNestedTypes().get(0);
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_alerts_SetAlertDirectivePayloadProto_Assets_fieldAccessorTable;

  static {
    internal_static_alerts_SetAlertDirectivePayloadProto_fieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(
          internal_static_alerts_SetAlertDirectivePayloadProto_descriptor,
          new String[] { "AssetPlayOrder", "LoopPauseInMilliSeconds", "ScheduledTime", "Assets", "LoopCount", "BackgroundAlertAsset", "Type", "Token", });
    internal_static_alerts_SetAlertDirectivePayloadProto_Assets_fieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(
          internal_static_alerts_SetAlertDirectivePayloadProto_Assets_descriptor,
          new String[] { "AssetId", "Url", });
  }

  private SetAlertDirectivePayload() {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  public static Descriptors.FileDescriptor
  getDescriptor() {
    return descriptor;
  }

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public interface SetAlertDirectivePayloadProtoOrBuilder
      extends MessageOrBuilder {

    /**
     * repeated string assetPlayOrder = 5;
     * @return A list containing the assetPlayOrder.
     */
    List<String>
    getAssetPlayOrderList();

    /**
     * repeated string assetPlayOrder = 5;
     * @return The count of assetPlayOrder.
     */
    int getAssetPlayOrderCount();

    /**
     * repeated string assetPlayOrder = 5;
     * @param index The index of the element to return.
     * @return The assetPlayOrder at the given index.
     */
    String getAssetPlayOrder(int index);

    /**
     * repeated string assetPlayOrder = 5;
     * @param index The index of the value to return.
     * @return The bytes of the assetPlayOrder at the given index.
     */
    ByteString
    getAssetPlayOrderBytes(int index);

    /**
     * int32 loopPauseInMilliSeconds = 8;
     * @return The loopPauseInMilliSeconds.
     */
    int getLoopPauseInMilliSeconds();

    /**
     * string scheduledTime = 3;
     * @return The scheduledTime.
     */
    String getScheduledTime();

    /**
     * string scheduledTime = 3;
     * @return The bytes for scheduledTime.
     */
    ByteString
    getScheduledTimeBytes();

    /**
     * repeated .alerts.SetAlertDirectivePayloadProto.Assets assets = 4;
     */
    List<SetAlertDirectivePayloadProto.Assets>
    getAssetsList();

    /**
     * repeated .alerts.SetAlertDirectivePayloadProto.Assets assets = 4;
     */
    SetAlertDirectivePayloadProto.Assets getAssets(int index);

    /**
     * repeated .alerts.SetAlertDirectivePayloadProto.Assets assets = 4;
     */
    int getAssetsCount();

    /**
     * repeated .alerts.SetAlertDirectivePayloadProto.Assets assets = 4;
     */
    List<? extends SetAlertDirectivePayloadProto.AssetsOrBuilder>
    getAssetsOrBuilderList();

    /**
     * repeated .alerts.SetAlertDirectivePayloadProto.Assets assets = 4;
     */
    SetAlertDirectivePayloadProto.AssetsOrBuilder getAssetsOrBuilder(
        int index);

    /**
     * int32 loopCount = 7;
     * @return The loopCount.
     */
    int getLoopCount();

    /**
     * string backgroundAlertAsset = 6;
     * @return The backgroundAlertAsset.
     */
    String getBackgroundAlertAsset();

    /**
     * string backgroundAlertAsset = 6;
     * @return The bytes for backgroundAlertAsset.
     */
    ByteString
    getBackgroundAlertAssetBytes();

    /**
     * string type = 2;
     * @return The type.
     */
    String getType();

    /**
     * string type = 2;
     * @return The bytes for type.
     */
    ByteString
    getTypeBytes();

    /**
     * string token = 1;
     * @return The token.
     */
    String getToken();

    /**
     * string token = 1;
     * @return The bytes for token.
     */
    ByteString
    getTokenBytes();
  }

  /**
   * Protobuf type {@code alerts.SetAlertDirectivePayloadProto}
   */
  public static final class SetAlertDirectivePayloadProto extends
      GeneratedMessageV3 implements SetAlertDirectivePayloadProtoOrBuilder {
  /**
   * @param prototype the prototype instance to copy from
   * @return a new {@code Builder} instance for this {@code Message} type
   */
  public static SetAlertDirectivePayloadProto.Builder newBuilder(
      SetAlertDirectivePayloadProto prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  private static final long serialVersionUID = 0L;

    private SetAlertDirectivePayloadProto(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private SetAlertDirectivePayloadProto() {
      assetPlayOrder_ =
          LazyStringArrayList.EMPTY;
      scheduledTime_ = "";
      assets_ = Collections.emptyList();
      backgroundAlertAsset_ = "";
      type_ = "";
      token_ = "";
    }

    @Override
    protected Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new SetAlertDirectivePayloadProto();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SetAlertDirectivePayload.internal_static_alerts_SetAlertDirectivePayloadProto_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SetAlertDirectivePayload.internal_static_alerts_SetAlertDirectivePayloadProto_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SetAlertDirectivePayloadProto.class, SetAlertDirectivePayloadProto.Builder.class);
    }

    public static final int ASSETPLAYORDER_FIELD_NUMBER = 5;
    private LazyStringList assetPlayOrder_;
    /**
     * repeated string assetPlayOrder = 5;
     * @return A list containing the assetPlayOrder.
     */
    public ProtocolStringList
        getAssetPlayOrderList() {
      return assetPlayOrder_;
    }
    /**
     * repeated string assetPlayOrder = 5;
     * @return The count of assetPlayOrder.
     */
    public int getAssetPlayOrderCount() {
      return assetPlayOrder_.size();
    }
    /**
     * repeated string assetPlayOrder = 5;
     * @param index The index of the element to return.
     * @return The assetPlayOrder at the given index.
     */
    public String getAssetPlayOrder(int index) {
      return assetPlayOrder_.get(index);
    }
    /**
     * repeated string assetPlayOrder = 5;
     * @param index The index of the value to return.
     * @return The bytes of the assetPlayOrder at the given index.
     */
    public ByteString
        getAssetPlayOrderBytes(int index) {
      return assetPlayOrder_.getByteString(index);
    }

    public static final int LOOPPAUSEINMILLISECONDS_FIELD_NUMBER = 8;
    private int loopPauseInMilliSeconds_;
    /**
     * int32 loopPauseInMilliSeconds = 8;
     * @return The loopPauseInMilliSeconds.
     */
    public int getLoopPauseInMilliSeconds() {
      return loopPauseInMilliSeconds_;
    }

    public static final int SCHEDULEDTIME_FIELD_NUMBER = 3;
    private volatile Object scheduledTime_;
    /**
     * string scheduledTime = 3;
     * @return The scheduledTime.
     */
    public String getScheduledTime() {
      Object ref = scheduledTime_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        scheduledTime_ = s;
        return s;
      }
    }
    /**
     * string scheduledTime = 3;
     * @return The bytes for scheduledTime.
     */
    public ByteString
        getScheduledTimeBytes() {
      Object ref = scheduledTime_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        scheduledTime_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ASSETS_FIELD_NUMBER = 4;
    private List<SetAlertDirectivePayloadProto.Assets> assets_;
    /**
     * repeated .alerts.SetAlertDirectivePayloadProto.Assets assets = 4;
     */
    public List<SetAlertDirectivePayloadProto.Assets> getAssetsList() {
      return assets_;
    }
    /**
     * repeated .alerts.SetAlertDirectivePayloadProto.Assets assets = 4;
     */
    public List<? extends SetAlertDirectivePayloadProto.AssetsOrBuilder>
        getAssetsOrBuilderList() {
      return assets_;
    }
    /**
     * repeated .alerts.SetAlertDirectivePayloadProto.Assets assets = 4;
     */
    public int getAssetsCount() {
      return assets_.size();
    }
    /**
     * repeated .alerts.SetAlertDirectivePayloadProto.Assets assets = 4;
     */
    public SetAlertDirectivePayloadProto.Assets getAssets(int index) {
      return assets_.get(index);
    }
    /**
     * repeated .alerts.SetAlertDirectivePayloadProto.Assets assets = 4;
     */
    public SetAlertDirectivePayloadProto.AssetsOrBuilder getAssetsOrBuilder(
        int index) {
      return assets_.get(index);
    }

    public static final int LOOPCOUNT_FIELD_NUMBER = 7;
    private int loopCount_;
    /**
     * int32 loopCount = 7;
     * @return The loopCount.
     */
    public int getLoopCount() {
      return loopCount_;
    }

    public static final int BACKGROUNDALERTASSET_FIELD_NUMBER = 6;
    private volatile Object backgroundAlertAsset_;
    /**
     * string backgroundAlertAsset = 6;
     * @return The backgroundAlertAsset.
     */
    public String getBackgroundAlertAsset() {
      Object ref = backgroundAlertAsset_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        backgroundAlertAsset_ = s;
        return s;
      }
    }
    /**
     * string backgroundAlertAsset = 6;
     * @return The bytes for backgroundAlertAsset.
     */
    public ByteString
        getBackgroundAlertAssetBytes() {
      Object ref = backgroundAlertAsset_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        backgroundAlertAsset_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int TYPE_FIELD_NUMBER = 2;
    private volatile Object type_;
    /**
     * string type = 2;
     * @return The type.
     */
    public String getType() {
      Object ref = type_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        type_ = s;
        return s;
      }
    }
    /**
     * string type = 2;
     * @return The bytes for type.
     */
    public ByteString
        getTypeBytes() {
      Object ref = type_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        type_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int TOKEN_FIELD_NUMBER = 1;
    private volatile Object token_;
    /**
     * string token = 1;
     * @return The token.
     */
    public String getToken() {
      Object ref = token_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        token_ = s;
        return s;
      }
    }
    /**
     * string token = 1;
     * @return The bytes for token.
     */
    public ByteString
        getTokenBytes() {
      Object ref = token_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        token_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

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
        throws IOException {
      if (!isStringEmpty(token_)) {
        writeString(output, 1, token_);
      }
      if (!isStringEmpty(type_)) {
        writeString(output, 2, type_);
      }
      if (!isStringEmpty(scheduledTime_)) {
        writeString(output, 3, scheduledTime_);
      }
      for (int i = 0; i < assets_.size(); i++) {
        output.writeMessage(4, assets_.get(i));
      }
      for (int i = 0; i < assetPlayOrder_.size(); i++) {
        writeString(output, 5, assetPlayOrder_.getRaw(i));
      }
      if (!isStringEmpty(backgroundAlertAsset_)) {
        writeString(output, 6, backgroundAlertAsset_);
      }
      if (loopCount_ != 0) {
        output.writeInt32(7, loopCount_);
      }
      if (loopPauseInMilliSeconds_ != 0) {
        output.writeInt32(8, loopPauseInMilliSeconds_);
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!isStringEmpty(token_)) {
        size += computeStringSize(1, token_);
      }
      if (!isStringEmpty(type_)) {
        size += computeStringSize(2, type_);
      }
      if (!isStringEmpty(scheduledTime_)) {
        size += computeStringSize(3, scheduledTime_);
      }
      for (int i = 0; i < assets_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(4, assets_.get(i));
      }
      {
        int dataSize = 0;
        for (int i = 0; i < assetPlayOrder_.size(); i++) {
          dataSize += computeStringSizeNoTag(assetPlayOrder_.getRaw(i));
        }
        size += dataSize;
        size += 1 * getAssetPlayOrderList().size();
      }
      if (!isStringEmpty(backgroundAlertAsset_)) {
        size += computeStringSize(6, backgroundAlertAsset_);
      }
      if (loopCount_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(7, loopCount_);
      }
      if (loopPauseInMilliSeconds_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(8, loopPauseInMilliSeconds_);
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
      if (!(obj instanceof SetAlertDirectivePayloadProto)) {
        return super.equals(obj);
      }
      SetAlertDirectivePayloadProto other = (SetAlertDirectivePayloadProto) obj;

      if (!getAssetPlayOrderList()
          .equals(other.getAssetPlayOrderList())) return false;
      if (getLoopPauseInMilliSeconds()
          != other.getLoopPauseInMilliSeconds()) return false;
      if (!getScheduledTime()
          .equals(other.getScheduledTime())) return false;
      if (!getAssetsList()
          .equals(other.getAssetsList())) return false;
      if (getLoopCount()
          != other.getLoopCount()) return false;
      if (!getBackgroundAlertAsset()
          .equals(other.getBackgroundAlertAsset())) return false;
      if (!getType()
          .equals(other.getType())) return false;
      if (!getToken()
          .equals(other.getToken())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
       return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (getAssetPlayOrderCount() > 0) {
        hash = (37 * hash) + ASSETPLAYORDER_FIELD_NUMBER;
        hash = (53 * hash) + getAssetPlayOrderList().hashCode();
      }
      hash = (37 * hash) + LOOPPAUSEINMILLISECONDS_FIELD_NUMBER;
      hash = (53 * hash) + getLoopPauseInMilliSeconds();
      hash = (37 * hash) + SCHEDULEDTIME_FIELD_NUMBER;
      hash = (53 * hash) + getScheduledTime().hashCode();
      if (getAssetsCount() > 0) {
        hash = (37 * hash) + ASSETS_FIELD_NUMBER;
        hash = (53 * hash) + getAssetsList().hashCode();
      }
      hash = (37 * hash) + LOOPCOUNT_FIELD_NUMBER;
      hash = (53 * hash) + getLoopCount();
      hash = (37 * hash) + BACKGROUNDALERTASSET_FIELD_NUMBER;
      hash = (53 * hash) + getBackgroundAlertAsset().hashCode();
      hash = (37 * hash) + TYPE_FIELD_NUMBER;
      hash = (53 * hash) + getType().hashCode();
      hash = (37 * hash) + TOKEN_FIELD_NUMBER;
      hash = (53 * hash) + getToken().hashCode();
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static SetAlertDirectivePayloadProto parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SetAlertDirectivePayloadProto parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SetAlertDirectivePayloadProto parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SetAlertDirectivePayloadProto parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SetAlertDirectivePayloadProto parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SetAlertDirectivePayloadProto parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SetAlertDirectivePayloadProto parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static SetAlertDirectivePayloadProto parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static SetAlertDirectivePayloadProto parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static SetAlertDirectivePayloadProto parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static SetAlertDirectivePayloadProto parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static SetAlertDirectivePayloadProto parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public SetAlertDirectivePayloadProto.Builder newBuilderForType() { return newBuilder(); }
    public static SetAlertDirectivePayloadProto.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public SetAlertDirectivePayloadProto.Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new SetAlertDirectivePayloadProto.Builder() : new SetAlertDirectivePayloadProto.Builder().mergeFrom(this);
    }

    @Override
    protected SetAlertDirectivePayloadProto.Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code alerts.SetAlertDirectivePayloadProto}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:alerts.SetAlertDirectivePayloadProto)
        SetAlertDirectivePayloadProtoOrBuilder {
    /**
     * @return the descriptor for this message type.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SetAlertDirectivePayload.internal_static_alerts_SetAlertDirectivePayloadProto_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SetAlertDirectivePayload.internal_static_alerts_SetAlertDirectivePayloadProto_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SetAlertDirectivePayloadProto.class, SetAlertDirectivePayloadProto.Builder.class);
    }

    // Construct using SetAlertDirectivePayloadProto.newBuilder()
    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      super(parent);

    }
    @Override
    public SetAlertDirectivePayloadProto.Builder clear() {
      super.clear();
      assetPlayOrder_ =
          LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000001);
      loopPauseInMilliSeconds_ = 0;

      scheduledTime_ = "";

      if (assetsBuilder_ == null) {
        assets_ = Collections.emptyList();
      } else {
        assets_ = null;
        assetsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000002);
      loopCount_ = 0;

      backgroundAlertAsset_ = "";

      type_ = "";

      token_ = "";

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return SetAlertDirectivePayload.internal_static_alerts_SetAlertDirectivePayloadProto_descriptor;
    }

    @Override
    public SetAlertDirectivePayloadProto getDefaultInstanceForType() {
      return SetAlertDirectivePayloadProto.getDefaultInstance();
    }

    @Override
    public SetAlertDirectivePayloadProto build() {
      SetAlertDirectivePayloadProto result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public SetAlertDirectivePayloadProto buildPartial() {
      SetAlertDirectivePayloadProto result = new SetAlertDirectivePayloadProto(this);
      if (((bitField0_ & 0x00000001) != 0)) {
        assetPlayOrder_ = assetPlayOrder_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000001);
      }
      result.assetPlayOrder_ = assetPlayOrder_;
      result.loopPauseInMilliSeconds_ = loopPauseInMilliSeconds_;
      result.scheduledTime_ = scheduledTime_;
      if (assetsBuilder_ == null) {
        if (((bitField0_ & 0x00000002) != 0)) {
          assets_ = Collections.unmodifiableList(assets_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.assets_ = assets_;
      } else {
        result.assets_ = assetsBuilder_.build();
      }
      result.loopCount_ = loopCount_;
      result.backgroundAlertAsset_ = backgroundAlertAsset_;
      result.type_ = type_;
      result.token_ = token_;
      onBuilt();
      return result;
    }

    @Override
    public SetAlertDirectivePayloadProto.Builder clone() {
      return super.clone();
    }
    @Override
    public SetAlertDirectivePayloadProto.Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public SetAlertDirectivePayloadProto.Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public SetAlertDirectivePayloadProto.Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public SetAlertDirectivePayloadProto.Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public SetAlertDirectivePayloadProto.Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public SetAlertDirectivePayloadProto.Builder mergeFrom(Message other) {
      if (other instanceof SetAlertDirectivePayloadProto) {
        return mergeFrom((SetAlertDirectivePayloadProto)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public SetAlertDirectivePayloadProto.Builder mergeFrom(SetAlertDirectivePayloadProto other) {
      if (other == SetAlertDirectivePayloadProto.getDefaultInstance()) return this;
      if (!other.assetPlayOrder_.isEmpty()) {
        if (assetPlayOrder_.isEmpty()) {
          assetPlayOrder_ = other.assetPlayOrder_;
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          ensureAssetPlayOrderIsMutable();
          assetPlayOrder_.addAll(other.assetPlayOrder_);
        }
        onChanged();
      }
      if (other.getLoopPauseInMilliSeconds() != 0) {
        setLoopPauseInMilliSeconds(other.getLoopPauseInMilliSeconds());
      }
      if (!other.getScheduledTime().isEmpty()) {
        scheduledTime_ = other.scheduledTime_;
        onChanged();
      }
      if (assetsBuilder_ == null) {
        if (!other.assets_.isEmpty()) {
          if (assets_.isEmpty()) {
            assets_ = other.assets_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureAssetsIsMutable();
            assets_.addAll(other.assets_);
          }
          onChanged();
        }
      } else {
        if (!other.assets_.isEmpty()) {
          if (assetsBuilder_.isEmpty()) {
            assetsBuilder_.dispose();
            assetsBuilder_ = null;
            assets_ = other.assets_;
            bitField0_ = (bitField0_ & ~0x00000002);
            assetsBuilder_ =
                GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getAssetsFieldBuilder() : null;
          } else {
            assetsBuilder_.addAllMessages(other.assets_);
          }
        }
      }
      if (other.getLoopCount() != 0) {
        setLoopCount(other.getLoopCount());
      }
      if (!other.getBackgroundAlertAsset().isEmpty()) {
        backgroundAlertAsset_ = other.backgroundAlertAsset_;
        onChanged();
      }
      if (!other.getType().isEmpty()) {
        type_ = other.type_;
        onChanged();
      }
      if (!other.getToken().isEmpty()) {
        token_ = other.token_;
        onChanged();
      }
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public SetAlertDirectivePayloadProto.Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      Objects.requireNonNull(extensionRegistry);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              token_ = input.readStringRequireUtf8();

              break;
            } // case 10
            case 18: {
              type_ = input.readStringRequireUtf8();

              break;
            } // case 18
            case 26: {
              scheduledTime_ = input.readStringRequireUtf8();

              break;
            } // case 26
            case 34: {
              SetAlertDirectivePayloadProto.Assets m =
                  input.readMessage(
                      SetAlertDirectivePayloadProto.Assets.parser(),
                      extensionRegistry);
              if (assetsBuilder_ == null) {
                ensureAssetsIsMutable();
                assets_.add(m);
              } else {
                assetsBuilder_.addMessage(m);
              }
              break;
            } // case 34
            case 42: {
              String s = input.readStringRequireUtf8();
              ensureAssetPlayOrderIsMutable();
              assetPlayOrder_.add(s);
              break;
            } // case 42
            case 50: {
              backgroundAlertAsset_ = input.readStringRequireUtf8();

              break;
            } // case 50
            case 56: {
              loopCount_ = input.readInt32();

              break;
            } // case 56
            case 64: {
              loopPauseInMilliSeconds_ = input.readInt32();

              break;
            } // case 64
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        throw e.unwrapIOException();
      } finally {
        onChanged();
      }
      return this;
    }
    private int bitField0_;

    private LazyStringList assetPlayOrder_ =
      LazyStringArrayList.EMPTY;
    private void ensureAssetPlayOrderIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        assetPlayOrder_ = new LazyStringArrayList(assetPlayOrder_);
        bitField0_ |= 0x00000001;
       }
    }
    /**
     * repeated string assetPlayOrder = 5;
     * @return A list containing the assetPlayOrder.
     */
    public ProtocolStringList
        getAssetPlayOrderList() {
      return assetPlayOrder_.getUnmodifiableView();
    }
    /**
     * repeated string assetPlayOrder = 5;
     * @return The count of assetPlayOrder.
     */
    public int getAssetPlayOrderCount() {
      return assetPlayOrder_.size();
    }
    /**
     * repeated string assetPlayOrder = 5;
     * @param index The index of the element to return.
     * @return The assetPlayOrder at the given index.
     */
    public String getAssetPlayOrder(int index) {
      return assetPlayOrder_.get(index);
    }
    /**
     * repeated string assetPlayOrder = 5;
     * @param index The index of the value to return.
     * @return The bytes of the assetPlayOrder at the given index.
     */
    public ByteString
        getAssetPlayOrderBytes(int index) {
      return assetPlayOrder_.getByteString(index);
    }
    /**
     * repeated string assetPlayOrder = 5;
     * @param index The index to set the value at.
     * @param value The assetPlayOrder to set.
     * @return This builder for chaining.
     */
    public SetAlertDirectivePayloadProto.Builder setAssetPlayOrder(
        int index, String value) {
      Objects.requireNonNull(value);
      ensureAssetPlayOrderIsMutable();
      assetPlayOrder_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * repeated string assetPlayOrder = 5;
     * @param value The assetPlayOrder to add.
     * @return This builder for chaining.
     */
    public SetAlertDirectivePayloadProto.Builder addAssetPlayOrder(
        String value) {
      Objects.requireNonNull(value);
      ensureAssetPlayOrderIsMutable();
      assetPlayOrder_.add(value);
      onChanged();
      return this;
    }
    /**
     * repeated string assetPlayOrder = 5;
     * @param values The assetPlayOrder to add.
     * @return This builder for chaining.
     */
    public SetAlertDirectivePayloadProto.Builder addAllAssetPlayOrder(
        Iterable<String> values) {
      ensureAssetPlayOrderIsMutable();
      AbstractMessageLite.Builder.addAll(
          values, assetPlayOrder_);
      onChanged();
      return this;
    }
    /**
     * repeated string assetPlayOrder = 5;
     * @return This builder for chaining.
     */
    public SetAlertDirectivePayloadProto.Builder clearAssetPlayOrder() {
      assetPlayOrder_ =
        LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000001);;
      onChanged();
      return this;
    }
    /**
     * repeated string assetPlayOrder = 5;
     * @param value The bytes of the assetPlayOrder to add.
     * @return This builder for chaining.
     */
    public SetAlertDirectivePayloadProto.Builder addAssetPlayOrderBytes(
    ByteString value) {
  Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      ensureAssetPlayOrderIsMutable();
      assetPlayOrder_.add(value);
      onChanged();
      return this;
    }

    private int loopPauseInMilliSeconds_ ;
    /**
     * int32 loopPauseInMilliSeconds = 8;
     * @return The loopPauseInMilliSeconds.
     */
    public int getLoopPauseInMilliSeconds() {
      return loopPauseInMilliSeconds_;
    }
    /**
     * int32 loopPauseInMilliSeconds = 8;
     * @param value The loopPauseInMilliSeconds to set.
     * @return This builder for chaining.
     */
    public SetAlertDirectivePayloadProto.Builder setLoopPauseInMilliSeconds(int value) {

      loopPauseInMilliSeconds_ = value;
      onChanged();
      return this;
    }
    /**
     * int32 loopPauseInMilliSeconds = 8;
     * @return This builder for chaining.
     */
    public SetAlertDirectivePayloadProto.Builder clearLoopPauseInMilliSeconds() {

      loopPauseInMilliSeconds_ = 0;
      onChanged();
      return this;
    }

    private Object scheduledTime_ = "";
    /**
     * string scheduledTime = 3;
     * @return The scheduledTime.
     */
    public String getScheduledTime() {
      Object ref = scheduledTime_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        scheduledTime_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * string scheduledTime = 3;
     * @return The bytes for scheduledTime.
     */
    public ByteString
        getScheduledTimeBytes() {
      Object ref = scheduledTime_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        scheduledTime_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * string scheduledTime = 3;
     * @param value The scheduledTime to set.
     * @return This builder for chaining.
     */
    public SetAlertDirectivePayloadProto.Builder setScheduledTime(
        String value) {
      Objects.requireNonNull(value);

      scheduledTime_ = value;
      onChanged();
      return this;
    }
    /**
     * string scheduledTime = 3;
     * @return This builder for chaining.
     */
    public SetAlertDirectivePayloadProto.Builder clearScheduledTime() {

      scheduledTime_ = getDefaultInstance().getScheduledTime();
      onChanged();
      return this;
    }
    /**
     * string scheduledTime = 3;
     * @param value The bytes for scheduledTime to set.
     * @return This builder for chaining.
     */
    public SetAlertDirectivePayloadProto.Builder setScheduledTimeBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);

      scheduledTime_ = value;
      onChanged();
      return this;
    }

    private List<SetAlertDirectivePayloadProto.Assets> assets_ =
      Collections.emptyList();
    private void ensureAssetsIsMutable() {
      if (!((bitField0_ & 0x00000002) != 0)) {
        assets_ = new ArrayList<SetAlertDirectivePayloadProto.Assets>(assets_);
        bitField0_ |= 0x00000002;
       }
    }

    private RepeatedFieldBuilderV3<
        SetAlertDirectivePayloadProto.Assets, SetAlertDirectivePayloadProto.Assets.Builder, SetAlertDirectivePayloadProto.AssetsOrBuilder> assetsBuilder_;

    /**
     * repeated .alerts.SetAlertDirectivePayloadProto.Assets assets = 4;
     */
    public List<SetAlertDirectivePayloadProto.Assets> getAssetsList() {
      if (assetsBuilder_ == null) {
        return Collections.unmodifiableList(assets_);
      } else {
        return assetsBuilder_.getMessageList();
      }
    }
    /**
     * repeated .alerts.SetAlertDirectivePayloadProto.Assets assets = 4;
     */
    public int getAssetsCount() {
      if (assetsBuilder_ == null) {
        return assets_.size();
      } else {
        return assetsBuilder_.getCount();
      }
    }
    /**
     * repeated .alerts.SetAlertDirectivePayloadProto.Assets assets = 4;
     */
    public SetAlertDirectivePayloadProto.Assets getAssets(int index) {
      if (assetsBuilder_ == null) {
        return assets_.get(index);
      } else {
        return assetsBuilder_.getMessage(index);
      }
    }
    /**
     * repeated .alerts.SetAlertDirectivePayloadProto.Assets assets = 4;
     */
    public SetAlertDirectivePayloadProto.Builder setAssets(
        int index, SetAlertDirectivePayloadProto.Assets value) {
      if (assetsBuilder_ == null) {
        Objects.requireNonNull(value);
        ensureAssetsIsMutable();
        assets_.set(index, value);
        onChanged();
      } else {
        assetsBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * repeated .alerts.SetAlertDirectivePayloadProto.Assets assets = 4;
     */
    public SetAlertDirectivePayloadProto.Builder setAssets(
        int index, SetAlertDirectivePayloadProto.Assets.Builder builderForValue) {
      if (assetsBuilder_ == null) {
        ensureAssetsIsMutable();
        assets_.set(index, builderForValue.build());
        onChanged();
      } else {
        assetsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * repeated .alerts.SetAlertDirectivePayloadProto.Assets assets = 4;
     */
    public SetAlertDirectivePayloadProto.Builder addAssets(SetAlertDirectivePayloadProto.Assets value) {
      if (assetsBuilder_ == null) {
        Objects.requireNonNull(value);
        ensureAssetsIsMutable();
        assets_.add(value);
        onChanged();
      } else {
        assetsBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * repeated .alerts.SetAlertDirectivePayloadProto.Assets assets = 4;
     */
    public SetAlertDirectivePayloadProto.Builder addAssets(
        int index, SetAlertDirectivePayloadProto.Assets value) {
      if (assetsBuilder_ == null) {
        Objects.requireNonNull(value);
        ensureAssetsIsMutable();
        assets_.add(index, value);
        onChanged();
      } else {
        assetsBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * repeated .alerts.SetAlertDirectivePayloadProto.Assets assets = 4;
     */
    public SetAlertDirectivePayloadProto.Builder addAssets(
        SetAlertDirectivePayloadProto.Assets.Builder builderForValue) {
      if (assetsBuilder_ == null) {
        ensureAssetsIsMutable();
        assets_.add(builderForValue.build());
        onChanged();
      } else {
        assetsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * repeated .alerts.SetAlertDirectivePayloadProto.Assets assets = 4;
     */
    public SetAlertDirectivePayloadProto.Builder addAssets(
        int index, SetAlertDirectivePayloadProto.Assets.Builder builderForValue) {
      if (assetsBuilder_ == null) {
        ensureAssetsIsMutable();
        assets_.add(index, builderForValue.build());
        onChanged();
      } else {
        assetsBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * repeated .alerts.SetAlertDirectivePayloadProto.Assets assets = 4;
     */
    public SetAlertDirectivePayloadProto.Builder addAllAssets(
        Iterable<? extends SetAlertDirectivePayloadProto.Assets> values) {
      if (assetsBuilder_ == null) {
        ensureAssetsIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, assets_);
        onChanged();
      } else {
        assetsBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * repeated .alerts.SetAlertDirectivePayloadProto.Assets assets = 4;
     */
    public SetAlertDirectivePayloadProto.Builder clearAssets() {
      if (assetsBuilder_ == null) {
        assets_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
      } else {
        assetsBuilder_.clear();
      }
      return this;
    }
    /**
     * repeated .alerts.SetAlertDirectivePayloadProto.Assets assets = 4;
     */
    public SetAlertDirectivePayloadProto.Builder removeAssets(int index) {
      if (assetsBuilder_ == null) {
        ensureAssetsIsMutable();
        assets_.remove(index);
        onChanged();
      } else {
        assetsBuilder_.remove(index);
      }
      return this;
    }
    /**
     * repeated .alerts.SetAlertDirectivePayloadProto.Assets assets = 4;
     */
    public SetAlertDirectivePayloadProto.Assets.Builder getAssetsBuilder(
        int index) {
      return getAssetsFieldBuilder().getBuilder(index);
    }
    /**
     * repeated .alerts.SetAlertDirectivePayloadProto.Assets assets = 4;
     */
    public SetAlertDirectivePayloadProto.AssetsOrBuilder getAssetsOrBuilder(
        int index) {
      if (assetsBuilder_ == null) {
        return assets_.get(index);
      } else {
        return assetsBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * repeated .alerts.SetAlertDirectivePayloadProto.Assets assets = 4;
     */
    public List<? extends SetAlertDirectivePayloadProto.AssetsOrBuilder>
        getAssetsOrBuilderList() {
      if (assetsBuilder_ != null) {
        return assetsBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(assets_);
      }
    }
    /**
     * repeated .alerts.SetAlertDirectivePayloadProto.Assets assets = 4;
     */
    public SetAlertDirectivePayloadProto.Assets.Builder addAssetsBuilder() {
      return getAssetsFieldBuilder().addBuilder(
          SetAlertDirectivePayloadProto.Assets.getDefaultInstance());
    }
    /**
     * repeated .alerts.SetAlertDirectivePayloadProto.Assets assets = 4;
     */
    public SetAlertDirectivePayloadProto.Assets.Builder addAssetsBuilder(
        int index) {
      return getAssetsFieldBuilder().addBuilder(
          index, SetAlertDirectivePayloadProto.Assets.getDefaultInstance());
    }
    /**
     * repeated .alerts.SetAlertDirectivePayloadProto.Assets assets = 4;
     */
    public List<SetAlertDirectivePayloadProto.Assets.Builder>
        getAssetsBuilderList() {
      return getAssetsFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        SetAlertDirectivePayloadProto.Assets, SetAlertDirectivePayloadProto.Assets.Builder, SetAlertDirectivePayloadProto.AssetsOrBuilder>
        getAssetsFieldBuilder() {
      if (assetsBuilder_ == null) {
        assetsBuilder_ = new RepeatedFieldBuilderV3<
            SetAlertDirectivePayloadProto.Assets, SetAlertDirectivePayloadProto.Assets.Builder, SetAlertDirectivePayloadProto.AssetsOrBuilder>(
                assets_,
                ((bitField0_ & 0x00000002) != 0),
                getParentForChildren(),
                isClean());
        assets_ = null;
      }
      return assetsBuilder_;
    }

    private int loopCount_ ;
    /**
     * int32 loopCount = 7;
     * @return The loopCount.
     */
    public int getLoopCount() {
      return loopCount_;
    }
    /**
     * int32 loopCount = 7;
     * @param value The loopCount to set.
     * @return This builder for chaining.
     */
    public SetAlertDirectivePayloadProto.Builder setLoopCount(int value) {

      loopCount_ = value;
      onChanged();
      return this;
    }
    /**
     * int32 loopCount = 7;
     * @return This builder for chaining.
     */
    public SetAlertDirectivePayloadProto.Builder clearLoopCount() {

      loopCount_ = 0;
      onChanged();
      return this;
    }

    private Object backgroundAlertAsset_ = "";
    /**
     * string backgroundAlertAsset = 6;
     * @return The backgroundAlertAsset.
     */
    public String getBackgroundAlertAsset() {
      Object ref = backgroundAlertAsset_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        backgroundAlertAsset_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * string backgroundAlertAsset = 6;
     * @return The bytes for backgroundAlertAsset.
     */
    public ByteString
        getBackgroundAlertAssetBytes() {
      Object ref = backgroundAlertAsset_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        backgroundAlertAsset_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * string backgroundAlertAsset = 6;
     * @param value The backgroundAlertAsset to set.
     * @return This builder for chaining.
     */
    public SetAlertDirectivePayloadProto.Builder setBackgroundAlertAsset(
        String value) {
      Objects.requireNonNull(value);

      backgroundAlertAsset_ = value;
      onChanged();
      return this;
    }
    /**
     * string backgroundAlertAsset = 6;
     * @return This builder for chaining.
     */
    public SetAlertDirectivePayloadProto.Builder clearBackgroundAlertAsset() {

      backgroundAlertAsset_ = getDefaultInstance().getBackgroundAlertAsset();
      onChanged();
      return this;
    }
    /**
     * string backgroundAlertAsset = 6;
     * @param value The bytes for backgroundAlertAsset to set.
     * @return This builder for chaining.
     */
    public SetAlertDirectivePayloadProto.Builder setBackgroundAlertAssetBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);

      backgroundAlertAsset_ = value;
      onChanged();
      return this;
    }

    private Object type_ = "";
    /**
     * string type = 2;
     * @return The type.
     */
    public String getType() {
      Object ref = type_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        type_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * string type = 2;
     * @return The bytes for type.
     */
    public ByteString
        getTypeBytes() {
      Object ref = type_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        type_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * string type = 2;
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public SetAlertDirectivePayloadProto.Builder setType(
        String value) {
      Objects.requireNonNull(value);

      type_ = value;
      onChanged();
      return this;
    }
    /**
     * string type = 2;
     * @return This builder for chaining.
     */
    public SetAlertDirectivePayloadProto.Builder clearType() {

      type_ = getDefaultInstance().getType();
      onChanged();
      return this;
    }
    /**
     * string type = 2;
     * @param value The bytes for type to set.
     * @return This builder for chaining.
     */
    public SetAlertDirectivePayloadProto.Builder setTypeBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);

      type_ = value;
      onChanged();
      return this;
    }

    private Object token_ = "";
    /**
     * string token = 1;
     * @return The token.
     */
    public String getToken() {
      Object ref = token_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        token_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * string token = 1;
     * @return The bytes for token.
     */
    public ByteString
        getTokenBytes() {
      Object ref = token_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        token_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * string token = 1;
     * @param value The token to set.
     * @return This builder for chaining.
     */
    public SetAlertDirectivePayloadProto.Builder setToken(
        String value) {
      Objects.requireNonNull(value);

      token_ = value;
      onChanged();
      return this;
    }
    /**
     * string token = 1;
     * @return This builder for chaining.
     */
    public SetAlertDirectivePayloadProto.Builder clearToken() {

      token_ = getDefaultInstance().getToken();
      onChanged();
      return this;
    }
    /**
     * string token = 1;
     * @param value The bytes for token to set.
     * @return This builder for chaining.
     */
    public SetAlertDirectivePayloadProto.Builder setTokenBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);

      token_ = value;
      onChanged();
      return this;
    }
    @Override
    public final SetAlertDirectivePayloadProto.Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final SetAlertDirectivePayloadProto.Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:alerts.SetAlertDirectivePayloadProto)
  }

  // @@protoc_insertion_point(class_scope:alerts.SetAlertDirectivePayloadProto)
  private static final SetAlertDirectivePayloadProto DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new SetAlertDirectivePayloadProto();
  }

  public static SetAlertDirectivePayloadProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<SetAlertDirectivePayloadProto>
      PARSER = new AbstractParser<SetAlertDirectivePayloadProto>() {
    @Override
    public SetAlertDirectivePayloadProto parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };


  public static Parser<SetAlertDirectivePayloadProto> parser() {
    return PARSER;
  }

  @Override
  public Parser<SetAlertDirectivePayloadProto> getParserForType() {
    return PARSER;
  }

  @Override
  public SetAlertDirectivePayloadProto getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public interface AssetsOrBuilder
      extends MessageOrBuilder {

    /**
     * string assetId = 1;
     * @return The assetId.
     */
    String getAssetId();

    /**
     * string assetId = 1;
     * @return The bytes for assetId.
     */
    ByteString
    getAssetIdBytes();

    /**
     * string url = 2;
     * @return The url.
     */
    String getUrl();

    /**
     * string url = 2;
     * @return The bytes for url.
     */
    ByteString
    getUrlBytes();
  }

  /**
   * Protobuf type {@code alerts.SetAlertDirectivePayloadProto.Assets}
   */
  public static final class Assets extends
      GeneratedMessageV3 implements AssetsOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use Assets.newBuilder() to construct.
    private Assets(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private Assets() {
      assetId_ = "";
      url_ = "";
    }

    @Override
    protected Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new Assets();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SetAlertDirectivePayload.internal_static_alerts_SetAlertDirectivePayloadProto_Assets_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SetAlertDirectivePayload.internal_static_alerts_SetAlertDirectivePayloadProto_Assets_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Assets.class, Assets.Builder.class);
    }

    public static final int ASSETID_FIELD_NUMBER = 1;
    private volatile Object assetId_;
    /**
     * string assetId = 1;
     * @return The assetId.
     */
    public String getAssetId() {
      Object ref = assetId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        assetId_ = s;
        return s;
      }
    }
    /**
     * string assetId = 1;
     * @return The bytes for assetId.
     */
    public ByteString
        getAssetIdBytes() {
      Object ref = assetId_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        assetId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int URL_FIELD_NUMBER = 2;
    private volatile Object url_;
    /**
     * string url = 2;
     * @return The url.
     */
    public String getUrl() {
      Object ref = url_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        url_ = s;
        return s;
      }
    }
    /**
     * string url = 2;
     * @return The bytes for url.
     */
    public ByteString
        getUrlBytes() {
      Object ref = url_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        url_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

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
        throws IOException {
      if (!isStringEmpty(assetId_)) {
        writeString(output, 1, assetId_);
      }
      if (!isStringEmpty(url_)) {
        writeString(output, 2, url_);
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!isStringEmpty(assetId_)) {
        size += computeStringSize(1, assetId_);
      }
      if (!isStringEmpty(url_)) {
        size += computeStringSize(2, url_);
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
      if (!(obj instanceof Assets)) {
        return super.equals(obj);
      }
      Assets other = (Assets) obj;

      if (!getAssetId()
          .equals(other.getAssetId())) return false;
      if (!getUrl()
          .equals(other.getUrl())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
       return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + ASSETID_FIELD_NUMBER;
      hash = (53 * hash) + getAssetId().hashCode();
      hash = (37 * hash) + URL_FIELD_NUMBER;
      hash = (53 * hash) + getUrl().hashCode();
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static Assets parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Assets parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Assets parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Assets parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Assets parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Assets parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Assets parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Assets parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static Assets parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static Assets parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Assets parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Assets parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Assets.Builder newBuilderForType() { return newBuilder(); }
    public static Assets.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * @param prototype the prototype instance to copy from
     * @return a new {@code Builder} instance for this {@code Message} type
     */
    public static Assets.Builder newBuilder(Assets prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Assets.Builder toBuilder() { return this == DEFAULT_INSTANCE? new Assets.Builder() : new Assets.Builder().mergeFrom(this); }

    @Override
    protected Assets.Builder newBuilderForType(
        BuilderParent parent) {
      Assets.Builder builder = new Assets.Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code alerts.SetAlertDirectivePayloadProto.Assets}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:alerts.SetAlertDirectivePayloadProto.Assets)
        AssetsOrBuilder {
    /**
     * @return the descriptor for this message type.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SetAlertDirectivePayload.internal_static_alerts_SetAlertDirectivePayloadProto_Assets_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SetAlertDirectivePayload.internal_static_alerts_SetAlertDirectivePayloadProto_Assets_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Assets.class, Assets.Builder.class);
    }

    // Construct using SetAlertDirectivePayloadProto.Assets.newBuilder()
    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      super(parent);

    }
    @Override
    public Assets.Builder clear() {
      super.clear();
      assetId_ = "";

      url_ = "";

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return SetAlertDirectivePayload.internal_static_alerts_SetAlertDirectivePayloadProto_Assets_descriptor;
    }

    @Override
    public Assets getDefaultInstanceForType() {
      return Assets.getDefaultInstance();
    }

    @Override
    public Assets build() {
      Assets result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public Assets buildPartial() {
      Assets result = new Assets(this);
      result.assetId_ = assetId_;
      result.url_ = url_;
      onBuilt();
      return result;
    }

    @Override
    public Assets.Builder clone() {
      return super.clone();
    }
    @Override
    public Assets.Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Assets.Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Assets.Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Assets.Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Assets.Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Assets.Builder mergeFrom(Message other) {
      if (other instanceof Assets) {
        return mergeFrom((Assets)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Assets.Builder mergeFrom(Assets other) {
      if (other == Assets.getDefaultInstance()) return this;
      if (!other.getAssetId().isEmpty()) {
        assetId_ = other.assetId_;
        onChanged();
      }
      if (!other.getUrl().isEmpty()) {
        url_ = other.url_;
        onChanged();
      }
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Assets.Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      Objects.requireNonNull(extensionRegistry);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              assetId_ = input.readStringRequireUtf8();

              break;
            } // case 10
            case 18: {
              url_ = input.readStringRequireUtf8();

              break;
            } // case 18
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        throw e.unwrapIOException();
      } finally {
        onChanged();
      }
      return this;
    }

    private Object assetId_ = "";
    /**
     * string assetId = 1;
     * @return The assetId.
     */
    public String getAssetId() {
      Object ref = assetId_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        assetId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * string assetId = 1;
     * @return The bytes for assetId.
     */
    public ByteString
        getAssetIdBytes() {
      Object ref = assetId_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        assetId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * string assetId = 1;
     * @param value The assetId to set.
     * @return This builder for chaining.
     */
    public Assets.Builder setAssetId(
        String value) {
      Objects.requireNonNull(value);

      assetId_ = value;
      onChanged();
      return this;
    }
    /**
     * string assetId = 1;
     * @return This builder for chaining.
     */
    public Assets.Builder clearAssetId() {

      assetId_ = getDefaultInstance().getAssetId();
      onChanged();
      return this;
    }
    /**
     * string assetId = 1;
     * @param value The bytes for assetId to set.
     * @return This builder for chaining.
     */
    public Assets.Builder setAssetIdBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);

      assetId_ = value;
      onChanged();
      return this;
    }

    private Object url_ = "";
    /**
     * string url = 2;
     * @return The url.
     */
    public String getUrl() {
      Object ref = url_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        url_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * string url = 2;
     * @return The bytes for url.
     */
    public ByteString
        getUrlBytes() {
      Object ref = url_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        url_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * string url = 2;
     * @param value The url to set.
     * @return This builder for chaining.
     */
    public Assets.Builder setUrl(
        String value) {
      Objects.requireNonNull(value);

      url_ = value;
      onChanged();
      return this;
    }
    /**
     * string url = 2;
     * @return This builder for chaining.
     */
    public Assets.Builder clearUrl() {

      url_ = getDefaultInstance().getUrl();
      onChanged();
      return this;
    }
    /**
     * string url = 2;
     * @param value The bytes for url to set.
     * @return This builder for chaining.
     */
    public Assets.Builder setUrlBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);

      url_ = value;
      onChanged();
      return this;
    }
    @Override
    public final Assets.Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Assets.Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:alerts.SetAlertDirectivePayloadProto.Assets)
  }

  // @@protoc_insertion_point(class_scope:alerts.SetAlertDirectivePayloadProto.Assets)
  private static final Assets DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Assets();
  }

  public static Assets getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<Assets>
      PARSER = new AbstractParser<Assets>() {
    @Override
    public Assets parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };


  public static Parser<Assets> parser() {
    return PARSER;
  }

  @Override
  public Parser<Assets> getParserForType() {
    return PARSER;
  }

  @Override
  public Assets getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  }

  }

}
