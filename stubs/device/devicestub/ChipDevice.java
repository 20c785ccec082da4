/*
 * Device stand-in (not the real chip): plays a Bluetooth chip's side of the app's link. It reads
 * the frames the app writes ([opcode LE16][length LE16][payload]) and answers each one with the
 * reply the app's parsers read, computed from the command. SppDeviceShadow and BleGattShadow carry
 * the bytes over the Bluetooth socket and GATT objects Robolectric gives the SDK.
 */
package devicestub;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.zip.CRC32;

public class ChipDevice {
  public static final int OP_TOTA_CONNECT = 0x6F00;
  public static final int OP_RESPONSE = 0x6000;
  public static final int OP_CHECK_CRC_DATA = 0x6310;
  public static final int OP_FACTORY_RESET = 0x8000;
  public static final int OP_COMMAND = 0x6308;
  public static final int OP_BIS_JOIN = 0x8101;
  public static final int OP_BIS_LEAVE = 0x8102;
  public static final int OP_BIS_QR = 0x8103;
  public static final int OP_RSSI_NEW = 0x6306;
  public static final int OP_RSSI = 0x6309;
  public static final int OP_RSSI_OLD = 0x900B;
  public static final int OP_BLOOD_OXYGEN = 0x0001;
  public static final int OP_PULSE = 0x0002;
  public static final int OP_SPORT = 0x8301;
  public static final int OP_TEMPERATURE = 0x8302;
  public static final int OP_SLEEP = 0x8303;
  public static final int OP_SENSOR_HUB_SET = 0x6320;
  public static final int OP_SENSOR_HUB_DATA = 0x6321;
  public static final int OP_THROUGHPUT_CONFIG = 0x8009;
  public static final int OP_THROUGHPUT_DATA = 0x800A;
  public static final int OP_THROUGHPUT_ACK = 0x800B;
  public static final int OP_THROUGHPUT_DONE = 0x800C;
  public static final int OP_OTA_VERSION = 0x8400;
  public static final int OP_OTA_USER = 0x8401;
  public static final int OP_OTA_START = 0x8402;
  public static final int OP_OTA_SETTINGS = 0x8403;
  public static final int OP_OTA_SEGMENT = 0x8404;
  public static final int OP_OTA_CHECK = 0x8405;
  public static final int OP_CRASH_DUMP = 0x6500;
  public static final int OP_CRASH_PARAM = 0x6501;
  public static final int OP_CRASH_DOWNLOAD = 0x6502;
  public static final int OP_CRASH_ACK = 0x6503;
  public static final int OP_CRASH_PART_DONE = 0x6504;
  public static final int OP_LOG_FLASH_READ = 0x6307;
  public static final int OP_LOG_FLASH_READ_OLD = 0x630A;
  public static final int OP_LOG_DUMP_DATA = 0x6202;
  public static final int OP_DIAL_SCREEN = 0x2000;
  public static final int OP_DIAL_MTU = 0x6301;
  public static final int OP_DIAL_START = 0x2002;
  public static final int OP_DIAL_BLOCK = 0x6200;
  public static final int OP_DIAL_CHECK = 0x2004;
  public static final int OP_SMART_VOICE_START = 0x8004;
  public static final byte WATCH_START_SEND = (byte) 0xAA;
  public static final byte[] WATCH_RING = {0x10, 0x01};
  public static final byte[] WIFI_CONFIG = "wificonfig".getBytes(StandardCharsets.US_ASCII);
  public static final byte[] TO_OPEN_WIFI = "toopenwifi".getBytes(StandardCharsets.US_ASCII);
  public static final String[] ALEXA_COMMANDS = {"avslinksta", "avslwastat", "productsid", "authorcode", "avssetting"};

  /** The device the stand-ins answer as; tests may replace it. */
  public static ChipDevice current = new ChipDevice();
  /** Other devices, by Bluetooth address, for tests that link to several at once. */
  public static final Map<String, ChipDevice> others = new ConcurrentHashMap<>();

