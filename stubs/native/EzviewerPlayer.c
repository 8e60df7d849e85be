/* Stand-in for the camera vendor's native player library (libEzviewerPlayer), which cannot be had.
 * It opens no sockets and decodes no video. Devices come from the settings file named by the Java
 * system property stub.devices, one per line: "address port user password IPC|NVR channels"
 * ('#' starts a comment). A cloud device (LoginCloud) is known by its name n: it logs in whenever
 * a cloud user and password are given, as the line whose address is that name, else as an IPC.
 * Every camera channel shows one solid colour: rendererRender returns it (ARGB) for the view to
 * paint and CapturePicture writes it as a JPEG; startRecord writes a file-type box, then one such JPEG
 * for every 40 ms of the app's clock that the stream plays. Recordings (hourly files up to now) and alarm logs
 * (one an hour, the latest ten) are made up from the asked window. Callbacks come from one worker
 * thread, to the PlayerWrapper that started the operation. A device logged in by address whose line
 * leaves the file (or changes) goes offline: its streams end and the PlayerWrapper that logged it in
 * gets nativeNotifyExceptionCallBack; it logs in again once the line is back. PTZ moves and presets
 * turn a channel's live picture to another colour. Playback positions run on the app's clock
 * (android.os.SystemClock). */
#include <jni.h>
#include <limits.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sys/stat.h>
#include <time.h>

#define STR "Ljava/lang/String;"
#define DTB "Lcom/elladex/base/utils/dateTime/DateTimeBean;"
#define DIB "Lcom/fenrora/airplayer/bean/DeviceInfoBean;"
#define VCB "Lcom/fenrora/airplayer/bean/VideoChlDetailInfoBean;"
#define NONE LLONG_MIN
#define MAX 256

typedef struct { char addr[64], user[64], pass[64]; int port, nvr, chans; } Dev;
typedef struct { int uid, nvr, chans, port, ptz[64]; unsigned hash; char addr[64], user[64], pass[64];
    jobject thiz; } Login;
typedef struct { int h, uid, chl, inst, type, playback, paused, speed, audio; unsigned colour;
    long long t0, rect; double pos, end; jobject thiz, athiz; FILE *rec; int recid; } Stream;
typedef struct { int err, w, h, rech; float zoom, zx, zy; } Inst;
typedef struct Task { struct Task *next; long long due, t0, t1; int kind, a[5]; jobject obj, bean;
    char *s[3]; } Task;
typedef struct { unsigned char buf[600]; int n, acc, bits; } Bits;
enum { K_LOGIN, K_FRAME, K_FIND, K_ALARM, K_AUDIO, K_WATCH, K_REC };

static JavaVM *vm;
static jclass cDtb, cVcb, cClock;
static jmethodID mUptime, mDtb, mVcb, cbLogin, cbChl, cbAudio, cbFrame, cbFind, cbAlarm, cbExc;
static jfieldID fNative, fDevId, fUid, fType, fChans, fStatus, fErr, fDt[6];
static pthread_mutex_t mu = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t cv = PTHREAD_COND_INITIALIZER;
static Task *queue;
static int started, watching, lastUid, lastHandle, lastFind, lastRec, finds[64], ninst;
static Login logins[MAX];
static Stream streams[MAX];
static Inst *insts;
static const int alarms[4] = { 350, 352, 354, 356 }, excs[2] = { 409, 401 };
static const unsigned palette[8] = { 0x3366CC, 0x2E8B57, 0xCC6633, 0x8E44AD, 0x16A085, 0xC0392B,
    0x7F8C8D, 0xD4AC0D };

static long long now_ms(void) {
    struct timespec t;
    clock_gettime(CLOCK_REALTIME, &t);
    return t.tv_sec * 1000LL + t.tv_nsec / 1000000;
}

/* days since 1970-01-01 of a civil date, and back (6 ints: y, mo, d, h, mi, s) */
static long long days(long long y, int m, int d) {
    long long era, yoe;
    y -= m <= 2;
    era = (y >= 0 ? y : y - 399) / 400;
    yoe = y - era * 400;
    return era * 146097 + yoe * 365 + yoe / 4 - yoe / 100 + (153 * (m > 2 ? m - 3 : m + 9) + 2) / 5 + d - 1 - 719468;
}

static void civil(long long s, int *v) {
    long long z = s / 86400 + 719468, era = z / 146097, doe = z - era * 146097;
    long long yoe = (doe - doe / 1460 + doe / 36524 - doe / 146096) / 365;
    long long doy = doe - (365 * yoe + yoe / 4 - yoe / 100), mp = (5 * doy + 2) / 153;
    v[2] = doy - (153 * mp + 2) / 5 + 1;
    v[1] = mp < 10 ? mp + 3 : mp - 9;
    v[0] = yoe + era * 400 + (v[1] <= 2);
    v[3] = s % 86400 / 3600;
    v[4] = s % 3600 / 60;
    v[5] = s % 60;
}

/* local wall time in seconds, the scale DateTimeBean uses */
static long long now_local(void) {
    time_t t = time(NULL);
    struct tm m;
    localtime_r(&t, &m);
    return days(m.tm_year + 1900, m.tm_mon + 1, m.tm_mday) * 86400 + m.tm_hour * 3600 + m.tm_min * 60 + m.tm_sec;
}

static long long secs(JNIEnv *env, jobject o) {
    int v[6], i;
    if (!o) return NONE;
    for (i = 0; i < 6; i++) v[i] = (*env)->GetIntField(env, o, fDt[i]);
    return days(v[0], v[1], v[2]) * 86400 + v[3] * 3600 + v[4] * 60 + v[5];
}

/* NONE gives the empty bean (all fields 0) */
static jobject dtb(JNIEnv *env, long long s) {
    int v[6] = { 0 };
    if (s != NONE) civil(s, v);
    return (*env)->NewObject(env, cDtb, mDtb, v[0], v[1], v[2], v[3], v[4], v[5]);
}

static void cstr(JNIEnv *env, jstring s, char *buf, int n) {
    const char *c = s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
    snprintf(buf, n, "%s", c ? c : "");
    if (c) (*env)->ReleaseStringUTFChars(env, s, c);
}

