package app.settings;

/**
 * A source of a feature flag; FlagProvider implements it and no member is called on it.
 */
public interface FlagSource {
}
