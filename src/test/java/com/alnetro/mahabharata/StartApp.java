/*
 * Drives the real launch without a device. The splash activity is set up, its start-up work is
 * waited out by polling, and the welcome activity is built from the very intent the splash
 * started. It prints the welcome title, each drawer row, and each language option with the checked
 * one marked, then draws the whole window into a PNG.
 */
package com.alnetro.mahabharata;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start, not a test: runs the launcher activity in Robolectric as the host, opens the
 * welcome screen it starts, prints what it shows and writes a picture of it to target/start.png.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Intent next = null;
        // This polls up to 200 times, 50 ms apart (about ten seconds). Each round idles the main
        // looper so work posted by the splash start-up can run. next stays null if nothing was
        // started in that time.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        // setup() runs the create, start and resume steps. The extra idle then runs whatever the
        // welcome screen posted.
        WelcomeViewActivity welcome = Robolectric.buildActivity(WelcomeViewActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Title: " + welcome.getTitle());
        ListView drawer = (ListView) welcome.findViewById(R.id.list_drawermenu);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            // Each row is built through the adapter's getView with no recycled view, so every row
            // is printed, including any the window would not lay out.
            View row = drawer.getAdapter().getView(i, null, drawer);
            System.out.println("Drawer: " + ((TextView) row.findViewById(R.id.title)).getText());
        }
        RadioGroup languages = (RadioGroup) welcome.findViewById(R.id.radiolang);
        for (int i = 0; i < languages.getChildCount(); i++) {
            RadioButton button = (RadioButton) languages.getChildAt(i);
            System.out.println("Language: " + button.getText() + (button.isChecked() ? " (chosen)" : ""));
        }

        View decor = welcome.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. The class's NATIVE graphics mode is
        // what lets draw render real pixels into it.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        // The path is relative to the working directory. The quality of 100 does not matter for
        // PNG, which is lossless.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
    }
}