static void jstr(JNIEnv *env, jobject o, const char *name, char *buf) {
    jfieldID f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), name, STR);
    cstr(env, (*env)->GetObjectField(env, o, f), buf, 64);
}

static int jint_field(JNIEnv *env, jobject o, const char *name) {
    return (*env)->GetIntField(env, o, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), name, "I"));
}

/* the settings file's device lines, in order; *list is malloc'd (NULL when none), the caller frees it */
static int load_devs(JNIEnv *env, Dev **list) {
    jclass c = (*env)->FindClass(env, "java/lang/System");
    jmethodID m = (*env)->GetStaticMethodID(env, c, "getProperty", "(" STR ")" STR);
    char path[512], line[512], type[8];
    Dev d, *l = NULL, *p;
    FILE *f;
    int n = 0;
    cstr(env, (*env)->CallStaticObjectMethod(env, c, m, (*env)->NewStringUTF(env, "stub.devices")), path, sizeof path);
    if ((f = fopen(path, "r"))) {
        while (fgets(line, sizeof line, f))
            if (sscanf(line, "%63s %d %63s %63s %7s %d", d.addr, &d.port, d.user, d.pass, type, &d.chans) == 6
                && *d.addr != '#' && (p = realloc(l, (n + 1) * sizeof(Dev)))) {
                d.nvr = !strcasecmp(type, "NVR");
                (l = p)[n++] = d;
            }
        fclose(f);
    }
    *list = l;
    return n;
}

/* the first of n lines whose address is addr, else all 0 */
static int match_dev(const Dev *list, int n, const char *addr, Dev *d) {
    int i;
    for (i = 0; i < n && strcasecmp(list[i].addr, addr); i++);
    if (i < n) *d = list[i];
    else memset(d, 0, sizeof *d);
    return i < n;
}

/* the settings line whose address is addr; the file is read on every login */
static int find_dev(JNIEnv *env, const char *addr, Dev *d) {
    Dev *list;
    int n = load_devs(env, &list), ok = match_dev(list, n, addr, d);
    free(list);
    return ok;
}

static void mkdirs(const char *path) {
    char p[512], *s;
    snprintf(p, sizeof p, "%s", path);
    for (s = p + 1; (s = strchr(s, '/')); *s++ = '/') {
        *s = 0;
        mkdir(p, 0777);
    }
}

static void put(Bits *w, int code, int len) {
    while (len--) {
        w->acc = w->acc << 1 | (code >> len & 1);
        if (++w->bits == 8) {
            w->buf[w->n++] = w->acc;
            if (w->acc == 0xFF) w->buf[w->n++] = 0;
            w->acc = w->bits = 0;
        }
    }
}

/* a 64x48 baseline JPEG of one colour: quantizer 1, DC only, a Huffman table of 3-bit DC codes */
static void put_jpeg(FILE *f, unsigned rgb) {
    static const unsigned char head[] = { 0xFF, 0xD8, 0xFF, 0xDB, 0, 67, 0 };
    static const unsigned char sof[] = { 0xFF, 0xC0, 0, 17, 8, 0, 48, 0, 64, 3, 1, 0x11, 0, 2, 0x11, 0, 3, 0x11, 0 };
    static const unsigned char ac[22] = { 0xFF, 0xC4, 0, 20, 0x10, 1 };
    static const unsigned char sos[] = { 0xFF, 0xDA, 0, 12, 3, 1, 0, 2, 0, 3, 0, 0, 63, 0 };
    int r = rgb >> 16 & 255, g = rgb >> 8 & 255, b = rgb & 255, i, k, c, a, ns = 1;
    int v[3], cat[3], code[3], sym[4] = { 0 };
    Bits w = { { 0 }, 0, 0, 0 };
    v[0] = 8 * ((299 * r + 587 * g + 114 * b) / 1000 - 128);
    v[1] = 8 * ((-169 * r - 331 * g + 500 * b) / 1000);
    v[2] = 8 * ((500 * r - 419 * g - 81 * b) / 1000);
    for (c = 0; c < 3; c++) {
        for (cat[c] = 0, a = abs(v[c]); a; a >>= 1) cat[c]++;
        for (k = 0; k < ns && sym[k] != cat[c]; k++);
        if (k == ns) sym[ns++] = cat[c];
        code[c] = k;
    }
    for (i = 0; i < 48; i++)
        for (c = 0; c < 3; c++) {
            if (i) put(&w, 0, 3); /* DC difference 0 */
            else {
                put(&w, code[c], 3);
                put(&w, (v[c] < 0 ? v[c] - 1 : v[c]) & ((1 << cat[c]) - 1), cat[c]);
            }
            put(&w, 0, 1); /* end of block */
        }
    if (w.bits) put(&w, 0x7F, 8 - w.bits);
    fwrite(head, 1, sizeof head, f);
    for (i = 0; i < 64; i++) fputc(1, f);
    fwrite(sof, 1, sizeof sof, f);
    fputc(0xFF, f), fputc(0xC4, f), fputc(0, f), fputc(19 + ns, f), fputc(0, f);
    for (i = 0; i < 16; i++) fputc(i == 2 ? ns : 0, f);
    for (i = 0; i < ns; i++) fputc(sym[i], f);
    fwrite(ac, 1, sizeof ac, f);
    fwrite(sos, 1, sizeof sos, f);
    fwrite(w.buf, 1, w.n, f);
    fputc(0xFF, f), fputc(0xD9, f);
}

static int write_jpeg(const char *path, unsigned rgb) {
    FILE *f;
    mkdirs(path);
    if (!(f = fopen(path, "wb"))) return 0;
    put_jpeg(f, rgb);
    return !fclose(f);
}

/* this PlayerWrapper's state, kept by the index in its mNativePlayer field; under mu */
static Inst *inst(JNIEnv *env, jobject thiz, int clear) {
    int i = (*env)->GetIntField(env, thiz, fNative);
    if (i < 1 || i > ninst) {
        insts = realloc(insts, ++ninst * sizeof(Inst));
        memset(&insts[ninst - 1], 0, sizeof(Inst));
        insts[ninst - 1].zoom = 1;
        (*env)->SetIntField(env, thiz, fNative, i = ninst);
    }
    if (clear) insts[i - 1].err = 0;
    return &insts[i - 1];
}

