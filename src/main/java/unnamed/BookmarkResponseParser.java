/*
 * Uses Gson to parse a JSON string into a Bookmark.BookmarkList and returns only its bookmarks
 * when the code is exactly "1". Failure codes are matched in a fixed order to choose the
 * ResponseException's message. Malformed JSON becomes a ResponseException that carries the
 * parser's message.
 */
package unnamed;

import io.reactivex.functions.Function;

import com.galvonex.hamivideoframework.exception.ResponseException;
import com.galvonex.hamivideoframework.model.OttResponse.Code;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class BookmarkResponseParser implements Function {

    public BookmarkResponseParser() {
    }

    @Override
    public Object apply(Object json) {
        try {
            Bookmark.BookmarkList bookmarkList = null;
            try {
                bookmarkList = new Gson().fromJson(((String) json), Bookmark.BookmarkList.class);
                if (bookmarkList == null) throw new ResponseException("Server no response");
                if (!"1".equals(bookmarkList.getCode())) {
                    // This check comes first, so any code containing "-003" gets the message
                    // "-003", even if it is a session error or also contains "-010".
                    if (bookmarkList.getCode().contains("-003")) {
                        throw new ResponseException(bookmarkList.getCode(), "-003");
                    }
                    // A session error uses the code itself as the message and takes priority over
                    // the "-010" case.
                    if (Code.SESSION_ERROR.contains(bookmarkList.getCode())) {
                        throw new ResponseException(bookmarkList.getCode(), bookmarkList.getCode());
                    } else if (bookmarkList.getCode().contains("-010")) {
                        throw new ResponseException(bookmarkList.getCode(), bookmarkList.getMessage(),
                                bookmarkList.getActionList());
                    } else {
                        throw new ResponseException(bookmarkList.getCode(), bookmarkList.getMessage());
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                // Unlike the failure codes above, this wraps the parse error so the caller gets a
                // ResponseException.
                throw new ResponseException(e.getMessage());
            }
            return bookmarkList.getBookmarks();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
