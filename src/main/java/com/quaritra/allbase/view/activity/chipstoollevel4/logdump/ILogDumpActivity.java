package com.quaritra.allbase.view.activity.chipstoollevel4.logdump;

public interface ILogDumpActivity {
}
