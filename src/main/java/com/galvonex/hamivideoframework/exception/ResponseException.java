package com.galvonex.hamivideoframework.exception;

import java.util.ArrayList;
import java.util.List;

public class ResponseException extends Exception {

    public String code;
    public List details;

    public ResponseException(String message) {
        super(message);
        new ArrayList<>();
    }

    public ResponseException(String code, String message) {
        super(message);
        new ArrayList<>();
        this.code = code;
    }

    public ResponseException(String code, String message, List details) {
        super(message);
        new ArrayList<>();
        this.code = code;
        this.details = details;
    }
}
