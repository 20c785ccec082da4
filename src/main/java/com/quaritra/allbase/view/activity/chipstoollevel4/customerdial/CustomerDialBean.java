/*
 * Serializable holder for the dial returned from MakeDialActivity as an Intent extra: its image
 * path, background, style and colour index.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.customerdial;

import java.io.Serializable;

public class CustomerDialBean implements Serializable {
    public String path = "";
    /**
     * Style and colour stay -1 until they are set. startTransfer turns a negative colour into
     * index 0.
     */
    public int background = 0, style = -1, color = -1;

    public void setBackground(int background) {this.background = background;}

    public void setPath(String path) {this.path = path;}

    public void setStyle(int style) {
        this.style = style;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getBackground() {return background;}

    public String getPath() {return path;}

    public int getStyle() {return style;}

    public int getColor() {return color;}
}
