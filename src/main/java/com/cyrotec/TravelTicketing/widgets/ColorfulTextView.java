/*
 * TextView that formats a string resource with arguments and paints each argument's text in one
 * given color; setFormattedText does the same formatting without color.
 */
package com.cyrotec.TravelTicketing.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

/**
 * 彩色文字
 */
public class ColorfulTextView extends AppCompatTextView {

    public ColorfulTextView(Context context) {

        super(context);

    }

    public ColorfulTextView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

    }

    public ColorfulTextView(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    public void setColorfulFormatText(Context context, int id, int color, String... contents) {

        String strUnColor = String.format(context.getString(id), contents);

        SpannableStringBuilder builder = new SpannableStringBuilder(strUnColor);

        int start = 0;
        for (String content : contents) {

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);

            if(content!=null) {

                // Each search starts where the previous colored span ended, so repeated values
                // color successive occurrences: for "%s of %s" with "2","2", the text "2 of 2"
                // gets spans at 0-1 and then 5-6.
                start = strUnColor.indexOf(content, start);

                builder.setSpan(colorSpan, start, start = start + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            }else {

                // String.format renders a null argument as the text null; that text is stripped
                // and the builder is rebuilt from the result.
                strUnColor = strUnColor.replace("null", "");

                builder = new SpannableStringBuilder(strUnColor);

            }

        }

        super.setText(builder);

    }

    public void setFormattedText(Context context, int contentId, Object... formatArgs) {

        String formattedText = String.format(context.getString(contentId), formatArgs);

        setText(formattedText);

    }
}
