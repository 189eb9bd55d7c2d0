/*
 * Maps a Gson JSON record onto fields through the SerializedName keys. Gson leaves a field at its
 * Java default (0, 0.0 or null) when the key is missing. Two getters derive values instead of
 * returning the stored field as is.
 */
package id.mit.ineom.m.android.model;

import com.google.gson.annotations.SerializedName;

public class NearestBPS {
	@SerializedName("mbp_name")
	private String mbpName;
	@SerializedName("mbp_code")
	private String mbpCode;
	@SerializedName("mbp_id")
	private int mbpId;
	@SerializedName("mbp_user")
	private int mbpUser;
	@SerializedName("mbp_role")
	private int mbpRole;
	@SerializedName("mbp_latitude")
	private double mbpLatitude;
	@SerializedName("mbp_longitude")
	private double mbpLongitude;
	@SerializedName("distance")
	private double distance;
	@SerializedName("mbp_lastlocationtime")
	private long mbpLastLocationTime;
	@SerializedName("mbp_incluster")
	private int mbpIncluster;

	public double getDistance() {
		return distance;
	}

	public String getMbpCode() {
		return mbpCode;
	}

	public int getMbpId() {
		return mbpId;
	}

	// Is in Cluster
	public int getMbpIncluster() {
		return mbpIncluster;
	}

	public long getMbpLastLocationTime() {
		return mbpLastLocationTime;
	}

	public long getMbpLastLocationTimeInMillis() {
		// Turns seconds into milliseconds, for example 1500000000 becomes 1500000000000; the long
		// math does not overflow for values of this size.
		return mbpLastLocationTime * 1000;
	}

	public double getMbpLatitude() {
		return mbpLatitude;
	}

	public double getMbpLongitude() {
		return mbpLongitude;
	}

	public String getMbpName() {
		return mbpName;
	}

	public int getMbpRole() {
		return mbpRole;
	}

	public int getMbpUser() {
		return mbpUser;
	}

	public boolean isMbpIncluster() {
		// Only 1 counts as in the cluster; 0, 2 or any other value gives false.
		return mbpIncluster == 1;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public void setMbpCode(String mbpCode) {
		this.mbpCode = mbpCode;
	}

	public void setMbpId(int mbpId) {
		this.mbpId = mbpId;
	}
	
	// Is in Cluster
	public void setMbpIncluster(boolean isMbpIncluster) {
		// Stores true as 1 and false as 0, the encoding isMbpIncluster reads back.
		mbpIncluster = isMbpIncluster ? 1 : 0;
	}
	// Is in Cluster
	public void setMbpIncluster(int mbpIncluster) {
		this.mbpIncluster = mbpIncluster;
	}

	public void setMbpLastLocationTime(long mbpLastLocationTime) {
		this.mbpLastLocationTime = mbpLastLocationTime;
	}

	public void setMbpLatitude(double mbpLatitude) {
		this.mbpLatitude = mbpLatitude;
	}

	public void setMbpLongitude(double mbpLongitude) {
		this.mbpLongitude = mbpLongitude;
	}

	public void setMbpName(String mbpName) {
		this.mbpName = mbpName;
	}

	public void setMbpRole(int mbpRole) {
		this.mbpRole = mbpRole;
	}

	public void setMbpUser(int mbpUser) {
		this.mbpUser = mbpUser;
	}
}
