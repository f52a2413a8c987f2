package unnamed;

import java.io.Serializable;

/**
 * One entry of an answer's actionList, carried to the error handlers with a "-010" code.
 */
public class OttAction implements Serializable {
}
