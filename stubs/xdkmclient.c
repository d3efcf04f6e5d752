/*
 * Stand-in for the vendor's key-management client library libxdkmclient and for the
 * key-management server behind it, neither of which can be had here. It exports the natives of
 * com.ralvalor.km.api.KmfApi and keeps devices, sessions and a key archive (by certificate
 * number) in memory for the life of the process; key pairs are real ones from OpenSSL's libcrypto.
 * Left out: the envelope of the private key under the user's key (the blob holds the private
 * key's plain DER), and the ret* algorithms of the requests, which belong to the real server and
 * its crypto device. The config file is only opened, never read.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <openssl/bn.h>
#include <openssl/core_names.h>
#include <openssl/evp.h>

#define KM_OK 0
#define KM_BAD_HANDLE 1
#define KM_BAD_ARGUMENT 2
#define KM_UNKNOWN_CERT 3
#define KM_KEYGEN_FAILED 4

#define SGD_RSA 0x00010000
#define SGD_SM2 0x00020100
#define SGD_SM2_1 0x00020200
#define SGD_SM2_2 0x00020400
#define SGD_SM2_3 0x00020800

#define BEAN "com/ralvalor/km/api/bean/"
#define REQ "com/ralvalor/km/api/request/"
#define RESP "com/ralvalor/km/api/respond/"

enum kind { DEVICE, SESSION, KEY };

/* One list holds open devices and sessions (by handle) and archived key pairs (by cert). */
struct item {
    enum kind kind;
    jlong handle;
    char *cert;
    jint type;
    EVP_PKEY *key;
    struct item *next;
};

static struct item *items;
static jlong last_handle;

static struct item **find(enum kind kind, jlong handle, const char *cert)
{
    struct item **p;
    for (p = &items; *p != NULL; p = &(*p)->next)
        if ((*p)->kind == kind && (cert != NULL ? strcmp((*p)->cert, cert) == 0 : (*p)->handle == handle))
            break;
    return p;
}

static struct item *add(enum kind kind, char *cert, jint type, EVP_PKEY *key)
{
    struct item *i = calloc(1, sizeof *i);
    i->kind = kind;
    i->handle = ++last_handle;
    i->cert = cert;
    i->type = type;
    i->key = key;
    i->next = items;
    items = i;
    return i;
}

static void drop(struct item **p)
{
    struct item *i = *p;
    *p = i->next;
    free(i->cert);
    EVP_PKEY_free(i->key);
    free(i);
}

static jint close_handle(enum kind kind, jlong handle)
{
    struct item **p = find(kind, handle, NULL);
    if (*p == NULL)
        return KM_BAD_HANDLE;
    drop(p);
    return KM_OK;
}

/* Opens a device or a session: a new handle in out[0]. */
static jint open_handle(JNIEnv *env, enum kind kind, jlongArray out)
{
    if (out == NULL || (*env)->GetArrayLength(env, out) < 1)
        return KM_BAD_ARGUMENT;
    (*env)->SetLongArrayRegion(env, out, 0, 1, &add(kind, NULL, 0, NULL)->handle);
    return KM_OK;
}

static jmethodID method(JNIEnv *env, jobject o, const char *name, const char *sig)
{
    return (*env)->GetMethodID(env, (*env)->GetObjectClass(env, o), name, sig);
}

static jobject get(JNIEnv *env, jobject o, const char *name, const char *sig)
{
    return o == NULL ? NULL : (*env)->CallObjectMethod(env, o, method(env, o, name, sig));
}

static jint get_int(JNIEnv *env, jobject o, const char *name)
{
    return (*env)->CallIntMethod(env, o, method(env, o, name, "()I"));
}

static jobject make(JNIEnv *env, const char *cls, const char *sig, ...)
{
    jclass c = (*env)->FindClass(env, cls);
    jobject o;
    va_list ap;
    va_start(ap, sig);
    o = (*env)->NewObjectV(env, c, (*env)->GetMethodID(env, c, "<init>", sig), ap);
    va_end(ap);
    return o;
}

/* The certificate number that o's getUserCertNo() gives, as a new C string, or NULL. */
static char *cert_no(JNIEnv *env, jobject o)
{
    jstring s = get(env, o, "getUserCertNo", "()Ljava/lang/String;");
    const char *utf;
    char *cert;
    if (s == NULL)
        return NULL;
    utf = (*env)->GetStringUTFChars(env, s, NULL);
    cert = malloc(strlen(utf) + 1);
    strcpy(cert, utf);
    (*env)->ReleaseStringUTFChars(env, s, utf);
    return cert;
}

