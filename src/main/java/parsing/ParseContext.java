package parsing;

/**
 * What a parser is given beside its input.
 */
public interface ParseContext {
}
