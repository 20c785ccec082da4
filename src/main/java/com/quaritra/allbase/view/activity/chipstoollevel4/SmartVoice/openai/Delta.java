/*
 * Holds one streamed delta fragment: content, function_call, refusal, role and tool_calls, each
 * kept as a plain string behind a getter and setter pair with no checks. A field that is never set
 * stays null. tool_calls is a single string, not a list.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.SmartVoice.openai;

public class Delta {

    String content;

    String function_call;

    String refusal;

    String role;

    String tool_calls;

    public void setContent(String paramString){
        content = paramString;
    }

    public String getContent(){
        return  content;
    }

    public void setFunction_call(String paramString){
        function_call = paramString;
    }

    public String getFunction_call(){
        return  function_call;
    }

    public void setRole(String paramString){
        role = paramString;
    }

    public String getRole(){
        return  role;
    }

    public String getRefusal() {
        return refusal;
    }

    public void setRefusal(String refusal) {
        this.refusal = refusal;
    }

    public void setTool_calls(String paramString) {
        this.tool_calls = paramString;
    }

    public String getTool_calls() {
        return tool_calls;
    }
}
