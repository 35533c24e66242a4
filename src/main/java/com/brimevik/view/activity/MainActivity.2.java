package com.brimevik.view.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.gms.common.api.GoogleApiClient;
import com.brimevik.R;
import com.brimevik.baseUI.BaseActivity;
import com.brimevik.model.LanguageList;
import com.brimevik.model.ModelManager;
import com.brimevik.network.UrlBuilder;
import com.brimevik.preference.Preference;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.fragments.wallet.Fragment_DashBoard;
import com.brimevik.view.fragments.wireless.Fragment_Dashboard_Wireless;
import java.util.Locale;

public class MainActivity extends BaseActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    private Activity act;
    private DrawerLayout mDrawerLayout;

    public void getCreditcardOption() {
        // URL
        String url = UrlBuilder.getCreditCardOption();
        // Sent with a null body and tagged "CREDIT_CARD_OPTION".
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(MainActivity.this, 0, url, null, "CREDIT_CARD_OPTION");
    }

    /**
     * Picks the drawer background from the "BGColor" preference, ignoring case. An empty or
     * unmatched value falls through to the blue background.
     */
    private void setDrawerLayoutBackground() {
        if (Info.getPreferenceItem(act, "BGColor", "").equalsIgnoreCase("Black")) {
            mDrawerLayout.setBackgroundResource(R.drawable.bg_header_black);
            LogFile.e("Color : ", "Black");
        } else if (Info.getPreferenceItem(act, "BGColor", "").equalsIgnoreCase("Red")) {
            mDrawerLayout.setBackgroundResource(R.drawable.bg_header_red);
            LogFile.e("Color : ", "Red");
        } else if (Info.getPreferenceItem(act, "BGColor", "").equalsIgnoreCase("Green")) {
            mDrawerLayout.setBackgroundResource(R.drawable.bg_header_green);
            LogFile.e("Color : ", "Green");
        } else if (Info.getPreferenceItem(act, "BGColor", "").equalsIgnoreCase("Lime")) {
            mDrawerLayout.setBackgroundResource(R.drawable.lime_bg);
            LogFile.e("Color : ", "Lime");
        } else if (Info.getPreferenceItem(act, "BGColor", "").equalsIgnoreCase("Purple")) {
            mDrawerLayout.setBackgroundResource(R.drawable.purple_bg);
            LogFile.e("Color : ", "Purple");
        } else if (Info.getPreferenceItem(act, "BGColor", "").equalsIgnoreCase("KinesisBlue")) {
            mDrawerLayout.setBackgroundResource(R.drawable.kinesis_bg);
        } else {
            mDrawerLayout.setBackgroundResource(R.drawable.bg_header_blue);
            LogFile.e("Color : ", "Blue");
        }
    }

    /**
     * Static, so it can be called with any Activity. It shows the loading indicator before the
     * request is sent and does not hide it here.
     */
    public static void GetAvailableDebitOptions(Activity act) {
        Utils.showLoading(act);

        // URL
        String url = UrlBuilder.getCustomerAvailableDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(act, 0, url, null, "AVAILABLE_DEBIT_CARDS");
    }

    /**
     * Applies the stored language to the default locale and resources, then resets and reloads the
     * dashboard, but only when the stored language id is empty or differs from the selected one.
     * If they match, only the locale is applied.
     */
    public void setDefaultLocale(Activity activity) {
        //Get user previously selected language from prefrance
        int selectedLanguage= Integer.parseInt(Preference.getPreferenceItem(activity,"languagePrefernce","selectedLanguage","1"));

        // Falls back to "1" when no language is stored. A stored value that is not a whole number
        // makes Integer.parseInt throw NumberFormatException.
        String languageName = Utils.getLanguageLocaleByCode(selectedLanguage);
        // The locale is built from a language code alone, with no country part.
        Locale locale = new Locale(languageName);
        // Locale.setDefault changes the process-wide default, so number and date formatting
        // elsewhere follow it too.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        // Only the locale field is set on a new Configuration before it is pushed to the
        // resources.
        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
        // Kept as a string so it can be compared with the stored "languageSelectionID" preference.
        String prefrancelangId = String.valueOf(selectedLanguage);

        // An empty stored id means no language was saved yet, and the else branch handles that
        // case.
        if (!Info.getPreferenceItem(Info.activity,"languageSelectionID","").equalsIgnoreCase("")) {
            if (!prefrancelangId.equalsIgnoreCase(Info.getPreferenceItem(Info.activity,"languageSelectionID",""))) {
                // The new id is saved first, so the next call with the same language sees no
                // change.
                Info.setPreferenceItem(act,"languageSelectionID", prefrancelangId);
                ((MainActivity) act).setTabBackground("DASHBOARD", act);
                Info.setPreferenceItem(act,"marketPlace", "-1");
                sharePreferanceDataClear();
                Info.twiceCallVirtualCard = "0";
                Info.twiceCallPhysicalCard = "0";
                Info.mainDebitCardPhysical = "0";

                // check is it wireless only account or not?
                if (Info.getPreferenceItem(act,"isWirelessOnlyAccount","").equalsIgnoreCase("true")) {

                    // Only an exact "true" (ignoring case) picks the wireless dashboard; any other
                    // value, including empty, gets the wallet dashboard.
                    menuActon(new Fragment_Dashboard_Wireless());

                } else {

                    menuActon(new Fragment_DashBoard());
                }

                //Load Linked Account
                LinkedAccounts(act);
                Info.dashboardRecall = "1";

                // Any exception in this block is printed and swallowed. By then the language id
                // and the earlier resets are already stored.
                try {
                    ((MainActivity) act).setTabBackground("DASHBOARD", act);
                    Info.setPreferenceItem(act, "marketPlace", "-1");
                    Info.twiceCallVirtualCard = "0";
                    Info.twiceCallPhysicalCard = "0";
                    Info.mainDebitCardPhysical = "0";

                    // check is it wireless only account or not?
                    if (Info.getPreferenceItem(act,"isWirelessOnlyAccount","").equalsIgnoreCase("true")) {

                        menuActon(new Fragment_Dashboard_Wireless());

                    } else {

                        menuActon(new Fragment_DashBoard());
                    }

                    //Load Linked Account
                    LinkedAccounts(act);
                    Info.dashboardRecall = "1";

                    // Runs after the dashboard fragment is set, once the new locale is active.
                    setTranslations();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // No language stored yet. So after storing the selected language, we need to update UI strings.
            Info.setPreferenceItem(act,"languageSelectionID", prefrancelangId);
            Info.setPreferenceItem(act,"marketPlace", "-1");
            sharePreferanceDataClear();
            Info.twiceCallVirtualCard = "0";
            Info.twiceCallPhysicalCard = "0";
            Info.mainDebitCardPhysical = "0";

            // check is it wireless only account or not?
            if (Info.getPreferenceItem(act,"isWirelessOnlyAccount","").equalsIgnoreCase("true")) {

                menuActon(new Fragment_Dashboard_Wireless());

            } else {

                menuActon(new Fragment_DashBoard());
            }

            //Load Linked Account
            LinkedAccounts(act);
            Info.dashboardRecall = "1";

            try {
                ((MainActivity) act).setTabBackground("DASHBOARD", act);
                Info.setPreferenceItem(act,"marketPlace", "-1");
                sharePreferanceDataClear();
                Info.twiceCallVirtualCard = "0";
                Info.twiceCallPhysicalCard = "0";
                Info.mainDebitCardPhysical = "0";

                // check is it wireless only account or not?
                if (Info.getPreferenceItem(act,"isWirelessOnlyAccount","").equalsIgnoreCase("true")) {

                    menuActon(new Fragment_Dashboard_Wireless());

                } else {

                    menuActon(new Fragment_DashBoard());
                }

                //Load Linked Account
                LinkedAccounts(act);
                Info.dashboardRecall = "1";

                setTranslations();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the shared language list. It is cleared first so repeated calls do not add
     * duplicates.
     */
    private void initializeLanguage() {
        // List position is the display order, and the first constructor argument is a separate
        // language id. For example, Spanish sits at index 1 but has id 3.
        Info.languageLists.clear();

        /*0 = English*/
        Info.languageLists.add(new LanguageList(1, getResources().getString(R.string.IDS_ENGLISH), "en", false));
        /*1 = Spanish*/
        Info.languageLists.add(new LanguageList(3, getResources().getString(R.string.IDS_SPANISH), "es", false));
        /*2 = Arabic*/
        Info.languageLists.add(new LanguageList(10, getResources().getString(R.string.IDS_ARABIC), "ar", false));
        /*3 = Chinese*/
        Info.languageLists.add(new LanguageList(18, getResources().getString(R.string.IDS_CHINNSE), "zh", false));
        /*4 = French*/
        Info.languageLists.add(new LanguageList(5, getResources().getString(R.string.IDS_FRENCH), "fr", false));
        /*5 = Greek*/
        Info.languageLists.add(new LanguageList(11, getResources().getString(R.string.IDS_GREEK), "el", false));
        /*6 = German*/
        Info.languageLists.add(new LanguageList(7, getResources().getString(R.string.IDS_GERMAN), "de", false));
        /*7 = Indonesian*/
        Info.languageLists.add(new LanguageList(14, getResources().getString(R.string.IDS_INDONESIAN), "id", false));
        /*8 = Italian*/
        Info.languageLists.add(new LanguageList(6, getResources().getString(R.string.IDS_ITALIAN), "it", false));
        /*9 = Japanese*/
        Info.languageLists.add(new LanguageList(17, getResources().getString(R.string.IDS_JAPANESE), "ja", false));
        /*10 = Korean*/
        Info.languageLists.add(new LanguageList(13, getResources().getString(R.string.IDS_KOREAN), "ko", false));
        /*11 = Portuguese*/
        Info.languageLists.add(new LanguageList(4, getResources().getString(R.string.IDS_PORTUGUESE), "pt", false));
        /*12 = Polish*/
        Info.languageLists.add(new LanguageList(9, getResources().getString(R.string.IDS_POLISH), "pl", false));
        /*13 = Russian*/
        Info.languageLists.add(new LanguageList(8, getResources().getString(R.string.IDS_RUSSIAN), "ru", false));
        /*14 = Turkish*/
        Info.languageLists.add(new LanguageList(16, getResources().getString(R.string.IDS_TURKISH), "tr", false));
        /*15 = Thai*/
        Info.languageLists.add(new LanguageList(15, getResources().getString(R.string.IDS_THAI), "th", false));
        /*16 = VietNam*/
        Info.languageLists.add(new LanguageList(12, getResources().getString(R.string.IDS_VIETNAMESE), "vi", false));
    }
}
