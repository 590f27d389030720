/*
 * A small manual check: main prints the default CUPS destination, and getCUPSVersion runs the
 * version pattern against a fixed title line.
 */
package melderia.apps.tools.foomatic;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import melderia.apps.tools.cups.Cups;

public class TestFoo 
{
	public static void main( String[] args )
	{
		String dest = Cups.getDefaultDestination();
		System.out.println("default dest: '"+dest+"'");
		
		System.out.println();
		
		
		System.out.println("done");
	}
	
	
	public static int[] getCUPSVersion() 
    {
		int ver[] = {-1, -1, -1};
		try 
		{
			String line = "       <TITLE>Printer on localhost - CUPS v1.22rc1</TITLE>";
			if (line.contains("<TITLE>")) 
			{
				// Here " v" is skipped by [^0-9]+, the group captures "1.22" and "rc1" falls to
				// .*, giving {1, 22, -1}; unlike the pattern in Cups, this match is
				// case-sensitive.
				Pattern p = Pattern.compile("^.+<TITLE>.+CUPS[^0-9]+([0-9.]+).*");
				Matcher m = p.matcher(line);
				if (m.matches()) 
				{
					String tmp[] = m.group(1).split("\\.");
					if (tmp.length > 0) 
					{
						ver[0] = Integer.parseInt(tmp[0]);
					}
					if (tmp.length > 1) 
					{
						ver[1] = Integer.parseInt(tmp[1]);
					}
					if (tmp.length > 2) 
					{
						ver[2] = Integer.parseInt(tmp[2]);
					}
				}
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return ver;
	}

}//end class
