/*
 * An immutable holder of one integer score, used for ordering.
 */
package app.items;

/**
 * An item ranked by its score, the highest first (KindComparator kind 11).
 */
public class ScoredItem {
    public final int score;

    public ScoredItem(int score) {
        this.score = score;
    }
}
