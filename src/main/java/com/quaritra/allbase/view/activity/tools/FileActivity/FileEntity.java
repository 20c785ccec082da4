/*
 * One row of a file list: a folder or a file, with its name, path and size, and whether it is
 * playing (audio lists).
 */
package com.quaritra.allbase.view.activity.tools.FileActivity;

public class FileEntity {
  public enum Type {
    FLODER,
    FILE
  }

  private String fileName;
  private String filePath;
  private String fileSize;
  private Type fileType;
  private boolean playstatus;

  public String getFileName() {
    return fileName;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public String getFilePath() {
    return filePath;
  }

  public void setFilePath(String filePath) {
    this.filePath = filePath;
  }

  public String getFileSize() {
    return fileSize;
  }

  public void setFileSize(String fileSize) {
    this.fileSize = fileSize;
  }

  public Type getFileType() {
    return fileType;
  }

  public void setFileType(Type fileType) {
    this.fileType = fileType;
  }

  public boolean getPlaystatus() {
    return playstatus;
  }

  public void setPlaystatus(boolean playstatus) {
    this.playstatus = playstatus;
  }
}
