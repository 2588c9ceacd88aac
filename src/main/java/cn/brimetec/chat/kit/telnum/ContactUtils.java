/*
 * Queries the contacts provider for every phone-number row and builds one MyContacts per row,
 * filling only name, phone and initial. A contact with two numbers therefore appears twice, once
 * for each number.
 */
package cn.brimetec.chat.kit.telnum;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import cn.brimetec.chat.kit.contact.UserListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's contacts.
 */
public class ContactUtils {

    /** Every number with its contact's name and pinyin initial (A–Z or #); callers pass "" as key. */
    public static List<MyContacts> quickreadAllContacts(Context context, String key) {
        List<MyContacts> list = new ArrayList<>();
        // Only the name and number columns are requested, and their order fixes the indices 0 and
        // 1 used below. try-with-resources closes the cursor even if a row throws.
        try (Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI, new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, null)) {
            while (cursor.moveToNext()) {
                MyContacts contact = new MyContacts();
                contact.setName(cursor.getString(0));
                // Spaces and hyphens are removed, so "12 34-56" becomes "123456".
                contact.setPhone(cursor.getString(1).replaceAll("[\\s-]", ""));
                // The initial comes from the same helper that UserListAdapter uses to group its
                // entries.
                contact.setPyindex(UserListAdapter.letter(contact.getName()));
                list.add(contact);
            }
        }
        return list;
    }
}
