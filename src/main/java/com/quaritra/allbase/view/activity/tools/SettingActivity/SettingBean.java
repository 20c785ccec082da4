/*
 * Holds one settings row: a file name, size text, an int tag and the file's path. All are set once
 * in the constructor and are only read afterwards through the getters.
 */
package com.quaritra.allbase.view.activity.tools.SettingActivity;

public class SettingBean {
    private String name;
    private String size;
    private int tag;
    private String path;

    public SettingBean(String name, String size, int tag, String path) {
        this.name = name;
        this.size = size;
        this.tag = tag;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public int getTag() {
        return tag;
    }

    public String getPath() {
        return path;
    }
}
