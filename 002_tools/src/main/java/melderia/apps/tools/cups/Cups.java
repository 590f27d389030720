package melderia.apps.tools.cups;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import melderia.apps.tools.config.ReleaseConfig;
import melderia.apps.tools.os.PathFinder;
import melderia.apps.tools.os.ProcessRunner;

/**
 * Static helpers around the CUPS command-line tools and the local CUPS web page; the private
 * constructor keeps it from being instantiated.
 */
public class Cups
{
    private static String m_password = "";

    /**
     * Shared by every call: each connection-type lookup overwrites it, and a lookup whose output
     * lines are all empty returns the value left by the previous one.
     */
    private static String deviceURI = null;

    private static String NETWORK_ADAPTER = "Network";
    private static String USB_ADAPTER = "USB";
    private static String UNDEFINED = "UNDEFINED";

    /**
     * 
     * Sets the password for the lpAdmin class
     * @param password
     */
    public static void setPassword(String password)
    {
        m_password = password;
        lpAdmin.setPassword(password);
    }


    private Cups()
    {
    }


    /**
     * 
     * Checks to see if a printer queue name exists
     * @return true if queue name exists, false if it does not
     */
    public static boolean isQueueNameExisting(String queueName)
    {
        boolean found = false;

        String[] list = getAllPrinterQueueNames();
        // A null list, returned when lpstat is not found or gives no output, counts as not found.
        if (list != null)
        {
            for (String s:list)
            {
                System.out.println("PRINTER QUEUE --> "+s);
                // The array can hold null slots at its end for lines that were skipped, so those
                // are passed over.
                if (s != null && !s.isEmpty() && s.equals(queueName))
                {
                    found = true;
                    break;
                }
            }
        }

        return found;
    }


    /**
     * 
     * Gets a list of al the printer queue names
     * @return An array containing the list of all the queue names
     */
    public static String[] getAllPrinterQueueNames()
    {
        String queueName = null;
        String[] list = null;

        //use process runner to send command
        String lpstat = PathFinder.find("lpstat");
        // Callers must handle null here, as well as when the command fails or prints nothing.
        if ( lpstat == null )
        	return null;
        
        ProcessRunner r = new ProcessRunner();

        // The array is sized to every output line; lines that are skipped leave null slots at the
        // end rather than shrinking it.
        if (r.run(lpstat, "-p") == ProcessRunner.ProcessStatus.EXECUTE_COMPLETED && r.hasOutputLines() )
        {
            //creates the output array
            list = new String[r.getOutputLines().size()];
            //define custom iterator
            int i = 0;
            //loop through the output and take cut out "printer "  "name of the printer "
            for (String queue : r.getOutputLines())
            {
                //split
                String[] parseitems = queue.split(" ");

                //if we have more then 3 items
                if (parseitems.length > 3)
                {
                    // A line such as "printer lp1 is idle." splits on single spaces into
                    // ["printer","lp1","is","idle."], so index 1 is the queue name.
                    queueName = parseitems[1];
                    if (queueName != null && !queueName.isEmpty())
                    {
                        //starts it at [0] (queue name)
                        list[i] = queueName;
                        //iterate to next index
                        i++;  
                    }
                }
            }//end for
        }//end if

        return list;
    }


    public static boolean isLastCommandSucceeded()
    {
        String szLastCommandStatus = null;

        ProcessRunner r = new ProcessRunner();

        if (r.run("echo", "$?") == ProcessRunner.ProcessStatus.EXECUTE_COMPLETED && r.hasOutputLines() )
        {
            for (String outputline : r.getOutputLines())
            {
                if (outputline != null && !outputline.isEmpty())
                {
                    System.out.println("outputline ==> "+outputline);
                    szLastCommandStatus = outputline.trim();
                    System.out.println("szLastCommandStatus ==> "+szLastCommandStatus);
                }
            }
        }

        return true;
    }


