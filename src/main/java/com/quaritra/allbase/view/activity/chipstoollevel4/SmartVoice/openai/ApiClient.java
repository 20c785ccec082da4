/*
 * The Retrofit client of the chat-completions service (OpenAI-compatible mode), JSON through Gson.
 * The system property chat.base.url points it at another server of the same API.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.SmartVoice.openai;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static final String DEFAULT_BASE_URL = "https://dashscope.aliyuncs.com/compatible-mode/";

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("chat.base.url", DEFAULT_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
