// Stand-in for DataFixerUpper's DataResult.
package com.mojang.serialization;

import java.util.Optional;

public final class DataResult<R> {
    private final Optional<R> result;

    private DataResult(R result) { this.result = Optional.ofNullable(result); }

    public static <R> DataResult<R> success(R result) { return new DataResult<>(result); }

    /**
     * Drops the message, which DataFixerUpper keeps.
     */
    public static <R> DataResult<R> error(String message) { return new DataResult<>(null); }

    public Optional<R> result() { return result; }
}
