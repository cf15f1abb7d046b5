/*
 * Holds eight public static non-final ints, A through H, with consecutive values 2131952135 to
 * 2131952142, directly after the colors class's last value.
 */
package dimens;

public final class DimenResourceIds {
	public static int dimenIdLowerA = 2131952135;
	public static int dimenIdLowerB = 2131952136;
	public static int dimenIdLowerC = 2131952137;
	public static int dimenIdLowerD = 2131952138;
	public static int dimenIdLowerE = 2131952139;
	public static int dimenIdLowerF = 2131952140;
	public static int dimenIdLowerG = 2131952141;
	public static int dimenIdLowerH = 2131952142;
}
