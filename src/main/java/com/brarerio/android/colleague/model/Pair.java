/*
 * Immutable generic holder of two values with value-based equality. Both components must be
 * non-null, because equals and hashCode call methods on them directly.
 */
package com.brarerio.android.colleague.model;

public class Pair<F, S> {
	public final F first;

	public final S second;

	public Pair(final F first, final S second) {
		this.first = first;
		this.second = second;
	}

	public static <A, B> Pair<A, B> create(final A a, final B b) {
		return new Pair<A, B>(a, b);
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean equals(final Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof Pair))
			return false;
		Pair<F, S> o;
		try {
			o = (Pair<F, S>) obj;
		} catch (final ClassCastException e) {
			return false;
		}
		return first.equals(o.first) && second.equals(o.second);
	}

	@Override
	public int hashCode() {
		// Combines the two hashes as (17*31 + h1)*31 + h2; for example, hashes 1 and 2 give 528*31
		// + 2 = 16370.
		int result = 17;
		result = 31 * result + first.hashCode();
		result = 31 * result + second.hashCode();
		return result;
	}
}
