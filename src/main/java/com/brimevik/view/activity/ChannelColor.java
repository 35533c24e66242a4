/*
 * Applies a colour theme, stored under the "BGColor" preference, to views: a text colour for a
 * MyButton, a solid background for a MyTextView, and a button drawable or an oval transparent
 * drawable for any View. Each theme-driven method reads the preference on every call and compares
 * it, ignoring case, against the same six names in the same order. A theme added to one ladder
 * must be added to the others to stay consistent. The other helpers set a fixed white text colour,
 * apply a colour resource id the caller passes, or title-case a string.
 */
package com.brimevik.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.LogFile;

public class ChannelColor {


    /**
     * Any value that matches none of the six names falls to the last branch and gets blue_r;
     * KinesisBlue is the only matched branch that writes no log line. Colours are resolved through
     * the button's own context, and the context argument is used only for the preference lookup.
     */
    public static void dynamicTextColor(MyButton myTextView, Context context) {
        String colorCode = Info.getPreferenceItem(context, "BGColor", "");
        if (colorCode.equalsIgnoreCase("Black")) {
            myTextView.setTextColor(myTextView.getContext().getColor(R.color.black));
            LogFile.e("Color : ", "Black");
        } else if (colorCode.equalsIgnoreCase("Red")) {
            myTextView.setTextColor(myTextView.getContext().getColor(R.color.red_b));
            LogFile.e("Color : ", "Red");
        } else if (colorCode.equalsIgnoreCase("Green")) {
            myTextView.setTextColor(myTextView.getContext().getColor(R.color.green_dark));
            LogFile.e("Color : ", "Green");
        } else if (colorCode.equalsIgnoreCase("Lime")) {
            myTextView.setTextColor(myTextView.getContext().getColor(R.color.lime_color));
            LogFile.e("Color : ", "Lime");
        } else if (colorCode.equalsIgnoreCase("Purple")) {
            myTextView.setTextColor(myTextView.getContext().getColor(R.color.dark_purple_color));
            LogFile.e("Color : ", "Purple");
        } else if (colorCode.equalsIgnoreCase("KinesisBlue")) {
            myTextView.setTextColor(myTextView.getContext().getColor(R.color.dark_kinesis_color));
        } else {
            myTextView.setTextColor(myTextView.getContext().getColor(R.color.blue_r));
            LogFile.e("Color : ", "Blue");
        }
    }

    /**
     * Uses the same lookup and branch order as the text variant, but parses a literal hex colour
     * at call time instead of using a colour resource, so these colours do not follow resource
     * overrides.
     */
    public static void dynamicBackgroundColor(MyTextView myTextView, Context context) {
        String colorCode = Info.getPreferenceItem(context, "BGColor", "");
        if (colorCode.equalsIgnoreCase("Black")) {
            myTextView.setBackgroundColor(Color.parseColor("#000000"));
            LogFile.e("Color : ", "Black");
        } else if (colorCode.equalsIgnoreCase("Red")) {
            myTextView.setBackgroundColor(Color.parseColor("#FF0000"));
            LogFile.e("Color : ", "Red");
        } else if (colorCode.equalsIgnoreCase("Green")) {
            myTextView.setBackgroundColor(Color.parseColor("#008000"));
            LogFile.e("Color : ", "Green");
        } else if (colorCode.equalsIgnoreCase("Lime")) {
            myTextView.setBackgroundColor(Color.parseColor("#1ad800"));
            LogFile.e("Color : ", "Lime");
        } else if (colorCode.equalsIgnoreCase("Purple")) {
            myTextView.setBackgroundColor(Color.parseColor("#374185"));
            LogFile.e("Color : ", "Purple");
        } else if (colorCode.equalsIgnoreCase("KinesisBlue")) {
            myTextView.setBackgroundColor(Color.parseColor("#283655"));
        } else {
            myTextView.setBackgroundColor(Color.parseColor("#0000FF"));
            LogFile.e("Color : ", "Blue");
        }
    }


    /**
     * Ignores both the preference and the context and always sets white text.
     */
    public static void dynamicTextcolorChanged(MyTextView myTextView, Context context) {
        myTextView.setTextColor(Color.parseColor("#ffffff"));
    }


