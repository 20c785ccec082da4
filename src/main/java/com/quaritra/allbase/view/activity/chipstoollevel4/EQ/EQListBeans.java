/*
 * Holds one equalizer band row as a serializable record: a checked flag, a filter type that starts
 * at 1, and gain, frequency and Q kept as strings that start empty. EQPresenter hands a list of
 * these rows to EQService through eqSet.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.EQ;

import java.io.Serializable;

public class EQListBeans implements Serializable {
    public boolean checked = false;
    /**
     * A new row starts with filter type 1 rather than 0, and unchecked.
     */
    public int enableFilterType = 1;
    public String gain = "";
    public String freq = "";
    public String q = "";

    public EQListBeans() {

    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean getChecked() {
        return this.checked;
    }

    public void setEnableFilterType(int enableFilterType) {
        this.enableFilterType = enableFilterType;
    }

    public int getEnableFilterType() {
        return this.enableFilterType;
    }

    public void setGain(String gain) {
        this.gain = gain;
    }

    public String getGain() {
        return this.gain;
    }

    public void setFreq(String freq) {
        this.freq = freq;
    }

    public String getFreq() {
        return this.freq;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public String getQ() {
        return this.q;
    }

}
