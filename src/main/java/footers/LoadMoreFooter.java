package footers;

/**
 * The look of a load-more list's footer row.
 */
public interface LoadMoreFooter {
}
