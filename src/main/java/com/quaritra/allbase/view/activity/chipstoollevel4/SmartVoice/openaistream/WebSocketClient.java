/*
 * Streams PCM audio over a WebSocket to a realtime speech-recognition service and forwards the
 * recognized text to a listener. startConnection opens the socket; once it is open, startTask
 * sends a run-task command with a fresh random task id. sendAudioData then pushes binary frames,
 * and stopTask sends finish-task with the same id and blocks further audio. Incoming text frames
 * are parsed as JSON events: task-started and task-failed report state, and result-generated
 * passes partial or sentence-final text. addListener must be called before connecting, because
 * every callback uses mListener without a null check.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.SmartVoice.openaistream;

import android.util.Log;

import java.util.Random;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

public class WebSocketClient {

    String API_KEY = "YOUR_API_KEY";

    /**
     * Built once from API_KEY when the object is constructed.
     */
    String apiKey = "Bearer " + API_KEY;

    /**
     * Id of the current task. startTask sets it and stopTask reuses it, so finish-task names the
     * same task; calling stopTask before any startTask sends an empty id.
     */
    private String TASK_ID = "";

    private final OkHttpClient client = new OkHttpClient();
    private WebSocket webSocket;
    private static String TAG = "WebSocketClient";
    /**
     * Gate for sendAudioData. stopTask sets it true; startConnection, startTask and the
     * task-started event clear it. Audio is therefore refused between finishing one task and
     * starting the next.
     */
    private volatile boolean isDoStopTask = false;
    private WebSocketClientListener mListener;

    public void startConnection() {
        addLog("startWebSocketConnection: ------------" );
        isDoStopTask = false;
        // newWebSocket connects asynchronously, so a returned socket is not yet open; the task is
        // started only from onOpen.
        Request request = new Request.Builder()
                .url(System.getProperty("asr.url", "wss://dashscope.aliyuncs.com/api-ws/v1/inference/")).addHeader("Authorization", apiKey)
                .addHeader("X-DashScope-DataInspection", "enable")
                .build();

        webSocket = client.newWebSocket(request, new WebSocketListener() {

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                addLog("Connected to webSocket--------");
                startTask();
                //当客户端与服务器之间的 WebSocket 连接成功建立时调用。
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                //在接收到服务器发送的文本消息时调用。
                //该方法接收一个 String 参数，表示接收到的文本消息内容。
                Log.i(TAG, "onMessage: -------"+text);
                // A missing key throws JSONException, which is caught and logged. A value of an
                // unexpected type throws ClassCastException instead, which is not caught here.
                try {
                    JSONObject jsonObject = new JSONObject(text);
                    JSONObject header = (JSONObject) jsonObject.get("header");
                    String event = (String) header.get("event");
                    // The event name is read from header.event. Events other than these three are
                    // ignored, apart from the log line above.
                    if (event.equals("task-started")) {
                        isDoStopTask = false;
                        mListener.webSocketConnectStateChange(true);
                    } else if (event.equals("result-generated")) {
                        JSONObject payload = (JSONObject) jsonObject.get("payload");
                        JSONObject output = (JSONObject) payload.get("output");
                        JSONObject sentence = (JSONObject) output.get("sentence");
                        // sentence_end selects the callback: true hands the finished sentence text
                        // to webSocketReceiveDataEnd, and false hands interim text to
                        // webSocketReceiveData.
                        Boolean sentence_end = (Boolean) sentence.get("sentence_end");
                        String messageData = (String) sentence.get("text");
                        if (sentence_end) {
                            mListener.webSocketReceiveDataEnd(messageData);
                        } else {
                            mListener.webSocketReceiveData(messageData);
                        }
                    } else if (event.equals("task-failed")) {
                        mListener.webSocketConnectStateChange(false);
                    }
                } catch (JSONException e) {
                    addLog("WebSocket onMessage error: ----------" +e);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
                //在接收到服务器发送的二进制消息时调用。
                //该方法接收一个 ByteString 参数，表示接收到的二进制消息内容。
                addLog("Received binary message:---------- " + bytes);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                //当客户端或服务器开始关闭 WebSocket 连接时调用。
                //该方法接收关闭状态码和关闭原因。

                addLog("Closing connection:-------- " + reason);
                // Closing and failure both report a disconnected state. Neither one clears the
                // webSocket field, so sendAudioData may still try the old socket and get false
                // back.
                mListener.webSocketConnectStateChange(false);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                //当连接发生错误时调用。
                //该方法接收导致连接失败的异常和响应对象。
                addLog("onFailure: ------------"+(response!=null?response.toString():"null"));
                mListener.webSocketConnectStateChange(false);
            }
        });
    }

    public boolean sendAudioData(byte[] pcmByteArray) {
        if (isDoStopTask) { return false;}
        // Returns false without sending when a task has been stopped or there is no socket. It
        // also returns false when OkHttp refuses to queue the frame, for example after closing has
        // begun or when its outgoing buffer is full.
        if (webSocket != null && webSocket.send(ByteString.of(pcmByteArray))) {
            return  true;
        } else {
            addLog("Failed to send audio data-------------");
            return  false;
        }
    }

    public void startTask(){
        addLog("startTask-------------");
        isDoStopTask = false;
        // The task id is 32 characters, each picked at random from these 16 lowercase hex digits.
        String []hexDigits= {"0","1","2","3","4","5","6","7","8","9","a","b","c","d","e","f"};
        Random random = new Random();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            int index = random.nextInt(hexDigits.length);
            builder.append(hexDigits[index]);
        }
        TASK_ID = builder.toString();

        // With no socket, the new id is still stored but nothing is sent.
        if (webSocket!= null ){
            JSONObject taskJson = new JSONObject();
            JSONObject headerJson = new JSONObject();
            JSONObject payloadJson = new JSONObject();
            try {
                headerJson.put("action","run-task");
                headerJson.put("task_id",TASK_ID);
                // In duplex streaming, audio frames go out and results come back on the same
                // socket.
                headerJson.put("streaming","duplex");

                taskJson.put("header",headerJson);

                payloadJson.put("task_group", "audio");
                payloadJson.put("task", "asr");
                payloadJson.put("function", "recognition");
                payloadJson.put("model", "paraformer-realtime-v2");

                payloadJson.put("parameters", new JSONObject());
                payloadJson.put("input", new JSONObject());
                taskJson.put("payload", payloadJson);
                String taskJsonStr = taskJson.toString();
                boolean send = webSocket.send(taskJsonStr);
                addLog("startTask-------------"+send);
            } catch (JSONException e) {
                 // A failure while building the JSON is reported to the listener as a disconnected
                 // state.
                 mListener.webSocketConnectStateChange(false);
            }
        }


    }

    public void stopTask(){
        // The stop flag is set before sending finish-task, so sendAudioData refuses frames at
        // once, even if the finish message is never delivered.
        isDoStopTask = true;
        if (webSocket!= null ){
            JSONObject taskJson = new JSONObject();
            JSONObject headerJson = new JSONObject();
            JSONObject payloadJson = new JSONObject();
            try {
                // finish-task repeats every run-task field except the action and carries the same
                // TASK_ID to end that task.
                headerJson.put("action","finish-task");
                headerJson.put("task_id",TASK_ID);
                headerJson.put("streaming","duplex");

                taskJson.put("header",headerJson);

                payloadJson.put("task_group", "audio");
                payloadJson.put("task", "asr");
                payloadJson.put("function", "recognition");
                payloadJson.put("model", "paraformer-realtime-v2");

                payloadJson.put("parameters", new JSONObject());
                payloadJson.put("input", new JSONObject());
                taskJson.put("payload", payloadJson);
                String taskJsonStr = taskJson.toString();
                boolean  finishTask = webSocket.send(taskJsonStr);
                addLog("stopTask-------------"+finishTask);
            } catch (JSONException e) {
                mListener.webSocketConnectStateChange(false);
            }
        }
    }
    // 关闭 WebSocket 连接
    public void closeConnection() {
        addLog("closeConnection------------");
        if (webSocket != null) {
            // 1000 is the normal-closure code. The field is then cleared, so sendAudioData returns
            // false and task commands send nothing until startConnection runs again.
            webSocket.close(1000, "Closing connection----------");
            webSocket = null;
        }
    }

    private void addLog(String paramStr) {
        Log.i(TAG, paramStr);
    }
    /**
     * webSocketConnectStateChange(true) fires only on task-started, not on socket open, so true
     * means the recognition task is ready for audio.
     */
    public interface WebSocketClientListener {
        void webSocketConnectStateChange(boolean data);
        void webSocketReceiveData(String data);
        void webSocketReceiveDataEnd(String data);
    }
    public void addListener(WebSocketClientListener paramListerner){
        mListener = paramListerner;
    }
}
