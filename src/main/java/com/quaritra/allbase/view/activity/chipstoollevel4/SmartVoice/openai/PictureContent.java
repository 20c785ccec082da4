/*
 * Pairs a content type string with a PictureUrl stored under the field name image_url. OpenAIService
 * builds one with type "image_url" as the image part of a picture request's content list.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.SmartVoice.openai;

public class PictureContent {

    private String type;
    private PictureUrl image_url;

    public PictureContent(String type,PictureUrl pictureUrl){
        this.type = type;
        image_url = pictureUrl;
    }


    public void setImage_url(PictureUrl image_url) {
        this.image_url = image_url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public PictureUrl getImage_url() {
        return image_url;
    }

    public String getType() {
        return type;
    }
}
