/*
 * Checked exception made only through the static factories below, each of which pairs a fixed code
 * with a message naming the offending value. The private constructor does not pass the message to
 * Exception, so callers read the code with getId and the text with getMsg.
 */
package com.ap.d3.controller.exception;

public class D3Exception extends Exception {
	private static final long serialVersionUID = 1L;
	
	public static D3Exception getUnknownTerrain(String name) {
		return new D3Exception("DOM300001", "Unknown terrain type: " + name);
	}
	
	public static D3Exception getUnknownMagicSite(String name) {
		return new D3Exception("DOM300011", "Unknown magic site: " + name);
	}
	
	/**
	 * Names both the magic site and the province it was looked up in. For example, ("Sanctum",
	 * "North") gives "Magic site 'Sanctum' does not exists in province 'North'".
	 */
	public static D3Exception getInvalidMagicSite(String name, String province) {
		return new D3Exception("DOM300012", "Magic site '" + name + "' does not exists in province '" + province + "'");
	}
	
	public static D3Exception getUnknownBuildingAdmin(String name) {
		return new D3Exception("DOM300100", "Unknown administration building name: " + name);
	}
	
	public static D3Exception getUnknownBuildingReligious(String name) {
		return new D3Exception("DOM300101", "Unknown religious building name: " + name);
	}
	
	public static D3Exception getUnknownBuildingMagic(String name) {
		return new D3Exception("DOM300102", "Unknown magic building name: " + name);
	}
	
	public static D3Exception getInvalidMagicPath(String path) {
		return new D3Exception("DOM300200", "Invalid magic path: " + path);
	}
	
	public static D3Exception getInvalidMagicLevelDuplicatePath(String level) {
		return new D3Exception("DOM300201", "A complex magic path cannot contain the same path: " + level);
	}
	
	public static D3Exception getUnknownProvince(String province) {
		return new D3Exception("DOM300300", "Unknown province: " + province);
	}
	
	public static D3Exception getMapBaseLoadException(String checksum) {
		return new D3Exception("DOM300400", "Failed to load base map: " + checksum);
	}
	
	
	
	
	
	/**
	 * Code such as "DOM300001"; each factory uses its own code.
	 */
	private String _sId;
	private String _sMsg;
	
	/**
	 * Being private, this constructor can only be reached through the factories, so every instance
	 * carries one of their codes.
	 */
	private D3Exception(String sId, String sMsg) {
		this._sId = sId;
		this._sMsg = sMsg;
	}
	
	public String getId() {
		return _sId;
	}
	
	public String getMsg() {
		return _sMsg;
	}
}
