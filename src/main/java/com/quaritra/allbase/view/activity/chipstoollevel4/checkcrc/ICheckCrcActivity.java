/*
 * An empty view contract for the CRC screen, used only as the presenter's type parameter.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.checkcrc;

public interface ICheckCrcActivity {
}
