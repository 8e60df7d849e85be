/*
 * Records microphone audio and plays PCM byte data in mono through one shared instance. The
 * recording loops read buffers into a file or pass them to a listener until stopRecord clears the
 * volatile flag from another thread. Playback writes bytes to a streaming AudioTrack that is
 * created on first use and released by stopPlayAudio. saveToFile appends successive chunks to one
 * fixed external-storage file, using static count and close flags that it shares with closeFile.
 * Both recording methods block their caller, so they must run off the UI thread. The class also
 * converts between char and byte arrays in UTF-8.
 */
package com.elladex.base.utils;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;

public class PCMUtil {
    private static final boolean debug = true;
    private static PCMUtil mPcmUtil;
    private static final String TAG = "PCMUtil";

    //采样频率
    public static final int ESQUENCY_44100 = 44100;
    public static final int ESQUENCY_16000 = 16000;
    public static final int ESQUENCY_8000 = 8000;

    //采样位数
    public static final int ENCODING_INVALID = AudioFormat.ENCODING_INVALID;
    public static final int ENCODING_DEFAULT = AudioFormat.ENCODING_DEFAULT;
    public static final int ENCODING_PCM_16BIT = AudioFormat.ENCODING_PCM_16BIT;
    public static final int ENCODING_PCM_8BIT = AudioFormat.ENCODING_PCM_8BIT;

    OutputStream os = null;
    BufferedOutputStream bos = null;
    DataOutputStream dos = null;

    /**
     * Written by stopRecord and read by the recording loops on another thread; volatile makes the
     * cleared value visible, so a loop exits once its current read returns.
     */
    private volatile boolean isRecording = false;
    /**
     * Built by the first public playAudio call and reused until stopPlayAudio releases and nulls
     * it. Later calls keep the sample rate, encoding and buffer size of that first call.
     */
    private AudioTrack mAudioPlayer;
    /**
     * Set only by recordToByteArr and nulled when its loop ends, so the next call builds a
     * recorder with the new parameters.
     */
    private AudioRecord mAudioRecorder;

    /**
     * getMinBufferSize and each AudioRecord constructor get this same value, so the buffer size
     * matches the recorder's channel layout.
     */
    private int mChannelConfiguration = AudioFormat.CHANNEL_CONFIGURATION_MONO;

    private PCMUtil() {
    }

    /**
     * Empty array used only as the monitor in getInstance, so concurrent first calls still create
     * a single instance.
     */
    private static byte[] lock = new byte[]{};

    public static PCMUtil getInstance() {
        synchronized (lock) {
            if (mPcmUtil == null) {
                mPcmUtil = new PCMUtil();
            }
            return mPcmUtil;
        }
    }

    private int mBufferPlaySize = 0;

    public void prepareAudioRecord(int esquency, int encoding, int bufferSize) {
    }

