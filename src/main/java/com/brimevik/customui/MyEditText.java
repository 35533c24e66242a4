/*
 * An AppCompat edit text that adds only the inflation constructor; ActionEditText builds on it.
 */
package com.brimevik.customui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
