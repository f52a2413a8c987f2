package unnamed;

import com.galvonex.hamivideoframework.exception.ResponseException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

/**
 * Parses a searchKeyword answer: its results grouped by data source, with the EPG sections.
 * Throws when the JSON is malformed.
 */
public final class SearchMapper implements Function
{
    @Override
    public final Object apply(Object json) throws Exception
    {
        SearchSourceResult.SearchResponse searchResponse = null;
        try
        {
            searchResponse = new Gson().fromJson((String) json, SearchSourceResult.SearchResponse.class);
            if ( searchResponse == null )
                throw new ResponseException("Server no response");

            if ( !"1".equals(searchResponse.getCode()) )
                throw new ResponseException(searchResponse.getCode(), searchResponse.getMessage());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            throw e;
        }
        return searchResponse;
    }
}
