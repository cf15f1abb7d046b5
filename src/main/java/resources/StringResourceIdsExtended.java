/*
 * Holds 110 public static int fields and no methods, grouped by a base letter and an optional
 * numeric suffix. None is final, so the compiler does not inline them as constants: reads return
 * each field's current value, and any code can reassign them at run time. Each suffix forms its
 * own ascending series, and no value repeats anywhere in the class.
 */
package resources;

public final class StringResourceIdsExtended {
	/**
	 * The unsuffixed upper-case series runs from 2131951857 to 2131951936 with gaps. For example,
	 * C is 2131951860, which skips 2131951859 after B. Its first value is one past lower-case Z,
	 * 2131951856.
	 */
	public static int stringIdUpperA = 2131951857;
	/**
	 * Upper-case fields with suffix 0 form a second ascending series, 2131952072 to 2131952336,
	 * interleaved line by line with the unsuffixed fields.
	 */
	public static int stringIdUpperA0 = 2131952072;
	public static int stringIdUpperB = 2131951858;
	public static int stringIdUpperB0 = 2131952073;
	public static int stringIdUpperC = 2131951860;
	public static int stringIdUpperC0 = 2131952075;
	public static int stringIdUpperD = 2131951861;
	public static int stringIdUpperD0 = 2131952077;
	public static int stringIdUpperE = 2131951862;
	public static int stringIdUpperE0 = 2131952079;
	public static int stringIdUpperF = 2131951863;
	public static int stringIdUpperF0 = 2131952080;
	public static int stringIdUpperG = 2131951915;
	public static int stringIdUpperG0 = 2131952081;
	public static int stringIdUpperH = 2131951916;
	public static int stringIdUpperH0 = 2131952082;
	public static int stringIdUpperI = 2131951917;
	public static int stringIdUpperI0 = 2131952083;
	public static int stringIdUpperJ = 2131951918;
	public static int stringIdUpperJ0 = 2131952084;
	public static int stringIdUpperK = 2131951919;
	public static int stringIdUpperK0 = 2131952086;
	public static int stringIdUpperL = 2131951920;
	public static int stringIdUpperL0 = 2131952100;
	public static int stringIdUpperM = 2131951921;
	public static int stringIdUpperM0 = 2131952101;
	public static int stringIdUpperN = 2131951922;
	public static int stringIdUpperN0 = 2131952102;
	public static int stringIdUpperO = 2131951924;
	public static int stringIdUpperO0 = 2131952103;
	public static int stringIdUpperP = 2131951925;
	public static int stringIdUpperP0 = 2131952104;
	public static int stringIdUpperQ = 2131951926;
	public static int stringIdUpperQ0 = 2131952110;
	public static int stringIdUpperR = 2131951927;
	public static int stringIdUpperR0 = 2131952111;
	public static int stringIdUpperS = 2131951928;
	public static int stringIdUpperS0 = 2131952112;
	public static int stringIdUpperT = 2131951929;
	public static int stringIdUpperT0 = 2131952113;
	public static int stringIdUpperU = 2131951930;
	public static int stringIdUpperU0 = 2131952114;
	public static int stringIdUpperV = 2131951931;
	public static int stringIdUpperV0 = 2131952116;
	public static int stringIdUpperW = 2131951932;
	public static int stringIdUpperW0 = 2131952118;
	public static int stringIdUpperX = 2131951934;
	public static int stringIdUpperX0 = 2131952119;
	public static int stringIdUpperY = 2131951935;
	/**
	 * Y0 jumps from X0's 2131952119 to 2131952335, the widest gap in this series.
	 */
	public static int stringIdUpperY0 = 2131952335;
	public static int stringIdUpperZ = 2131951936;
	public static int stringIdUpperZ0 = 2131952336;
	/**
	 * The unsuffixed lower-case series holds the smallest values in the class, 2131951651 to
	 * 2131951856, even though it is listed after the upper-case fields.
	 */
	public static int stringIdLowerA = 2131951651;
	/**
	 * Lower-case values with suffix 0 run from 2131951943 to 2131952070. They fall between the end
	 * of the unsuffixed upper-case series (2131951936) and the start of the upper-case suffix 0
	 * series (2131952072).
	 */
	public static int stringIdLowerA0 = 2131951943;
	/**
	 * Only A through F have a suffix 1 field. These six values, 2131952340 to 2131952359, are the
	 * largest in the class.
	 */
	public static int stringIdLowerA1 = 2131952340;
	public static int stringIdLowerB = 2131951655;
	public static int stringIdLowerB0 = 2131951944;
	public static int stringIdLowerB1 = 2131952342;
	public static int stringIdLowerC = 2131951659;
	public static int stringIdLowerC0 = 2131952012;
	public static int stringIdLowerC1 = 2131952346;
	public static int stringIdLowerD = 2131951660;
	public static int stringIdLowerD0 = 2131952013;
	public static int stringIdLowerD1 = 2131952355;
	public static int stringIdLowerE = 2131951672;
	public static int stringIdLowerE0 = 2131952014;
	public static int stringIdLowerE1 = 2131952358;
	public static int stringIdLowerF = 2131951673;
	public static int stringIdLowerF0 = 2131952022;
	public static int stringIdLowerF1 = 2131952359;
	/**
	 * From G onward, each lower-case letter has only two fields: the unsuffixed one and the one
	 * with suffix 0.
	 */
	public static int stringIdLowerG = 2131951715;
	public static int stringIdLowerG0 = 2131952023;
	public static int stringIdLowerH = 2131951725;
	public static int stringIdLowerH0 = 2131952024;
	public static int stringIdLowerI = 2131951726;
	public static int stringIdLowerI0 = 2131952026;
	public static int stringIdLowerJ = 2131951729;
	public static int stringIdLowerJ0 = 2131952027;
	public static int stringIdLowerK = 2131951730;
	public static int stringIdLowerK0 = 2131952028;
	public static int stringIdLowerL = 2131951733;
	public static int stringIdLowerL0 = 2131952033;
	public static int stringIdLowerM = 2131951734;
	public static int stringIdLowerM0 = 2131952035;
	public static int stringIdLowerN = 2131951735;
	public static int stringIdLowerN0 = 2131952040;
	public static int stringIdLowerO = 2131951755;
	public static int stringIdLowerO0 = 2131952052;
	public static int stringIdLowerP = 2131951812;
	public static int stringIdLowerP0 = 2131952053;
	public static int stringIdLowerQ = 2131951814;
	public static int stringIdLowerQ0 = 2131952056;
	public static int stringIdLowerR = 2131951815;
	public static int stringIdLowerR0 = 2131952057;
	public static int stringIdLowerS = 2131951818;
	public static int stringIdLowerS0 = 2131952058;
	public static int stringIdLowerT = 2131951822;
	public static int stringIdLowerT0 = 2131952059;
	public static int stringIdLowerU = 2131951830;
	public static int stringIdLowerU0 = 2131952061;
	public static int stringIdLowerV = 2131951831;
	public static int stringIdLowerV0 = 2131952062;
	public static int stringIdLowerW = 2131951835;
	public static int stringIdLowerW0 = 2131952063;
	public static int stringIdLowerX = 2131951854;
	public static int stringIdLowerX0 = 2131952066;
	public static int stringIdLowerY = 2131951855;
	public static int stringIdLowerY0 = 2131952067;
	public static int stringIdLowerZ = 2131951856;
	public static int stringIdLowerZ0 = 2131952070;
}
