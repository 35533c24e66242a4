/*
 * Reads phone-number rows from the contacts provider on a background thread, sorted by display
 * name in ascending order. Each row with a number becomes one PhoneContacts. emailOf runs a
 * separate query for each row to find that contact's e-mail address. onPostExecute hands the
 * finished list to the listener on the main thread. Any exception stops reading and returns the
 * contacts gathered so far.
 */
package com.brimevik.view.fragments.siguemcnchanges;

import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import com.brimevik.model.PhoneContacts;

import java.util.ArrayList;

/**
 * Reads the phone's contacts (name, number, email, contact id, photo) off the main thread and hands
 * the list to the listener on the main thread.
 */
public class FetchContacts extends AsyncTask<Void, Void, ArrayList<PhoneContacts>> {

    /**
     * Called once, on the main thread, with the list, which may be empty.
     */
    public interface OnContactsFetched {
        void onContactsFetched(ArrayList<PhoneContacts> list);
    }

    private final Activity activity;
    private final OnContactsFetched listener;

    public FetchContacts(Activity activity, OnContactsFetched listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected ArrayList<PhoneContacts> doInBackground(Void... voids) {
        ArrayList<PhoneContacts> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Phone.CONTENT_URI has one row per phone number, so a contact with two numbers yields
            // two entries that share the same name, id and e-mail.
            cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
            if (cursor != null) {
                // getColumnIndex returns -1 for a missing column, and each read below checks its
                // index, falling back to null or "".
                int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                int idIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
                int photoIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI);
                while (cursor.moveToNext()) {
                    String number = numberIndex >= 0 ? cursor.getString(numberIndex) : null;
                    // Rows without a number are skipped.
                    if (number == null) continue;
                    String name = nameIndex >= 0 ? cursor.getString(nameIndex) : null;
                    // A missing id column gives "", which emailOf matches against no contact, so
                    // the e-mail comes back as "".
                    String contactId = idIndex >= 0 ? cursor.getString(idIndex) : "";
                    String photo = photoIndex >= 0 ? cursor.getString(photoIndex) : null;
                    // An unnamed contact uses its number as the name. For example, a row with
                    // number "+15551234" and no name gets "+15551234" as its name.
                    list.add(new PhoneContacts(number, name == null ? number : name, emailOf(activity, contactId), contactId, photo));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return list;
    }

    /** The contact's first e-mail address, or "" when it has none. */
    public static String emailOf(Activity activity, String contactId) {
        String email = "";
        Cursor cursor = null;
        try {
            // The sort order is null, so when a contact has several addresses, which one comes
            // first is left to the provider.
            cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{contactId}, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS);
                // A missing ADDRESS column or a null value keeps the "" default.
                if (index >= 0 && cursor.getString(index) != null) email = cursor.getString(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return email;
    }

    @Override
    protected void onPostExecute(ArrayList<PhoneContacts> list) {
        // The listener gets an empty list both when there are no contacts and when the query
        // failed, since exceptions are only logged.
        listener.onContactsFetched(list);
    }
}