static Login *login_of(int uid) {
    int i;
    for (i = 0; i < MAX; i++)
        if (uid > 0 && logins[i].uid == uid) return &logins[i];
    return NULL;
}

/* a logged-in device with that channel (an IPC's is 0 or 1), else NULL and the error */
static Login *check(Inst *in, int uid, int chl) {
    Login *l = login_of(uid);
    if (!l) in->err = 103;
    else if (l->nvr ? chl < 1 || chl > l->chans : chl > 1 || chl < 0) {
        in->err = 5;
        l = NULL;
    }
    return l;
}

static Stream *stream_of(int h) {
    int i;
    for (i = 0; i < MAX; i++)
        if (h > 0 && streams[i].h == h) return &streams[i];
    return NULL;
}

/* the newest stream drawn by in */
static Stream *shown(Inst *in) {
    Stream *s = NULL;
    int i;
    for (i = 0; i < MAX; i++)
        if (streams[i].h && streams[i].inst == in - insts && (!s || streams[i].h > s->h)) s = &streams[i];
    return s;
}

static void end_rec(JNIEnv *env, Stream *s);

static void free_stream(JNIEnv *env, Stream *s) {
    (*env)->DeleteGlobalRef(env, s->thiz);
    if (s->athiz) (*env)->DeleteGlobalRef(env, s->athiz);
    end_rec(env, s);
    memset(s, 0, sizeof *s);
}

/* end a login and its streams; under mu */
static void drop(JNIEnv *env, Login *l) {
    int i;
    for (i = 0; i < MAX; i++)
        if (streams[i].h && streams[i].uid == l->uid) free_stream(env, &streams[i]);
    if (l->thiz) (*env)->DeleteGlobalRef(env, l->thiz);
    memset(l, 0, sizeof *l);
}

/* a live stream shows its channel's colour, moved on by PTZ; under mu */
static unsigned colour_of(Login *l, int chl, int playback) {
    return palette[(l->hash + chl + (playback ? 0 : l->ptz[chl % 64])) % 8];
}

/* the colour (ARGB) of a stream's frame as instance in shows it, black without a stream; zoomed in (Scale
 * above 1) the picture is a lighter shade; under mu */
static jint shade(Inst *in, Stream *s) {
    jint c = s ? s->colour : 0;
    if (s && in->zoom > 1) c = (c >> 1 & 0x7F7F7F) + 0x808080;
    return 0xFF000000 | c;
}

/* the app's clock in ms */
static long long app_ms(JNIEnv *env) {
    return (*env)->CallStaticLongMethod(env, cClock, mUptime);
}

/* a running recording gets the stream's frame for every 40 ms of the app's clock that it played; under mu */
static void record(JNIEnv *env, Stream *s) {
    long long e;
    for (e = app_ms(env); e - s->rect >= 40; s->rect += 40)
        if (!s->paused) put_jpeg(s->rec, shade(&insts[s->inst], s));
}

/* a recording, if any, ends: the frames still due, then its file closed; under mu */
static void end_rec(JNIEnv *env, Stream *s) {
    if (!s->rec) return;
    record(env, s);
    fclose(s->rec);
    s->rec = NULL;
}

/* playback position in seconds: speeds 7..11 are 1/4x..4x */
static double cur(JNIEnv *env, Stream *s) {
    double rate = s->speed >= 7 && s->speed <= 11 ? (1 << (s->speed - 7)) / 4.0 : 1;
    double p = s->paused ? s->pos : s->pos + (app_ms(env) - s->t0) / 1000.0 * rate;
    return p < s->end ? p : s->end;
}

static void run(JNIEnv *env, Task *t);

static void *worker(void *arg) {
    JNIEnv *env;
    Task *t;
    (*vm)->AttachCurrentThreadAsDaemon(vm, (void **)&env, NULL);
    pthread_mutex_lock(&mu);
    for (;;) {
        if (!(t = queue)) pthread_cond_wait(&cv, &mu);
        else if (t->due > now_ms()) {
            struct timespec ts = { t->due / 1000, t->due % 1000 * 1000000 };
            pthread_cond_timedwait(&cv, &mu, &ts);
        } else {
            queue = t->next;
            pthread_mutex_unlock(&mu);
            (*env)->PushLocalFrame(env, 32);
            run(env, t);
            if ((*env)->ExceptionCheck(env)) {
                (*env)->ExceptionDescribe(env);
                (*env)->ExceptionClear(env);
            }
            (*env)->PopLocalFrame(env, NULL);
            if (t->obj) (*env)->DeleteGlobalRef(env, t->obj);
            if (t->bean) (*env)->DeleteGlobalRef(env, t->bean);
            free(t->s[0]), free(t->s[1]), free(t->s[2]);
            free(t);
            pthread_mutex_lock(&mu);
        }
    }
    return arg;
}

static void start(void) {
    pthread_t th;
    if (!started && !pthread_create(&th, NULL, worker, NULL)) {
        pthread_detach(th);
        started = 1;
    }
}

/* queue t for time due (ms); under mu */
static void post(Task *t, long long due) {
    Task **p = &queue;
    start();
    t->due = due;
    while (*p && (*p)->due <= due) p = &(*p)->next;
    t->next = *p;
    *p = t;
    pthread_cond_signal(&cv);
}

static Task *task(JNIEnv *env, int kind, jobject obj) {
    Task *t = calloc(1, sizeof(Task));
    t->kind = kind;
    t->obj = obj ? (*env)->NewGlobalRef(env, obj) : NULL;
    return t;
}

