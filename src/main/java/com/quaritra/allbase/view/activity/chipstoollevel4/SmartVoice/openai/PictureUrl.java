/*
 * The picture of a picture question, as a URL (here a data: URL holding the JPEG).
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.SmartVoice.openai;

public class PictureUrl {
    String url;

    public PictureUrl(String url) {
        this.url = url;
    }
}
