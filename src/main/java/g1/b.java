package g1;

/**
 * An entry of the IR key grids (model.ListItem and its kinds), which their key callbacks only
 * check is there.
 */
public class b {
}
