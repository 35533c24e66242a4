/*
 * Shows the rough layout. onClick satisfies View.OnClickListener but does nothing.
 */
package com.brimevik.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.brimevik.R;

public class SignHealth extends Activity implements View.OnClickListener{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If inflating the layout fails, the trace is printed and the activity is left without
        // content.
        try {
            setContentView(R.layout.rough);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {

    }
}
