/* Stand-in for the maker's native smc library (not rebuilt): keeps the JS context, apk path and count
 * of JS-queue runs; request and dispatchEvent hand their JSON back through JscBridge.postMessage;
 * nativeInvoke answers {"request":<input>,"apkPath":"<path>","jsContext":<n>,"queueRuns":<n>}. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static jlong jsContext;
static char *apkPath;
static int queueRuns;

JNIEXPORT void JNICALL Java_com_velrilor_smc_JscBridge_nativeInit(JNIEnv *env, jclass c, jlong ctx) {
    jsContext = ctx;
}

JNIEXPORT void JNICALL Java_com_velrilor_smc_JscBridge_nativeSetApkPath(JNIEnv *env, jclass c, jstring path) {
    free(apkPath);
    apkPath = NULL;
    if (!path) return;
    const char *s = (*env)->GetStringUTFChars(env, path, NULL);
    apkPath = strdup(s);
    (*env)->ReleaseStringUTFChars(env, path, s);
}

JNIEXPORT void JNICALL Java_com_velrilor_smc_JscBridge_nativeRunOnJsQueueThread(JNIEnv *env, jclass c) {
    queueRuns++;
}

static void post(JNIEnv *env, jclass c, jstring json) {
    jmethodID m = (*env)->GetStaticMethodID(env, c, "postMessage", "(Ljava/lang/String;)V");
    if (m) (*env)->CallStaticVoidMethod(env, c, m, json);
}

JNIEXPORT void JNICALL Java_com_velrilor_smc_JscBridge_nativeDebugRequest(JNIEnv *env, jclass c, jstring json) {
    post(env, c, json);
}

JNIEXPORT void JNICALL Java_com_velrilor_smc_JscBridge_nativeDebugDispatchEvent(JNIEnv *env, jclass c, jstring json) {
    post(env, c, json);
}

JNIEXPORT jstring JNICALL Java_com_velrilor_smc_UtilsModule_nativeInvoke(JNIEnv *env, jclass c, jstring text) {
    const char *in = text ? (*env)->GetStringUTFChars(env, text, NULL) : "null";
    const char *p = apkPath ? apkPath : "";
    char *out = malloc(strlen(in) + 2 * strlen(p) + 96), *o;
    o = out + sprintf(out, "{\"request\":%s,\"apkPath\":\"", in);
    for (; *p; p++) {
        if (*p == '"' || *p == '\\') *o++ = '\\';
        *o++ = *p;
    }
    sprintf(o, "\",\"jsContext\":%lld,\"queueRuns\":%d}", (long long) jsContext, queueRuns);
    if (text) (*env)->ReleaseStringUTFChars(env, text, in);
    jstring r = (*env)->NewStringUTF(env, out);
    free(out);
    return r;
}
