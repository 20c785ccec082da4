/*
 * One saved custom command, as the saved-command list shows it.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.customercmd;

public class Select {
    private final String cmd;

    public Select(String cmd) {
        this.cmd = cmd;
    }

    public String getCmd() {
        return cmd;
    }
}