static void run(JNIEnv *env, Task *t) {
    jobject o = NULL;
    Stream *s;
    Task *n;
    Dev *devs;
    char name[64];
    int i, ndevs, playback = 0;
    long long a, e, end, first = NONE, last = NONE, now = now_local();
    switch (t->kind) {
    case K_LOGIN: /* a0 inst, a1 user id, a2 error, a3 NVR, a4 channels, s0 channel address */
        (*env)->SetIntField(env, t->bean, fUid, t->a[2] ? -1 : t->a[1]);
        (*env)->SetIntField(env, t->bean, fStatus, !t->a[2]);
        (*env)->SetIntField(env, t->bean, fErr, t->a[2]);
        if (!t->a[2]) {
            (*env)->SetIntField(env, t->bean, fType, t->a[3]);
            (*env)->SetIntField(env, t->bean, fChans, t->a[4]);
        } else {
            pthread_mutex_lock(&mu);
            insts[t->a[0]].err = t->a[2];
            pthread_mutex_unlock(&mu);
        }
        (*env)->CallVoidMethod(env, t->obj, cbLogin, t->bean);
        for (i = 0; !t->a[2] && t->a[3] && i < t->a[4] && !(*env)->ExceptionCheck(env); i++) {
            (*env)->PushLocalFrame(env, 8);
            snprintf(name, sizeof name, "IPCamera %02d", i + 1);
            o = (*env)->NewObject(env, cVcb, mVcb, i + 1, 0, (*env)->NewStringUTF(env, name), 1, 3, 0,
                (*env)->NewStringUTF(env, t->s[0]));
            (*env)->CallVoidMethod(env, t->obj, cbChl, (*env)->GetObjectField(env, t->bean, fDevId), i, t->a[4], o);
            (*env)->PopLocalFrame(env, NULL);
        }
        break;
    case K_FRAME: /* a0 handle: the first decoded frame */
        pthread_mutex_lock(&mu);
        if ((s = stream_of(t->a[0]))) o = (*env)->NewLocalRef(env, s->thiz);
        pthread_mutex_unlock(&mu);
        if (o) (*env)->CallVoidMethod(env, o, cbFrame, 0, 2, 0, (*env)->NewStringUTF(env, ""));
        break;
    case K_AUDIO: /* a0 handle: 20 ms of 8 kHz 16-bit mono, a 500 Hz triangle, until stopped */
        pthread_mutex_lock(&mu);
        if ((s = stream_of(t->a[0])) && s->audio) {
            o = (*env)->NewLocalRef(env, s->athiz);
            playback = s->playback;
            n = task(env, K_AUDIO, NULL);
            n->a[0] = t->a[0];
            post(n, t->due + 20);
        }
        pthread_mutex_unlock(&mu);
        if (o) {
            jbyte pcm[320];
            jbyteArray b = (*env)->NewByteArray(env, 320);
            for (i = 0; i < 160; i++) {
                short v = (abs(i % 16 - 8) - 4) * 1000;
                pcm[2 * i] = v & 255;
                pcm[2 * i + 1] = v >> 8;
            }
            (*env)->SetByteArrayRegion(env, b, 0, 320, pcm);
            (*env)->CallVoidMethod(env, o, cbAudio, b, 1, 320, playback);
        }
        break;
    case K_FIND: /* a0 find handle, a1 user id, a2 channel, a3 file type: one file an hour up to now */
        end = t->t1 < now ? t->t1 : now;
        for (a = t->t0; a < end; a = e) {
            int v[6], open;
            pthread_mutex_lock(&mu);
            open = finds[t->a[0] % 64] == t->a[0];
            pthread_mutex_unlock(&mu);
            if (!open) return;
            e = (a / 3600 + 1) * 3600 < end ? (a / 3600 + 1) * 3600 : end;
            civil(a, v);
            snprintf(name, sizeof name, "%02d_%04d%02d%02d_%02d%02d%02d.mp4", t->a[2], v[0], v[1], v[2], v[3], v[4], v[5]);
            (*env)->PushLocalFrame(env, 8);
            (*env)->CallVoidMethod(env, t->obj, cbFind, JNI_FALSE, t->a[1], t->a[2], (*env)->NewStringUTF(env, name),
                dtb(env, a), dtb(env, e), t->a[3]);
            (*env)->PopLocalFrame(env, NULL);
            if ((*env)->ExceptionCheck(env)) return;
            if (first == NONE) first = a;
            last = e;
        }
        pthread_mutex_lock(&mu);
        i = finds[t->a[0] % 64] == t->a[0];
        finds[t->a[0] % 64] = 0;
        pthread_mutex_unlock(&mu);
        if (i) (*env)->CallVoidMethod(env, t->obj, cbFind, JNI_TRUE, t->a[1], t->a[2], (*env)->NewStringUTF(env, ""),
            dtb(env, first), dtb(env, last), t->a[3]);
        break;
    case K_REC: /* a0 handle, a1 recording: its frames, every 40 ms while it runs */
        pthread_mutex_lock(&mu);
        if ((s = stream_of(t->a[0])) && s->rec && s->recid == t->a[1]) {
            record(env, s);
            n = task(env, K_REC, NULL);
            n->a[0] = t->a[0];
            n->a[1] = t->a[1];
            post(n, t->due + 40);
        }
        pthread_mutex_unlock(&mu);
        break;
    case K_WATCH: /* every 500 ms while a device is logged in by address; the file is read once a tick */
        ndevs = load_devs(env, &devs);
        for (i = 0; i < MAX; i++) {
            Login c;
            Dev d;
            int watched;
            pthread_mutex_lock(&mu);
            if ((watched = logins[i].thiz != NULL)) c = logins[i];
            pthread_mutex_unlock(&mu);
            if (!watched || (match_dev(devs, ndevs, c.addr, &d) && d.port == c.port && !strcmp(d.user, c.user)
                && !strcmp(d.pass, c.pass))) continue;
            pthread_mutex_lock(&mu);
            if (logins[i].uid == c.uid) {
                o = (*env)->NewLocalRef(env, c.thiz);
                drop(env, &logins[i]);
            }
            pthread_mutex_unlock(&mu);
            if (o) (*env)->CallVoidMethod(env, o, cbExc, 101, c.uid, 0); /* EXCEPTION_REPORT_DEV_OFFLINE */
            o = NULL;
            if ((*env)->ExceptionCheck(env)) break;
        }
        free(devs);
        pthread_mutex_lock(&mu);
        for (i = 0; i < MAX && !logins[i].thiz; i++);
        if ((watching = i < MAX)) post(task(env, K_WATCH, NULL), t->due + 500);
        pthread_mutex_unlock(&mu);
        break;
    case K_ALARM: /* a0 user id, a1 main type, a2 sub type, a3 NVR channels; s0 device id, s1 user, s2 address.
                   * Sub type 257 asks for all: main type 1 gives alarms (350..356), 2 exceptions (409, 401). */
        end = t->t1 < now ? t->t1 : now;
        for (a = end / 3600 * 3600 - 9 * 3600; a <= end && !(*env)->ExceptionCheck(env); a += 3600) {
            if (a < t->t0) continue;
            (*env)->PushLocalFrame(env, 8);
            (*env)->CallVoidMethod(env, t->obj, cbAlarm, JNI_FALSE, t->a[0], (*env)->NewStringUTF(env, t->s[0]),
                dtb(env, a), t->a[1], t->a[2] != 257 ? t->a[2] : t->a[1] == 2 ? excs[a / 3600 % 2] : alarms[a / 3600 % 4],
                t->a[3] ? 1 + (int)(a / 3600 % t->a[3]) : 0,
                (*env)->NewStringUTF(env, t->s[1]), (*env)->NewStringUTF(env, t->s[2]));
            (*env)->PopLocalFrame(env, NULL);
        }
        if (!(*env)->ExceptionCheck(env))
            (*env)->CallVoidMethod(env, t->obj, cbAlarm, JNI_TRUE, t->a[0], (*env)->NewStringUTF(env, t->s[0]),
                dtb(env, end), t->a[1], t->a[2], 0, (*env)->NewStringUTF(env, t->s[1]), (*env)->NewStringUTF(env, t->s[2]));
        break;
    }
}

