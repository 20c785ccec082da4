/*
 * A chat-completions answer: its choices, each carrying the assistant's message.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.SmartVoice.openai;

import java.util.List;

public class ChatResponse {
    List<Choice> choices;

    public List<Choice> getChoices() {
        return choices;
    }

    public static class Choice {
        Message message;

        public Message getMessage() {
            return message;
        }
    }
}