  public boolean acceptTota = true;
  public byte[] firmware = "stand-in firmware image".getBytes(StandardCharsets.US_ASCII);
  public byte[] version = {1, 2, 3, 4};
  public String buildDate = "2026-12-18-10:00:00";
  public int factoryResets;
  /** The TOTA version the app greeted with (1 or 2). */
  public int totaVersion;
  public int rings;
  public boolean throughputWithResponse;
  /** BLE writes the app sent without response. */
  public volatile int writesWithoutResponse;
  public int rssiReads;
  /** Answers 0x6306 in the new protocol's format, for this many connected devices. */
  public boolean newRssiFormat;
  public int newRssiDevices = 1;
  public int bloodOxygen = 98;
  public int pulse = 72;
  public int sleepMinutes = 420;
  public int stepsPerSport = 1000;
  public int temperatureTenths = 365;
  public int sensorChannels = 3;
  public int sensorFrameCount = 3;
  public int sensorBase = 1000;
  /** A device that reads but never answers. */
  public boolean silent;
  /** Milliseconds the SPP link waits between the frames the device sends. */
  public long paceMs = 5;
  /** The log channel's stream to the app; closing it hangs that link up. */
  public volatile OutputStream logLink;
  public long throughputBytesIn;
  public String wifiSsid;
  public String wifiPassword;
  public String hotspotUrl = "http://chip.local/";
  public String hotspotSsid = "chip-hotspot";
  public String hotspotPassword = "chip-pass";
  /** Where frames the device starts itself go: set by the link that is open. */
  public volatile Consumer<byte[]> sink;
  public final List<Integer> received = Collections.synchronizedList(new ArrayList<>());
  public final Map<Integer, byte[]> lastPayload = new ConcurrentHashMap<>();
  public String otaVersion = "V1.2.3.4";
  public int otaUser;
  /** Refuses to start a firmware update. */
  public boolean refuseOta;
  /** The firmware image received so far. */
  public final ByteArrayOutputStream otaReceived = new ByteArrayOutputStream();
  private int otaLength;
  private int otaCrc;
  /**
   * A voice-assistant device: it answers the AVS LWA ASCII commands, is online once it has Wi-Fi
   * and is linked once it got an authorization code.
   */
  public boolean alexa;
  public String alexaProductId = "AVK2022";
  public String alexaCodeChallenge = "E9Melhoa2OwvFrEMTJguCHaoeK1t8URWbuGJSstw-cM";
  public String alexaDsn = "112233445566";
  public String authorization;
  /** Its settings by two-digit type, as "avssetting2" writes them. */
  public final Map<String, String> alexaSettings = new ConcurrentHashMap<>();
  /** The watch's dial screen (form 1 circle, 2 square), and the file it receives into its flash. */
  public int dialForm = 2;
  public int dialWidth = 40;
  public int dialHeight = 48;
  public int dialMtu = 512;
  public int dialFlash = 0x00200000;
  public int dialFileType = -1;
  public byte[] dialReceived;
  /**
   * The audio dump channel: on "Stream_start" the device sends its stream info (packet size, rate,
   * bits, channels) and audioPackets packets of [0x7F, 0, 0, index, PCM], all but audioLost.
   */
  public int audioPacketSize = 104;
  public int audioPackets = 10;
  public int audioLost = -1;
  public int audioSampleRate = 16000;
  /** The headset's settings the command set reads and changes. */
  public String productModel = "StandIn";
  /** Battery percent of the left bud, the right bud and the case (sides 1, 2, 3). */
  public int[] battery = {0, 90, 80, 70};
  public boolean sppLinked = true;
  public byte[] buttonFunctions = {10, 10, 5, 6, 2, 1, 9, 9};
  public int multipoint;
  public int anc = 4;
  public int eqState = 2;
  public int eqType;
  public byte[] eqBands = {5, 5, 5, 5, 5, 5, 5};
  public byte[] swipe = {-2, -2};
  public int[] inEarEnabled = {1, 1};
  public int[] inEar = {1, 0};
  public int wearPrompt = 1;
  public int twsConnected = 1;
  public int masterSide = 1;
  public int dolby = 2;
  public int dolbyMode = 1;
  public int mimi = 2;
  public int mimiIntensity = 50;
  public int mimiTechLevel = 3;
  /** The on (1) / off (2) settings by command: BES spatial, CEVA, LED, spatial audio, share mode. */
  public final Map<Integer, Integer> switches = new ConcurrentHashMap<>();
  public int headTracking;
  public int autoCentre = 0x27;
  public short[] imuOrientation = {0x4000, 0, 0, 0};
  public byte[] codec = {2, 1, -67};
  public int gameMode;
  public byte[] volume = {8, 8};
  public int touch = 1;
  public int dax;
  /** The crash dump's two parts, sent in chunks of crashChunk bytes. */
  public byte[] crashDump = "stand-in crash dump: pc=0x0000a5a5 lr=0x00005a5a".getBytes(StandardCharsets.US_ASCII);
  public byte[] crashLog = "stand-in crash log: assert at 0x1234".getBytes(StandardCharsets.US_ASCII);
  public int crashChunk = 16;
  public boolean crashEmptyEntry;
  private byte[] crashPart = new byte[0];
  private int crashSent;
  /** The log the device keeps in its flash, at flashBase. */
  public byte[] flashLog = new byte[1200];
  public int flashBase = 0x3C000000;
  public int samplingRate = 48000;
  public int numberOfBis = 2;
  private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

  public static ChipDevice at(String address) {
    return others.getOrDefault(address, current);
  }

