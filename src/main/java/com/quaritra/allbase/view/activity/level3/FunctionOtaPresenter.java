/*
 * Presenter for the OTA menu that keeps no state; FunctionOtaActivity does all the work.
 */
package com.quaritra.allbase.view.activity.level3;

import com.quaritra.allbase.view.base.BasePresenter;

public class FunctionOtaPresenter extends BasePresenter<IFunctionOtaActivity> implements IFunctionOtaPresenter {

}
