/*
 * Holds fifteen public static non-final ints in ascending order, in two clusters. A through F lie
 * between 2131951663 and 2131951671, and G through O lie between 2131952329 and 2131952374.
 */
package ids;

public final class IdResourceIds {
	public static int idIdLowerA = 2131951663;
	public static int idIdLowerB = 2131951664;
	public static int idIdLowerC = 2131951667;
	public static int idIdLowerD = 2131951669;
	public static int idIdLowerE = 2131951670;
	public static int idIdLowerF = 2131951671;
	public static int idIdLowerG = 2131952329;
	public static int idIdLowerH = 2131952330;
	public static int idIdLowerI = 2131952331;
	public static int idIdLowerJ = 2131952368;
	public static int idIdLowerK = 2131952369;
	public static int idIdLowerL = 2131952370;
	public static int idIdLowerM = 2131952372;
	public static int idIdLowerN = 2131952373;
	public static int idIdLowerO = 2131952374;
}
