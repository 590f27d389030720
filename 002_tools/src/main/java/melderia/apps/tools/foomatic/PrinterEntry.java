/*
 * Holds one foomatic printer listing split into model, id, driver and compatible drivers, either
 * parsed from a raw output line or given directly.
 */
package melderia.apps.tools.foomatic;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrinterEntry 
{
	private String mModel=""; 
	private String mId="";
	private String mDriver="";
	private String mCompatibleDrivers="";
	
	public PrinterEntry(String rawPrinterEntryString)
	{
		if (rawPrinterEntryString.contains("CompatibleDrivers"))
		{
			// For "Acme 100 Id='Acme-100' Driver='pxl' CompatibleDrivers='pxl ps'", the groups
			// give model "Acme 100", id "Acme-100", driver "pxl" and compatible drivers "pxl ps".
			Pattern p = Pattern.compile("(.*)\\sId='(.+)'\\sDriver='(.+)'\\sCompatibleDrivers='(.+)'$");
			Matcher m = p.matcher(rawPrinterEntryString);
			if (m.matches())
			{
				mModel = m.group(1);
				mId = m.group(2);
				mDriver = m.group(3);
				mCompatibleDrivers = m.group(4);
			}
		}
		else
		{
			// Lines without a CompatibleDrivers part use this shorter form; when neither pattern
			// matches, every field stays an empty string.
			Pattern p = Pattern.compile("(.*)\\sId='(.+)'\\sDriver='(.+)'$");
			Matcher m = p.matcher(rawPrinterEntryString);
			if (m.matches())
			{
				mModel = m.group(1);
				mId = m.group(2);
				mDriver = m.group(3);
				mCompatibleDrivers = "";
			}
		}
	}
	
	public PrinterEntry(String name, String id, String driver, String compatDrivers)
	{
		mModel = name;
		mId = id;
		mDriver = driver;
		mCompatibleDrivers = compatDrivers;
	
	}
	
	public String getModel()
	{
		return mModel;
	}
	
	public String getId()
	{
		return mId;
	}
	
	public String getDriver()
	{
		return mDriver;
	}
	
	public String getCompatibleDrivers()
	{
		return mCompatibleDrivers;
	}
	
	@Override
	public String toString()
	{
		return "Name='"+mModel+"', Id='"+mId+"', Driver='"+mDriver+"', " +
				"CompatibleDrivers='"+mCompatibleDrivers+"'";
	}
	
	
}//end class
