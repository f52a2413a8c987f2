/*
 * Keeps a short list of remembered accounts as one JSON string under key "saveLoginInfo" in the
 * "system preference" shared preferences. loadLoginInfo parses that string. saveLoginInfo and
 * removeLoginInfo each load the list, change it, sort it by AccountItem's own ordering and write
 * the whole list back with apply, so the write is asynchronous. Entries are matched with indexOf,
 * so AccountItem equality decides what counts as the same account.
 */
package com.galvonex.hamivideo.Controller;

import android.content.SharedPreferences.Editor;

import com.galvonex.hamivideo.HamiApi;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.AccountItem;
import unnamed.BaseActivity;
import unnamed.HamiVideoPlayer;
import unnamed.LoginSession;

public abstract class LoginInfoStore {
    /**
     * The same type is used for fromJson and toJson, so saved JSON reads back as AccountItem
     * entries. The anonymous subclass captures the generic type, so Gson can read an
     * ArrayList<AccountItem>.
     */
    public static final Type loginInfoType = new TypeToken<ArrayList<AccountItem>>() {
    }.getType();

    /**
     * Returns an empty list when nothing was stored, and also when reading or parsing throws, so
     * callers get a list instead of an exception.
     */
    public static ArrayList loadLoginInfo(BaseActivity activity) {
        String loadedJson;
        try {
            loadedJson = activity.getSharedPreferences("system preference", 0).getString("saveLoginInfo", "");
            if ("".equals(loadedJson)) {
                return new ArrayList();
            }
            return (ArrayList) new Gson().fromJson(loadedJson, loginInfoType);
        } catch (Throwable throwable) {
            HamiVideoPlayer player = HamiApi.player;
            return new ArrayList();
        }
    }

    public static void removeLoginInfo(BaseActivity activity, LoginSession userToken) {
        ArrayList list;
        Editor editor;
        // A null session does nothing: nothing is read or written.
        if (userToken != null) {
            try {
                AccountItem item = new AccountItem(userToken);
                list = loadLoginInfo(activity);

                int index = list.indexOf(item);
                if (-1 != index) {
                    list.remove(index);
                }
                Collections.sort(list);
            } catch (Throwable throwable) {
                // On any failure this empty list is what gets written below, so the stored
                // accounts are cleared rather than left as they were.
                list = new ArrayList();
                HamiVideoPlayer player1 = HamiApi.player;
            }

            editor = activity.getSharedPreferences("system preference", 0).edit();
            editor.putString("saveLoginInfo", new Gson().toJson(list, loginInfoType)).apply();
        }
    }

    public static void saveLoginInfo(BaseActivity activity, LoginSession userToken) {
        ArrayList list;
        Editor editor;
        if (userToken != null) {
            try {
                AccountItem item = new AccountItem(userToken);
                list = loadLoginInfo(activity);

                int index = list.indexOf(item);
                // Dropping an equal entry first means saving a known account replaces it instead
                // of adding a duplicate.
                if (-1 != index) {
                    list.remove(index);
                }

                list.add(item);

                Collections.sort(list);

                // Only index 3 is dropped, and only after sorting. Three stored accounts plus the
                // new one make four, and the one that sorts last is removed, which can be the new
                // item itself.
                if (list.size() > 3) {
                    list.remove(3);
                }
            } catch (Exception exception) {
                HamiVideoPlayer player1 = HamiApi.player;
                list = new ArrayList();
                // The failure is also reported as a tracking event carrying the exception text,
                // and the empty list is then written.
                HamiApi.postDelayedTracking(
                        activity, "HamiVideo登入登出事件",
                        "_", "程式登出", "saveLoginInfo:" + exception);
            }

            editor = activity.getSharedPreferences("system preference", 0).edit();
            editor.putString("saveLoginInfo", new Gson().toJson(list, loginInfoType)).apply();
        }
    }
}
