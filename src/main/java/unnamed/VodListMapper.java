/*
 * Parses a search response JSON string, turns a null body or a code other than "1" into a
 * ResponseException, and returns the result groups. When AppInfo.vodFilter is set, each group of
 * dataType "vod" keeps only products whose start time has passed. A JsonSyntaxException is printed
 * and rethrown.
 */
package unnamed;

import com.galvonex.hamivideoframework.exception.ResponseException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

import java.util.ArrayList;

public final class VodListMapper implements Function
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
		SearchResult.SearchResponse searchResponse = null;
		try
		{
			searchResponse = new Gson().fromJson((String) json, SearchResult.SearchResponse.class);
			if ( searchResponse == null )
				throw new ResponseException("Server no response");

			if ( !"1".equals(searchResponse.getCode()) )
			{
				// Codes containing "-010" also put the response's action list into the exception.
				if ( searchResponse.getCode().contains("-010") )
					throw new ResponseException(searchResponse.getCode(), searchResponse.getMessage(), searchResponse.getActionList());
				else
					throw new ResponseException(searchResponse.getCode(), searchResponse.getMessage());
			}

			if (AppInfo.vodFilter)
			{
				for (int i = 0; i < searchResponse.getResults().size(); i++)
				{
					if ( searchResponse.getResults().get(i).getDataType().equals("vod") )
					{
						ArrayList<Product> arrayList = new ArrayList<>();
						for (int j = 0; j < searchResponse.getResults().get(i).getResult().size(); j++)
						{
							// Now is taken in whole epoch seconds; at 1000 s a product starting at
							// 900 or 1000 is kept and one starting at 1200 is dropped.
							try
							{
								int variant = AppInfo.variant;
								boolean vodFilter = AppInfo.vodFilter;
								// keep only items whose start time has already passed
								if ((new java.util.Date(new java.util.Date().getTime()).getTime() / 1000) >= (searchResponse.getResults().get(i).getResult().get(j).getStartTimeLong()))
								{
									arrayList.add(searchResponse.getResults().get(i).getResult().get(j));
								}
							}
							catch (Exception e)
							{
								// A product whose start time cannot be read is kept rather than
								// dropped.
								e.printStackTrace();
								arrayList.add(searchResponse.getResults().get(i).getResult().get(j));
							}
						}
						// The filtered list replaces the group's results in place, so the returned
						// list holds the filtered groups.
						searchResponse.getResults().get(i).setResult(arrayList);
					}
				}
			}
		}
		catch (JsonSyntaxException e)
		{
			// Malformed JSON is logged and passed on to the caller.
			e.printStackTrace();
			throw e;
		}

		return searchResponse != null ? searchResponse.getResults() : null;
	}
}
