/*
 * One choice of a streamed answer chunk: its index, the delta it adds and why it ended.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.SmartVoice.openai;

public class StreamChoice {
    int index;
    Delta delta;
    String finish_reason;
}
