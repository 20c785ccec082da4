/*
 * One chat message for a picture request: a role string and a mixed Object content list.
 * OpenAIService fills the list with a TextContent text part followed by a PictureContent image part.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.SmartVoice.openai;

import java.util.List;

public class PictureMessage {

    private String role;
    private List<Object> content;
    public  PictureMessage(String str,List<Object> str2){
        role = str;
        content = str2;
    }
    public void setContent(List<Object> content) {
        this.content = content;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public List<Object> getContent() {
        return content;
    }

    public String getRole() {
        return role;
    }
}
