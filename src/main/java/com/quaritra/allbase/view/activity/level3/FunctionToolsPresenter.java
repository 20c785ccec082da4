/*
 * Presenter for the tools screen, adding nothing to BasePresenter.
 */
package com.quaritra.allbase.view.activity.level3;

import com.quaritra.allbase.view.base.BasePresenter;

public class FunctionToolsPresenter extends BasePresenter<IFunctionToolsActivity> implements IFunctionToolsPresenter {
}
