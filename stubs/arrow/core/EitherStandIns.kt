// Stand-ins for Either.tap, tapLeft, flatten and Option.tap of later arrow-core (the build has arrow-core 0.8.2, which lacks them);
// the project's code calls them as `e.tap { }`, `e.flatten()`, so callers import them from arrow.core.
package arrow.core

/** Stand-in for Either.tap of arrow-core 1.x: runs [f] on a Right value and answers this Either unchanged. */
inline fun <A, B> Either<A, B>.tap(f: (B) -> Unit): Either<A, B> {
    if (this is Either.Right) f(b)
    return this
}

/** Stand-in for Either.tapLeft of arrow-core 1.x: runs [f] on a Left value and answers this Either unchanged. */
inline fun <A, B> Either<A, B>.tapLeft(f: (A) -> Unit): Either<A, B> {
    if (this is Either.Left) f(a)
    return this
}

/** Stand-in for Either.flatten of later arrow-core: a Right holding an Either answers that inner Either. */
fun <A, B> Either<A, Either<A, B>>.flatten(): Either<A, B> = when (this) {
    is Either.Left -> Either.Left(a)
    is Either.Right -> b
}

/** Stand-in for Option.tap of later arrow-core: runs [f] on a Some value and answers this Option unchanged. */
inline fun <A> Option<A>.tap(f: (A) -> Unit): Option<A> {
    if (this is Some) f(t)
    return this
}