/* answer a login through nativeNotify(DeviceInfoBean) after 100 ms; err 0 logs in */
static jint login(JNIEnv *env, jobject thiz, jobject info, int err, Dev *d, const char *addr, const char *user, int watch) {
    Task *t;
    Login *l = NULL;
    int i;
    pthread_mutex_lock(&mu);
    t = task(env, K_LOGIN, thiz);
    t->bean = (*env)->NewGlobalRef(env, info);
    t->a[0] = inst(env, thiz, 1) - insts;
    for (i = 0; !err && i < MAX && logins[i].uid; i++);
    if (i == MAX) err = 102;
    if (!err) {
        l = &logins[i];
        l->uid = t->a[1] = ++lastUid;
        l->nvr = t->a[3] = d->nvr;
        l->chans = t->a[4] = d->nvr ? d->chans : 1;
        snprintf(l->addr, 64, "%s", addr);
        snprintf(l->user, 64, "%s", user);
        for (l->hash = 0; *addr; addr++) l->hash = l->hash * 31 + *addr;
        if (watch) { /* checked against the file from now on */
            l->port = d->port;
            snprintf(l->pass, 64, "%s", d->pass);
            l->thiz = (*env)->NewGlobalRef(env, thiz);
            if (!watching) post(task(env, K_WATCH, NULL), now_ms() + 500);
            watching = 1;
        }
    }
    t->a[2] = err;
    t->s[0] = strdup(l ? l->addr : "");
    post(t, now_ms() + 100);
    pthread_mutex_unlock(&mu);
    return 0;
}

static jint JNICALL n_Login(JNIEnv *env, jobject thiz, jobject info) {
    char ip[64], user[64], pass[64];
    Dev d;
    int found;
    jstr(env, info, "sDevIP", ip);
    jstr(env, info, "sUserName", user);
    jstr(env, info, "sPassword", pass);
    found = find_dev(env, ip, &d);
    return login(env, thiz, info, !found || d.port != jint_field(env, info, "wDevPort") ? 17
        : strcmp(d.user, user) ? 104 : strcmp(d.pass, pass) ? 101 : 0, &d, ip, user, 1);
}

static jint JNICALL n_LoginCloud(JNIEnv *env, jobject thiz, jobject info, jobject nat, jstring url) {
    char name[64], cu[64], cp[64], ip[64];
    Dev d;
    jstr(env, nat, "szDeviceName", name);
    jstr(env, nat, "szCloudUsername", cu);
    jstr(env, nat, "szCloudPassword", cp);
    jstr(env, info, "ip", ip);
    if (!*name) {
        pthread_mutex_lock(&mu);
        inst(env, thiz, 1)->err = 5;
        pthread_mutex_unlock(&mu);
        return -1;
    }
    find_dev(env, name, &d);
    return login(env, thiz, info, !*cu ? 104 : !*cp ? 101 : 0, &d, *ip ? ip : name, cu, 0);
}

static jint JNICALL n_Logout(JNIEnv *env, jobject thiz, jint uid) {
    Login *l;
    Inst *in;
    pthread_mutex_lock(&mu);
    in = inst(env, thiz, 1);
    if (!(l = login_of(uid))) in->err = 103;
    else drop(env, l);
    pthread_mutex_unlock(&mu);
    return l ? 0 : -1;
}

/* a live (play) or playback stream drawn by this instance; the first frame comes after delay ms */
static jint open_stream(JNIEnv *env, jobject thiz, int uid, int chl, int type, int delay, int playback,
    long long b, long long e) {
    Inst *in;
    Login *l;
    Stream *s;
    Task *t;
    int i, h = -1;
    pthread_mutex_lock(&mu);
    in = inst(env, thiz, 1);
    if ((l = check(in, uid, chl)) && playback && b >= now_local()) in->err = 250;
    else if (l) {
        for (i = 0; i < MAX && streams[i].h; i++);
        if (i == MAX) in->err = 12;
        else {
            s = &streams[i];
            s->h = h = ++lastHandle;
            s->uid = uid;
            s->chl = chl;
            s->inst = in - insts;
            s->type = type;
            s->playback = playback;
            s->speed = 9;
            s->colour = colour_of(l, chl, playback);
            s->pos = b;
            s->end = e;
            s->t0 = app_ms(env);
            s->thiz = (*env)->NewGlobalRef(env, thiz);
            t = task(env, K_FRAME, NULL);
            t->a[0] = h;
            post(t, now_ms() + delay);
        }
    }
    pthread_mutex_unlock(&mu);
    return h;
}