    /**
     * Resolves a colour resource through ContextCompat, so color must be an R.color id, not a
     * packed ARGB value.
     */
    public static void dynamicTextColor(Context context, TextView textView, int color) {
        textView.setTextColor(ContextCompat.getColor(context, color));
    }
    /**
     * Button counterpart of the previous method, with the same requirement that color is a
     * resource id.
     */
    public static void dynamicButtonTextColor(Context context, Button button, int color) {
        button.setTextColor(ContextCompat.getColor(context, color));
    }
    /**
     * Replaces the whole background with a per-theme drawable rather than a flat colour, and falls
     * back to multi_button_drawable; the change-password screen uses it for its submit button.
     */
    public static void dynamicBackgroundResource(View view, Context context) {
        String colorCode = Info.getPreferenceItem(context, "BGColor", "");
        if (colorCode.equalsIgnoreCase("Black")) {
            view.setBackgroundResource(R.drawable.button_design_black);
            LogFile.e("Color : ", "Black");
        } else if (colorCode.equalsIgnoreCase("Red")) {
            view.setBackgroundResource(R.drawable.button_design_red);
            LogFile.e("Color : ", "Red");
        } else if (colorCode.equalsIgnoreCase("Green")) {
            view.setBackgroundResource(R.drawable.btn_background_border_green);
            LogFile.e("Color : ", "Green");
        } else if (colorCode.equalsIgnoreCase("Lime")) {
            view.setBackgroundResource(R.drawable.button_design_lime);
            LogFile.e("Color : ", "Lime");
        } else if (colorCode.equalsIgnoreCase("Purple")) {
            view.setBackgroundResource(R.drawable.button_design_purple);
            LogFile.e("Color : ", "Purple");
        } else if (colorCode.equalsIgnoreCase("KinesisBlue")) {
            view.setBackgroundResource(R.drawable.button_design_kinesisblue);
        } else {
            view.setBackgroundResource(R.drawable.multi_button_drawable);
            LogFile.e("Color : ", "Blue");
        }
    }

    /**
     * MULTIPLY multiplies each pixel by the resource colour, so transparent pixels stay
     * transparent and white areas take exactly that colour.
     */
    public static void dynamicImageTintColor(Context context, ImageView imageview, int color) {
        imageview.setColorFilter(ContextCompat.getColor(context, color), android.graphics.PorterDuff.Mode.MULTIPLY);
    }
    /**
     * Splits on single spaces, skips the empty tokens that leading or repeated spaces create,
     * upper-cases the first character and lower-cases the rest of each word, then appends a space
     * after every word. Example: "hello  WORLD" gives "Hello World " with a trailing space, an
     * empty input gives an empty result, and a null text throws on split.
     */
    public static String characterWiseCapital(Context context, String text) {
        String[] exploded = text.split(" ");
        StringBuilder exp = new StringBuilder();
        for (String str : exploded) {
            // Consecutive spaces produce empty words
            if (str.isEmpty()) {
                continue;
            }
            str = str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
            exp.append(str + " ");
        }
        return exp.toString();
    }
    /**
     * Oval counterpart that uses transparent drawables: KinesisBlue reuses bg_purple_transparent
     * and, as in the other ladders, logs nothing, while unmatched names get bg_blues_transparent.
     */
    public static void dynamicBackgroundResourceOval(View view, Context context){
        String colorCode = Info.getPreferenceItem(context, "BGColor", "");
        if (colorCode.equalsIgnoreCase("Black")) {
            view.setBackgroundResource(R.drawable.bg_balck_transparent);
            LogFile.e("Color : ", "Black");
        } else if (colorCode.equalsIgnoreCase("Red")) {
            view.setBackgroundResource(R.drawable.bg_red_transparent);
            LogFile.e("Color : ", "Red");
        } else if (colorCode.equalsIgnoreCase("Green")) {
            view.setBackgroundResource(R.drawable.bg_green_transparent);
            LogFile.e("Color : ", "Green");
        } else if (colorCode.equalsIgnoreCase("Lime")) {
            view.setBackgroundResource(R.drawable.bg_lime_transparent);
            LogFile.e("Color : ", "Lime");
        } else if (colorCode.equalsIgnoreCase("Purple")) {
            view.setBackgroundResource(R.drawable.bg_purple_transparent);
            LogFile.e("Color : ", "Purple");
        } else if (colorCode.equalsIgnoreCase("KinesisBlue")) {
            view.setBackgroundResource(R.drawable.bg_purple_transparent);
        } else {
            view.setBackgroundResource(R.drawable.bg_blues_transparent);
            LogFile.e("Color : ", "Blue");
        }

    }
}
