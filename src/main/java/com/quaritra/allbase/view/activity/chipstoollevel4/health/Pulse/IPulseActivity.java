/*
 * Empty view contract used as the type argument tying the pulse presenter to its view.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.health.Pulse;

public interface IPulseActivity {
}