static jint JNICALL n_play(JNIEnv *env, jobject thiz, jint uid, jobject pib) {
    return open_stream(env, thiz, uid, jint_field(env, pib, "lChannel"), jint_field(env, pib, "dwStreamType"),
        jint_field(env, pib, "dwDelayRenderTime"), 0, 0, 0);
}

static jint JNICALL n_PlayBackByTime(JNIEnv *env, jobject thiz, jint uid, jint chl, jint type, jobject b, jobject e,
    jint delay, jint buf) {
    return open_stream(env, thiz, uid, chl, type, delay, 1, secs(env, b), secs(env, e));
}

/* stop, pause (1) or resume (2) a stream */
static jint control(JNIEnv *env, jobject thiz, jint h, int what) {
    Stream *s;
    Inst *in;
    pthread_mutex_lock(&mu);
    in = inst(env, thiz, 1);
    /* a running recording gets its frames due before a pause or resume changes the flag */
    if ((s = stream_of(h)) && what && s->rec) record(env, s);
    if (!s) in->err = 5;
    else if (!what) free_stream(env, s);
    else if (what == 1) {
        s->pos = cur(env, s);
        s->paused = 1;
    } else {
        s->t0 = app_ms(env);
        s->paused = 0;
    }
    pthread_mutex_unlock(&mu);
    return s ? 0 : -1;
}

static jint JNICALL n_stop(JNIEnv *env, jobject thiz, jint h) { return control(env, thiz, h, 0); }
static jint JNICALL n_pause(JNIEnv *env, jobject thiz, jint h) { return control(env, thiz, h, 1); }
static jint JNICALL n_resume(JNIEnv *env, jobject thiz, jint h) { return control(env, thiz, h, 2); }

static jobject JNICALL n_PlayBackControl(JNIEnv *env, jobject thiz, jint h, jint code, jint offset, jint speed, jobject t) {
    Stream *s;
    Inst *in;
    double p = 0;
    if (code == 1 || code == 2) return control(env, thiz, h, code), NULL;
    pthread_mutex_lock(&mu);
    in = inst(env, thiz, 1);
    if (!(s = stream_of(h))) in->err = 5;
    else {
        if (code == 0 && t) {
            s->pos = secs(env, t);
            s->t0 = app_ms(env);
        } else if (code == 6) {
            s->pos = cur(env, s);
            s->t0 = app_ms(env);
            s->speed = speed;
        }
        p = cur(env, s);
    }
    pthread_mutex_unlock(&mu);
    return s && code == 3 ? dtb(env, (long long)p) : NULL;
}

/* the stream is drawn by this instance from now on; a new view gets a first frame (nativeNotify) */
static jint JNICALL n_setAirPlayerToplay(JNIEnv *env, jobject thiz, jint uid, jint chl, jint h, jint type, jint mode) {
    Stream *s;
    Inst *in;
    Task *t;
    pthread_mutex_lock(&mu);
    in = inst(env, thiz, 1);
    if (!(s = stream_of(h))) in->err = 5;
    else {
        if (s->inst != in - insts) {
            t = task(env, K_FRAME, NULL);
            t->a[0] = h;
            post(t, now_ms() + 100);
        }
        (*env)->DeleteGlobalRef(env, s->thiz);
        s->thiz = (*env)->NewGlobalRef(env, thiz);
        s->inst = in - insts;
    }
    pthread_mutex_unlock(&mu);
    return s ? 0 : -1;
}

/* bits/s by stream type, 0 while paused; loss 0 */
static jint JNICALL n_GetBitRate(JNIEnv *env, jobject thiz, jint h) {
    Stream *s;
    int r = 0;
    pthread_mutex_lock(&mu);
    if ((s = stream_of(h)) && !s->paused) r = s->type == 1 ? 2 << 20 : s->type == 2 ? 1 << 19 : 1 << 18;
    pthread_mutex_unlock(&mu);
    return r;
}

static jint JNICALL n_GetLostRate(JNIEnv *env, jobject thiz, jint h) { return 0; }

static jint JNICALL n_GetLastError(JNIEnv *env, jobject thiz) {
    int e;
    pthread_mutex_lock(&mu);
    e = inst(env, thiz, 0)->err;
    pthread_mutex_unlock(&mu);
    return e;
}

static jint JNICALL n_initialize(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&mu);
    inst(env, thiz, 1);
    pthread_mutex_unlock(&mu);
    return 0;
}

static jint JNICALL n_destroy(JNIEnv *env, jobject thiz) {
    Inst *in;
    pthread_mutex_lock(&mu);
    in = inst(env, thiz, 1);
    in->w = in->h = 0;
    in->zoom = 1;
    pthread_mutex_unlock(&mu);
    return 0;
}

static jint JNICALL n_setRendererViewport(JNIEnv *env, jobject thiz, jint w, jint h) {
    Inst *in;
    pthread_mutex_lock(&mu);
    in = inst(env, thiz, 0);
    in->w = w;
    in->h = h;
    pthread_mutex_unlock(&mu);
    return 0;
}

static jint JNICALL n_Scale(JNIEnv *env, jobject thiz, jfloat zoom, jfloat x, jfloat y) {
    Inst *in;
    pthread_mutex_lock(&mu);
    in = inst(env, thiz, 0);
    in->zoom = zoom;
    in->zx = x;
    in->zy = y;
    pthread_mutex_unlock(&mu);
    return 0;
}

/* the frame this instance shows */
static jint frame(JNIEnv *env, jobject thiz) {
    Inst *in;
    jint c;
    pthread_mutex_lock(&mu);
    in = inst(env, thiz, 0);
    c = shade(in, shown(in));
    pthread_mutex_unlock(&mu);
    return c;
}

static jint JNICALL n_rendererRender(JNIEnv *env, jobject thiz) { return frame(env, thiz); }

static jboolean JNICALL n_CapturePicture(JNIEnv *env, jobject thiz, jstring path) {
    char p[512];
    cstr(env, path, p, sizeof p);
    return write_jpeg(p, frame(env, thiz));
}

