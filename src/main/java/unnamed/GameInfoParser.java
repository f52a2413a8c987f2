package unnamed;

import io.reactivex.functions.Function;

/**
 * Reads the baseball schedule answer (getCpblGameInfo): the games between two times.
 */
public final class GameInfoParser implements Function {

    @Override
    public Object apply(Object json) throws Exception {
        return RequestHelper.parse(json, GameSummary.GameListResponse.class);
    }
}
