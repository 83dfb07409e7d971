/*
 * Immutable value holding the four fragment transition animation ids a screen uses for enter, exit
 * and the matching pop transitions. Equality and hashing compare all four fields.
 */
package app.navigation.screens;

public final class ScreenAnimSet {

	public final int popEnterAnim;

	public final int exitAnim;

	public final int enterAnim;

	public final int popExitAnim;

	/**
	 * Mask 15 covers bits 1, 2, 4 and 8, so every field becomes -1.
	 */
	public ScreenAnimSet() {
		this(
			0, 0, 0, 0, 15
		);
	}

	public ScreenAnimSet(int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
		this.enterAnim = enterAnim;
		this.exitAnim = exitAnim;
		this.popEnterAnim = popEnterAnim;
		this.popExitAnim = popExitAnim;
	}

	// Each set bit of i replaces the matching animation with -1.
	public ScreenAnimSet(int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim, int i) {
		// Example: mask 5 sets bits 1 and 4, giving (-1, exitAnim, -1, popExitAnim).
		this(
			(i & 1) != 0 ? -1 : enterAnim,
			(i & 2) != 0 ? -1 : exitAnim,
			(i & 4) != 0 ? -1 : popEnterAnim,
			(i & 8) != 0 ? -1 : popExitAnim
		);
	}

	@Override
	public boolean equals(Object o) {
		// Same fields mean equal sets and therefore an equal hashCode, keeping equals and hashCode
		// consistent.
		if (this != o) {
			if (o instanceof ScreenAnimSet) {
				ScreenAnimSet other = (ScreenAnimSet) o;
				if (this.enterAnim == other.enterAnim &&
					this.exitAnim == other.exitAnim &&
					this.popEnterAnim == other.popEnterAnim &&
					this.popExitAnim == other.popExitAnim) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		// Combines the fields with a multiplier of 31 in order enter, exit, popEnter, popExit. For
		// (1, 2, 3, 4) this gives ((1*31+2)*31+3)*31+4 = 31810. int overflow wraps silently.
		int result = this.enterAnim;
		int value = this.exitAnim;
		result = result * 31 + value;
		value = this.popEnterAnim;
		result = result * 31 + value;
		value = this.popExitAnim;
		return result * 31 + value;
	}

	@Override
	public String toString() {
		return "ScreenAnimSet(enterAnim=" + this.enterAnim
			+ ", exitAnim=" + this.exitAnim
			+ ", popEnterAnim=" + this.popEnterAnim
			+ ", popExitAnim=" + this.popExitAnim + ")";
	}
}
