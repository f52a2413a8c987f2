package unnamed;

import com.galvonex.hamivideoframework.exception.ResponseException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

/**
 * Parses a keywords response string and returns its keywords. Throws when the JSON is
 * malformed.
 */
public final class KeywordListMapper implements Function
{
    /**
     * Applies this function to the given argument.
     *
     * @param json the function argument
     * @return the function result
     */
    @Override
    public final Object apply(Object json) throws Exception
    {
        Keywords.Response searchResponse = null;
        try
        {
            searchResponse = new Gson().fromJson((String) json, Keywords.Response.class);


            if ( searchResponse == null )
                throw new ResponseException("Server no response");

            // A code other than "1" throws ResponseException, which is not caught here and reaches
            // the caller.
            if ( !"1".equals(searchResponse.getCode()) )
                throw new ResponseException(searchResponse.getCode(), searchResponse.getMessage());
        } catch (JsonSyntaxException e) {
            // Logged and rethrown, so the caller gets the parse error.
            e.printStackTrace();
            throw e;
        }
        return searchResponse != null ? searchResponse.getKeywords() : null;
    }
}
