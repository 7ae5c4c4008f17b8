// Stand-in for Mojang's DataFixerUpper Codec.
package com.mojang.serialization;

import java.util.List;
import java.util.function.Function;

public interface Codec<A> {
    default Codec<List<A>> listOf() {
        // Returns an empty codec that converts nothing, unlike DataFixerUpper's.
        return new Codec<>() {};
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return new Codec<>() {};
    }
}
