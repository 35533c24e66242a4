/*
 * Watches its own text after each change and tells a single listener when the length reaches the
 * configured code length or drops to zero. Only one listener is held; setting another replaces it.
 */
package com.brimevik.customui.otp;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.brimevik.callback.OnCompleteListener;

/**
 * A code field of fixed length (android:maxLength, 6 when unset). The listener hears onComplete
 * with the code once it reaches that length, and onReset when the field is emptied.
 */
public class OtpEditText extends AppCompatEditText {

    /**
     * android:maxLength is read from the platform namespace because it isn't a custom attribute.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final int codeLength;
    private OnCompleteListener onCompleteListener;

    public OtpEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read once at construction, so a maximum length changed later in code doesn't change
        // codeLength.
        codeLength = attrs != null ? attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 6) : 6;
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without a listener, text changes raise nothing.
                if (onCompleteListener == null) {
                    return;
                }
                // Fires only at the exact length: typing the sixth of six digits reports the code,
                // deleting back to five reports nothing, and clearing the field reports onReset.
                if (s.length() == codeLength) {
                    onCompleteListener.onComplete(s.toString());
                } else if (s.length() == 0) {
                    onCompleteListener.onReset();
                }
            }
        });
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }
}
