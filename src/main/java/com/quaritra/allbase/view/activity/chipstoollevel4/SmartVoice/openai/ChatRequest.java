/*
 * A chat-completions request: the model and the conversation so far.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.SmartVoice.openai;

import java.util.List;

public class ChatRequest {
    String model;
    List<Message> messages;

    public ChatRequest(String model, List<Message> messages) {
        this.model = model;
        this.messages = messages;
    }
}
