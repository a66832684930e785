package unnamed;

/**
 * A component border, held by Style. No form sets one yet.
 */
public final class Border {
}
