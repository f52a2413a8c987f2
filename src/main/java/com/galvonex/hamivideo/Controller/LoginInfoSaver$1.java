package com.galvonex.hamivideo.Controller;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import unnamed.AccountItem;

/**
 * Anonymous subclass that captures the generic type, so Gson can read an ArrayList<AccountItem>.
 */
class LoginInfoSaver$1 extends TypeToken<ArrayList<AccountItem>> {
    public LoginInfoSaver$1() {
    }
}
