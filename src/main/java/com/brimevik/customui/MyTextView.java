/*
 * An AppCompat text view that adds nothing beyond the constructor layout inflation calls.
 */
package com.brimevik.customui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
