/*
 * Holds the choices list of a streamed response. The setter named setDelta assigns that same
 * choices field.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.SmartVoice.openai;

import java.util.List;

public class StreamResponse {

    private List<StreamChoice> choices;

    public void setDelta(List<StreamChoice> paramList){
        choices = paramList;
    }

    public List<StreamChoice> getChoices(){
        return  choices;
    }
}
