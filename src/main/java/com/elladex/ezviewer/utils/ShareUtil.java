/*
 * Builds send intents for mail or messaging apps, attaches local files as file URIs, and shows the
 * intents in the system chooser. Every share method goes through withStreams, which picks the
 * single or multiple attachment form from the path count, and then through start, which launches
 * the chooser from the stored context. The single-path methods wrap their path in a one-element
 * array.
 */
package com.elladex.ezviewer.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

/**
 * 通过邮件、彩信分享文字和本地文件（file:// 附件）
 */
public class ShareUtil {
    private Context mContext;

    private ShareUtil(Context context) {
        mContext = context;
    }

    /**
     * Returns a new instance on each call, holding the context passed; nothing is cached.
     */
    public static ShareUtil getInstance(Context context) {
        return new ShareUtil(context);
    }

    public void shareByEmail(String subject, String text, String[] to, String[] paths) {
        // The message/rfc822 type narrows the chooser to apps that accept mail.
        Intent intent = withStreams(paths, "message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        start(intent);
    }

    public void shareByEmailOne(String subject, String text, String[] to, String path) {
        shareByEmail(subject, text, to, new String[] { path });
    }

    public void shareBySMS(String subject, String text, String path) {
        shareBySMSMore(subject, text, new String[] { path });
    }

    public void shareBySMSMore(String subject, String text, String[] paths) {
        Intent intent = withStreams(paths, "image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // sms_body is the extra that messaging apps read for the text; EXTRA_TEXT is not set on
        // this path.
        intent.putExtra("sms_body", text);
        start(intent);
    }

    /**
     * ACTION_SEND for none or one file, ACTION_SEND_MULTIPLE for more.
     */
    private Intent withStreams(String[] paths, String type) {
        Intent intent;
        // Example: two paths give a list of two file URIs under EXTRA_STREAM, and one path gives a
        // single URI; a null or empty array attaches nothing, and the text is still sent.
        if (paths != null && paths.length > 1) {
            ArrayList<Uri> uris = new ArrayList<Uri>();
            for (String path : paths) {
                uris.add(Uri.fromFile(new File(path)));
            }
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        } else {
            intent = new Intent(Intent.ACTION_SEND);
            if (paths != null && paths.length == 1) {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(paths[0])));
            }
        }
        intent.setType(type);
        return intent;
    }

    private void start(Intent intent) {
        // A null title leaves the chooser's default heading; without FLAG_ACTIVITY_NEW_TASK, this
        // launch needs an Activity context.
        mContext.startActivity(Intent.createChooser(intent, null));
    }
}
