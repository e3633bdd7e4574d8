// Stand-in for DataFixerUpper's DataResult.
package com.mojang.serialization;

import java.util.Optional;

public final class DataResult<R> {
    private final Optional<R> result;
    private final String error;

    private DataResult(R result, String error) { this.result = Optional.ofNullable(result); this.error = error; }

    public static <R> DataResult<R> success(R result) { return new DataResult<>(result, null); }

    public static <R> DataResult<R> error(String message) { return new DataResult<>(null, message); }

    public Optional<R> result() { return result; }
}
