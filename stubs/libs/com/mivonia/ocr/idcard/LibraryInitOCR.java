/**
 * Stand-in for the ID-card OCR SDK's decoder (proprietary, native, not served here). It is never
 * licensed, so every frame is answered with message what=3 (not licensed) and no card is read.
 */
package com.mivonia.ocr.idcard;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;

public class LibraryInitOCR {
    private static final int MSG_NOT_LICENSED = 3;
    private static Handler handler;

    /** Binds the decoder to the handler; release=true frees it instead. */
    public static void initDecode(Context context, Handler resultHandler, boolean release) {
        handler = release ? null : resultHandler;
    }

    public static void decode(Rect frame, int previewWidth, int previewHeight, byte[] nv21) {
        if (handler != null) {
            handler.obtainMessage(MSG_NOT_LICENSED).sendToTarget();
        }
    }
}
