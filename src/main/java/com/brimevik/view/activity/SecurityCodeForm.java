/*
 * Builds a six-box screen for entering a code one character at a time, and wires the boxes so
 * focus moves forward as characters are typed and back as delete is pressed. Each box has a
 * TextWatcher. When the box holds exactly one character, the watcher sends focus to the next box
 * and moves the otp_background highlight to that box's LinearLayout frame. It also makes the other
 * boxes non-focusable, so only the expected box can take focus. Boxes two to six also have a key
 * listener. On a delete key-down it empties its own box, focuses the previous box and moves the
 * highlight there. All state lives in the layout's views, which are looked up by id on every
 * event. Because of that, the listeners rely only on setContentView having run before any of them
 * fire.
 */
package com.brimevik.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.toolbox.ImageLoader;
import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

import java.io.File;
import java.util.ArrayList;

public class SecurityCodeForm extends Activity {
    private SharedPreferences sf;
    CountDownTimer countDownTimer;
    MyButton submit_btn;
    MyTextView tv_info, tv_view;
    String otpTwo,otpThree;
    private File pictureDirectory;
    private Activity activity;
    private LinearLayout lv_log,layout_security;
    private String[] sNamelist;
    LottieAnimationView animation_view;
    private AnimationDrawable animationDrawable;
    private ProgressDialog pd;
    private static final int WRITE_PERMISSION = 1;
    public static final int REQUEST_PERMISSION_CODE = 1;
    private MyEditText mSecurityCode;
    private ImageView mainView;
    ImageView logo_view, mainViewImages;
    String[] permissionsDevice;
    private final ArrayList<String> backgroundImageUrl = new ArrayList<String>();
    ImageLoader mImageLoader;
    String serverUrl;
    String urlLink;
    private String[] locIds = { "138" ,"139", "140", "141", "142", "143", "144", "145", "146"};
    int loaderValue = 0;
    String checkStoragePermission = "", plocId = "211", otpSix = "", otpFive = "", otpFour = "", vlocId = "182";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The superclass call must run before setContentView, as the Activity lifecycle requires.
        super.onCreate(savedInstanceState);

        // Must come before every findViewById below. This layout supplies the otp_* EditTexts and
        // the lv_Otp_* frames around them, and without it each lookup returns null.
        setContentView(R.layout.securitycode);
        activity = this;

