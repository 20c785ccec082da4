/*
 * libbesOpus: the Opus decoder behind com.quaritra.allbase.common.opus.OpusDecoder, over libopus.
 * The devices send constant-bitrate Opus at 16 kbit/s in 20 ms frames: 40 bytes a frame, which
 * decode to 320 samples of mono PCM16 at 16 kHz (or as many as the rate and channels given to
 * init ask for). init_native takes the sample rate and channel count when they are ones Opus
 * supports, and keeps 16 kHz mono otherwise.
 */
#include <jni.h>
#include <stdlib.h>
#include <opus/opus.h>

#define FRAME_BYTES 40
#define FRAME_MS 20

static int sample_rate = 16000;
static int channel_count = 1;

static int samples_per_frame(void) {
    return sample_rate / 1000 * FRAME_MS * channel_count;
}

JNIEXPORT jlong JNICALL Java_com_quaritra_allbase_common_opus_OpusDecoder_init_1native(
        JNIEnv *env, jclass clazz, jint rate, jint channels, jint format, jint framesize) {
    int error = 0;
    if (rate == 8000 || rate == 12000 || rate == 16000 || rate == 24000 || rate == 48000) {
        sample_rate = rate;
    } else {
        sample_rate = 16000;
    }
    channel_count = channels == 2 ? 2 : 1;
    OpusDecoder *decoder = opus_decoder_create(sample_rate, channel_count, &error);
    return error == OPUS_OK ? (jlong) (intptr_t) decoder : 0;
}

JNIEXPORT jint JNICALL Java_com_quaritra_allbase_common_opus_OpusDecoder_getOpusSingleFrameDecoderIntLen_1native(
        JNIEnv *env, jclass clazz) {
    return FRAME_BYTES;
}

JNIEXPORT jint JNICALL Java_com_quaritra_allbase_common_opus_OpusDecoder_getOpusFrameTotalFrameDecoderIntLen_1native(
        JNIEnv *env, jclass clazz) {
    return samples_per_frame() * 2;
}

JNIEXPORT jshortArray JNICALL Java_com_quaritra_allbase_common_opus_OpusDecoder_decode_1native(
        JNIEnv *env, jobject self, jlong handle, jbyteArray data) {
    OpusDecoder *decoder = (OpusDecoder *) (intptr_t) handle;
    if (decoder == NULL) {
        return NULL;
    }
    jsize length = (*env)->GetArrayLength(env, data);
    jbyte *bytes = (*env)->GetByteArrayElements(env, data, NULL);
    int capacity = samples_per_frame();
    opus_int16 *pcm = malloc(sizeof(opus_int16) * capacity);
    int samples = opus_decode(decoder, (const unsigned char *) bytes, length, pcm, capacity / channel_count, 0);
    (*env)->ReleaseByteArrayElements(env, data, bytes, JNI_ABORT);
    jshortArray result = NULL;
    if (samples > 0) {
        result = (*env)->NewShortArray(env, samples * channel_count);
        (*env)->SetShortArrayRegion(env, result, 0, samples * channel_count, pcm);
    }
    free(pcm);
    return result;
}

JNIEXPORT void JNICALL Java_com_quaritra_allbase_common_opus_OpusDecoder_destory_1native(
        JNIEnv *env, jobject self, jlong handle) {
    if (handle != 0) {
        opus_decoder_destroy((OpusDecoder *) (intptr_t) handle);
    }
}
