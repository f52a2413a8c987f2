package unnamed;

import com.galvonex.hamivideoframework.exception.ResponseException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

/**
 * Parses a getWidgetAd answer into its ad groups. Returns null when the JSON is malformed.
 */
public final class WidgetAdMapper implements Function
{
    @Override
    public final Object apply(Object s)
    {
        AdInfo.AdResponse adResponse = null;
        try
        {
            adResponse = new Gson().fromJson((String) s, AdInfo.AdResponse.class);
            if ( adResponse == null )
                throw new ResponseException("Server no response");

            if ( !"1".equals(adResponse.getCode()) )
                throw new ResponseException(adResponse.getCode(), adResponse.getMessage());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return adResponse;
    }
}
