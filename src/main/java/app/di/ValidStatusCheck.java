/*
 * Accepts only the integers 0 through 3, so isValid(4) and isValid(-1) both return false.
 */
package app.di;

public final class ValidStatusCheck implements IntChecker {
	public static final ValidStatusCheck INSTANCE = new ValidStatusCheck();

	@Override
	public boolean isValid(int i) {
		return i == 0 || i == 1 || i == 2 || i == 3;
	}
}
