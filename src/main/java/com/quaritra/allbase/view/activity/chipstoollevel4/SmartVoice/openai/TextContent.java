/*
 * The text part of a picture question.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.SmartVoice.openai;

public class TextContent {
    String type;
    String text;

    public TextContent(String type, String text) {
        this.type = type;
        this.text = text;
    }
}
