/*
 * Observes lists of raw response bodies from an RxJava stream and logs each lifecycle event.
 * onNext takes only the first body of each list. It reads as many bytes as available() reports
 * without blocking into a buffer, then closes the stream. When available() is 0, nothing is read.
 * Every body in the list is closed once onNext is done with it.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.SmartVoice.openai;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.ResponseBody;

class StreamObserver implements Observer<List<ResponseBody>> {
    final OpenAIService service;

    StreamObserver(OpenAIService paramService){
        service = paramService;
    }
    @Override
    public void onSubscribe(Disposable disposable) {
        Log.i("TAG", "onSubscribe: -------------");
    }

    @Override
    public void onNext(List<ResponseBody> responseBody) {
        // An empty list throws IndexOutOfBoundsException here.
        ResponseBody body = responseBody.get(0);
        InputStream inputStream = body.byteStream();

        try {
            // Read the stream content
            int len = inputStream.available();
            if (len > 0) {
                Log.i("TAG", "onResponse: -----111111----l>" + len);
                byte[] buffer = new byte[len];
                inputStream.read(buffer);
                inputStream.close();
            }
        } catch (IOException e) {
            // A read or close failure is rethrown unchecked out of onNext.
            throw new RuntimeException(e);
        } finally {
            for (ResponseBody item : responseBody) {
                item.close();
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Log.i("TAG", "onError: -------------"+throwable);
    }

    @Override
    public void onComplete() {
        Log.i("TAG", "onComplete: -------------");
    }
}
