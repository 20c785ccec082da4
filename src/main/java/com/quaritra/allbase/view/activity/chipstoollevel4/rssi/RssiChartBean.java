/*
 * Plain holder for four float readings: left and right RSSI and left and right TWS values, each
 * with a setter and a getter.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.rssi;

public class RssiChartBean {

    /**
     * The fields are public, so callers can skip the setters, and each is 0 until set.
     */
    public float leftRssi, leftTWS, rightRssi, rightTWS;

    public void setLeftRssi(float leftRssi){
        this.leftRssi = leftRssi;
    }
    public void setLeftTWS(float leftTWS){
        this.leftTWS = leftTWS;
    }
    public void setRightRssi(float rightRssi){
        this.rightRssi = rightRssi;
    }
    public void setRightTWS(float rightTWS){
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
