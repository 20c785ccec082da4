/*
 * Wraps a single include_usage value, set through the constructor or the setter and stored as a
 * string rather than a boolean.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.SmartVoice.openai;

public class StreamOptions {
    private String include_usage;

    public StreamOptions(String parStr){
        include_usage = parStr;
    }

    public void setInclude_usage(String include_usage) {
        this.include_usage = include_usage;
    }

    public String getInclude_usage() {
        return include_usage;
    }
}
