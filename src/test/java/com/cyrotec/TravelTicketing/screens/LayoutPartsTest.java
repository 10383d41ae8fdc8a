/*
 * Checks custom widgets, an item decoration, the loading dialog and an OCR demo activity outside
 * any app screen. The widget test builds one vertical LinearLayout in a bare AppCompatActivity
 * holding a quantity selector, a round image view, a full-screen background layout, a
 * NoteBookLayout with two margined children and a three-column grid. It measures and lays the page
 * out at 600×1200 before clicking, reading positions and drawing it to a bitmap. Native graphics
 * mode gives real drawn pixels, and setCanvasRules brackets the draw so the canvas level is set
 * back to 0 even if drawing throws.
 */
package com.cyrotec.TravelTicketing.screens;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.scope.ItemDecoration;
import com.cyrotec.TravelTicketing.dialogs.LoadingDialog;
import com.cyrotec.TravelTicketing.entities.MessageOrderBean;
import com.cyrotec.TravelTicketing.modules.freeTravel.view.FreeTravelActivity;
import com.cyrotec.TravelTicketing.modules.messageCenter.adapter.MessageAdapter;
import com.cyrotec.TravelTicketing.widgets.FullScreenBgFrameLayout;
import com.cyrotec.TravelTicketing.widgets.NoteBookLayout;
import com.cyrotec.TravelTicketing.widgets.QuantitySelectorView;
import com.cyrotec.TravelTicketing.widgets.RoundImageView;
import com.mivonia.ocr.idcard.IDTestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Widgets and dialogs that no screen places yet, each in a page built here, and the OCR SDK's demo
 * screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayoutPartsTest extends ScreenTest {

    @Test
    public void widgetsWorkWhereTheyArePlaced() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        QuantitySelectorView quantity = new QuantitySelectorView(activity);
        List<Integer> reported = new ArrayList<>();
        // Each reported value is appended in order, so the list below shows every change the
        // selector sent.
        quantity.setChangeListener(reported::add);
        page.addView(quantity);
        // The corner radius is given in px, so the cut does not depend on screen density.
        RoundImageView round = new RoundImageView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.roundRadius, "20px").build());
        round.setBackgroundColor(Color.RED);
        // At 100×100 px a corner pixel and the centre pixel can be sampled apart.
        page.addView(round, 100, 100);
        // The background is pure green, so a pixel near its bottom can be compared exactly with
        // Color.GREEN.
        FullScreenBgFrameLayout background = new FullScreenBgFrameLayout(activity,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.background, "#00FF00").build());
        page.addView(background, ViewGroup.LayoutParams.MATCH_PARENT, 300);
        NoteBookLayout notes = new NoteBookLayout(activity);
        for (int i = 0; i < 2; i++) {
            // Each child is full width and 40px tall, with a left margin of 20, top 10 and bottom
            // 5; the asserts below use these numbers.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40);
            params.leftMargin = 20;
            params.topMargin = 10;
            params.bottomMargin = 5;
            notes.addView(new TextView(activity), params);
        }
        page.addView(notes);
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 3));
        // A span count of 3 with a 30px gap; the expected split is checked below.
        grid.addItemDecoration(new ItemDecoration(3, 30));
        // Three identical empty beans fill exactly one grid row.
        grid.setAdapter(new MessageAdapter(Collections.nCopies(3, new MessageOrderBean("", "", ""))));
        page.addView(grid);
        activity.setContentView(page);
        // Measuring and laying out by hand gives the fixed sizes that the positions and
        // decorations below are read from.
        page.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 600, 1200);

        // QuantitySelectorView: never below 0; each change reaches the listener and the number.
        for (int id : new int[]{R.id.reduce_btn, R.id.add_btn, R.id.add_btn, R.id.reduce_btn}) {
            quantity.findViewById(id).performClick();
        }
        // Trace: the first reduce at 0 reports nothing, then add gives 1, add 2 and reduce 1, so
        // four clicks yield three values.
        assertEquals(Arrays.asList(1, 2, 1), reported);
        assertEquals("1", ((TextView) quantity.findViewById(R.id.num_tv)).getText().toString());
        // NoteBookLayout: one child per row at its measured height, the first 10dp below the top.
        assertEquals(20, notes.getChildAt(0).getLeft());
        // The top is a 10dp offset converted to px plus the child's own 10px top margin.
        assertEquals(NoteBookLayout.dpToPx(activity, 10) + 10, notes.getChildAt(0).getTop());
        assertEquals(40, notes.getChildAt(0).getHeight());
        // The second child starts after the first's bottom, its 5px bottom margin and its own 10px
        // top margin.
        assertEquals(notes.getChildAt(0).getBottom() + 5 + 10, notes.getChildAt(1).getTop());
        // ItemDecoration: the gaps of a 3-span row are 30|10, 20|20 and 10|30.
        int[] gaps = new int[6];
        for (int i = 0; i < 3; i++) {
            // Left and right decoration widths are read from the layout manager for each of the
            // three laid-out children.
            gaps[2 * i] = grid.getLayoutManager().getLeftDecorationWidth(grid.getChildAt(i));
            gaps[2 * i + 1] = grid.getLayoutManager().getRightDecorationWidth(grid.getChildAt(i));
        }
        // Trace: each cell keeps 40px of gap (30×4/3), split 30|10, 20|20 and 10|30, so
        // neighbouring cells are 10+20 = 30 apart and the outer edges are 30 as well.
        assertArrayEquals(new int[]{30, 10, 20, 20, 10, 30}, gaps);

        // Drawn with the canvas rules that a device sets for the app's targetSdk at its start:
        // RoundImageView cuts its corners, the background tiles its image over its colour.
        Bitmap bitmap = Bitmap.createBitmap(600, 1200, Bitmap.Config.ARGB_8888);
        setCanvasRules(activity.getApplicationInfo().targetSdkVersion);
        try {
            page.draw(new Canvas(bitmap));
        } finally {
            // Set back to 0 in finally so later tests draw with the default rules.
            setCanvasRules(0);
        }
        // The round view's top-left pixel lies outside the 20px corner arc, so it stays fully
        // transparent (0).
        assertEquals(0, bitmap.getPixel(0, round.getTop()));
        // At 50,50 inside the view the red background shows.
        assertEquals(Color.RED, bitmap.getPixel(50, round.getTop() + 50));
        // Near the bottom of the background view its colour shows; near the top the tiled image
        // covers it, so that pixel is not green.
        assertEquals(Color.GREEN, bitmap.getPixel(5, background.getBottom() - 5));
        assertNotEquals(Color.GREEN, bitmap.getPixel(5, background.getTop() + 5));
    }

    private static void setCanvasRules(int targetSdk) {
        // setCompatibilityVersion is not public Canvas API, so it is called by reflection with an
        // int parameter.
        ReflectionHelpers.callStaticMethod(Canvas.class, "setCompatibilityVersion", ClassParameter.from(int.class, targetSdk));
    }

    @Test
    public void loadingDialogShowsWhileAScreenLoads() {
        // Free travel is used here as a screen that offers the loading calls.
        FreeTravelActivity screen = start(FreeTravelActivity.class).get();
        screen.startLoadding();
        // getLatestDialog returns the most recently shown dialog, so it is read right after
        // startLoadding.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        assertEquals(View.VISIBLE, loading.findViewById(R.id.loading_progress).getVisibility());
        screen.stopLoadding();
        // The same dialog object is checked after stopLoadding, so it must be dismissed, not
        // replaced.
        assertFalse(loading.isShowing());
    }

    @Test
    public void ocrDemoScreenAsksItsPermissions() {
        // Starting the demo activity is enough to make its permission request, which the shadow
        // records.
        ShadowActivity.PermissionsRequest request = shadowOf(start(IDTestActivity.class).get()).getLastRequestedPermission();
        // The request code and the three permissions are checked in the order the demo asks for
        // them.
        assertEquals(321, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_SETTINGS}, request.requestedPermissions);
    }
}
