/*
 * An empty view interface that OtaUIPresenter gives as the type argument to BasePresenter.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.ota;

public interface IOtaUIActivity {
}
