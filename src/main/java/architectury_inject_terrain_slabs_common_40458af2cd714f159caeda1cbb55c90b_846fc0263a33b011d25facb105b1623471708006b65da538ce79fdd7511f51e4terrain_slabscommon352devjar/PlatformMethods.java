/*
 * Reports the loader target for this build as the fixed string "neoforge".
 */
package architectury_inject_terrain_slabs_common_40458af2cd714f159caeda1cbb55c90b_846fc0263a33b011d25facb105b1623471708006b65da538ce79fdd7511f51e4terrain_slabscommon352devjar;

public final class PlatformMethods {
	public static String getCurrentTarget() {
	return "neoforge";
}
}
