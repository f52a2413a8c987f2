package unnamed;

/**
 * An answer that carries only its code and message.
 */
public class VlResponse extends OttResponse {
}
