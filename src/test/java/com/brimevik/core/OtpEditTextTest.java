/*
 * Checks that OtpEditText reports a finished code through its OnCompleteListener only once the
 * text reaches the field's length, and reports a reset when the text is cleared. Each callback is
 * recorded in order in a list that is compared at the end.
 */
package com.brimevik.core;

import static org.junit.Assert.assertEquals;

import com.brimevik.callback.OnCompleteListener;
import com.brimevik.customui.otp.OtpEditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OtpEditTextTest {

    /** The code is complete at the field's length (6 unless set), and emptying the field resets it. */
    @Test
    public void completesAtItsLengthAndResetsWhenEmptied() {
        OtpEditText field = new OtpEditText(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        List<String> heard = new ArrayList<>();
        field.setOnCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(String code) {
                heard.add("complete " + code);
            }

            @Override
            public void onReset() {
                heard.add("reset");
            }
        });
        // Five digits are one short of the default length of 6, so nothing is heard yet. The sixth
        // digit completes the code, and clearing the text then gives the reset.
        field.setText("12345");
        field.setText("123456");
        field.setText("");
        assertEquals(List.of("complete 123456", "reset"), heard);
    }
}
