package com.quaritra.allbase.view.activity.chipstoollevel4.audiodump;

public interface IAudioDumpActivity {



    void setSreamStartText(String text);

    /**
     * update PackageReceive NumberText
     * @param count if count
     */
    void refreshPackageReceiveCount(boolean count);

    /**
     * update PackageLost NumberText
     * @param count if count
     */
    void refreshPackageLostCount(boolean count);

}
