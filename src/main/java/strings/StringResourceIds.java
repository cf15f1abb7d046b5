/*
 * Holds 28 public static non-final ints and no methods, two upper-case and 26 lower-case. No value
 * here repeats one in the resources package's extended string class.
 */
package strings;

public final class StringResourceIds {
	/**
	 * The two upper-case values, 2131952015 and 2131952123, are larger than every lower-case value
	 * in this class.
	 */
	public static int resIdUpperA = 2131952015;
	public static int resIdUpperB = 2131952123;
	/**
	 * Lower-case values ascend from 2131951677 to 2131951997. K through P are consecutive,
	 * 2131951955 to 2131951960, and so are V through Z, 2131951993 to 2131951997.
	 */
	public static int resIdLowerA = 2131951677;
	public static int resIdLowerB = 2131951716;
	public static int resIdLowerC = 2131951717;
	public static int resIdLowerD = 2131951718;
	public static int resIdLowerE = 2131951720;
	public static int resIdLowerF = 2131951737;
	public static int resIdLowerG = 2131951808;
	public static int resIdLowerH = 2131951852;
	public static int resIdLowerI = 2131951866;
	public static int resIdLowerJ = 2131951946;
	public static int resIdLowerK = 2131951955;
	public static int resIdLowerL = 2131951956;
	public static int resIdLowerM = 2131951957;
	public static int resIdLowerN = 2131951958;
	public static int resIdLowerO = 2131951959;
	public static int resIdLowerP = 2131951960;
	public static int resIdLowerQ = 2131951971;
	public static int resIdLowerR = 2131951972;
	public static int resIdLowerS = 2131951977;
	public static int resIdLowerT = 2131951978;
	public static int resIdLowerU = 2131951986;
	public static int resIdLowerV = 2131951993;
	public static int resIdLowerW = 2131951994;
	public static int resIdLowerX = 2131951995;
	public static int resIdLowerY = 2131951996;
	public static int resIdLowerZ = 2131951997;
}
