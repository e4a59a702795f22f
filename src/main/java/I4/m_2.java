package I4;

import kotlin.NoWhenBranchMatchedException;

/**
 * Thrown when a value matches none of the branches its code knows.
 */
public final class m_2 extends NoWhenBranchMatchedException {
    public m_2(int kind) {
        super();
    }
}
