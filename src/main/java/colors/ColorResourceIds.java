/*
 * Holds seven public static non-final ints, A through G, with consecutive values 2131952128 to
 * 2131952134.
 */
package colors;

public final class ColorResourceIds {
	public static int colorIdLowerA = 2131952128;
	public static int colorIdLowerB = 2131952129;
	public static int colorIdLowerC = 2131952130;
	public static int colorIdLowerD = 2131952131;
	public static int colorIdLowerE = 2131952132;
	public static int colorIdLowerF = 2131952133;
	public static int colorIdLowerG = 2131952134;
}
