/*
 * Reads single keyword values from a PPD file, given either as a file or as a CUPS queue name.
 * getAttribute scans the file line by line for the first "*Keyword:" entry, and isFaxPPD builds on
 * it by checking the NickName value.
 */
package melderia.apps.tools.cups;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CupsPPD
{
	private File mPPDFile = null;
	private static final Logger mLogger = Logger.getLogger(CupsPPD.class.getPackage().getName());

	public CupsPPD()
	{
	}


	public CupsPPD(String queueName)
	{
		mPPDFile = new File("/etc/cups/ppd/"+queueName+".ppd");
	}


	public CupsPPD(File ppdFile)
	{
		mPPDFile = ppdFile;
	}


	public String getAttribute(String keyword)
	{
		String ret = null;
		if (mPPDFile != null)
		{
			try (BufferedReader br = new BufferedReader(new FileReader(mPPDFile)))
			{
				String line;
				String pattern = "*" + keyword + ":";
				while ((line = br.readLine()) != null)
				{
					// look for specific keyword
					if (line.contains(pattern))
					{
						String keyval[] = line.split(":");
						// if the value is enclosed in quotes,
						// just take what is between quotes
						if (keyval[1].matches("^\\s+\".*\""))
						{
							// For `*NickName: "Acme Fax"`, keyval[1] is ` "Acme Fax"`, so qi is 2
							// and the closing quote is cut off, giving `Acme Fax`.
							int qi = keyval[1].indexOf("\"") + 1;
							ret = keyval[1].substring(qi, keyval[1].length() - 1);
						}
						else  // otherwise, just take it as-is
						{
							ret = keyval[1].trim();
						}
						break;
					}
				}
			}
			catch (IOException e)
			{
				mLogger.log(Level.SEVERE, e.toString());
			}
		}
		// Null when no file is set, no line matches, or reading fails.
		return ret;
	}//end getAttribute()


	public boolean isFaxPPD()
	{
		boolean ret = false;
		String nick = getAttribute("NickName");
		if (nick != null && nick.contains("Fax"))
		{
			ret = true;
		}
		return ret;
	}
}
