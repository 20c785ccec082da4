/*
 * Holds one settings row: path, size text, an int tag and a file name. All are set once in the
 * constructor and are only read afterwards through the getters.
 */
package com.quaritra.allbase.view.activity.tools.SettingActivity;

public class SettingBean {
    private String path;
    private String size;
    private int tag;
    private String filename;

    public SettingBean(String path, String size, int tag, String filename) {
        this.path = path;
        this.size = size;
        this.tag = tag;
        this.filename = filename;
    }

    public String getPath() {
        return path;
    }

    public String getSize() {
        return size;
    }

    public int getTag() {
        return tag;
    }

    public String getFileName() {
        return filename;
    }
}
