/*
 * One chat message: who speaks (system, user or assistant) and what is said.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.SmartVoice.openai;

public class Message {
    String role;
    String content;

    public Message(String role, String content) {
        this.role = role;
        this.content = content;
    }

    public String getRole() {
        return role;
    }

    public String getContent() {
        return content;
    }
}
