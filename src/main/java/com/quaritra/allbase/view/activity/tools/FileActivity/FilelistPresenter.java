/*
 * Presenter for the file list screen, adding nothing to BasePresenter.
 */
package com.quaritra.allbase.view.activity.tools.FileActivity;

import com.quaritra.allbase.view.base.BasePresenter;

public class FilelistPresenter extends BasePresenter<IFilelistActivity> implements IFilelistPresenter {
}
