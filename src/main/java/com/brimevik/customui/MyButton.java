/*
 * An AppCompat button that adds nothing beyond the constructor layout inflation calls.
 */
package com.brimevik.customui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class MyButton extends AppCompatButton {

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
