package standin;

/**
 * One stand-in host of {@link StandInServer}: makes the answer to a GET. Returning null means
 * "no such page" (404).
 */
public interface Site {
    Response get(Request request) throws Exception;
}