    /**
     *
     * Checks that a queue name starts with a letter and contains only
     * letters, digits and underscores
     *
     */
    public static boolean isvalidqueuename(String q)
    {
        boolean valid = true;
        // Null or empty names are invalid; only ASCII letters, digits and '_' pass, so "Queue_1"
        // is valid but "1queue" and "my-queue" are not.
        if ( q == null || q.isEmpty())
        {
            valid = false;
        }
        else
        {
            for (int i=0; i < q.length(); i++ )
            {
                char ch = q.charAt(i);
                // Only the first character must be a letter; the general check below also runs on
                // it, and a letter passes that too.
                if ( i == 0 )
                {
                    if ( !((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z')))
                    {
                        valid = false;
                        break;
                    }
                }

                if ( !((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9') || ( ch == '_')))
                {
                    valid = false;
                    break;
                }
            }
        }
        return valid;
    }//end isvalidqueuename()


    public static String getConnectionType(String queuename)
    {
        deviceURI = getDeviceURI( queuename );
        Scanner scanner = new Scanner( deviceURI );
        String connectionType = null;
        String netFinding = null;
        String usbFinding = null;

        try
        {
            netFinding = scanner.findInLine("net://");
            usbFinding = scanner.findInLine("usb://");

            if(null != netFinding)
            {
                connectionType = NETWORK_ADAPTER;
            }//end if network
            else if(null != usbFinding)
            {
                connectionType = USB_ADAPTER;
            }//end if usb
        }//end try
        catch (Exception ex)
        {
            ex.printStackTrace();
        }//end catch

        return connectionType;
    }//end getConnectionType()


    /**
     * Returns the whole last non-empty line of "lpstat -v queue", not just the URI, or UNDEFINED
     * when the command fails or prints nothing.
     */
    private static String getDeviceURI( String queuename )
    {
        ProcessRunner r = new ProcessRunner();

        String lpStatHome = PathFinder.find("lpstat");
        if (r.run(lpStatHome, "-v", queuename ) == ProcessRunner.ProcessStatus.EXECUTE_COMPLETED && r.hasOutputLines() )
        {
            //creates the output array
            String[] list = new String[ r.getOutputLines().size() ];
            
            //define custom iterator
            int i = 0;

            //loop through the output and keep the last non-empty line
            for (String queue : r.getOutputLines())
            {
                //if not empty then put the line into the list
                if(!queue.isEmpty())
                {
                    list[i] = queue;
                    deviceURI = list[i];
                    i++;
                }//end if
            }//end for
        }//end if
        else
        {
            deviceURI = UNDEFINED;
        }//end else

        return deviceURI;
    }//end getDeviceURI()
    
    
    /**
     * Result is {major, minor, patch}; any part not found stays -1, and all stay -1 when the page
     * on port 631 cannot be read.
     */
    public static int[] getCUPSVersion()
    {
        int ver[] = {-1, -1, -1};
        try
        {
            URL cupsweb = new URL("http://localhost:631/printers");
            URLConnection con = cupsweb.openConnection();
            BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
            String line;
            while ((line = in.readLine()) != null)
            {
                if (!line.toUpperCase().contains("<TITLE>"))
                {
                    continue;
                }
                // Needs at least one character before <TITLE>, in any case. An indented
                // "<title>Home - CUPS 2.4.2</title>" gives {2, 4, 2}.
                Pattern p = Pattern.compile("^.+<TITLE>.+CUPS[^0-9]+([0-9.]+).*", Pattern.CASE_INSENSITIVE);
                Matcher m = p.matcher(line);
                if (m.matches())
                {
                    System.out.println("CUPS VERSION: match = "+ m.group(1));
                    String tmp[] = m.group(1).split("\\.");
                    // A version such as "1..2" splits into ["1","","2"]; parsing "" throws, which
                    // is caught below, so {1, -1, -1} is returned.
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
                else
                {
                    System.out.println("CUPS VERSION: did not match!");
                }
                // Only the first line holding <TITLE> is examined, whether or not it matched.
                break;
            }
            in.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ver;
    }


    /**
     * Returns the path of the first PPD whose NickName contains the model, or "" when none does.
     * With faxPPD set, the NickName must also contain "Fax" or "fax". Without it, fax PPDs can
     * match too.
     */
    public static String findPPDFile(String model, boolean faxPPD)
    {
        String ret = "";
        String oem = ReleaseConfig.getManufacturer();
        String oem_ppd = oem + "_PPD";
        String ppdPaths[] = new String[4];
        // For manufacturer M the order is /usr/share/cups/model/M_PPD, /usr/share/cups/model/M,
        // /usr/share/ppd/M_PPD, /usr/share/ppd/M; earlier directories take precedence.
        ppdPaths[0] = "/usr/share/cups/model/" + oem_ppd;
        ppdPaths[1] = "/usr/share/cups/model/" + oem;
        ppdPaths[2] = "/usr/share/ppd/" + oem_ppd;
        ppdPaths[3] = "/usr/share/ppd/" + oem;

        //search each path
        for (String ppdPath : ppdPaths)
        {
            File ppdDir = new File(ppdPath);
            if (ppdDir != null)
            {
                // list() gives null for a missing directory, which is then skipped. Its order is
                // not defined, so among several matches in one directory any may win.
                String[] files = ppdDir.list();
                //if we found some files to process
                if (files != null)
                {
                    //look for all PPD files
                    for (String ppdFile : files)
                    {
                        if (ppdFile.endsWith(".ppd") || ppdFile.endsWith(".PPD"))
                        {
                            String ppdFilePath = ppdPath + "/" + ppdFile;
                            CupsPPD ppd = new CupsPPD(new File(ppdFilePath));
                            String attrNick = ppd.getAttribute("NickName");
                            if (attrNick != null)
                            {
                                boolean isFax = (attrNick.contains("Fax") || attrNick.contains("fax"));
                                if (faxPPD)
                                {
                                    if (isFax && attrNick.contains(model))
                                    {
                                        ret = ppdFilePath;
                                        break;
                                    }
                                }
                                else
                                {
                                    if (attrNick.contains(model))
                                    {
                                        ret = ppdFilePath;
                                        break;
                                    }
                                }
                            }//end if
                        }//end if
                    }//end for
                }//end if
            }//end if
            if (!ret.isEmpty())
            {
                break;
            }
        }//end for
        System.out.println("PPD find result: '"+ret+"', fax="+faxPPD);

        return ret;
    }


    /**
     * For "system default destination: lp1" this gives "lp1". Only the text after the first ':' on
     * the first line is kept, and "" means no default was found.
     */
    public static String getDefaultDestination()
    {
        String ret = "";

        ProcessRunner r = new ProcessRunner();
        if (r.run("lpstat", "-d") == ProcessRunner.ProcessStatus.EXECUTE_COMPLETED && r.hasOutputLines() )
        {
            // split on ':'
            String tmp[] = r.getOutputLines().get(0).split("\\:");
            if (tmp.length > 1)
            {
                ret = tmp[1].trim();
            }

            // try another way
            if (ret.isEmpty())
            {
                // The fallback is tried only when the first command ran but gave no name after a
                // colon.
                if (r.run("lpstat", "-s") == ProcessRunner.ProcessStatus.EXECUTE_COMPLETED && r.hasOutputLines() )
                // split on ':'
                {
                    tmp = r.getOutputLines().get(0).split("\\:");
                    if (tmp.length > 1)
                    {
                        ret = tmp[1].trim();
                    }
                }
            }//end if
        }//end if
        return ret;
    }//end getDefaultDestination()

}