static jint JNICALL n_startRecord(JNIEnv *env, jobject thiz, jint type, jstring path, jint h) {
    static const unsigned char ftyp[20] = { 0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm' };
    char p[512];
    Stream *s, *old;
    Inst *in;
    Task *t;
    FILE *f = NULL;
    cstr(env, path, p, sizeof p);
    mkdirs(p);
    pthread_mutex_lock(&mu);
    in = inst(env, thiz, 1);
    if (!(s = stream_of(h))) in->err = 5;
    else if (!(f = fopen(p, "wb"))) in->err = 3;
    else {
        if ((old = stream_of(in->rech))) end_rec(env, old);
        end_rec(env, s);
        fwrite(ftyp, 1, sizeof ftyp, f);
        s->rec = f;
        s->rect = app_ms(env);
        s->recid = ++lastRec;
        in->rech = h;
        t = task(env, K_REC, NULL);
        t->a[0] = h;
        t->a[1] = s->recid;
        post(t, now_ms());
    }
    pthread_mutex_unlock(&mu);
    return f ? 0 : -1;
}

static jint JNICALL n_stopRecord(JNIEnv *env, jobject thiz) {
    Stream *s;
    Inst *in;
    int ok;
    pthread_mutex_lock(&mu);
    in = inst(env, thiz, 1);
    if ((ok = (s = stream_of(in->rech)) && s->rec)) end_rec(env, s);
    else in->err = 1;
    in->rech = 0;
    pthread_mutex_unlock(&mu);
    return ok ? 0 : -1;
}

/* decoded audio of a stream through nativeNotifyDecodeAudioData on this instance until stopped */
static jint audio(JNIEnv *env, jobject thiz, jint h, int on) {
    Stream *s;
    Inst *in;
    Task *t;
    pthread_mutex_lock(&mu);
    in = inst(env, thiz, 1);
    if (!(s = stream_of(h))) in->err = 5;
    else {
        if (on && !s->audio) {
            if (s->athiz) (*env)->DeleteGlobalRef(env, s->athiz);
            s->athiz = (*env)->NewGlobalRef(env, thiz);
            t = task(env, K_AUDIO, NULL);
            t->a[0] = h;
            post(t, now_ms());
        }
        s->audio = on;
    }
    pthread_mutex_unlock(&mu);
    return s ? 0 : -1;
}

static jint JNICALL n_startAudio(JNIEnv *env, jobject thiz, jint h) { return audio(env, thiz, h, 1); }
static jint JNICALL n_stopAudio(JNIEnv *env, jobject thiz, jint h) { return audio(env, thiz, h, 0); }

static jint JNICALL n_PlayBackFindFile(JNIEnv *env, jobject thiz, jint uid, jint chl, jint type, jint ftype, jobject b, jobject e) {
    Task *t;
    int fh = -1;
    pthread_mutex_lock(&mu);
    if (check(inst(env, thiz, 1), uid, chl)) {
        fh = ++lastFind;
        finds[fh % 64] = fh;
        t = task(env, K_FIND, thiz);
        t->a[0] = fh;
        t->a[1] = uid;
        t->a[2] = chl;
        t->a[3] = ftype;
        t->t0 = secs(env, b);
        t->t1 = secs(env, e);
        post(t, now_ms() + 50);
    }
    pthread_mutex_unlock(&mu);
    return fh;
}

static jint JNICALL n_PlayBackFindClose(JNIEnv *env, jobject thiz, jint fh) {
    pthread_mutex_lock(&mu);
    if (fh > 0 && finds[fh % 64] == fh) finds[fh % 64] = 0;
    pthread_mutex_unlock(&mu);
    return 0;
}

static jboolean JNICALL n_BindUnBindNotify(JNIEnv *env, jobject thiz, jint type, jint uid) {
    Login *l;
    pthread_mutex_lock(&mu);
    if (!(l = login_of(uid))) inst(env, thiz, 1)->err = 103;
    pthread_mutex_unlock(&mu);
    return l != NULL;
}

static jint JNICALL n_QueryAlarmPage(JNIEnv *env, jobject thiz, jint uid, jstring id, jint main, jint sub, jobject b, jobject e) {
    char s[64];
    Login *l;
    Inst *in;
    Task *t;
    pthread_mutex_lock(&mu);
    in = inst(env, thiz, 1);
    if (!(l = login_of(uid))) in->err = 103;
    else {
        t = task(env, K_ALARM, thiz);
        t->a[0] = uid;
        t->a[1] = main;
        t->a[2] = sub;
        t->a[3] = l->nvr ? l->chans : 0;
        t->t0 = secs(env, b);
        t->t1 = secs(env, e);
        cstr(env, id, s, sizeof s);
        t->s[0] = strdup(s);
        t->s[1] = strdup(l->user);
        t->s[2] = strdup(l->addr);
        post(t, now_ms() + 50);
    }
    pthread_mutex_unlock(&mu);
    return l ? 0 : -1;
}

/* PTZ and presets: 1 done, 0 failed. A start command (even; its stop is one less) moves the view
 * one step, preset command 2 goes to position idx. */
static jint ptz(JNIEnv *env, jobject thiz, jint uid, jint chl, jint cmd, jint idx) {
    Login *l;
    int i;
    pthread_mutex_lock(&mu);
    if ((l = check(inst(env, thiz, 1), uid, chl)) && (idx >= 0 || cmd % 2 == 0)) {
        l->ptz[chl % 64] = idx >= 0 ? idx : l->ptz[chl % 64] + 1;
        for (i = 0; i < MAX; i++)
            if (streams[i].h && streams[i].uid == uid && streams[i].chl == chl && !streams[i].playback)
                streams[i].colour = colour_of(l, chl, 0);
    }
    pthread_mutex_unlock(&mu);
    return l != NULL;
}

static jint JNICALL n_PTZControlOther(JNIEnv *env, jobject thiz, jint uid, jint chl, jint cmd, jint stop, jint speed) {
    return ptz(env, thiz, uid, chl, cmd, -1);
}

static jint JNICALL n_PTZPresetOther(JNIEnv *env, jobject thiz, jint uid, jint chl, jint cmd, jint idx) {
    return ptz(env, thiz, uid, chl, cmd, cmd == 2 ? idx : -1);
}

static jint JNICALL n_SDKInit(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&mu);
    start();
    pthread_mutex_unlock(&mu);
    return 0;
}

