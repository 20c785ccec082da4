/*
 * Empty view contract that the custom dial presenter is typed against.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.customerdial;

public interface ICustomerDialActivity {

}
