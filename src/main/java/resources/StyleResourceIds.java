/*
 * Holds 43 public static non-final ints and no methods: 17 upper-case (A to Q) and 26 lower-case
 * (A to Z). All values lie between 2131755024 and 2131755424, well below every value in the other
 * classes here, and none repeats.
 */
package resources;

public final class StyleResourceIds {
	/**
	 * Upper-case values ascend from 2131755235 to 2131755424. All of them exceed the lower-case
	 * values, whose maximum is 2131755222 at Z.
	 */
	public static int styleIdUpperA = 2131755235;
	public static int styleIdUpperB = 2131755238;
	public static int styleIdUpperC = 2131755239;
	public static int styleIdUpperD = 2131755242;
	public static int styleIdUpperE = 2131755243;
	public static int styleIdUpperF = 2131755244;
	public static int styleIdUpperG = 2131755245;
	public static int styleIdUpperH = 2131755254;
	public static int styleIdUpperI = 2131755256;
	public static int styleIdUpperJ = 2131755273;
	public static int styleIdUpperK = 2131755275;
	public static int styleIdUpperL = 2131755279;
	public static int styleIdUpperM = 2131755288;
	public static int styleIdUpperN = 2131755357;
	public static int styleIdUpperO = 2131755358;
	public static int styleIdUpperP = 2131755423;
	public static int styleIdUpperQ = 2131755424;
	/**
	 * Lower-case values ascend from 2131755024. The first three are consecutive, and gaps open
	 * after that, such as 2131755038 to 2131755077 between E and F.
	 */
	public static int styleIdLowerA = 2131755024;
	public static int styleIdLowerB = 2131755025;
	public static int styleIdLowerC = 2131755026;
	public static int styleIdLowerD = 2131755035;
	public static int styleIdLowerE = 2131755038;
	public static int styleIdLowerF = 2131755077;
	public static int styleIdLowerG = 2131755085;
	public static int styleIdLowerH = 2131755095;
	public static int styleIdLowerI = 2131755098;
	public static int styleIdLowerJ = 2131755119;
	public static int styleIdLowerK = 2131755132;
	public static int styleIdLowerL = 2131755136;
	public static int styleIdLowerM = 2131755137;
	public static int styleIdLowerN = 2131755138;
	public static int styleIdLowerO = 2131755141;
	public static int styleIdLowerP = 2131755143;
	public static int styleIdLowerQ = 2131755145;
	public static int styleIdLowerR = 2131755176;
	public static int styleIdLowerS = 2131755182;
	public static int styleIdLowerT = 2131755183;
	public static int styleIdLowerU = 2131755184;
	public static int styleIdLowerV = 2131755185;
	public static int styleIdLowerW = 2131755189;
	public static int styleIdLowerX = 2131755191;
	public static int styleIdLowerY = 2131755221;
	public static int styleIdLowerZ = 2131755222;
}
