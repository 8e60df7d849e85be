package com.elladex.ezviewer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.elladex.ezviewer.controller.activity.GuideActivity;
import com.lenovo.app.phone.mobilelenovo.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would (README: "Start the app"), lets it run to its main screen, prints
 * the texts on screen and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost host = AppHost.launch().run(5000);
        if (host.top() instanceof GuideActivity) {
            // first launch: the user pages through the guide and taps its last button
            System.out.println("== GuideActivity\n" + host.texts());
            ((ViewPager) host.top().findViewById(R.id.viewpager)).setCurrentItem(4);
            host.run(500).click(R.id.wnf_five).run(3000);
        }
        Activity main = host.top();
        System.out.println("== " + main.getClass().getSimpleName() + "\n" + host.texts());
        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