static jbyteArray bytes(JNIEnv *env, const unsigned char *p, int n)
{
    jbyteArray a = (*env)->NewByteArray(env, n);
    (*env)->SetByteArrayRegion(env, a, 0, n, (const jbyte *)p);
    return a;
}

/* A key parameter, big-endian, padded to len bytes (len 0: its own length). */
static jbyteArray param(JNIEnv *env, EVP_PKEY *key, const char *name, int len)
{
    BIGNUM *bn = NULL;
    unsigned char buf[2048];
    EVP_PKEY_get_bn_param(key, name, &bn);
    if (len == 0)
        len = BN_num_bytes(bn);
    BN_bn2binpad(bn, buf, len);
    BN_free(bn);
    return bytes(env, buf, len);
}

/* Sets a response's count and, through the given setter, its node. */
static jint set_resp(JNIEnv *env, jobject resp, jint cnt, const char *setter, const char *sig, jobject node)
{
    (*env)->CallVoidMethod(env, resp, method(env, resp, "setNodeArrayCnt", "(I)V"), cnt);
    (*env)->CallVoidMethod(env, resp, method(env, resp, setter, sig), node);
    return KM_OK;
}

/* Fills an AsymKeyResp with the public key and the private key's DER of an archived pair. */
static jint fill_key_resp(JNIEnv *env, jobject resp, struct item *i)
{
    int bits = EVP_PKEY_get_bits(i->key), n = (bits + 7) / 8, len;
    unsigned char *der = NULL;
    jobject ecc = NULL, rsa = NULL, pub, blob, node;
    if (i->type == SGD_RSA)
        rsa = make(env, BEAN "RsaPublicKey", "(I[B[B)V", bits,
                   param(env, i->key, OSSL_PKEY_PARAM_RSA_N, n), param(env, i->key, OSSL_PKEY_PARAM_RSA_E, 0));
    else
        ecc = make(env, BEAN "EccPublicKey", "(I[B[B)V", bits,
                   param(env, i->key, OSSL_PKEY_PARAM_EC_PUB_X, n), param(env, i->key, OSSL_PKEY_PARAM_EC_PUB_Y, n));
    pub = make(env, BEAN "KmPublicKey", "(IL" BEAN "EccPublicKey;L" BEAN "RsaPublicKey;)V", i->type, ecc, rsa);
    len = i2d_PrivateKey(i->key, &der);
    blob = make(env, BEAN "EnvelopedKeyBlob", "(I[BI)V", i->type, bytes(env, der, len), len);
    OPENSSL_free(der);
    node = make(env, RESP "AsymKeyRespNode", "(Ljava/lang/String;L" BEAN "KmPublicKey;L" BEAN "EnvelopedKeyBlob;)V",
                (*env)->NewStringUTF(env, i->cert), pub, blob);
    return set_resp(env, resp, 1, "setAsymKeyRespNode", "(L" RESP "AsymKeyRespNode;)V", node);
}

JNIEXPORT jint JNICALL Java_com_ralvalor_km_api_KmfApi_kmfopendevice(JNIEnv *env, jobject self, jstring path,
                                                                     jlongArray h)
{
    const char *p;
    FILE *f;
    if (path == NULL)
        return KM_BAD_ARGUMENT;
    p = (*env)->GetStringUTFChars(env, path, NULL);
    f = fopen(p, "r");
    (*env)->ReleaseStringUTFChars(env, path, p);
    if (f == NULL)
        return KM_BAD_ARGUMENT;
    fclose(f);
    return open_handle(env, DEVICE, h);
}

JNIEXPORT jint JNICALL Java_com_ralvalor_km_api_KmfApi_kmfclosedevice(JNIEnv *env, jobject self, jlong h)
{
    return close_handle(DEVICE, h);
}

JNIEXPORT jint JNICALL Java_com_ralvalor_km_api_KmfApi_kmfcreatesession(JNIEnv *env, jobject self, jlong dev,
                                                                        jlongArray s)
{
    if (*find(DEVICE, dev, NULL) == NULL)
        return KM_BAD_HANDLE;
    return open_handle(env, SESSION, s);
}

JNIEXPORT jint JNICALL Java_com_ralvalor_km_api_KmfApi_kmfclosesesshandle(JNIEnv *env, jobject self, jlong s)
{
    return close_handle(SESSION, s);
}

