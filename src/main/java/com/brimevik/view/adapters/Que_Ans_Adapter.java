/*
 * Renders each object of a JSON array as a question: its "Prompt" text and a radio group built
 * from its "Answer" array. A tapped option is sent to the queans_interface callback together with
 * the row position and the object's "Type" value. Radio buttons are created at bind time rather
 * than taken from the layout, so each bind rebuilds the group.
 */
package com.brimevik.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.view.fragments.wallet.sendmoney.queans_interface;

import org.json.JSONArray;
import org.json.JSONException;

public class Que_Ans_Adapter extends RecyclerView.Adapter<Que_Ans_Adapter.ViewHolder> {
    Context context;
    JSONArray jsonArray;
    queans_interface queans_interface;

    public Que_Ans_Adapter(Context activity, JSONArray jsonArray, queans_interface questionBindingAdapter) {
        this.context = activity;
        this.jsonArray = jsonArray;
        this.queans_interface = questionBindingAdapter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.que_ans_adapter, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        try {
            // Numbering starts at zero, so the first prompt shows "Q-0: ".
            holder.tv_que.setText("Q-" + position + ": " + jsonArray.getJSONObject(position).getString("Prompt"));
            final String type = jsonArray.getJSONObject(position).getString("Type").toString();
            String ansString = jsonArray.getJSONObject(position).getJSONArray("Answer").toString();
            JSONArray ansarray = jsonArray.getJSONObject(position).getJSONArray("Answer");
            // A recycled holder still carries the previous question's buttons and check. Without
            // clearing and removing them, options would pile up across binds.
            holder.rg_ans.clearCheck();
            holder.rg_ans.removeAllViews();
            for (int i = 0; i < ansarray.length(); i++) {
                final String option;
                // The cast requires every answer to be a JSON string; any other type throws
                // ClassCastException, which the JSONException handler below does not catch.
                option = (String) ansarray.get(i);
                holder.rg_ans.setOrientation(LinearLayout.VERTICAL);
                RadioButton rbtn = new RadioButton(context);
                rbtn.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                // Each button gets a fresh id, which the RadioGroup uses to keep a single choice
                // checked.
                rbtn.setId(View.generateViewId());
                rbtn.setText(option);

                holder.rg_ans.addView(rbtn);
                rbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Anything the callback throws is printed and swallowed, so a tap does
                            // not crash the list.
                            queans_interface.que(position, option, type);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // jsonArray must be non-null here.
        return jsonArray.length();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        MyTextView tv_que;
        RadioGroup rg_ans;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_que = itemView.findViewById(R.id.tv_que);
            rg_ans = itemView.findViewById(R.id.rg_ans);

        }
    }
}
