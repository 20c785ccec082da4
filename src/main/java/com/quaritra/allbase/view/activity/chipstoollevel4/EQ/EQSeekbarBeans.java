/*
 * Describes one slider row as a serializable record. It holds a title, minimum, maximum, unit,
 * real value and progress, an array of step values, an int radio flag with a boolean switch state,
 * and an editable flag that starts true. Every text value is a string that starts empty, so
 * callers must parse minimum, maximum and real value before doing arithmetic.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.EQ;

import java.io.Serializable;

public class EQSeekbarBeans implements Serializable {
    /*响应选中动作的开关状态*/
    public int hasRadio = 0;
    /*控制单个switch*/
    public boolean radioCheck = false;
    /*子项的标题*/
    public String seekbar_title = "";
    /*seekbar最小值*/
    public String seekbar_min = "";
    /*seekbar最大值*/
    public String seekbar_max = "";
    /*进度条显示单位*/
    public String seekbar_unit = "";
    /*默认实际数值*/
    public String seekbar_real = "";
    /*默认seekbar的进度*/
    public int seekbar_progress = 0;
    /*seekbar差值*/
    public String[] seekbar_interval = {};
    /*是否可编辑*/
    public boolean canEdit = true;

    public EQSeekbarBeans() {

    }

    public void setHasRadio(int hasRadio) {
        this.hasRadio = hasRadio;
    }

    /**
     * This returns the int flag, which is 0 by default, not a boolean.
     */
    public int isHasRadio() {
        return this.hasRadio;
    }

    public void setRadioCheck(boolean radioCheck) {
        this.radioCheck = radioCheck;
    }

    public boolean isRadioCheck() {
        return this.radioCheck;
    }

    public void setSeekbar_title(String seekbar_title) {
        this.seekbar_title = seekbar_title;
    }

    public String getSeekbar_title() {
        return this.seekbar_title;
    }

    public void setSeekbar_min(String seekbar_min) {
        this.seekbar_min = seekbar_min;
    }

    public String getSeekbar_min() {
        return this.seekbar_min;
    }

    public void setSeekbar_max(String seekbar_max) {
        this.seekbar_max = seekbar_max;
    }

    public String getSeekbar_max() {
        return this.seekbar_max;
    }

    public void setSeekbar_unit(String seekbar_unit) {
        this.seekbar_unit = seekbar_unit;
    }

    public String getSeekbar_unit() {
        return this.seekbar_unit;
    }

    public void setSeekbar_real(String seekbar_real) {
        this.seekbar_real = seekbar_real;
    }

    public String getSeekbar_real() {
        return this.seekbar_real;
    }

    /**
     * Progress is kept apart from seekbar_real, so setting one does not change the other.
     */
    public void setSeekbar_progress(int seekbar_progress) {
        this.seekbar_progress = seekbar_progress;
    }

    public int getSeekbar_progress() {
        return this.seekbar_progress;
    }

    /**
     * The array reference itself is stored and later returned, so changes made through either
     * reference show up in the bean.
     */
    public void setSeekbar_interval(String[] seekbar_interval) {
        this.seekbar_interval = seekbar_interval;
    }

    public String[] getSeekbar_interval() {
        return this.seekbar_interval;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public boolean isCanEdit() {
        return this.canEdit;
    }
}
