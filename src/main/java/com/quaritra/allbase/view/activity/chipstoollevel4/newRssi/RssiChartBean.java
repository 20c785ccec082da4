/*
 * Holds one chart sample of four float readings: left and right RSSI and left and right TWS. The
 * values sit in public fields, so callers can read or set them directly or through the getters and
 * setters, and nothing here checks or converts them.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.newRssi;

public class RssiChartBean {
    /**
     * 左Rssi
     */
    public float leftRssi;
    /**
     * 左TWS
     */
    public float leftTWS;
    /**
     * 右Rssi
     */
    public float rightRssi;
    /**
     * 右TWS
     */
    public float rightTWS;

    public void setLeftRssi(float leftRssi) {
        this.leftRssi = leftRssi;
    }

    public void setLeftTWS(float leftTWS) {
        this.leftTWS = leftTWS;
    }

    public void setRightRssi(float rightRssi) {
        this.rightRssi = rightRssi;
    }

    public void setRightTWS(float rightTWS) {
        this.rightTWS = rightTWS;
    }

    public float getLeftRssi() {
        return leftRssi;
    }

    public float getLeftTWS() {
        return leftTWS;
    }

    public float getRightRssi() {
        return rightRssi;
    }

    public float getRightTWS() {
        return rightTWS;
    }


}
