/*
 * Lists Info.languageLists and puts a check mark on the row whose id matches the stored
 * "selectedLanguage" preference. Tapping a different language keeps it in pendingLanguage and
 * sends a PUT tagged "SET_CUSTOMER_LANGUAGE" with the id in the URL. The reply arrives as a
 * CustomEvent on EventBus. Only a successful reply saves the id, applies the locale through
 * MainActivity and redraws the list. Ids are compared as strings, with String.valueOf(getId())
 * against the stored preference.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.LanguagesNewBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.LanguageList;
import com.brimevik.model.ModelManager;
import com.brimevik.network.UrlBuilder;
import com.brimevik.preference.Preference;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;

import de.greenrobot.event.EventBus;

import org.json.JSONException;

/**
 * Language picker: lists Info.languageLists, saves the chosen language for the customer on the
 * server and then applies it through MainActivity.setDefaultLocale.
 */
public class LanguagesFragmentNew extends Fragment {
    private LanguagesNewBinding binding;
    private Activity activity;
    /**
     * Holds the tapped language between the request and its reply, because the reply event does
     * not say which language was sent. It is null when no request is pending. A second tap before
     * the reply replaces it, so a success then applies the later choice.
     */
    private LanguageList pendingLanguage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        binding = LanguagesNewBinding.inflate(inflater, container, false);
        binding.recyclerLanguageName.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerLanguageName.setAdapter(new LanguageAdapter());
        return binding.getRoot();
    }

    private String selectedLanguageId() {
        // Returns "1" when nothing is stored, so the language with id 1 is checked on first use.
        return Preference.getPreferenceItem(activity, "languagePrefernce", "selectedLanguage", "1");
    }

    private void setCustomerLanguage(LanguageList language) {
        pendingLanguage = language;
        Utils.showLoading(activity);
        // The request has no body; the language id travels only in the URL.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.PUT, UrlBuilder.setCustomerLanguage(String.valueOf(language.getId())), null, "SET_CUSTOMER_LANGUAGE");
    }

    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("SET_CUSTOMER_LANGUAGE True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            // Success also needs a pending language. A successful reply with none pending falls to
            // the else branch and shows the errorMessage toast.
            if (success && pendingLanguage != null) {
                // The id is saved in two places. LANG_ID goes through Info, and
                // languagePrefernce/selectedLanguage is what selectedLanguageId reads for the
                // check marks and the tap test.
                Info.setPreferenceItem(activity, "LANG_ID", String.valueOf(pendingLanguage.getId()));
                Preference.setPreference(activity, "languagePrefernce", "selectedLanguage", String.valueOf(pendingLanguage.getId()));
                ((MainActivity) activity).setDefaultLocale(activity);
                // Redraws every row so the check mark moves to the newly saved id.
                binding.recyclerLanguageName.getAdapter().notifyDataSetChanged();
            } else {
                String msg = "";
                try {
                    msg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
            // Cleared after every True reply, successful or not, so a later tap starts fresh.
            pendingLanguage = null;
        } else if (event.getToken().equalsIgnoreCase("SET_CUSTOMER_LANGUAGE False")) {
            Utils.dismissLoading(activity);
            // The False token also clears the pending language before the error is shown.
            pendingLanguage = null;
            Utils.showMessage(activity, event.getErrorMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replies that arrive after onStop, and before the next onStart, are not delivered to this
        // fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    private class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.language_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            LanguageList language = Info.languageLists.get(position);
            holder.languageName.setText(language.getName());
            // INVISIBLE, unlike GONE, keeps the icon's layout space, so rows keep the same layout
            // whether or not they are checked.
            holder.imgCheck.setVisibility(String.valueOf(language.getId()).equals(selectedLanguageId()) ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> {
                // The stored id is read again at tap time, so tapping the current language sends
                // no request.
                if (!String.valueOf(language.getId()).equals(selectedLanguageId())) {
                    setCustomerLanguage(language);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows instead of failing.
            return Info.languageLists == null ? 0 : Info.languageLists.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            MyTextView languageName;
            ImageView imgCheck;

            ViewHolder(View itemView) {
                super(itemView);
                languageName = itemView.findViewById(R.id.language_name);
                imgCheck = itemView.findViewById(R.id.img_check);
            }
        }
    }
}
