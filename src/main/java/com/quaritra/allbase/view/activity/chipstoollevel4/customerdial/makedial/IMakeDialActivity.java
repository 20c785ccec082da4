/*
 * Empty view contract for the make-dial screen. It declares no methods.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.customerdial.makedial;

public interface IMakeDialActivity {

}
