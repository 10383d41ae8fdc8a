/*
 * A single test builds the launcher activity, checks its guide pager and login button, then walks
 * the view tree for visible text and renders that same tree into a PNG. The qualifiers fix the
 * screen at 360 x 640 dp at xhdpi, which is 720 x 1280 pixels. Native graphics mode makes draw
 * produce real pixels.
 */
package com.cyrotec.TravelTicketing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrotec.TravelTicketing.base.app.MyApplication;
import com.cyrotec.TravelTicketing.modules.BootPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's start: MyApplication with its API component, then the launcher screen on a first run.
 * Also the README's start command: it prints the screen's visible texts and saves target/screen.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @Test
    public void firstRunShowsTheGuideWithTheLoginButton() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // A null component here means MyApplication's startup did not wire up the API.
        assertNotNull(app.getApiServiceComponent());

        // setup runs the lifecycle up to resumed and makes the window visible, so the decor view
        // has a laid-out size when it is drawn below.
        BootPageActivity activity = Robolectric.buildActivity(BootPageActivity.class).setup().visible().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // A first run shows three guide pages.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.immediately_login_btn).getVisibility());

        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen shows: " + texts);
        assertTrue(texts.length() > 0);

        // A view that was never laid out would give zero width or height, and createBitmap throws
        // on that.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and FileOutputStream throws if
        // the target folder does not exist.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder out) {
        // A hidden view is skipped with its whole subtree, because children of an invisible or
        // gone parent are not seen either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons extend TextView, so their labels are collected too, in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
