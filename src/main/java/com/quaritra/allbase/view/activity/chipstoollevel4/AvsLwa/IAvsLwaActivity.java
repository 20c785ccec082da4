package com.quaritra.allbase.view.activity.chipstoollevel4.AvsLwa;

/**
 * view of activity
 */

public interface IAvsLwaActivity {
}
