/*
 * Marker view interface for the scan screen, with no methods.
 */
package com.quaritra.allbase.bluetooth.scan;

public interface IScanActivity
{
}