JNIEXPORT jint JNICALL Java_com_ralvalor_km_api_KmfApi_kmfasymkeyapply(JNIEnv *env, jobject self, jlong s,
                                                                       jobject req, jobject resp)
{
    jobject node = get(env, req, "getAsymKeyApplyNodes", "()L" REQ "AsymKeyApplyNode;");
    char *cert;
    jint type;
    EVP_PKEY *key;
    struct item **old;
    if (*find(SESSION, s, NULL) == NULL)
        return KM_BAD_HANDLE;
    if (resp == NULL || (cert = cert_no(env, get(env, node, "getAppUserInfo", "()L" REQ "AppUserInfo;"))) == NULL)
        return KM_BAD_ARGUMENT;
    type = get_int(env, node, "getAppkeytype");
    if (type == SGD_RSA)
        key = EVP_PKEY_Q_keygen(NULL, NULL, "RSA", (size_t)get_int(env, node, "getAppkeylen"));
    else if (type == SGD_SM2 || type == SGD_SM2_1 || type == SGD_SM2_2 || type == SGD_SM2_3)
        key = EVP_PKEY_Q_keygen(NULL, NULL, "SM2");
    else {
        free(cert);
        return KM_BAD_ARGUMENT;
    }
    if (key == NULL) {
        free(cert);
        return KM_KEYGEN_FAILED;
    }
    if (*(old = find(KEY, 0, cert)) != NULL)
        drop(old);
    return fill_key_resp(env, resp, add(KEY, cert, type, key));
}

JNIEXPORT jint JNICALL Java_com_ralvalor_km_api_KmfApi_kmfasymkeyrestore(JNIEnv *env, jobject self, jlong s,
                                                                         jobject req, jobject resp)
{
    jobjectArray nodes = get(env, req, "getAsymKeyRestoreNodes", "()[L" REQ "AsymKeyRestoreNode;");
    char *cert;
    struct item *i;
    if (*find(SESSION, s, NULL) == NULL)
        return KM_BAD_HANDLE;
    if (resp == NULL || nodes == NULL || (*env)->GetArrayLength(env, nodes) < 1
        || (cert = cert_no(env, (*env)->GetObjectArrayElement(env, nodes, 0))) == NULL)
        return KM_BAD_ARGUMENT;
    i = *find(KEY, 0, cert);
    free(cert);
    return i == NULL ? KM_UNKNOWN_CERT : fill_key_resp(env, resp, i);
}

JNIEXPORT jint JNICALL Java_com_ralvalor_km_api_KmfApi_kmfasymkeyrevoke(JNIEnv *env, jobject self, jlong s,
                                                                        jobject req, jobject resp)
{
    char *cert;
    struct item **p;
    jobject node;
    if (*find(SESSION, s, NULL) == NULL)
        return KM_BAD_HANDLE;
    if (resp == NULL
        || (cert = cert_no(env, get(env, req, "getAsymKeyRevokeNode", "()L" REQ "AsymKeyRevokeNode;"))) == NULL)
        return KM_BAD_ARGUMENT;
    p = find(KEY, 0, cert);
    free(cert);
    if (*p == NULL)
        return KM_UNKNOWN_CERT;
    node = make(env, RESP "AsymKeyRevokeRespNode", "(Ljava/lang/String;)V", (*env)->NewStringUTF(env, (*p)->cert));
    drop(p);
    return set_resp(env, resp, 1, "setAsymKeyRevokeRespNode", "(L" RESP "AsymKeyRevokeRespNode;)V", node);
}

JNIEXPORT jint JNICALL Java_com_ralvalor_km_api_KmfApi_kmffreekmasymkeyresp(JNIEnv *env, jobject self, jobject resp)
{
    return resp == NULL ? KM_BAD_ARGUMENT : set_resp(env, resp, 0, "setAsymKeyRespNode", "(L" RESP "AsymKeyRespNode;)V", NULL);
}

JNIEXPORT jint JNICALL Java_com_ralvalor_km_api_KmfApi_kmffreekmasymrevokeresp(JNIEnv *env, jobject self, jobject resp)
{
    return resp == NULL ? KM_BAD_ARGUMENT
                        : set_resp(env, resp, 0, "setAsymKeyRevokeRespNode", "(L" RESP "AsymKeyRevokeRespNode;)V", NULL);
}
