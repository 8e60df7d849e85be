package com.elladex.ezviewer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.lenovo.app.phone.mobilelenovo.R;

import stub.cloud.CloudServer;

/**
 * Starts the app as Android would (README: "Start the app"), lets it run to its main screen, prints
 * the texts on screen and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Runs before Robolectric creates the Application, whose start already asks the cloud for updates. */
    @BeforeClass
    public static void cloud() {
        CloudServer.start();
    }

    @Test
    public void start() throws Exception {
        // a first launch: the user pages through the guide and taps its last button
        AppHost host = AppHost.firstStart();
        Activity main = host.top();
        // the page in the content frame (the closed side drawer is off screen)
        System.out.println("== " + main.getClass().getSimpleName() + "\n" + AppHost.texts(main.findViewById(R.id.content_frame)));
        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshot.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
