/*
 * Parses a raw JSON answer into a typed response within an RxJava map step, choosing the type by
 * the taskType given at construction. Each branch casts the input to String, parses it with a new
 * Gson and throws ResponseException unless the code is "1"; some branches attach the action list
 * or rewrite the message. Every throwable leaves apply through sneakyThrow unchanged, so RxJava
 * reports it to the subscriber.
 */
package unnamed;

import com.galvonex.hamivideoframework.exception.ResponseException;
import com.galvonex.hamivideoframework.model.OttResponse.Code;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

import java.util.Objects;

/**
 * The answer parser of several requests; taskType picks the response type.
 */
public final class ResultMapper implements Function {
    /**
     * Set once at construction; only 24 to 28 have their own branch, and every other value parses
     * UserProfile2.
     */
    public final int taskType;

    public ResultMapper(int taskType) {
        this.taskType = taskType;
    }

    /**
     * Parses the JSON string by taskType: 24, 26 and 28 give OttResponse, 25 gives StatusResponse,
     * 27 gives OrderResult, and any other type gives UserProfile2. Code "1" means
     * success, and any other code throws ResponseException. Malformed JSON is printed and
     * rethrown, except in types 25 and 27, where null is returned. Outside type 25, a null parse
     * result throws "Server no response".
     */
    @Override
    public Object apply(Object ignored) {
        // ResponseException is rethrown unchecked
        try {
            // Read once into a local and tested in an if-else chain; each matching branch returns,
            // so the UserProfile2 code after the chain runs only for types that match none.
            int currentTask = this.taskType;
            if (currentTask == 24) {
                String str = (String) ignored;
                OttResponse ottResponse = null;
                try {
                    // Gson returns null for an empty string, so an empty body reaches the "Server
                    // no response" branch.
                    ottResponse = (OttResponse) new Gson().fromJson(str, OttResponse.class);

                    if (ottResponse != null) {
                        // Type 24 never attaches the action list: a code such as "A-010" throws
                        // with only its code and message.
                        if (!"1".equals(ottResponse.getCode())) {
                            throw new ResponseException(ottResponse.getCode(), ottResponse.getMessage());
                        }
                    } else {
                        throw new ResponseException("Server no response");
                    }
                } catch (JsonSyntaxException jsonSyntaxException) {
                    jsonSyntaxException.printStackTrace();
                    // Rethrown as the original Gson exception, not wrapped, so subscribers receive
                    // a JsonSyntaxException for bad JSON.
                    throw jsonSyntaxException;
                }

                Objects.toString(ottResponse);

                return ottResponse;
            } else if (currentTask == 25) {
                String str2 = (String) ignored;
                StatusResponse statusResponse = null;
                try {
                    statusResponse = (StatusResponse) new Gson().fromJson(str2, StatusResponse.class);
                    // A null parse passes straight to the return, so type 25 yields null for an
                    // empty body instead of throwing.
                    if (statusResponse != null) {
                        statusResponse.toString();
                        if (!"1".equals(statusResponse.getCode())) {
                            throw new ResponseException(statusResponse.getCode(), statusResponse.getMessage());
                        }
                    }
                } catch (JsonSyntaxException jsonSyntaxException2) {
                    // statusResponse is still null, because fromJson threw before assignment, so
                    // null is returned.
                    jsonSyntaxException2.printStackTrace();
                }

                return statusResponse;
            } else if (currentTask == 26) {
                // Types 26 and 28 run the same parse, checks and rethrow.
                String json = (String) ignored;
                OttResponse ottResponse = null;
                try {
                    ottResponse = (OttResponse) new Gson().fromJson(json, OttResponse.class);

                    if (ottResponse != null) {
                        if (!"1".equals(ottResponse.getCode())) {
                            // Any code containing "-010" also carries the action list in the
                            // exception.
                            if (ottResponse.getCode().contains("-010")) {
                                throw new ResponseException(ottResponse.getCode(), ottResponse.getMessage(), ottResponse.getActionList());
                            }
                            throw new ResponseException(ottResponse.getCode(), ottResponse.getMessage());
                        }
                    } else {
                        throw new ResponseException("Server no response");
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    throw e;
                }
                return ottResponse;
            } else if (currentTask == 27) {
                String str4 = (String) ignored;
                OrderResult sessionResponse = null;
                try {
                    sessionResponse = (OrderResult) new Gson().fromJson(str4, OrderResult.class);

                    if (sessionResponse != null) {
                        if (!"1".equals(sessionResponse.getCode())) {
                            // Checked in this order: a code containing "-003" gets "-003" as its
                            // message, and a code in SESSION_ERROR gets the code itself as its
                            // message.
                            if (sessionResponse.getCode().contains("-003")) {
                                // Example: code "A-003" throws with message "-003" even if it is
                                // also in SESSION_ERROR, since this test runs first; a code in
                                // SESSION_ERROR without "-003" gets itself as its message.
                                throw new ResponseException(sessionResponse.getCode(), "-003");
                            }
                            if (Code.SESSION_ERROR.contains(sessionResponse.getCode())) {
                                throw new ResponseException(sessionResponse.getCode(), sessionResponse.getCode());
                            }
                            // Any other failing code keeps the server's message and carries no
                            // action list.
                            throw new ResponseException(sessionResponse.getCode(), sessionResponse.getMessage());
                        }
                    } else {
                        throw new ResponseException("Server no response");
                    }
                } catch (JsonSyntaxException jsonSyntaxException4) {
                    // Swallowed after printing; sessionResponse is still null and is returned as
                    // the result.
                    jsonSyntaxException4.printStackTrace();
                }

                return sessionResponse;
            } else if (currentTask == 28) {
                String json = (String) ignored;
                OttResponse ottResponse = null;

                try {
                    ottResponse = (OttResponse) new Gson().fromJson(json, OttResponse.class);

                    if (ottResponse != null) {
                        if (!"1".equals(ottResponse.getCode())) {
                            if (ottResponse.getCode().contains("-010")) {
                                throw new ResponseException(ottResponse.getCode(), ottResponse.getMessage(), ottResponse.getActionList());
                            }
                            throw new ResponseException(ottResponse.getCode(), ottResponse.getMessage());
                        }
                    } else {
                        throw new ResponseException("Server no response");
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    throw e;
                }

                return ottResponse;
            }

            // Fallback for any taskType outside 24 to 28, such as 0 or 29.
            String json = (String) ignored;
            UserProfile2 pr = null;

            try {
                pr = (UserProfile2)new Gson().fromJson(json, UserProfile2.class);

                if (pr != null) {
                    if (!"1".equals(pr.getCode())) {
                        // UserProfile2 follows the type 26 rules: codes containing "-010" carry
                        // the action list.
                        if (pr.getCode().contains("-010")) {
                            throw new ResponseException(pr.getCode(), pr.getMessage(), pr.getActionList());
                        }
                        throw new ResponseException(pr.getCode(), pr.getMessage());
                    }
                } else {
                    throw new ResponseException("Server no response");
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                // Rethrown unchanged, as in types 24, 26 and 28.
                throw e;
            }

            return pr;
        } catch (Throwable thrown) {
            // Type erasure makes the cast unchecked, so the original throwable, including the
            // checked ResponseException, propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
