package com.galvonex.hamivideo;

import com.google.gson.reflect.TypeToken;

import unnamed.Keywords;

/**
 * Subclassing TypeToken keeps the generic type Keywords readable by Gson at runtime.
 */
class KeywordsTypeToken extends TypeToken<Keywords> {
    public KeywordsTypeToken() {
    }
}
