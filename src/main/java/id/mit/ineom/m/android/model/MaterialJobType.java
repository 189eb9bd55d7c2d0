package id.mit.ineom.m.android.model;

import hf.c_2;

import java.util.ArrayList;

/**
 * A job type with its site types. siteTypes stays null until it is set.
 */
public class MaterialJobType
{
	@c_2("jobtype")
	private String jobType;

	@c_2("data")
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
