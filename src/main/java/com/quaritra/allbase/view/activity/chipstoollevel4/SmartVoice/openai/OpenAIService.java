/*
 * Sends text questions, and image-plus-text questions, to the chat-completion endpoint and reports
 * answers through one registered listener. Text chat keeps a running history in chatMessages, so
 * each request carries the whole conversation; picture requests carry only the current question
 * and image. Both calls run asynchronously through Retrofit enqueue. addListener must be called
 * first, because every callback uses mListener without a null check.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.SmartVoice.openai;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpenAIService {

    String API_KEY = "YOUR_API_KEY";

    /**
     * Computed once from API_KEY when the object is constructed; assigning API_KEY later does not
     * change this header value.
     */
    String apiKey = "Bearer " + API_KEY;

    /**
     * Shared conversation history. getChatResponse adds each user question and each successful
     * assistant answer, and replaces the list only when count is 0.
     */
    List<Message> chatMessages = new ArrayList<>();
    private OpenAIServiceListener mListener;

    public void getChatResponse(int count,String question) {
        // A count of 0 starts a new conversation seeded with the system prompt; any other count
        // appends. For example, a count 0 call that succeeds, followed by a count 1 call, sends
        // system, user, assistant, user.
        if (count == 0) {
            chatMessages =  new ArrayList<>();
            chatMessages.add(new Message("system","You are a helpful assistant."));
        }
        OpenAIApi mOpenAIApi = ApiClient.getClient().create(OpenAIApi.class);
        // The question is added before sending, so it stays in the history even when the call
        // fails and no assistant reply follows it.
        chatMessages.add(new Message("user", question));
        ChatRequest chatRequest = new ChatRequest("qwen-plus", chatMessages);
        Call<ChatResponse> chatRestrofitResponse =
                mOpenAIApi.getChatCompletion(
                        apiKey,
                        chatRequest);
        chatRestrofitResponse.enqueue(new retrofit2.Callback<ChatResponse>() {
            @Override
            public void onResponse(Call<ChatResponse> call, Response<ChatResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Only the first choice is taken as the answer, and it is recorded in the
                    // history before the listener is told.
                    String answerText = response.body().getChoices().get(0).getMessage().getContent();
                    chatMessages.add(new Message("assistant", answerText));
                    mListener.onChatSuccess(answerText);
                } else {
                    mListener.onFail(errorText(response));
                }
            }

            @Override
            public void onFailure(Call<ChatResponse> call, Throwable t) {
                System.out.println("Error---------: " + t.getMessage());
                mListener.onNetWorkFail(t.getMessage());
            }
        });
    }


    public void getPictureResponse(String question, String base64) {
        OpenAIApi mOpenAIApi = ApiClient.getClient().create(OpenAIApi.class);
        List<PictureMessage> list = new ArrayList<>();
        List<Object> content = new ArrayList<>();
        content.add(new TextContent("text",question));
        // Newlines are stripped from the base64 text before it is prefixed as a JPEG data URL, so
        // the image travels inline in the JSON body.
        content.add(new PictureContent("image_url",new PictureUrl("data:image/jpeg;base64,"+base64.replace("\n",""))));
        list.add(new PictureMessage("user",content));
        addLog("OpenAIService", "getPictureResponse: ----------");
        // stream is false, so the reply is parsed as one ChatResponse rather than as chunks.
        PictureRequest chatRequest = new PictureRequest("qwen-vl-max-latest", list,false);
        Call<ChatResponse> chatRestrofitResponse =
                mOpenAIApi.getPictureCompletion(
                        apiKey,
                        chatRequest);
        chatRestrofitResponse.enqueue(new retrofit2.Callback<ChatResponse>() {
            @Override
            public void onResponse(Call<ChatResponse> call, Response<ChatResponse> response) {
                addLog("OpenAIService", "onResponse: ----------");
                if (response.isSuccessful() && response.body() != null) {
                    String answerText = response.body().getChoices().get(0).getMessage().getContent();
                    System.out.println("getPictureResponse--------: " + answerText);
                    mListener.onAiPictureSuccess(answerText);
                } else {
                    //当请求失败时（response.isSuccessful() 为 false）：
                    Log.i("TAG", "getPictureResponse: ------code--"+response.code());
                    // Reading the error body consumes it, so its text is kept for the calls below.
                    String error = errorText(response);
                    Log.i("TAG", "getPictureResponse: ------string--"+error);
                    mListener.onFail(error);
                    System.out.println("getPictureResponse failed--------: " + error);
                }
            }

            @Override
            public void onFailure(Call<ChatResponse> call, Throwable t) {
                addLog("OpenAIService", "onFailure: ----------");
                mListener.onNetWorkFail(t.getMessage());
            }
        });
    }


    /**
     * The text of an error reply. An IOException while reading is rethrown unchecked on the
     * callback thread, and onFail is then never reached.
     */
    private static String errorText(Response<ChatResponse> response) {
        try {
            return response.errorBody().string();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void addLog(String tag, String paramStr) {
        Log.i(tag, paramStr);
    }

    public interface OpenAIServiceListener{
        void onChatSuccess(String text);
        void onAiPictureSuccess(String text);
        void onFail(String eorr);
        void onNetWorkFail(String eorr);
    }

    public void addListener(OpenAIServiceListener paramListener){
        mListener = paramListener;
    }
}
