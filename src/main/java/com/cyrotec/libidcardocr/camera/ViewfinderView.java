package com.cyrotec.libidcardocr.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay over the camera preview: dims everything outside an ID-card shaped frame (85.6 x 54 mm)
 * in the middle of the picture. The same frame, in preview-frame pixels, tells the decoder where
 * to look.
 */
public class ViewfinderView extends View {

	private final Paint maskPaint = new Paint();
	private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private int previewWidth;
	private int previewHeight;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		maskPaint.setColor(0x99000000);
		framePaint.setColor(Color.GREEN);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
	}

	/**
	 * The frame in the coordinates of the camera's preview frames.
	 */
	public Rect getFramingRect(Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		return frameFor(size.width, size.height);
	}

	/**
	 * Size of the preview frames (camera orientation), so the frame can be drawn over them.
	 * The handler is the scan screen's result handler; the overlay only draws.
	 */
	public void setPreviewSize(int width, int height, Handler handler) {
		previewWidth = width;
		previewHeight = height;
		postInvalidate();
	}

	/**
	 * A card-shaped rect, 80% of the width (or of the height, if that is the limit), centred.
	 */
	private static Rect frameFor(int width, int height) {
		int frameWidth = width * 4 / 5;
		int frameHeight = frameWidth * 540 / 856;
		if (frameHeight > height * 4 / 5) {
			frameHeight = height * 4 / 5;
			frameWidth = frameHeight * 856 / 540;
		}
		int left = (width - frameWidth) / 2;
		int top = (height - frameHeight) / 2;
		return new Rect(left, top, left + frameWidth, top + frameHeight);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (previewWidth == 0 || previewHeight == 0) {
			return;
		}
		int width = getWidth();
		int height = getHeight();
		Rect preview = frameFor(previewWidth, previewHeight);
		Rect frame;
		if (width >= height) {
			// Landscape screen: the preview frame lies the same way as the view.
			float sx = width / (float) previewWidth;
			float sy = height / (float) previewHeight;
			frame = new Rect((int) (preview.left * sx), (int) (preview.top * sy),
					(int) (preview.right * sx), (int) (preview.bottom * sy));
		} else {
			// Portrait screen: the back camera's frame is shown turned by 90 degrees.
			float sx = width / (float) previewHeight;
			float sy = height / (float) previewWidth;
			frame = new Rect((int) ((previewHeight - preview.bottom) * sx), (int) (preview.left * sy),
					(int) ((previewHeight - preview.top) * sx), (int) (preview.right * sy));
		}
		canvas.drawRect(0, 0, width, frame.top, maskPaint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
		canvas.drawRect(0, frame.bottom, width, height, maskPaint);
		canvas.drawRect(frame, framePaint);
	}
}
