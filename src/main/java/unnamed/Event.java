package unnamed;

/**
 * The select event an item receives when it is fired or its row is chosen.
 */
public final class Event {
}