        // The watcher fires after every edit. Because of the length check, only a box holding
        // exactly one character moves focus on; clearing the box (length 0) or pasting two
        // characters leaves focus where it is.
        EditText otp_One = findViewById(R.id.otp_One);
        otp_One.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The box is fetched again by id rather than read from s or the captured local,
                // but all three give the same new text here.
                String checkInput = ((EditText) findViewById(R.id.otp_One)).getText().toString();
                // Example: typing 7 into the empty first box gives length 1, so focus goes to
                // otp_two and lv_Otp_Two is highlighted. Boxes three to six are made
                // non-focusable, so a tap cannot skip past the next expected box.
                if (checkInput.length() == 1) {
                    ((EditText) findViewById(R.id.otp_One)).clearFocus();
                    ((EditText) findViewById(R.id.otp_two)).requestFocus();
                    ((EditText) findViewById(R.id.otp_two)).setCursorVisible(true);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Two)).setBackgroundResource(R.drawable.otp_background);
                    ((EditText) findViewById(R.id.otp_two)).setFocusable(true);
                    ((EditText) findViewById(R.id.otp_three)).setFocusable(false);
                    ((EditText) findViewById(R.id.otp_four)).setFocusable(false);
                    ((EditText) findViewById(R.id.otp_five)).setFocusable(false);
                    ((EditText) findViewById(R.id.otp_six)).setFocusable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Second box: one character moves the entry on to the third box.
        EditText otp_two = findViewById(R.id.otp_two);
        otp_two.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String checkInput = ((EditText) findViewById(R.id.otp_two)).getText().toString();
                // setFocusableInTouchMode(true) also makes otp_three focusable. That matters
                // because the first box's watcher made it non-focusable, and requestFocus does
                // nothing on a view that cannot take focus. Boxes one and two are then locked, and
                // frames one and two go back to transparent.
                if (checkInput.length() == 1) {

                    ((EditText) findViewById(R.id.otp_two)).clearFocus();
                    ((EditText) findViewById(R.id.otp_three)).setFocusableInTouchMode(true);
                    ((EditText) findViewById(R.id.otp_three)).requestFocus();
                    ((EditText) findViewById(R.id.otp_three)).setCursorVisible(true);
                    ((LinearLayout) findViewById(R.id.lv_Otp_One)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Two)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Three)).setBackgroundResource(R.drawable.otp_background);
                    ((EditText) findViewById(R.id.otp_three)).setFocusable(true);
                    ((EditText) findViewById(R.id.otp_One)).setFocusable(false);
                    ((EditText) findViewById(R.id.otp_two)).setFocusable(false);
                    ((EditText) findViewById(R.id.otp_four)).setFocusable(false);
                    ((EditText) findViewById(R.id.otp_five)).setFocusable(false);
                    ((EditText) findViewById(R.id.otp_six)).setFocusable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Third box: one character moves the entry on to the fourth box.
        EditText otp_three = findViewById(R.id.otp_three);
        otp_three.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String checkInput = ((EditText) findViewById(R.id.otp_three)).getText().toString();
                // Every frame except lv_Otp_Four is reset to transparent, including five and six,
                // so exactly one frame shows the highlight after this step.
                if (checkInput.length() == 1) {
                    ((EditText) findViewById(R.id.otp_three)).clearFocus();
                    ((EditText) findViewById(R.id.otp_four)).requestFocus();
                    ((EditText) findViewById(R.id.otp_four)).setCursorVisible(true);
                    ((LinearLayout) findViewById(R.id.lv_Otp_One)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Two)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Three)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Six)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Five)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Four)).setBackgroundResource(R.drawable.otp_background);
                    ((EditText) findViewById(R.id.otp_four)).setFocusable(true);
                    ((EditText) findViewById(R.id.otp_One)).setFocusable(false);
                    ((EditText) findViewById(R.id.otp_two)).setFocusable(false);
                    ((EditText) findViewById(R.id.otp_five)).setFocusable(false);
                    ((EditText) findViewById(R.id.otp_six)).setFocusable(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Fourth box: one character moves the entry on to the fifth box.
        EditText otp_four = findViewById(R.id.otp_four);
        otp_four.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String checkInput = ((EditText) findViewById(R.id.otp_four)).getText().toString();
                // Example: with boxes one to four filled, the highlight sits on lv_Otp_Five. Boxes
                // one, two and six are made non-focusable and otp_five is made focusable.
                if (checkInput.length() == 1) {
                    ((EditText) findViewById(R.id.otp_four)).clearFocus();
                    ((EditText) findViewById(R.id.otp_five)).requestFocus();
                    ((EditText) findViewById(R.id.otp_five)).setCursorVisible(true);
                    ((LinearLayout) findViewById(R.id.lv_Otp_One)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Two)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Three)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Four)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Five)).setBackgroundResource(R.drawable.otp_background);
                    ((EditText) findViewById(R.id.otp_One)).setFocusable(false);
                    ((EditText) findViewById(R.id.otp_two)).setFocusable(false);
                    ((EditText) findViewById(R.id.otp_five)).setFocusable(true);
                    ((EditText) findViewById(R.id.otp_six)).setFocusable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Fifth box: one character moves the entry on to the last box.
        EditText otp_five = findViewById(R.id.otp_five);
        otp_five.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String checkInput = ((EditText) findViewById(R.id.otp_five)).getText().toString();
                // Focus and the highlight pass to otp_six and lv_Otp_Six. Every box except six is
                // made non-focusable.
                if (checkInput.length() == 1) {
                    ((EditText) findViewById(R.id.otp_four)).clearFocus();
                    ((EditText) findViewById(R.id.otp_six)).requestFocus();
                    ((EditText) findViewById(R.id.otp_six)).setCursorVisible(true);
                    ((LinearLayout) findViewById(R.id.lv_Otp_One)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Two)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Three)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Four)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Five)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Six)).setBackgroundResource(R.drawable.otp_background);
                    ((EditText) findViewById(R.id.otp_One)).setFocusable(false);
                    ((EditText) findViewById(R.id.otp_two)).setFocusable(false);
                    ((EditText) findViewById(R.id.otp_three)).setFocusable(false);
                    ((EditText) findViewById(R.id.otp_five)).setFocusable(false);
                    ((EditText) findViewById(R.id.otp_six)).setFocusable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Last box: there is no next box to move to.
        EditText otp_six = findViewById(R.id.otp_six);
        otp_six.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String checkInput = ((EditText) findViewById(R.id.otp_six)).getText().toString();
                // A character here keeps focus on otp_six and locks the other five boxes. No frame
                // background is changed on this step.
                if (checkInput.length() == 1) {
                    ((EditText) findViewById(R.id.otp_five)).clearFocus();
                    ((EditText) findViewById(R.id.otp_six)).requestFocus();
                    ((EditText) findViewById(R.id.otp_six)).setCursorVisible(true);
                    ((EditText) findViewById(R.id.otp_One)).setFocusable(false);
                    ((EditText) findViewById(R.id.otp_two)).setFocusable(false);
                    ((EditText) findViewById(R.id.otp_three)).setFocusable(false);
                    ((EditText) findViewById(R.id.otp_four)).setFocusable(false);
                    ((EditText) findViewById(R.id.otp_five)).setFocusable(false);
                    ((EditText) findViewById(R.id.otp_six)).setFocusable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Delete on the last box steps back to the fifth box.
        otp_six.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The v.equals check compares against the view this listener is attached to, so it
                // holds on each call. Only the key-down half of a press acts, so each delete is
                // handled once. otp_five is made focusable in touch mode first, because the
                // otp_six watcher left it non-focusable and requestFocus would otherwise have no
                // effect.
                if (keyCode == KeyEvent.KEYCODE_DEL && v.equals((EditText) findViewById(R.id.otp_six)) && event.getAction() == KeyEvent.ACTION_DOWN) {
                    ((EditText) findViewById(R.id.otp_five)).setFocusableInTouchMode(true);
                    ((EditText) findViewById(R.id.otp_five)).requestFocus();
                    ((EditText) findViewById(R.id.otp_six)).setText("");
                    ((LinearLayout) findViewById(R.id.lv_Otp_One)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Two)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Three)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Four)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Five)).setBackgroundResource(R.drawable.otp_background);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Six)).setBackgroundResource(R.color.transparent);
                }
                // Returning false leaves the event unconsumed, so the delete key still reaches the
                // EditText's own key handling after the listener runs.
                return false;
            }
        });

        // Delete on the fifth box steps back to the fourth. Unlike the last box, there is no view
        // check here. Example: with boxes one to four filled and the cursor in empty box five, a
        // delete press empties five, focuses otp_four and highlights lv_Otp_Four. The character in
        // four stays until the next delete.
        otp_five.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    ((EditText) findViewById(R.id.otp_four)).requestFocus();
                    ((EditText) findViewById(R.id.otp_five)).setText("");
                    ((LinearLayout) findViewById(R.id.lv_Otp_One)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Two)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Three)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Four)).setBackgroundResource(R.drawable.otp_background);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Five)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Six)).setBackgroundResource(R.color.transparent);
                }
                // The event is not consumed, so the EditText's default delete handling still runs.
                return false;
            }
        });
        // Delete on the fourth box empties it and steps back to the third, moving the highlight to
        // lv_Otp_Three.
        otp_four.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    ((EditText) findViewById(R.id.otp_three)).requestFocus();
                    ((EditText) findViewById(R.id.otp_four)).setText("");
                    ((LinearLayout) findViewById(R.id.lv_Otp_One)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Two)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Four)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Three)).setBackgroundResource(R.drawable.otp_background);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Five)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Six)).setBackgroundResource(R.color.transparent);
                }
                // The event is not consumed, so the EditText still handles the key itself.
                return false;
            }
        });
        // Delete on the third box empties it and steps back to the second, moving the highlight to
        // lv_Otp_Two.
        otp_three.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    ((EditText) findViewById(R.id.otp_two)).requestFocus();
                    ((EditText) findViewById(R.id.otp_three)).setText("");
                    ((LinearLayout) findViewById(R.id.lv_Otp_One)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Three)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Four)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Two)).setBackgroundResource(R.drawable.otp_background);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Five)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Six)).setBackgroundResource(R.color.transparent);
                }
                // The event is not consumed, so the EditText still handles the key itself.
                return false;
            }
        });
        // Delete on the second box steps back to the first. otp_One has no key listener of its
        // own, so delete in the first box gets only the EditText's default handling.
        otp_two.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    ((EditText) findViewById(R.id.otp_One)).requestFocus();
                    ((EditText) findViewById(R.id.otp_two)).setText("");
                    ((LinearLayout) findViewById(R.id.lv_Otp_Two)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Three)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Four)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_One)).setBackgroundResource(R.drawable.otp_background);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Five)).setBackgroundResource(R.color.transparent);
                    ((LinearLayout) findViewById(R.id.lv_Otp_Six)).setBackgroundResource(R.color.transparent);
                }
                // The event is not consumed, so the EditText still handles the key itself.
                return false;
            }
        });


    }
}
