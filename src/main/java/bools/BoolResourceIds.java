/*
 * Holds one public static int field with no final modifier.
 */
package bools;

public final class BoolResourceIds {
	public static int boolIdLowerA = 2131952127;
}
