/*
 * A plain mutable bean describing one lightning claim. It holds ticket, cluster and site ids, a
 * resident count, incident and evidence times, building and tower heights, a free-text note and
 * two document paths. Every field is private with a matching getter and setter, and nothing is
 * validated, so unset ints and doubles read as 0 and unset strings read as null.
 */
package id.mit.ineom.m.android.model;

public class LightningClaim
{
	private int ticketid;
	private int clusterId;
	private int siteId;
	private int totalResident;
	/**
	 * Both times are plain longs; no unit or time zone is fixed by this class.
	 */
	private long incidentDate;
	private long evidenceDate;
	/**
	 * The heights are doubles with no unit or range enforced here; negative values are stored as
	 * given.
	 */
	private double buildingHeight;
	private double towerHeight;
	private String note;
	/**
	 * The two path fields are plain strings; nothing here checks that the files exist.
	 */
	private String bmkgDocPath;
	private String claimDocPath;

	public String getBmkgDocPath()
	{
		return bmkgDocPath;
	}

	public double getBuildingHeight()
	{
		return buildingHeight;
	}

	public String getClaimDocPath()
	{
		return claimDocPath;
	}

	public int getClusterId()
	{
		return clusterId;
	}

	public long getEvidenceDate()
	{
		return evidenceDate;
	}

	public long getIncidentDate()
	{
		return incidentDate;
	}

	public String getNote()
	{
		return note;
	}

	public int getSiteId()
	{
		return siteId;
	}

	public int getTicketid()
	{
		return ticketid;
	}

	public int getTotalResident()
	{
		return totalResident;
	}

	public double getTowerHeight()
	{
		return towerHeight;
	}

	public void setBmkgDocPath(String bmkgDocPath)
	{
		this.bmkgDocPath = bmkgDocPath;
	}

	public void setBuildingHeight(double buildingHeight)
	{
		this.buildingHeight = buildingHeight;
	}

	public void setClaimDocPath(String claimDocPath)
	{
		this.claimDocPath = claimDocPath;
	}

	public void setClusterId(int clusterId)
	{
		this.clusterId = clusterId;
	}

	public void setEvidenceDate(long evidenceDate)
	{
		this.evidenceDate = evidenceDate;
	}

	public void setIncidentDate(long incidentDate)
	{
		this.incidentDate = incidentDate;
	}

	public void setNote(String note)
	{
		this.note = note;
	}

	public void setSiteId(int siteId)
	{
		this.siteId = siteId;
	}

	public void setTicketid(int ticketid)
	{
		this.ticketid = ticketid;
	}

	public void setTotalResident(int totalResident)
	{
		this.totalResident = totalResident;
	}

	public void setTowerHeight(double towerHeight)
	{
		this.towerHeight = towerHeight;
	}
}
