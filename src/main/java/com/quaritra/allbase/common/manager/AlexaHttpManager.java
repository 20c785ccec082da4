/*
 * The phone's side of the Alexa Voice Service for a watch. After Login with Amazon it redeems the
 * authorization code at the LWA token service (with the PKCE verifier that matches the challenge
 * the screen signs in with) and keeps the tokens. A voice turn is ready(), addData() with 16 kHz
 * mono PCM16, then stopRecording(), which sends the audio as a Recognize event. From the answer's
 * directives it reports RECEIVE_DIRECTIVES_SPEAK, the caption as RECEIVE_TEXT, and the speech's
 * audio, saved to alexa_response.pcm in the app's files, as SPEECH_START. A network failure
 * reports NETWORK_DISCONNECT, and the next answer that gets through NETWORK_RECONNECT. The system
 * properties alexa.token.url and alexa.events.url point it at other servers of the same APIs.
 */
package com.quaritra.allbase.common.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talvazo.bessdk.utils.SPHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.MultipartReader;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A process-wide singleton obtained through getHttpManager. Every result reaches the one listener
 * as a state code plus an optional object (an error message, caption text or file path). Network
 * results arrive on OkHttp's callback threads, not the main thread.
 */
public class AlexaHttpManager {
    /**
     * Only the first three codes are stored in curAlexaState, by notifyState and
     * checkCurAlexaState; the rest are one-off events passed to the listener.
     */
    public static final int ALEXA_STATE_LOGIN_SUCCESS = 1;
    public static final int ALEXA_STATE_NO_LOGIN = 2;
    public static final int ALEXA_STATE_NO_NETWORK = 3;
    public static final int ALEXA_STATE_SPEECH_RECOGNIZER = 4;
    public static final int ALEXA_STATE_RECEIVE_DIRECTIVES_SPEAK = 5;
    public static final int ALEXA_STATE_SPEECH_START = 6;
    public static final int ALEXA_STATE_RECEIVE_TEXT = 7;
    public static final int ALEXA_STATE_NETWORK_DISCONNECT = 8;
    public static final int ALEXA_STATE_NETWORK_RECONNECT = 9;

    /**
     * Used only when the alexa.token.url or alexa.events.url system property is unset.
     */
    private static final String TOKEN_URL = "https://api.amazon.com/auth/o2/token";
    private static final String EVENTS_URL = "https://avs-alexa-na.amazon.com/v20160207/events";
    /**
     * An empty access token is what counts as logged out, and a 403 from the events endpoint
     * empties it.
     */
    private static final String KEY_ACCESS_TOKEN = "ALEXA_ACCESS_TOKEN";
    private static final String KEY_REFRESH_TOKEN = "ALEXA_REFRESH_TOKEN";

    public interface AlexaHttpListener {
        void onAlexaStateChange(int state, Object object);
    }

    /**
     * Shared by every caller. sContext stays null until getHttpManager is given a context, and
     * each method that touches preferences, connectivity or files needs it set first.
     */
    private static AlexaHttpManager sManager;
    private static Context sContext;
    /**
     * Written from OkHttp callback threads as well as by checkCurAlexaState, so it holds whichever
     * of the three stored states was set last.
     */
    public int curAlexaState = ALEXA_STATE_NO_LOGIN;
    private AlexaHttpListener mListener;
    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * Non-null only between ready() and stopRecording(); while it is null, addData drops its
     * input.
     */
    private ByteArrayOutputStream mRecording;
    /**
     * Set when an events request fails and cleared by the next answer, so a run of failures is
     * followed by one reconnect event.
     */
    private boolean mDisconnected;

    /** The one manager; a null listener keeps the one set before. */
    public static synchronized AlexaHttpManager getHttpManager(Context context, AlexaHttpListener listener) {
        // Created lazily under the class lock, so concurrent first calls still share one instance.
        if (sManager == null) {
            sManager = new AlexaHttpManager();
        }
        if (context != null) {
            // Keeps the application context, so the singleton does not hold on to the calling
            // screen.
            sContext = context.getApplicationContext();
        }
        if (listener != null) {
            sManager.mListener = listener;
        }
        return sManager;
    }

