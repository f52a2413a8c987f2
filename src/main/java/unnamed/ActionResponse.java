package unnamed;

/**
 * An answer that carries its code, message and action list.
 */
public class ActionResponse extends OttResponse {
}