static jint JNICALL n_SDKCleanUp(JNIEnv *env, jobject thiz) { return 0; }

static jclass cls(JNIEnv *env, const char *name) {
    jclass c = (*env)->FindClass(env, name);
    return c ? (*env)->NewGlobalRef(env, c) : NULL;
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *jvm, void *reserved) {
    static const char *dt[6] = { "year", "month", "day", "hour", "minute", "second" };
    static JNINativeMethod m[] = {
        { "CapturePicture", "(" STR ")Z", (void *)n_CapturePicture },
        { "startRecord", "(I" STR "I)I", (void *)n_startRecord },
        { "play", "(ILcom/fenrora/airplayer/bean/PreviewInfoBean;)I", (void *)n_play },
        { "stop", "(I)I", (void *)n_stop },
        { "pause", "(I)I", (void *)n_pause },
        { "resume", "(I)I", (void *)n_resume },
        { "setRendererViewport", "(II)I", (void *)n_setRendererViewport },
        { "destroy", "()I", (void *)n_destroy },
        { "rendererRender", "()I", (void *)n_rendererRender },
        { "stopRecord", "()I", (void *)n_stopRecord },
        { "Scale", "(FFF)I", (void *)n_Scale },
        { "SDKInit", "()I", (void *)n_SDKInit },
        { "SDKCleanUp", "()I", (void *)n_SDKCleanUp },
        { "Login", "(" DIB ")I", (void *)n_Login },
        { "LoginCloud", "(" DIB "Lcom/fenrora/airplayer/bean/SdkLoginNatInfo;" STR ")I", (void *)n_LoginCloud },
        { "Logout", "(I)I", (void *)n_Logout },
        { "GetLastError", "()I", (void *)n_GetLastError },
        { "initialize", "()I", (void *)n_initialize },
        { "initializeRenderer", "()I", (void *)n_initialize },
        { "StartRealPlayDecodeAudio", "(I)I", (void *)n_startAudio },
        { "StopRealPlayDecodeAudio", "(I)I", (void *)n_stopAudio },
        { "StartPlayBackDecodeAudio", "(I)I", (void *)n_startAudio },
        { "StopPlayBackDecodeAudio", "(I)I", (void *)n_stopAudio },
        { "PlayBackFindFile", "(IIII" DTB DTB ")I", (void *)n_PlayBackFindFile },
        { "PlayBackFindClose", "(I)I", (void *)n_PlayBackFindClose },
        { "PlayBackByTime", "(III" DTB DTB "II)I", (void *)n_PlayBackByTime },
        { "stopPlayBack", "(I)I", (void *)n_stop },
        { "PlayBackControl", "(IIII" DTB ")" DTB, (void *)n_PlayBackControl },
        { "setAirPlayerToplay", "(IIIII)I", (void *)n_setAirPlayerToplay },
        { "GetBitRate", "(I)I", (void *)n_GetBitRate },
        { "GetLostRate", "(I)I", (void *)n_GetLostRate },
        { "BindUnBindNotify", "(II)Z", (void *)n_BindUnBindNotify },
        { "QueryAlarmPage", "(I" STR "II" DTB DTB ")I", (void *)n_QueryAlarmPage },
        { "PTZControlOther", "(IIIII)I", (void *)n_PTZControlOther },
        { "PTZPresetOther", "(IIII)I", (void *)n_PTZPresetOther },
    };
    JNIEnv *env;
    jclass pw, dib;
    int i;
    vm = jvm;
    if ((*vm)->GetEnv(vm, (void **)&env, JNI_VERSION_1_6) || !(pw = cls(env, "com/lanvitia/airimos/wrapper/PlayerWrapper"))
        || !(dib = cls(env, "com/fenrora/airplayer/bean/DeviceInfoBean"))
        || !(cDtb = cls(env, "com/elladex/base/utils/dateTime/DateTimeBean"))
        || !(cVcb = cls(env, "com/fenrora/airplayer/bean/VideoChlDetailInfoBean"))
        || !(cClock = cls(env, "android/os/SystemClock")))
        return JNI_ERR;
    mDtb = (*env)->GetMethodID(env, cDtb, "<init>", "(IIIIII)V");
    mUptime = (*env)->GetStaticMethodID(env, cClock, "uptimeMillis", "()J");
    mVcb = (*env)->GetMethodID(env, cVcb, "<init>", "(II" STR "III" STR ")V");
    cbLogin = (*env)->GetMethodID(env, pw, "nativeNotify", "(" DIB ")V");
    cbChl = (*env)->GetMethodID(env, pw, "nativeNotifyVideoChlDetailInfo", "(" STR "II" VCB ")V");
    cbAudio = (*env)->GetMethodID(env, pw, "nativeNotifyDecodeAudioData", "([BIII)V");
    cbFrame = (*env)->GetMethodID(env, pw, "nativeNotify", "(III" STR ")V");
    cbFind = (*env)->GetMethodID(env, pw, "nativeNotifyPlayBackFindFile", "(ZII" STR DTB DTB "I)V");
    cbAlarm = (*env)->GetMethodID(env, pw, "nativeNotifyQueryAlarm", "(ZI" STR DTB "III" STR STR ")V");
    cbExc = (*env)->GetMethodID(env, pw, "nativeNotifyExceptionCallBack", "(III)V");
    fNative = (*env)->GetFieldID(env, pw, "mNativePlayer", "I");
    fDevId = (*env)->GetFieldID(env, dib, "deviceId", STR);
    fUid = (*env)->GetFieldID(env, dib, "lUserID", "I");
    fType = (*env)->GetFieldID(env, dib, "byDVRType", "I");
    fChans = (*env)->GetFieldID(env, dib, "byIPChanNum", "I");
    fStatus = (*env)->GetFieldID(env, dib, "mLoginStatus", "I");
    fErr = (*env)->GetFieldID(env, dib, "lastError", "I");
    for (i = 0; i < 6; i++) fDt[i] = (*env)->GetFieldID(env, cDtb, dt[i], "I");
    return (*env)->ExceptionCheck(env) || (*env)->RegisterNatives(env, pw, m, sizeof m / sizeof *m) ? JNI_ERR : JNI_VERSION_1_6;
}
