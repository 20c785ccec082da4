/*
 * An empty view contract for the command-set screen, used only as the presenter's type parameter.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.commandset;

public interface ICommandSetActivity {
}