    /**
     * size is both the AudioTrack buffer size in bytes and the number of bytes written from
     * audioData. Any exception, including a bad size or format, is printed and swallowed, so the
     * caller gets no failure signal.
     */
    public void playAudio(byte[] audioData, int size,int esquency, int encoding, AudioTrack.OnPlaybackPositionUpdateListener listener) {
        try {
            if(mAudioPlayer == null )
                mAudioPlayer = new AudioTrack(AudioManager.STREAM_MUSIC, esquency, AudioFormat.CHANNEL_CONFIGURATION_MONO, encoding, size, AudioTrack.MODE_STREAM);
            // Writing before play queues the data in the stream buffer, so playback starts with
            // samples ready.
            mAudioPlayer.write(audioData, 0, size);
            mAudioPlayer.play();
            if (listener != null) {
                mAudioPlayer.setPlaybackPositionUpdateListener(listener);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void prepareAudioPlayer(int esquency, int encoding, int bufferSize) {
    }

    private void playAudio(byte[] audioData, int esquency, int encoding, AudioTrack.OnPlaybackPositionUpdateListener listener) {
        mAudioPlayer = new AudioTrack(AudioManager.STREAM_MUSIC, esquency, AudioFormat.CHANNEL_CONFIGURATION_MONO, encoding, audioData.length * 2, AudioTrack.MODE_STREAM);
        mAudioPlayer.write(audioData, 0, audioData.length);
        mAudioPlayer.play();
        if (listener != null) {
            mAudioPlayer.setPlaybackPositionUpdateListener(listener);
        }
    }

    /**
     * count 0 means no file is open; otherwise it counts saveToFile calls since the file was
     * opened. Shared with closeFile.
     */
    static int count = 0;
    static boolean close = false;

    /**
     * Opens the file on the first call and then appends every byte of buff up to length. It
     * returns with the stream open until the chunk limit is hit or closeFile is called.
     */
    public void saveToFile(byte[] buff, int length) {
        if(count == 0){
            // Fixed path on external storage; any earlier content at that path is deleted when a
            // new file starts.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/AudioRecordTest" + ".pcm");
            if (file.exists()) {
                file.delete();
            }

            try {
                file.createNewFile();
            } catch (IOException e) {
                // A failure to create the file escapes as an unchecked exception to the caller.
                throw new IllegalStateException("Failed to create " + file.toString());
            }

            try {
                os = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            bos = new BufferedOutputStream(os);
            dos = new DataOutputStream(bos);
            count=1;
        }
        for (int i = 0; i < length; i++) {
            try {
                // Writes byte by byte; the BufferedOutputStream gathers these before they reach
                // the disk. An IOException on one byte is printed, and the loop goes on with the
                // next.
                dos.writeByte(buff[i]);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Trace: call 1 sets count to 1 and then to 2, and call n leaves it at n+1. Count reaches
        // 1000 on call 999, so each file holds 999 chunks.
        count++;
        if(count==1000) close = true;
        // The stream is closed once 1000 is reached, and the next call starts a new file.
        if(close){
            closeFile();
        }
    }

    /**
     * Closing dos flushes the buffer and closes bos and os beneath it. Resetting count to 0 makes
     * the next saveToFile recreate the file. With count already 0 it only resets the flags.
     */
    public void closeFile(){
        if (count != 0) {
            try {
                dos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        count = 0;
        close = false;
    }

    /**
     * Blocks until stopRecord is called and writes raw PCM samples with no header. Apart from a
     * failure to create the file, any error is only logged.
     */
    public void recordToFile(String path, int encoding, int esquency) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }

        try {
            file.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException("Failed to create " + file.toString());
        }

        try {
            OutputStream os = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(os);
            DataOutputStream dos = new DataOutputStream(bos);

            int bufferReadResult;
            // If the parameters are invalid, this returns a negative error value. The constructor
            // or the array allocation then throws, and the outer catch logs it.
            int bufferSize = AudioRecord.getMinBufferSize(esquency, mChannelConfiguration, encoding);

            AudioRecord mAudiotemp = new AudioRecord(MediaRecorder.AudioSource.MIC, esquency, mChannelConfiguration, encoding, bufferSize);

            byte[] buffer = new byte[bufferSize];

            isRecording = true;
            mAudiotemp.startRecording();
            try {
                while (isRecording) {
                    // read returns the number of bytes read or a negative error code; a negative
                    // result makes the loop below write nothing.
                    bufferReadResult = mAudiotemp.read(buffer, 0, bufferSize);
                    for (int i = 0; i < bufferReadResult; i++)
                        dos.writeByte(buffer[i]);
                }
            } finally {
                mAudiotemp.stop();
                mAudiotemp.release();
                dos.close();
            }
        } catch (Throwable t) {
            Log.e("AudioRecord", "Recording Failed");
        }
    }

    /**
     * Blocks until stopRecord. The same buffer is refilled on every pass, so the listener must use
     * or copy the data before it returns. size may be a negative error code from read.
     */
    public void recordToByteArr(OnDataPcmRecordListener listener, int esquency, int encoding) {
        int bufferReadResult;
        int bufferSize = AudioRecord.getMinBufferSize(esquency, mChannelConfiguration, encoding);
        if (mAudioRecorder == null)
            mAudioRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC, esquency, mChannelConfiguration, encoding, bufferSize);

        byte[] buffer = new byte[bufferSize];

        isRecording = true;
        mAudioRecorder.startRecording();
        while (isRecording) {
            bufferReadResult = mAudioRecorder.read(buffer, 0, bufferSize);
            if (listener != null)
                listener.onDataReceivered(buffer, bufferReadResult);
        }
        // Releasing and nulling the recorder lets the next call create one with fresh parameters.
        mAudioRecorder.stop();
        mAudioRecorder.release();
        mAudioRecorder = null;

    }

    /**
     * Safe to call when nothing is playing; releasing frees the native track, and the next
     * playAudio builds a new one.
     */
    public void stopPlayAudio() {
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
            mAudioPlayer.release();
            mAudioPlayer = null;
        }

    }

    /**
     * Only clears the flag; the recording loop finishes its current blocking read before it stops
     * and releases the recorder.
     */
    public void stopRecord() {
        isRecording = false;
    }

    /**音频录制结果回调
     */
    public interface OnDataPcmRecordListener {
        /**
         * data is the recorder's reused buffer; only the first size bytes are valid, and size can
         * be negative on a read error.
         */
        void onDataReceivered(byte[] data, int size);
    }


    /**
     * 编码
     */
    public byte[] getBytes(char[] chars) {
        // The result is sized to the encoded length, so there are no trailing zero bytes. For
        // example, {'a','é'} encodes to 3 bytes: 1 byte for 'a' and 2 for 'é'.
        Charset cs = Charset.forName("UTF-8");
        CharBuffer cb = CharBuffer.allocate(chars.length);
        cb.put(chars);
        cb.flip();
        ByteBuffer bb = cs.encode(cb);
        byte[] bytes = new byte[bb.remaining()];
        bb.get(bytes);
        return bytes;

    }

    /**
     * 解码
     */
    public char[] getChars(byte[] bytes) {
        // Charset.decode replaces malformed input with the replacement character instead of
        // throwing. For example, bytes {0x61, 0xC3, 0xA9} decode to 2 chars.
        Charset cs = Charset.forName("UTF-8");
        ByteBuffer bb = ByteBuffer.allocate(bytes.length);
        bb.put(bytes);
        bb.flip();
        CharBuffer cb = cs.decode(bb);
        char[] chars = new char[cb.remaining()];
        cb.get(chars);
        return chars;
    }

}
