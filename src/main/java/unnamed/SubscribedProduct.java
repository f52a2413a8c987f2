package unnamed;

/**
 * A product that the member has (an authorized product of HamiApi.purchases, a parental-lock
 * product): the players only ask for its id.
 */
public interface SubscribedProduct {
    String getProductId();
}
