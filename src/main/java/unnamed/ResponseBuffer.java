package unnamed;

import io.reactivex.functions.Function;

/**
 * Reads the VOD filter info (getVodFilterInfo) into its list of FilterCategory, one a category
 * with its sub-categories, years, countries and sortings.
 */
public final class ResponseBuffer implements Function {

    @Override
    public Object apply(Object json) throws Exception {
        return RequestHelper.parse(json, FilterCategory.FilterResponse.class).getFilters();
    }
}
