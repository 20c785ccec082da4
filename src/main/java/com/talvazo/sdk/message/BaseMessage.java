/*
 * One chunk received from a device; the service base replaces its content in place with the
 * decoded payload.
 */
package com.talvazo.sdk.message;

public class BaseMessage {
  private boolean push;
  private Object msgContent;

  public void setPush(boolean push) {
    this.push = push;
  }

  public Object getMsgContent() {
    return msgContent;
  }

  public void setMsgContent(Object msgContent) {
    this.msgContent = msgContent;
  }
}
