/*
 * Declares the chat-completion endpoint as a Retrofit interface. All three methods post JSON to
 * the same v1/chat/completions path, with the caller's full Authorization header value. They
 * differ only in body and return shape: a ChatRequest or PictureRequest answered as a parsed
 * ChatResponse Call, or a PictureRequest answered as a raw ResponseBody Observable for streamed
 * output.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.SmartVoice.openai;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface OpenAIApi {

    @Headers("Content-Type: application/json")
    @POST("v1/chat/completions")
    Call<ChatResponse> getChatCompletion(@Header("Authorization") String paramStr, @Body ChatRequest paramChatRequest);


    @Headers("Content-Type: application/json")
    @POST("v1/chat/completions")
    Call<ChatResponse> getPictureCompletion(@Header("Authorization") String paramStr, @Body PictureRequest paramChatRequest);


    @Headers("Content-Type: application/json")
    @POST("v1/chat/completions")
    Observable<ResponseBody> getPictureStreamCompletion(@Header("Authorization") String paramStr, @Body PictureRequest paramChatRequest);

}
