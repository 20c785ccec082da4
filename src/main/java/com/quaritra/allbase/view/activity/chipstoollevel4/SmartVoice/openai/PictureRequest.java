/*
 * Request body for the picture endpoints: a model name, the PictureMessage list and a stream flag.
 * OpenAIService builds it with stream false for the single-response call. The flag is only stored
 * and returned; nothing here checks which API method receives it.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.SmartVoice.openai;

import java.util.List;

public class PictureRequest {
    private String model;
    private List<PictureMessage> messages;
    private boolean stream;

    public PictureRequest(String model, List<PictureMessage> messages,boolean stream){
        this.model = model;
        this.messages = messages;
        this.stream = stream;
    }

    public void setMessages(List<PictureMessage> messages) {
        this.messages = messages;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setStream(boolean stream) {
        this.stream = stream;
    }

    public List<PictureMessage> getMessages() {
        return messages;
    }

    public String getModel() {
        return model;
    }
    public boolean getStream(){return stream;}
}