  /** Takes bytes as they arrive and returns the replies to every whole frame among them. */
  public synchronized List<byte[]> onBytes(byte[] data) {
    List<byte[]> replies = new ArrayList<>();
    if (pending.size() == 0 && startsWith(data, WIFI_CONFIG)) {
      // "wificonfig", SSID (32 bytes), password (65 bytes), each zero-padded.
      wifiSsid = text(data, WIFI_CONFIG.length, 32);
      wifiPassword = text(data, WIFI_CONFIG.length + 32, 65);
      if (alexa) {
        replies.add(concat(WIFI_CONFIG, new byte[]{'7'}));
      }
      return replies;
    }
    if (startsWith(data, "Stream_start".getBytes(StandardCharsets.US_ASCII))) {
      replies.add(ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN).putInt(0).putInt(audioPacketSize)
          .putInt(audioSampleRate).putInt(16).putInt(1).array());
      for (int i = 0; i < audioPackets; i++) {
        if (i == audioLost) {
          continue;
        }
        replies.add(concat(new byte[]{0x7F, 0, 0, (byte) i}, audioPcm(i)));
      }
      return replies;
    }
    if (startsWith(data, "Ping from socket".getBytes(StandardCharsets.US_ASCII)) || startsWith(data, "Stream_stop".getBytes(StandardCharsets.US_ASCII))) {
      return replies;
    }
    if (pending.size() == 0 && startsWith(data, TO_OPEN_WIFI)) {
      // Accepts, opens its Wi-Fi module and reports its hotspot: url, SSID, password.
      replies.add(concat(TO_OPEN_WIFI, new byte[]{0, 1, 1}));
      replies.add(concat(WIFI_CONFIG, new byte[7], field(hotspotUrl), new byte[5], field(hotspotSsid), new byte[5], field(hotspotPassword)));
      return replies;
    }
    if (alexa && pending.size() == 0 && data.length >= 10 && Arrays.asList(ALEXA_COMMANDS).contains(new String(data, 0, 10, StandardCharsets.US_ASCII))) {
      replies.add(alexaAnswer(new String(data, StandardCharsets.US_ASCII)));
      return replies;
    }
    pending.write(data, 0, data.length);
    byte[] buffer = pending.toByteArray();
    int pos = 0;
    while (buffer.length - pos >= 4) {
      int length = (buffer[pos + 2] & 0xFF) | (buffer[pos + 3] & 0xFF) << 8;
      if (buffer[pos] == WATCH_START_SEND) {
        // A watch packet: AA, version, whole length LE16, vendor(2), command(2), payload, 99.
        if (buffer.length - pos < length) {
          break;
        }
        if (buffer[pos + 6] == WATCH_RING[0] && buffer[pos + 7] == WATCH_RING[1] && buffer[pos + length - 1] == (byte) 0x99) {
          rings++;
        }
        pos += length;
        continue;
      }
      if (buffer.length - pos < 4 + length) {
        break;
      }
      int opcode = (buffer[pos] & 0xFF) | (buffer[pos + 1] & 0xFF) << 8;
      byte[] payload = new byte[length];
      System.arraycopy(buffer, pos + 4, payload, 0, length);
      received.add(opcode);
      lastPayload.put(opcode, payload);
      if (opcode == OP_SMART_VOICE_START) {
        replies.addAll(smartVoiceStream());
      } else if (opcode == OP_SENSOR_HUB_SET && payload[0] == 1) {
        replies.addAll(sensorFrames());
      } else if (opcode == OP_THROUGHPUT_CONFIG) {
        replies.addAll(throughput(buffer, pos, payload));
      } else if (opcode == OP_THROUGHPUT_DATA) {
        throughputBytesIn += 4 + length;
        if (throughputWithResponse) {
          replies.add(frame(OP_THROUGHPUT_ACK, new byte[0]));
        }
      }
      byte[] reply = answer(opcode, payload);
      if (reply != null) {
        replies.add(reply);
      }
      pos += 4 + length;
    }
    pending.reset();
    pending.write(buffer, pos, buffer.length - pos);
    if (silent) {
      replies.clear();
    }
    return replies;
  }

  private static boolean startsWith(byte[] data, byte[] prefix) {
    return data.length >= prefix.length && Arrays.equals(Arrays.copyOf(data, prefix.length), prefix);
  }

  private static String text(byte[] data, int offset, int length) {
    int end = offset;
    while (end < offset + length && data[end] != 0) {
      end++;
    }
    return new String(data, offset, end - offset, StandardCharsets.UTF_8);
  }

  /** A text field: its length (LE16) then its bytes. */
  private static byte[] field(String value) {
    byte[] bytes = value.getBytes(StandardCharsets.US_ASCII);
    return concat(new byte[]{(byte) bytes.length, (byte) (bytes.length >> 8)}, bytes);
  }

  private static byte[] concat(byte[]... parts) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    for (byte[] part : parts) {
      out.write(part, 0, part.length);
    }
    return out.toByteArray();
  }

  /**
   * One link-quality sample: 0B 90 01 00 15 00 01, then six groups (agc, rssi, max, min; the second
   * and fifth also packet loss and FA index), the flag, and the extended read's counters. Reading n
   * gives rssi -50 - n.
   */
  private byte[] rssiSample() {
    int n = rssiReads++;
    byte rssi = (byte) (-50 - n);
    byte[] sample = {0x0B, (byte) 0x90, 0x01, 0x00, 0x15, 0x00, 0x01,
        20, rssi, (byte) -40, (byte) -70,
        21, (byte) (rssi - 1), (byte) -41, (byte) -71, 3, 4,
        22, (byte) (rssi - 2), (byte) -42, (byte) -72,
        23, (byte) (rssi - 3), (byte) -43, (byte) -73,
        24, (byte) (rssi - 4), (byte) -44, (byte) -74, 5, 6,
        25, (byte) (rssi - 5), (byte) -45, (byte) -75,
        1,
        // The extended read's tail: time difference (LE32), then error and total counts (LE16).
        7, 0, 0, 0, 1, 0, 100, 0, 2, 0, 100, 0};
    return sample;
  }

  /**
   * The new protocol's sample: 06 63, length, record order, then rssi, min, max, agc, loss, the
   * number of connected devices, and per device its address and two records (rssi, min, max,
   * agc, loss). Reading n gives rssi -40 - n.
   */
  private byte[] newRssiSample() {
    int n = rssiReads++;
    byte[] info = new byte[38];
    byte[] head = {(byte) (-40 - n), -60, -30, 30, 2, (byte) newRssiDevices, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66};
    System.arraycopy(head, 0, info, 0, head.length);
    for (int r = 0; r < 4; r++) {
      int at = r < 2 ? 12 + 5 * r : 28 + 5 * (r - 2);
      byte[] record = {(byte) (-51 - r), (byte) (-61 - r), (byte) (-41 - r), (byte) (31 + r), (byte) r};
      System.arraycopy(record, 0, info, at, 5);
    }
    byte[] second = {0x21, 0x22, 0x23, 0x24, 0x25, 0x26};
    System.arraycopy(second, 0, info, 22, 6);
    byte[] frame = new byte[5 + info.length];
    frame[0] = 0x06;
    frame[1] = 0x63;
    frame[2] = (byte) (1 + info.length);
    frame[4] = 1;
    System.arraycopy(info, 0, frame, 5, info.length);
    return frame;
  }

  /** Sends a frame the device starts itself, such as the watch asking the phone to ring. */
  public void send(byte[] frame) {
    sink.accept(frame);
  }

  /** The watch's "find my phone" packet. */
  public static byte[] findPhoneFrame() {
    return new byte[]{(byte) 0xBB, 0, 9, 0, 0, 0, 0x20, 0x01, (byte) 0x99};
  }

  /**
   * The sensor hub's stream once started: frames of [channel LE32][value LE32] records, the value of
   * channel n in frame f being sensorBase * (n + 1) + f, then the extra parameters (-1, f).
   */
  private List<byte[]> sensorFrames() {
    List<byte[]> frames = new ArrayList<>();
    for (int f = 0; f < sensorFrameCount; f++) {
      ByteBuffer records = ByteBuffer.allocate(8 * sensorChannels + 8).order(ByteOrder.LITTLE_ENDIAN);
      for (int n = 0; n < sensorChannels; n++) {
        records.putInt(n).putInt(sensorBase * (n + 1) + f);
      }
      records.putInt(-1).putInt(f);
      frames.add(frame(OP_SENSOR_HUB_DATA, records.array()));
    }
    return frames;
  }

  /**
   * The throughput test config [pattern][time LE16][size LE16][direction][with response]...:
   * echoed back; for an up test (direction 0) followed by one data frame of the configured size
   * per second of the test, and the done frame.
   */
  private List<byte[]> throughput(byte[] buffer, int pos, byte[] config) {
    List<byte[]> out = new ArrayList<>();
    out.add(Arrays.copyOfRange(buffer, pos, pos + 4 + config.length));
    throughputWithResponse = config[6] == 1;
    if (config[5] == 0) {
      int seconds = (config[1] & 0xFF) | (config[2] & 0xFF) << 8;
      int size = (config[3] & 0xFF) | (config[4] & 0xFF) << 8;
      byte[] data = new byte[size - 4];
      Arrays.fill(data, config[0] == 0 ? (byte) 0x5A : config[0]);
      for (int i = 0; i < seconds; i++) {
        out.add(frame(OP_THROUGHPUT_DATA, data));
      }
      out.add(frame(OP_THROUGHPUT_DONE, new byte[0]));
    }
    return out;
  }

  protected byte[] answer(int opcode, byte[] payload) {
    switch (opcode) {
      case OP_TOTA_CONNECT:
        totaVersion = payload[0];
        return frame(OP_TOTA_CONNECT, new byte[]{(byte) (acceptTota ? 0 : 1)});
      case OP_CHECK_CRC_DATA:
        return response(opcode, crcInfo(payload));
      case OP_COMMAND:
        // A headset setting of the command set, or else a command the phone tunnels for a PC
        // program, answered with its own bytes.
        byte[] setting = commandSet(payload);
        return setting == null ? response(OP_COMMAND, payload) : setting.length == 0 ? null : response(OP_COMMAND, setting);
      case OP_BIS_JOIN:
        // Joined: the source's sampling rate and number of BISes, both LE32.
        return frame(OP_BIS_JOIN, new byte[]{(byte) samplingRate, (byte) (samplingRate >> 8), (byte) (samplingRate >> 16),
            (byte) (samplingRate >> 24), (byte) numberOfBis, 0, 0, 0});
      case OP_RSSI_NEW:
        // [opcode][length] then the sample; the older reads come wrapped in the 0x6000 response.
        return newRssiFormat ? newRssiSample() : frame(opcode, rssiSample());
      case OP_RSSI:
      case OP_RSSI_OLD:
        return response(opcode, rssiSample());
      case OP_BLOOD_OXYGEN:
        return response(opcode, new byte[]{(byte) bloodOxygen});
      case OP_PULSE:
        return response(opcode, new byte[]{(byte) pulse});
      case OP_SLEEP:
        return response(opcode, new byte[]{(byte) sleepMinutes, (byte) (sleepMinutes >> 8)});
      case OP_SPORT:
        // The steps of the sport type asked for.
        int steps = (payload.length > 0 ? payload[0] + 1 : 1) * stepsPerSport;
        return response(opcode, new byte[]{payload.length > 0 ? payload[0] : 0, (byte) steps, (byte) (steps >> 8), 0, 0});
      case OP_TEMPERATURE:
        return response(opcode, new byte[]{(byte) temperatureTenths, (byte) (temperatureTenths >> 8)});
      case OP_OTA_VERSION:
        return frame(opcode, otaVersion.getBytes(StandardCharsets.UTF_8));
      case OP_OTA_USER:
        otaUser = payload[0];
        return frame(opcode, new byte[]{0});
      case OP_OTA_START:
        return frame(opcode, otaStart(ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN)));
      case OP_OTA_SETTINGS:
        return frame(opcode, new byte[]{0});
      case OP_OTA_SEGMENT:
        return frame(opcode, new byte[]{otaSegment(ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN), payload)});
      case OP_OTA_CHECK:
        CRC32 image = new CRC32();
        image.update(otaReceived.toByteArray());
        byte check = (byte) (otaReceived.size() < otaLength ? 2 : (int) image.getValue() != otaCrc ? 1 : 0);
        return frame(opcode, new byte[]{check});
      case OP_CRASH_DUMP:
        // One master entry (type 1, has data), with crashEmptyEntry a second one (type 2) flagged
        // empty, and no slave entry.
        return response(opcode, crashEmptyEntry ? new byte[]{0, 8, 1, 0, 0, 0, 2, 0, 1, 0, 0, 0}
            : new byte[]{0, 4, 1, 0, 0, 0, 0, 0});
      case OP_CRASH_PARAM:
        byte[] accept = ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN).put((byte) 1).put(payload[0]).putInt(crashDump.length).array();
        return response(opcode, accept);
      case OP_CRASH_DOWNLOAD:
        crashPart = payload[1] == 0 ? crashDump : crashLog;
        crashSent = 0;
        return crashChunk();
      case OP_CRASH_ACK:
        return crashChunk();
      case OP_LOG_FLASH_READ:
      case OP_LOG_FLASH_READ_OLD:
        return response(opcode, ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putInt(flashBase).putInt(flashLog.length).array());
      case OP_LOG_DUMP_DATA:
        return flashRead(ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN));
      case OP_DIAL_SCREEN:
        return frame(0x2001, new byte[]{(byte) dialForm, (byte) dialWidth, (byte) (dialWidth >> 8), (byte) dialHeight, (byte) (dialHeight >> 8)});
      case OP_DIAL_MTU:
        return frame(opcode, new byte[]{(byte) dialMtu, (byte) (dialMtu >> 8)});
      case OP_DIAL_START:
        // [file type][diff][length LE32][extra]: the file goes to the flash at dialFlash.
        dialFileType = payload[0];
        dialReceived = new byte[ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN).getInt(2)];
        return frame(0x2003, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(dialFlash).array());
      case OP_DIAL_BLOCK:
        return dialBlock(ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN), payload);
      case OP_DIAL_CHECK:
        return frame(0x2005, new byte[]{payload[0], 0});
      case OP_FACTORY_RESET:
        factoryResets++;
        return response(opcode, new byte[0]);
      default:
        return null;
    }
  }

  /**
   * [resume, side, upgrade type, length LE32, crc LE32]: answers [status, offset LE32], the offset
   * being what it already holds of the same image when asked to resume, else 0.
   */
  private byte[] otaStart(ByteBuffer start) {
    boolean resume = start.get(0) == 1;
    int length = start.getInt(3);
    int crc = start.getInt(7);
    if (!resume || length != otaLength || crc != otaCrc) {
      otaReceived.reset();
    }
    otaLength = length;
    otaCrc = crc;
    int offset = otaReceived.size();
    return new byte[]{(byte) (refuseOta ? 1 : 0), (byte) offset, (byte) (offset >> 8), (byte) (offset >> 16), (byte) (offset >> 24)};
  }

  /** [offset LE32, crc LE32, bytes]: kept when the CRC matches (0), else 1. */
  private byte otaSegment(ByteBuffer segment, byte[] payload) {
    CRC32 crc = new CRC32();
    crc.update(payload, 8, payload.length - 8);
    if ((int) crc.getValue() != segment.getInt(4)) {
      return 1;
    }
    if (segment.getInt(0) == otaReceived.size()) {
      otaReceived.write(payload, 8, payload.length - 8);
    }
    return 0;
  }

  private byte[] alexaAnswer(String command) {
    String name = command.substring(0, 10);
    switch (name) {
      case "avslinksta":
        return (name + (wifiSsid != null ? '7' : '0')).getBytes(StandardCharsets.US_ASCII);
      case "avslwastat":
        return (name + (authorization != null ? '0' : '1')).getBytes(StandardCharsets.US_ASCII);
      case "productsid":
        return (name + alexaProductId + name + alexaCodeChallenge + name + alexaDsn).getBytes(StandardCharsets.US_ASCII);
      case "avssetting":
        // 1: read all ("TT=value;..."); 2 TT value: write one, echoed back.
        if (command.charAt(10) == '2') {
          alexaSettings.put(command.substring(11, 13), command.substring(13));
          return command.getBytes(StandardCharsets.US_ASCII);
        }
        StringBuilder all = new StringBuilder(name + '1');
        alexaSettings.forEach((type, value) -> all.append(type).append('=').append(value).append(';'));
        return all.toString().getBytes(StandardCharsets.US_ASCII);
      default:
        // authorcode NN code redirecUri NN uri clientidst NN id: the device keeps the code.
        int length = Integer.parseInt(command.substring(10, 12));
        authorization = command.substring(12, 12 + length);
        return (name + '0').getBytes(StandardCharsets.US_ASCII);
    }
  }

  /** The PCM of audio packet i. */
  public byte[] audioPcm(int i) {
    byte[] pcm = new byte[audioPacketSize - 4];
    for (int k = 0; k < pcm.length; k++) {
      pcm[k] = (byte) (i * 31 + k);
    }
    return pcm;
  }

  /**
   * The microphone stream once dictation starts: the decoder config (mono, 16 bits, 48 kHz), then
   * one packet FF FF 00 of smartVoiceFrames 40-byte Opus frames (each 10 ms of silence).
   */
  public int smartVoiceFrames = 10;

  private List<byte[]> smartVoiceStream() {
    ByteBuffer config = ByteBuffer.allocate(45).order(ByteOrder.LITTLE_ENDIAN);
    config.put(12, (byte) 1).putShort(13, (short) 1).putShort(15, (short) 16).putInt(37, 48000);
    byte[] audio = new byte[3 + 40 * smartVoiceFrames];
    audio[0] = (byte) 0xFF;
    audio[1] = (byte) 0xFF;
    return List.of(config.array(), audio);
  }

  /**
   * A query or setting of the command set, answered in the layout the app's parser reads, from the
   * headset's state; an empty answer for a setting that has none; null for any other payload.
   */
  private byte[] commandSet(byte[] command) {
    int type = command.length > 0 ? command[0] & 0xFF : -1;
    int length = command.length;
    int sub = length > 1 ? command[1] : -1;
    switch (type) {
      case 0x01:
        if (length != 4 || sub < 1 || sub > 2 || command[2] < 1 || command[2] > 5) {
          return null;
        }
        // Slot (gesture - 1) * 2 + side, or the side's swipe; the answer is side, gesture, function,
        // and 1 done or 0 when that side's bud is not linked.
        if (command[2] == 5) {
          swipe[sub - 1] = command[3];
        } else {
          buttonFunctions[(command[2] - 1) * 2 + sub - 1] = command[3];
        }
        return new byte[]{0x01, command[1], command[2], command[3], (byte) (twsConnected == 1 || sub == masterSide ? 1 : 0)};
      case 0x02:
        // Factory reset and media control: no answer.
        return length == 1 ? new byte[0] : null;
      case 0x03:
        return length == 2 ? new byte[0] : null;
      case 0x18:
        // Ready for the update over the old OTA service.
        return length == 1 ? new byte[]{0x18} : null;
      case 0x04:
        return length == 2 ? new byte[]{0x04, command[1], (byte) battery[command[1]]} : null;
      case 0x07:
        if (length == 3 && sub >= 0 && sub <= 2) {
          for (int side = 0; side < 2; side++) {
            inEarEnabled[side] = sub == 0 || sub == side + 1 ? command[2] : inEarEnabled[side];
          }
        } else if (length == 3 && sub == 3) {
          wearPrompt = command[2];
        } else if (length != 2 || sub < 0 || sub > 3) {
          return null;
        }
        if (sub == 3) {
          return new byte[]{0x07, 3, (byte) wearPrompt};
        }
        // Both sides (enabled, in ear), or the one side that was set.
        return sub == 0 ? new byte[]{0x07, 0, (byte) inEarEnabled[0], (byte) inEar[0], (byte) inEarEnabled[1], (byte) inEar[1]}
            : new byte[]{0x07, (byte) sub, (byte) inEarEnabled[sub - 1], (byte) inEar[sub - 1]};
      case 0x08:
        return length == 1 ? new byte[]{0x08, (byte) (sppLinked ? 1 : 2)} : null;
      case 0x10:
        if (length != 1) {
          return null;
        }
        // The eight gesture slots 1..8, each with its function code, then the swipes (slots 9, 16).
        byte[] slots = new byte[21];
        slots[0] = 0x10;
        for (int slot = 0; slot < 8; slot++) {
          slots[1 + 2 * slot] = (byte) (slot + 1);
          slots[2 + 2 * slot] = buttonFunctions[slot];
        }
        System.arraycopy(new byte[]{9, swipe[0], 16, swipe[1]}, 0, slots, 17, 4);
        return slots;
      case 0x11:
        if (length != 1) {
          return null;
        }
        byte[] model = productModel.getBytes(StandardCharsets.US_ASCII);
        return concat(new byte[]{0x11, (byte) model.length, (byte) (model.length >> 8)}, model);
      case 0x12:
        anc = length == 3 && sub == 2 ? command[2] : anc;
        return length == 2 && sub == 1 || length == 3 && sub == 2 ? new byte[]{0x12, (byte) anc} : null;
      case 0x13:
        if (length == 3 && sub == 2) {
          eqState = command[2];
        } else if (length == 3 && sub == 3) {
          eqState = 1;
          eqType = command[2];
        } else if (length == 2 + eqBands.length && sub == 4) {
          eqState = 1;
          eqType = -1;
          eqBands = Arrays.copyOfRange(command, 2, length);
        } else if (length != 2 || sub != 1 && sub != 5) {
          return null;
        }
        // On (1) or off (2), flat (0), custom (-1) or a preset, then the seven custom bands.
        return concat(new byte[]{0x13, (byte) eqState, (byte) eqType}, eqBands);
      case 0x14:
        if (length == 3 && sub == 2) {
          dolby = command[2];
        } else if (length == 3 && sub == 3) {
          dolby = 1;
          dolbyMode = command[2];
        } else if (length != 2 || sub != 1) {
          return null;
        }
        return new byte[]{0x14, (byte) dolby, (byte) dolbyMode};
      case 0x15:
      case 0x17:
      case 0x1C:
      case 0x1D:
      case 0x1E:
        // On/off style settings: 0x01 asks, 0x02 sets; the answer is the state.
        if (length == 3 && sub == 2) {
          switches.put(type, (int) command[2]);
        } else if (length != 2 || sub != 1) {
          return null;
        }
        return new byte[]{(byte) type, switches.getOrDefault(type, 2).byteValue()};
      case 0x16:
        return mimi(command);
      case 0x19:
        return length == 1 ? new byte[]{0x19, (byte) twsConnected, (byte) masterSide} : null;
      case 0x1A:
        if (length != 2 && length != 3 || sub != 0) {
          return null;
        }
        multipoint = length == 3 ? command[2] : multipoint;
        return new byte[]{0x1A, 1, (byte) multipoint};
      case 0x20:
      case 0x21:
        if (length != 2) {
          return null;
        }
        headTracking = type - 0x20;
        return new byte[0];
      case 0x26:
      case 0x27:
      case 0x28:
        if (length != 2) {
          return null;
        }
        if (type == 0x26) {
          imuOrientation = new short[]{0x4000, 0, 0, 0};
        } else {
          autoCentre = type;
        }
        return new byte[0];
      case 0x63:
        return length == 2 ? new byte[]{0x63, (byte) headTracking} : null;
      case 0x64:
        return length == 2 ? new byte[]{0x64, (byte) autoCentre} : null;
      case 0x65:
        if (length != 2) {
          return null;
        }
        ByteBuffer imu = ByteBuffer.allocate(9).order(ByteOrder.LITTLE_ENDIAN).put((byte) 0x65);
        for (short value : imuOrientation) {
          imu.putShort(value);
        }
        return imu.array();
      case 0x80:
        // The codec in use, shared byte then bud A's and bud B's (-67: none).
        return length == 2 ? concat(new byte[]{(byte) 0x80}, codec) : null;
      case 0x81:
        gameMode = length == 2 && sub != -1 ? sub : gameMode;
        return length == 2 ? new byte[]{(byte) 0x81, (byte) gameMode} : null;
      case 0x82:
        if (length == 2 && sub != -1) {
          Arrays.fill(volume, (byte) sub);
        }
        return length == 2 ? new byte[]{(byte) 0x82, volume[0], volume[1]} : null;
      case 0x83:
        touch = length == 3 && sub == 0 ? command[2] : touch;
        return length == 2 || length == 3 && sub == 0 ? new byte[]{(byte) 0x83, 0, (byte) touch} : null;
      case 0x84:
        if (length != 2) {
          return null;
        }
        dax = sub;
        return new byte[0];
      default:
        return null;
    }
  }

  /** MIMI: state (0x01 asks, 0x02 sets), preset table (0x03, checked by its MD5), intensity (0x04), tech level (0x05). */
  private byte[] mimi(byte[] command) {
    int length = command.length;
    int sub = length > 1 ? command[1] : -1;
    if (sub == 1 && length == 2 || sub == 2 && length == 3) {
      mimi = sub == 2 ? command[2] : mimi;
      return new byte[]{0x16, 1, (byte) mimi};
    } else if (sub == 3 && length > 2 + 16 + 32) {
      byte[] table = Arrays.copyOfRange(command, 2, length - 48);
      byte[] md5 = Arrays.copyOfRange(command, length - 48, length - 32);
      boolean accepted;
      try {
        accepted = Arrays.equals(md5, java.security.MessageDigest.getInstance("MD5").digest(table));
      } catch (java.security.NoSuchAlgorithmException e) {
        throw new IllegalStateException(e);
      }
      return new byte[]{0x16, 3, (byte) (accepted ? 1 : 0)};
    } else if (sub == 4 && (length == 2 || length == 3)) {
      mimiIntensity = length == 3 ? command[2] : mimiIntensity;
      return new byte[]{0x16, 4, (byte) mimiIntensity};
    } else if (sub == 5 && length == 2) {
      return concat(new byte[]{0x16, 5}, ByteBuffer.allocate(4).putInt(mimiTechLevel).array());
    }
    return null;
  }

  /** [address LE32][crc LE32][length LE16][block]: written to the flash when its CRC holds, and acknowledged. */
  private byte[] dialBlock(ByteBuffer block, byte[] payload) {
    int address = block.getInt(0);
    int length = block.getShort(8) & 0xFFFF;
    CRC32 crc = new CRC32();
    crc.update(payload, 10, length);
    if ((int) crc.getValue() == block.getInt(4)) {
      System.arraycopy(payload, 10, dialReceived, address - dialFlash, length);
    }
    return frame(OP_RESPONSE, ByteBuffer.allocate(10).order(ByteOrder.LITTLE_ENDIAN).put((byte) 0).put((byte) 0x62).putInt(0).putInt(address).array());
  }

  /** The next chunk of the crash part being sent, or "part done" once it is all out. */
  private byte[] crashChunk() {
    if (crashSent >= crashPart.length) {
      return response(OP_CRASH_PART_DONE, new byte[0]);
    }
    int length = Math.min(crashChunk, crashPart.length - crashSent);
    crashSent += length;
    return response(OP_CRASH_DOWNLOAD, Arrays.copyOfRange(crashPart, crashSent - length, crashSent));
  }

  /** [address LE32, length LE16]: answers 0x6202 with them and the flash bytes there (FF past the log). */
  private byte[] flashRead(ByteBuffer request) {
    int address = request.getInt(0);
    int length = request.getShort(4) & 0xFFFF;
    ByteBuffer out = ByteBuffer.allocate(6 + length).order(ByteOrder.LITTLE_ENDIAN).putInt(address).putShort((short) length);
    for (int i = 0; i < length; i++) {
      int at = address - flashBase + i;
      out.put(at >= 0 && at < flashLog.length ? flashLog[at] : (byte) 0xFF);
    }
    return response(OP_LOG_DUMP_DATA, out.array());
  }

  /** CRC of the firmware, version and build date, when asked with the magic code "BEST". */
  private byte[] crcInfo(byte[] payload) {
    if (!"BEST".equals(new String(payload, StandardCharsets.US_ASCII))) {
      return new byte[0];
    }
    CRC32 crc = new CRC32();
    crc.update(firmware);
    long value = crc.getValue();
    byte[] info = new byte[40];
    for (int i = 0; i < 4; i++) {
      info[i] = (byte) (value >> (24 - 8 * i));
    }
    System.arraycopy(version, 0, info, 4, 4);
    byte[] date = buildDate.getBytes(StandardCharsets.US_ASCII);
    System.arraycopy(date, 0, info, 8, Math.min(32, date.length));
    return info;
  }

  /** The 0x6000 wrapper: [opcode answered][status 0][length][info]. */
  public static byte[] response(int opcode, byte[] info) {
    byte[] body = new byte[6 + info.length];
    body[0] = (byte) opcode;
    body[1] = (byte) (opcode >> 8);
    body[4] = (byte) info.length;
    body[5] = (byte) (info.length >> 8);
    System.arraycopy(info, 0, body, 6, info.length);
    return frame(OP_RESPONSE, body);
  }

  public static byte[] frame(int opcode, byte[] payload) {
    byte[] out = new byte[4 + payload.length];
    out[0] = (byte) opcode;
    out[1] = (byte) (opcode >> 8);
    out[2] = (byte) payload.length;
    out[3] = (byte) (payload.length >> 8);
    System.arraycopy(payload, 0, out, 4, payload.length);
    return out;
  }
}
