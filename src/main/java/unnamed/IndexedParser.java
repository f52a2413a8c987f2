/*
 * Turns an answer string into a typed response object, with the model class picked by the type
 * given at construction: 24 LoginSession, 25 RecommendResponse, 26 and 28 OttResponse, 27
 * OrderResult, and any other value UserProfile. Each branch parses with a new Gson instance and
 * returns the object when its code equals "1". Any other code throws a ResponseException built
 * from the code and the message, and in some branches the action list. Every throwable leaves
 * through one outer catch that rethrows it unwrapped.
 */
package unnamed;

import com.galvonex.hamivideoframework.exception.ResponseException;
import com.galvonex.hamivideoframework.model.OttResponse.Code;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

/**
 * The answer parser of several requests; type picks the response type (UserProfile by default).
 */
public final class IndexedParser implements Function {
    /**
     * Fixed at construction; any value outside 24 to 28 selects the UserProfile branch.
     */
    public final int type;

    public IndexedParser(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object obj) {
        // The input is cast to String in every branch, so a non-String input throws
        // ClassCastException, which the outer catch rethrows as it is.
        try {
            Object response = null;
            switch (this.type) {
                // Although default comes first, Java still matches 24 to 28 before it. The default
                // block ends in return or throw on every path, so it never falls through into case
                // 24.
                default:
                    try {
                        response = (UserProfile) new Gson().fromJson((String) obj, UserProfile.class);
                        // Gson returns null for input that holds no JSON value; that is reported
                        // as no response.
                        if (response == null) {
                            throw new ResponseException("Server no response");
                        } else if ("1".equals(((UserProfile) response).getCode())) {
                            return response;
                        } else {
                            // Only a failure code containing "-010" carries the action list into
                            // the exception. Every other failure code gets just the code and the
                            // message.
                            if (((UserProfile) response).getCode().contains("-010")) {
                                throw new ResponseException(((UserProfile) response).getCode(), ((UserProfile) response).getMessage(), ((UserProfile) response).getActionList());
                            }
                            throw new ResponseException(((UserProfile) response).getCode(), ((UserProfile) response).getMessage());
                        }
                    } catch (JsonSyntaxException e) {
                        // A parse failure is printed and rethrown to the caller.
                        e.printStackTrace();
                        throw e;
                    }
                case 24:
                    try {
                        // Unlike the default branch, this one has no "-010" check, so every
                        // failure code is reported with only its code and message.
                        response = new Gson().fromJson((String) obj, LoginSession.class);
                        if (response == null) {
                            throw new ResponseException("Server no response");
                        } else if ("1".equals(((LoginSession) response).getCode())) {
                            return response;
                        } else {
                            throw new ResponseException(((LoginSession) response).getCode(), ((LoginSession) response).getMessage());
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        throw e;
                    }
                case 25:
                    try {
                        // On code "1" no exception is thrown and control leaves the try block to
                        // reach the return after it, rather than returning inside as the other
                        // branches do.
                        response = new Gson().fromJson((String) obj, RecommendResponse.class);
                        if (response == null) {
                            throw new ResponseException("Server no response");
                        } else if (!"1".equals(((RecommendResponse) response).getCode())) {
                            // Checked in order: the exact code "00000-997", then the
                            // REDIRECT_ERROR codes, which both use the code as the message, then
                            // "-010" with the action list.
                            if ("00000-997".equals(((RecommendResponse) response).getCode())) {
                                throw new ResponseException(((RecommendResponse) response).getCode(), ((RecommendResponse) response).getCode());
                            } else if (Code.REDIRECT_ERROR.contains(((RecommendResponse) response).getCode())) {
                                throw new ResponseException(((RecommendResponse) response).getCode(), ((RecommendResponse) response).getCode());
                            } else if (((RecommendResponse) response).getCode().contains("-010")) {
                                throw new ResponseException(((RecommendResponse) response).getCode(), ((RecommendResponse) response).getMessage(), ((RecommendResponse) response).getActionList());
                            } else {
                                throw new ResponseException(((RecommendResponse) response).getCode(), ((RecommendResponse) response).getMessage());
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        throw e;
                    }
                    // Success returns only the recommend list, not the response object. A parse
                    // failure is rethrown above.
                    return response != null ? ((RecommendResponse) response).getrecommendList() : null;
                case 26:
                    try {
                        // Same handling as case 28, except that no code gets the action list.
                        response = new Gson().fromJson((String) obj, OttResponse.class);
                        if (response == null) {
                            throw new ResponseException("Server no response");
                        } else if ("1".equals(((OttResponse) response).getCode())) {
                            return response;
                        } else {
                            throw new ResponseException(((OttResponse) response).getCode(), ((OttResponse) response).getMessage());
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        throw e;
                    }
                case 27:
                    try {
                        // The exception handler for this branch reads response, so its value at
                        // that point decides what is returned.
                        response = (OrderResult) new Gson().fromJson((String) obj, OrderResult.class);
                        if (response == null) {
                            throw new ResponseException("Server no response");
                        } else if ("1".equals(((OrderResult) response).getCode())) {
                            return response;
                        } else {
                            // Codes containing "-003" get "-003" as the message, and SESSION_ERROR
                            // codes get the code itself. Checking "-003" first means it wins for a
                            // code that matches both.
                            if (((OrderResult) response).getCode().contains("-003")) {
                                // The second argument is the literal "-003", not the server's
                                // message. For example, a code containing "-003" that is also in
                                // SESSION_ERROR still gets "-003".
                                throw new ResponseException(((OrderResult) response).getCode(), "-003");
                            } else if (Code.SESSION_ERROR.contains(((OrderResult) response).getCode())) {
                                throw new ResponseException(((OrderResult) response).getCode(), ((OrderResult) response).getCode());
                            } else {
                                throw new ResponseException(((OrderResult) response).getCode(), ((OrderResult) response).getMessage());
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        // A parse failure here is printed but not rethrown. Because fromJson threw
                        // before the assignment, response is still null and null is returned.
                        e.printStackTrace();
                        return response;
                    }
                case 28:
                    try {
                        // Same rules as the default branch, applied to the OttResponse model: the
                        // action list is attached only for "-010" codes.
                        response = new Gson().fromJson((String) obj, OttResponse.class);
                        if (response == null) {
                            throw new ResponseException("Server no response");
                        } else if ("1".equals(((OttResponse) response).getCode())) {
                            return response;
                        } else {
                            if (((OttResponse) response).getCode().contains("-010")) {
                                throw new ResponseException(((OttResponse) response).getCode(), ((OttResponse) response).getMessage(), ((OttResponse) response).getActionList());
                            }
                            throw new ResponseException(((OttResponse) response).getCode(), ((OttResponse) response).getMessage());
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        throw e;
                    }
            }
        } catch (Throwable thrown) {
            // apply declares no checked exceptions, so ResponseException and any other throwable
            // pass through unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so this cast performs no check and the original throwable is
        // thrown whether it is checked or not. The method never returns normally; its
        // RuntimeException return type only lets the caller write throw sneakyThrow(...) as a
        // statement.
        throw (T) thrown;
    }
}
