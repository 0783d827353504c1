package f6;

/**
 * A string splitter built on one strategy.
 */
public final class m_2 {
    public final l_2 strategy;

    public m_2(l_2 strategy) {
        this.strategy = strategy;
    }
}
