/*
 * Callback that receives the number of entries removed and a list of Select items.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.customercmd;

import java.util.List;

public interface RemoveUserinfoListner {
    public void removeuserinfosuccess(int deletenum, List<Select> acountlist);
}
