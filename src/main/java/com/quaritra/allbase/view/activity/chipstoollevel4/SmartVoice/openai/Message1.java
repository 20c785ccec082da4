/*
 * Pairs a content type string with a Message2 stored under the field name image_url. OpenAIService
 * builds one with type "image_url" as the image part of a picture request's content list.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.SmartVoice.openai;

public class Message1 {

    private String type;
    private Message2 image_url;

    public Message1(String type,Message2 message2){
        this.type = type;
        image_url = message2;
    }


    public void setImage_url(Message2 image_url) {
        this.image_url = image_url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Message2 getImage_url() {
        return image_url;
    }

    public String getType() {
        return type;
    }
}
