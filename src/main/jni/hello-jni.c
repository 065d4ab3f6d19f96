/* The native library hello-jni that HelloJni loads. unimplementedStringFromJNI stays unimplemented. */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_cysanex_com_listenenglishcoursestow_HelloJni_stringFromJNI(JNIEnv *env, jobject thiz)
{
    return (*env)->NewStringUTF(env, "Hello from JNI !");
}
