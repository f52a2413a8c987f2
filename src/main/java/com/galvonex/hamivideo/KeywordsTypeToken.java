package com.galvonex.hamivideo;

import com.google.gson.reflect.TypeToken;

import unnamed.KeywordsResponse;

/**
 * Subclassing TypeToken keeps the generic type KeywordsResponse readable by Gson at runtime.
 */
class KeywordsTypeToken extends TypeToken<KeywordsResponse> {
    public KeywordsTypeToken() {
    }
}
