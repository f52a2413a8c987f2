package unnamed;

import io.reactivex.functions.Function;

/**
 * Reads the single-title vouchers (getMyTicket) and gives their list.
 */
public final class TicketMapper implements Function {

    @Override
    public Object apply(Object json) throws Exception {
        return RequestHelper.parse(json, TicketSummary.TicketStatus.class).getWrapTicketDetail();
    }
}
