/*
 * Receives a MyScrollView's vertical offset on finger lift, along with the tag given to
 * addInterface.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.commandset;

public interface MyScrollViewListener {
    void scrollViewDidScroll(int scrollViewY, int tag);
}
