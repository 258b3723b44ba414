/*
 * Stand-in for the vehicle platform's native connector libraries (libval_ara, libval_bap,
 * libval_cdx, libdiag_ara, libval_sys), which can't be had here. stubs/build.sh builds it once
 * per library, with JNI_CLASS set to that connector's class. It is a loopback peer: register
 * keeps the callback, write hands each message straight back to it on the caller's thread, and
 * unregister drops it.
 */
#include <jni.h>

#define JNI_FUNCTION2(cls, name) Java_##cls##_##name
#define JNI_FUNCTION(cls, name) JNI_FUNCTION2(cls, name)

/* The one registered callback of this library (a global reference), or NULL. */
static jobject registeredCallback = NULL;

JNIEXPORT jint JNICALL JNI_FUNCTION(JNI_CLASS, unregister)(JNIEnv *env, jobject self)
{
    if (registeredCallback != NULL) {
        (*env)->DeleteGlobalRef(env, registeredCallback);
        registeredCallback = NULL;
    }
    return 0;
}

JNIEXPORT jint JNICALL JNI_FUNCTION(JNI_CLASS, register)(JNIEnv *env, jobject self, jobject callback, jint channelId)
{
    if (callback == NULL) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalArgumentException"), "callback is null");
        return -1;
    }
    JNI_FUNCTION(JNI_CLASS, unregister)(env, self);
    registeredCallback = (*env)->NewGlobalRef(env, callback);
    return 0;
}

/* Delivers msgLen bytes of packet with their id to the registered callback; -1 when none is. */
JNIEXPORT jint JNICALL JNI_FUNCTION(JNI_CLASS, write)(JNIEnv *env, jobject self, jint id, jint msgLen, jbyteArray packet)
{
    if (registeredCallback == NULL) {
        return -1;
    }
    jobject callback = (*env)->NewLocalRef(env, registeredCallback);
    jmethodID onMessage = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, callback), "onMessage", "(I[B)V");
    jbyteArray payload = onMessage == NULL ? NULL : (*env)->NewByteArray(env, msgLen);
    if (payload == NULL) {
        return -1;
    }
    jbyte *bytes = (*env)->GetByteArrayElements(env, payload, NULL);
    (*env)->GetByteArrayRegion(env, packet, 0, msgLen, bytes);
    (*env)->ReleaseByteArrayElements(env, payload, bytes, 0);
    if ((*env)->ExceptionCheck(env)) {
        return -1;
    }
    (*env)->CallVoidMethod(env, callback, onMessage, id, payload);
    return (*env)->ExceptionCheck(env) ? -1 : 0;
}
