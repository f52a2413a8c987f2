package com.galvonex.hamivideoframework.exception;

import java.util.ArrayList;
import java.util.List;

public class ResponseException extends Exception {

    public String code;
    public List details;
    /** The name the players and StateHolder read the code by: the same value as code. */
    public String errorCode;

    public ResponseException(String message) {
        super(message);
        new ArrayList<>();
    }

    public ResponseException(String code, String message) {
        super(message);
        new ArrayList<>();
        this.code = code;
        this.errorCode = code;
    }

    public ResponseException(String code, String message, List details) {
        super(message);
        new ArrayList<>();
        this.code = code;
        this.errorCode = code;
        this.details = details;
    }
}
