/*
 * One application frame: [opcode LE16][payload length LE16][payload].
 */
package com.talvazo.bessdk.utils;

public class CmdInfo {
  private final short opcode;
  private final byte[] data;

  public CmdInfo(short opcode, byte[] data) {
    this.opcode = opcode;
    this.data = data == null ? new byte[0] : data;
  }

  public byte[] toBytes() {
    byte[] frame = new byte[4 + data.length];
    frame[0] = (byte) opcode;
    frame[1] = (byte) (opcode >> 8);
    frame[2] = (byte) data.length;
    frame[3] = (byte) (data.length >> 8);
    System.arraycopy(data, 0, frame, 4, data.length);
    return frame;
  }
}
