package com.quaritra.allbase.view.activity.chipstoollevel4.crashdump;

public interface ICrashDumpActivity {
}
