/*
 * A final, two-field value whose equals and hashCode both go by the two parts, so equal pairs hash
 * alike and work as map keys.
 */
package com.minelix.game.chengyu.util;

import java.util.Objects;

/**
 * Two values compared by value, so a pair can be a map key or be found in a list.
 */
public final class ImmutablePair<L, R> {

    private final L left;
    private final R right;

    private ImmutablePair(L left, R right) {
        this.left = left;
        this.right = right;
    }

    public static <L, R> ImmutablePair<L, R> of(L left, R right) {
        return new ImmutablePair<>(left, right);
    }

    public L getLeft() {
        return left;
    }

    public R getRight() {
        return right;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The check ignores type arguments, so pairs with equal parts are equal whatever types
        // they were declared with; Objects.equals lets either part be null.
        if (!(o instanceof ImmutablePair)) return false;
        ImmutablePair<?, ?> that = (ImmutablePair<?, ?>) o;
        return Objects.equals(left, that.left) && Objects.equals(right, that.right);
    }

    @Override
    public int hashCode() {
        return Objects.hash(left, right);
    }

    @Override
    public String toString() {
        return "(" + left + "," + right + ")";
    }
}
