/*
 * Counter widget inflated from view_quantity_selector. The reduce and add buttons change a
 * quantity that starts at 0, the text view shows it, and the single registered listener is told of
 * each change.
 */
package com.cyrotec.TravelTicketing.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrotec.TravelTicketing.R;

/**
 * @desc 数量选择
 */
public class QuantitySelectorView extends FrameLayout implements View.OnClickListener {

    int quantity = 0;
    Context context;
    TextView     numberView;
    OnQuantityChangeListener listener;

    public QuantitySelectorView(Context context) {
        this(context, null);
    }

    public QuantitySelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuantitySelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_quantity_selector, this, true);

        Button reduceButton = findViewById(R.id.reduce_btn);
        reduceButton.setOnClickListener(this);

        numberView = findViewById(R.id.num_tv);
        numberView.setText(String.valueOf(quantity));

        Button addButton = findViewById(R.id.add_btn);
        addButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reduce_btn:
                // At 0 a reduce click returns here, so the count never goes below zero and neither
                // the listener nor the text is touched.
                if (quantity == 0)
                    return;
                quantity--;
                break;
            case R.id.add_btn:
                // Add has no upper bound.
                quantity++;
                break;
        }

        // The listener receives the new value before the text view is updated.
        if (listener != null) listener.onQuantityChanged(quantity);

        numberView.setText(String.valueOf(quantity));
    }

    /**
     * Replaces any earlier listener; null stops notifications.
     */
    public void setChangeListener(OnQuantityChangeListener listener) {
        this.listener = listener;
    }

    public interface OnQuantityChangeListener{
        void onQuantityChanged(int newQuantity);
    }
}
