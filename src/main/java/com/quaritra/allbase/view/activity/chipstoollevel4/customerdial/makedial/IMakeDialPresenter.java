/*
 * Make-dial presenter contract with one call, cropPhoto, that takes the activity and an int flag.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.customerdial.makedial;

interface IMakeDialPresenter {

    void cropPhoto(MakeDialActivity makeDialActivity,int is_Activity);

}
