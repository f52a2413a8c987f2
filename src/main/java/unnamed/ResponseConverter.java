/*
 * Turns a raw JSON answer into a typed response inside an RxJava map step. apply casts the input
 * to String, parses it with a new Gson into the type chosen by kind, and throws ResponseException
 * when the status code is not "1". kind is fixed at construction, so one instance always parses to
 * one type. Every throwable leaves apply through sneakyThrow without being wrapped, so RxJava
 * hands it to the subscriber's error path.
 */
package unnamed;

import com.galvonex.hamivideoframework.exception.ResponseException;
import com.galvonex.hamivideoframework.model.OttResponse.Code;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

/**
 * The answer parser of several requests; kind picks the response type (LoginSession by default).
 */
public final class ResponseConverter implements Function {
    /**
     * Fixed when the converter is built; any value other than 0 to 9 takes the LoginSession
     * branch.
     */
    public final int kind;

    public ResponseConverter(int kind) {
        this.kind = kind;
    }

    /**
     * Cases 0 to 9 parse a JSON string into a response type. They throw ResponseException when
     * Gson yields null or the status code is not "1". Malformed JSON is only printed and gives
     * null, except in cases 0, 5 and 7 and the default (LoginSession).
     */
    @Override
    public Object apply(Object input) {
        // Catches every throwable, ResponseException included, so the body need not declare it;
        // the catch below passes each one on unchanged.
        try {
            switch (this.kind) {
                case 0: {
                    // The upstream item must be a String; anything else fails this cast with
                    // ClassCastException, which the outer handler rethrows as it is.
                    String jsonStr = (String) input;

                    // Declared before the try so the return below can reach it; it stays null when
                    // Gson throws before assigning.
                    OttResponse ottResponse = null;
                    try {
                        // Gson returns null for an empty string, so an empty body ends in the
                        // "Server no response" exception below.
                        ottResponse = new Gson().fromJson(jsonStr, OttResponse.class);

                        if (ottResponse == null) {
                            throw new ResponseException("Server no response");
                        }

                        // Example: code "1" skips this block and the response is returned; "A-010"
                        // contains "-010" and takes the branch with the action list; "A-011" takes
                        // the plain branch.
                        if (!"1".equals(ottResponse.getCode())) {
                            // Codes containing "-010" also pass the action list into the
                            // exception.
                            if (ottResponse.getCode().contains("-010")) {
                                throw new ResponseException(ottResponse.getCode(), ottResponse.getMessage(), ottResponse.getActionList());
                            } else {
                                throw new ResponseException(ottResponse.getCode(), ottResponse.getMessage());
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        // Wraps Gson's message in a ResponseException, so callers of case 0 get
                        // one exception type for both bad JSON and refused answers.
                        throw new ResponseException(e.getMessage());
                    }

                    // Reached only with a non-null response whose code is "1".
                    return ottResponse;
                }
                // Parses and checks as case 0 does; the cases differ only in the catch below.
                case 1: {
                    String jsonStr = (String) input;

                    OttResponse ottResponse = null;
                    try {
                        ottResponse = new Gson().fromJson(jsonStr, OttResponse.class);

                        if (ottResponse == null) {
                            throw new ResponseException("Server no response");
                        }

                        if (!"1".equals(ottResponse.getCode())) {
                            if (ottResponse.getCode().contains("-010")) {
                                throw new ResponseException(ottResponse.getCode(), ottResponse.getMessage(), ottResponse.getActionList());
                            } else {
                                throw new ResponseException(ottResponse.getCode(), ottResponse.getMessage());
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        // ottResponse is still null here, because fromJson threw before its result
                        // was assigned.
                        e.printStackTrace();
                    }

                    return ottResponse;
                }
                // ActionResponse is checked with the same code rules as the OttResponse cases,
                // including the action list for "-010" codes.
                case 2: {
                    String jsonStr = (String) input;

                    ActionResponse data = null;
                    try {
                        data = new Gson().fromJson(jsonStr, ActionResponse.class);

                        if (data == null) {
                            throw new ResponseException("Server no response");
                        }

                        if (!"1".equals(data.getCode())) {
                            if (data.getCode().contains("-010")) {
                                throw new ResponseException(data.getCode(), data.getMessage(), data.getActionList());
                            } else {
                                throw new ResponseException(data.getCode(), data.getMessage());
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    // Null when the JSON was malformed; otherwise a response whose code is "1".
                    return data;
                }
                // Identical to case 1 in type, checks and error handling.
                case 3: {
                    String jsonStr = (String) input;

                    OttResponse ottResponse = null;
                    try {
                        ottResponse = new Gson().fromJson(jsonStr, OttResponse.class);

                        if (ottResponse == null) {
                            throw new ResponseException("Server no response");
                        }

                        if (!"1".equals(ottResponse.getCode())) {
                            if (ottResponse.getCode().contains("-010")) {
                                throw new ResponseException(ottResponse.getCode(), ottResponse.getMessage(), ottResponse.getActionList());
                            } else {
                                throw new ResponseException(ottResponse.getCode(), ottResponse.getMessage());
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    return ottResponse;
                }
                case 4: {
                    String jsonStr = (String) input;

                    OttResponse ottResponse = null;
                    try {
                        ottResponse = new Gson().fromJson(jsonStr, OttResponse.class);

                        if (ottResponse == null) {
                            throw new ResponseException("Server no response");
                        }

                        // Unlike cases 0 to 3, no code here attaches the action list.
                        if (!"1".equals(ottResponse.getCode())) {
                            // Example: code "A-010" throws here with only its code and message.
                            throw new ResponseException(ottResponse.getCode(), ottResponse.getMessage());
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    return ottResponse;
                }
                // VlResponse: no code carries the action list, and malformed JSON is wrapped as in
                // case 0.
                case 5: {
                    String jsonStr = (String) input;

                    VlResponse vlResponse = null;
                    try {
                        vlResponse = new Gson().fromJson(jsonStr, VlResponse.class);

                        if (vlResponse == null) {
                            throw new ResponseException("Server no response");
                        }

                        // No contains call follows, so a missing code also ends in this throw,
                        // with a null code.
                        if (!"1".equals(vlResponse.getCode())) {
                            throw new ResponseException(vlResponse.getCode(), vlResponse.getMessage());
                        }

                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        throw new ResponseException(e.getMessage());
                    }
                    return vlResponse;
                }
                // ReturnCodeResponse is read through getCode and getMessage; case 9 parses the
                // same type in the same way.
                case 6: {
                    String jsonStr = (String) input;

                    ReturnCodeResponse data = null;
                    try {
                        data = new Gson().fromJson(jsonStr, ReturnCodeResponse.class);

                        if (data == null) {
                            throw new ResponseException("Server no response");
                        }

                        // This response type reports status through returnCode and returnMessage
                        // instead of code and message.
                        if (!"1".equals(data.getCode())) {
                            throw new ResponseException(data.getCode(), data.getMessage());
                        }

                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    return data;

                }
                case 7: {
                    String jsonStr = (String) input;

                    ContentUrl data = null;
                    try {
                        data = new Gson().fromJson(jsonStr, ContentUrl.class);

                        if (data == null) {
                            throw new ResponseException("Server no response");
                        }

                        if (!"1".equals(data.getCode())) {
                            // Codes in Code.REDIRECT_ERROR are checked first, so they never
                            // carry the action list, even if they contain "-010".
                            if (Code.REDIRECT_ERROR.contains(data.getCode())) {
                                throw new ResponseException(data.getCode(), data.getMessage());
                            } else if (data.getCode().contains("-010")) {
                                throw new ResponseException(data.getCode(), data.getMessage(), data.getActionList());
                            } else {
                                throw new ResponseException(data.getCode(), data.getMessage());
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        // Case 7 turns malformed JSON into a ResponseException instead of
                        // returning null.
                        throw new ResponseException(e.getMessage());
                    }

                    // Only a ContentUrl whose code is "1" reaches this line; malformed JSON and a
                    // null parse both throw above.
                    return data;
                }
                // StatusResponse gets the plain check: every code other than "1" throws with just
                // its code and message.
                case 8: {
                    String jsonStr = (String) input;

                    StatusResponse data = null;
                    try {
                        data = new Gson().fromJson(jsonStr, StatusResponse.class);

                        if (data == null) {
                            throw new ResponseException("Server no response");
                        }

                        if (!"1".equals(data.getCode())) {
                            throw new ResponseException(data.getCode(), data.getMessage());
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    return data;
                }
                // Same type and steps as case 6.
                case 9: {
                    String jsonStr = (String) input;

                    ReturnCodeResponse data = null;
                    try {
                        data = new Gson().fromJson(jsonStr, ReturnCodeResponse.class);

                        if (data == null) {
                            throw new ResponseException("Server no response");
                        }

                        if (!"1".equals(data.getCode())) {
                            throw new ResponseException(data.getCode(), data.getMessage());
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    return data;

                }
                // Any other kind parses a LoginSession. Codes "1", "2" and "4" are all accepted,
                // and any other code throws.
                default: {
                    String jsonStr = (String) input;

                    LoginSession result = null;
                    try {
                        result = new Gson().fromJson(jsonStr, LoginSession.class);
                        if (result == null) {
                            throw new ResponseException("Server no response");
                        }
                        result.toString();
                        // Example: code "2" fails the first test but passes the second, so the
                        // whole condition is false and the session is returned; code "3" fails all
                        // three tests and throws.
                        if (!"1".equals(result.getCode()) && !"2".equals(result.getCode())) {
                            if (!"4".equals(result.getCode())) {
                                throw new ResponseException(result.getCode(), result.getMessage());
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        // Malformed login JSON is wrapped, so the caller gets a ResponseException
                        // rather than a Gson exception type.
                        throw new ResponseException(e.getMessage());
                    }
                    return result;
                }
            }
        } catch (Throwable undeclared) {
            // Checked exceptions such as ResponseException leave apply unwrapped, with no throws
            // clause.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased, so the
        // compiler asks for no throws clause while the original object is thrown as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), so the compiler
        // sees that branch end.
        throw (T) thrown;
    }
}
