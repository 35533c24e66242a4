/*
 * Shows a list of contacts as rows with each contact's name and phone number, plus either the
 * contact's photo or a colored first-letter badge. onCreateViewHolder inflates a row and caches
 * its three views in a ViewHolder, and onBindViewHolder fills them from the contact at that
 * position. Photos are decoded from their content URI during binding.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.fst.https.webservice.CustomVolleyRequestQueue;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.Contactmodel;
import com.brimevik.util.Constants;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashSet;

public class ContactPhoneAdapter extends RecyclerView.Adapter<ContactPhoneAdapter.ViewHolder> {

    /**
     * Stored by reference, so the caller's later changes to this list show up once the adapter is
     * notified.
     */
    public ArrayList<Contactmodel> list;
    public LayoutInflater inflater;
    public Activity context;
    HashSet<Contactmodel> hashset = new HashSet<Contactmodel>();
    private String type;
    /**
     * Reused by every bind call and overwritten with each decoded photo, so it only ever holds the
     * latest row's bitmap.
     */
    Bitmap bitmap;
    ImageLoader mImageLoader;

    public ContactPhoneAdapter(Activity context, ArrayList<Contactmodel> list) {
        this.context = context;
        // This inflater comes from the Activity, but onCreateViewHolder inflates with the parent's
        // context instead.
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.list = list;
        mImageLoader = CustomVolleyRequestQueue.getInstance(this.context)
                .getImageLoader();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to RecyclerView, while the parent still supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.phonelist_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Writes the text before the try block, so the row shows the name and number even when the
        // image step fails.
        holder.bt.setText(list.get(position).getName() + " " + list.get(position).getPhoneNumber());
        try {
            if (list.get(position).getImage() != null && list.get(position).getImage().toString().length() > 0) {
                // Decodes the full bitmap from the content URI while binding. If this throws, the
                // catch below hides this row's image views, so a recycled row does not keep
                // showing the previous contact's state.
                bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(list.get(position).getImage()));
                holder.captureCircleImage.setImageBitmap(bitmap);
                holder.captureCircleImage.setVisibility(View.VISIBLE);
                holder.tv_letter.setVisibility(View.GONE);
            } else {
                // No contact photo: show the first letter on a colored circle
                String firstLetter = list.get(position).getName().charAt(0) + "";
                // Example: for the name "Maria" the badge shows "M" in the color that
                // Constants.setLetterColor maps to "M".
                Drawable bgLetter = ContextCompat.getDrawable(context, R.drawable.circle);
                // setLetterColor returns a color resource id, which getColor turns into the ARGB
                // value used to tint the circle.
                bgLetter.setColorFilter(ContextCompat.getColor(context, Constants.setLetterColor(firstLetter)), PorterDuff.Mode.SRC);
                holder.tv_letter.setBackground(bgLetter);
                holder.tv_letter.setText(firstLetter);
                holder.tv_letter.setVisibility(View.VISIBLE);
                holder.captureCircleImage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // An empty name makes charAt(0) throw. That failure and any photo-loading failure are
            // logged here and the row's image views are hidden; the name text set above stays.
            e.printStackTrace();
            holder.captureCircleImage.setVisibility(View.GONE);
            holder.tv_letter.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Throws if the constructor was given a null list.
        return list.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binding does not search the view tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bt = itemView.findViewById(R.id.card_name);
            captureCircleImage = itemView.findViewById(R.id.captureCircleImage);
            tv_letter = itemView.findViewById(R.id.tv_letter);
        }

        MyTextView bt;
        CircleImageView captureCircleImage;
        TextView tv_letter;
    }
}