    /**
     * Reads sContext, so getHttpManager must have been called with a context first.
     */
    public static void saveInformation(String clientId, String productId, String productDsn) {
        SPHelper.putPreference(sContext, "ALEXA_CLIENT_ID", clientId);
        SPHelper.putPreference(sContext, "ALEXA_PRODUCT_ID", productId);
        SPHelper.putPreference(sContext, "ALEXA_PRODUCT_DSN", productDsn);
    }

    /** Logged in, not logged in or offline, from the stored token and the phone's network. */
    public int checkCurAlexaState() {
        ConnectivityManager connectivity = (ConnectivityManager) sContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The network is checked first, so an offline phone reports NO_NETWORK even with a token
        // stored. The token is only tested for being non-empty, not for being valid, and the
        // listener is not told.
        if (network == null || !network.isConnected()) {
            curAlexaState = ALEXA_STATE_NO_NETWORK;
        } else {
            curAlexaState = ((String) SPHelper.getPreference(sContext, KEY_ACCESS_TOKEN, "")).isEmpty() ? ALEXA_STATE_NO_LOGIN : ALEXA_STATE_LOGIN_SUCCESS;
        }
        return curAlexaState;
    }

    /** Redeems the authorization code for tokens, in the background, with the sign-in's verifier. */
    public void requestTokenData(String authorizationCode, String redirectUri, String clientId, String codeVerifier) {
        // An authorization-code grant with PKCE. code_verifier must be the secret whose SHA-256
        // (S256) gave the challenge the sign-in used, or the code is rejected.
        RequestBody form = new FormBody.Builder()
                .add("grant_type", "authorization_code")
                .add("code", authorizationCode)
                .add("redirect_uri", redirectUri)
                .add("client_id", clientId)
                .add("code_verifier", codeVerifier)
                .build();
        mClient.newCall(new Request.Builder().url(System.getProperty("alexa.token.url", TOKEN_URL)).post(form).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Called only for a transport failure; an HTTP error status still reaches
                // onResponse.
                notifyState(ALEXA_STATE_NO_NETWORK, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Error answers are parsed too. Their JSON has no access_token, so getString
                    // throws and the result is NO_LOGIN with the parser's message.
                    JSONObject tokens = new JSONObject(response.body().string());
                    SPHelper.putPreference(sContext, KEY_ACCESS_TOKEN, tokens.getString("access_token"));
                    // A missing refresh_token stores an empty string instead of failing the login.
                    SPHelper.putPreference(sContext, KEY_REFRESH_TOKEN, tokens.optString("refresh_token"));
                    notifyState(ALEXA_STATE_LOGIN_SUCCESS, null);
                } catch (JSONException e) {
                    notifyState(ALEXA_STATE_NO_LOGIN, e.getMessage());
                }
            }
        });
    }

    /** Starts a voice turn. */
    public synchronized void ready() {
        // Replaces any earlier buffer, so audio from an unfinished turn is discarded.
        mRecording = new ByteArrayOutputStream();
        notifyState(ALEXA_STATE_SPEECH_RECOGNIZER, null);
    }

    /**
     * Bytes are appended as given and must already be 16 kHz mono 16-bit PCM to match the
     * Recognize format. A 20 ms chunk, for instance, is 16000 × 0.02 × 2 = 640 bytes.
     */
    public synchronized void addData(byte[] pcm) {
        if (mRecording != null && pcm != null) {
            mRecording.write(pcm, 0, pcm.length);
        }
    }

    /** Ends the voice turn and sends its audio to be recognised. */
    public synchronized void stopRecording() {
        // A second stop, or a stop without ready(), sends nothing.
        if (mRecording == null) {
            return;
        }
        // The buffer is taken and cleared under the same lock as addData, so chunks arriving after
        // the stop are dropped instead of joining this request.
        byte[] audio = mRecording.toByteArray();
        mRecording = null;
        String metadata;
        try {
            // Each request gets fresh random messageId and dialogRequestId values. The format
            // string must describe the PCM that addData collected.
            metadata = new JSONObject().put("event", new JSONObject()
                    .put("header", new JSONObject().put("namespace", "SpeechRecognizer").put("name", "Recognize")
                            .put("messageId", UUID.randomUUID().toString()).put("dialogRequestId", UUID.randomUUID().toString()))
                    .put("payload", new JSONObject().put("profile", "CLOSE_TALK").put("format", "AUDIO_L16_RATE_16000_CHANNELS_1")))
                    .put("context", new org.json.JSONArray()).toString();
        } catch (JSONException e) {
            // put only throws for null names or non-finite numbers, neither of which occurs here,
            // so the exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        // The events endpoint takes a multipart form with the JSON event first and the raw audio
        // second.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("metadata", null, RequestBody.create(metadata, MediaType.get("application/json; charset=UTF-8")))
                .addFormDataPart("audio", null, RequestBody.create(audio, MediaType.get("application/octet-stream")))
                .build();
        Request request = new Request.Builder().url(System.getProperty("alexa.events.url", EVENTS_URL))
                .header("Authorization", "Bearer " + SPHelper.getPreference(sContext, KEY_ACCESS_TOKEN, ""))
                .post(body).build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mDisconnected = true;
                notifyState(ALEXA_STATE_NETWORK_DISCONNECT, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reported before the status is examined, so even a 403 answer counts as the
                // network being back.
                if (mDisconnected) {
                    mDisconnected = false;
                    notifyState(ALEXA_STATE_NETWORK_RECONNECT, null);
                }
                // A 403 means the token was refused. Erasing it makes checkCurAlexaState report
                // NO_LOGIN later, and notifyState records NO_LOGIN now.
                if (response.code() == 403) {
                    response.close();
                    SPHelper.putPreference(sContext, KEY_ACCESS_TOKEN, "");
                    notifyState(ALEXA_STATE_NO_LOGIN, null);
                    return;
                }
                // An answer that isn't multipart, including one with no body or no content type,
                // is closed without notifying the listener.
                if (response.body() == null || response.body().contentType() == null || !"multipart".equals(response.body().contentType().type())) {
                    response.close();
                    return;
                }
                readDirectives(response);
            }
        });
    }

    /** The answer's parts: JSON directives, and the Speak directive's audio. */
    private void readDirectives(Response response) throws IOException {
        // The reader splits the body at the boundary named in its content type. Closing it in
        // try-with-resources releases the response.
        try (MultipartReader reader = new MultipartReader(response.body())) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String type = part.headers().get("Content-Type");
                // A part without a Content-Type header is handled as audio.
                if (type != null && type.startsWith("application/json")) {
                    JSONObject directive = new JSONObject(part.body().readUtf8()).getJSONObject("directive");
                    // Directives other than Speak are read and ignored.
                    if ("Speak".equals(directive.getJSONObject("header").getString("name"))) {
                        notifyState(ALEXA_STATE_RECEIVE_DIRECTIVES_SPEAK, null);
                        String caption = directive.getJSONObject("payload").optString("caption");
                        if (!caption.isEmpty()) {
                            notifyState(ALEXA_STATE_RECEIVE_TEXT, caption);
                        }
                    }
                } else {
                    // Each audio part overwrites the same file. With two audio parts in one
                    // answer, the file ends up holding the second.
                    File file = new File(sContext.getExternalFilesDir(""), "alexa_response.pcm");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(part.body().readByteArray());
                    }
                    // Sent only after the file is closed, so the path handed out refers to
                    // complete data.
                    notifyState(ALEXA_STATE_SPEECH_START, file.getAbsolutePath());
                }
            }
        } catch (JSONException e) {
            // A malformed JSON part ends the loop, so later parts of that answer are not read.
            notifyState(ALEXA_STATE_RECEIVE_TEXT, e.getMessage());
        }
    }

    private void notifyState(int state, Object object) {
        // Only these three states are stored, so events such as SPEECH_START never overwrite the
        // login or network state.
        if (state == ALEXA_STATE_LOGIN_SUCCESS || state == ALEXA_STATE_NO_LOGIN || state == ALEXA_STATE_NO_NETWORK) {
            curAlexaState = state;
        }
        // With no listener set, events are dropped, not queued.
        if (mListener != null) {
            mListener.onAlexaStateChange(state, object);
        }
    }
}
