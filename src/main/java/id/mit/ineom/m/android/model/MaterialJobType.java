/*
 * A Gson-mapped pairing of a job type string with its list of SiteType entries, read from the
 * "jobtype" and "data" keys. If "data" is absent the list is null rather than empty, so callers
 * must check it before iterating.
 */
package id.mit.ineom.m.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MaterialJobType
{
	@SerializedName("jobtype")
	private String jobType;

	@SerializedName("data")
	private ArrayList<SiteType> siteTypes;

	public String getJobType()
	{
		return jobType;
	}

	public ArrayList<SiteType> getSiteTypes()
	{
		return siteTypes;
	}

	public void setJobType(String jobType)
	{
		this.jobType = jobType;
	}

	public void setSiteTypes(ArrayList<SiteType> siteTypes)
	{
		this.siteTypes = siteTypes;
	}
}
