package melderia.apps.tools.os;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import melderia.apps.tools.config.ProductConfig;
import melderia.apps.tools.config.ReleaseConfig;
import melderia.apps.tools.cups.CupsPPD;
import melderia.apps.tools.log.LogFactory;

/**
 * Static helpers that find print queues and attached USB printers by running external scripts and
 * parsing their output line by line. The getPrinters.sh lines are read as semicolon fields: 0 is
 * the port, 1 is the model name and 2 is the URI.
 */
public class LSDevice
{
    public static String NETWORK_ADAPTER = "Network";
    public static String USB_ADAPTER = "USB";
    public static String UNDEFINED = "UNDEFINED";

    private static String USB_BACKEND_PATH = "/usr/lib/cups/backend/usb";
    /**
     * Both script paths are built once, when the class loads, from the driver root.
     */
    private static String GET_PRINTERS_PATH = ReleaseConfig.getDriverRootPath()+"bin/.scripts/getPrinters.sh";
    private static String LIST_QUEUE = ReleaseConfig.getDriverRootPath()+"bin/.scripts/lsqueue.sh";
    private static Logger mLogger = LogFactory.setDefaultAndGet("LSDevice");

    /*
    * Runs the usb backend program available from CUPS
    * @return list of attached usb address
    */
    private static List<String> runUSBBackend()
    {
        List<String> output = new ArrayList<String>();

        ProcessRunner r = new ProcessRunner();
        // The output is used only when the run completes and prints lines. Otherwise an empty list
        // is returned, never null, so callers can iterate without a check.
        if (r.run(USB_BACKEND_PATH) == ProcessRunner.ProcessStatus.EXECUTE_COMPLETED &&
            r.hasOutputLines() )
        {
            output = r.getOutputLines();
        }
        else
        {
            mLogger.info("Failed running usb Backend");
        }

        return output;
    }

    private static List<String> runGetPrinters()
    {
        List<String> output = new ArrayList<String>();

        ProcessRunner r = new ProcessRunner();
        if (r.run(GET_PRINTERS_PATH) == ProcessRunner.ProcessStatus.EXECUTE_COMPLETED &&
            r.hasOutputLines() )
        {
            output = r.getOutputLines();
        }
        else
        {
            mLogger.info("Failed running usb Backend");
        }

        return output;
    }

    private static List<String> runLPSTAT()
    {
        List<String> output = new ArrayList<String>();

        ProcessRunner r = new ProcessRunner();
        // Passes "-v" to list every queue together with its device URI.
        if (r.run(LIST_QUEUE, "-v") == ProcessRunner.ProcessStatus.EXECUTE_COMPLETED &&
            r.hasOutputLines() )
        {
            output = r.getOutputLines();
        }
        else
        {
            mLogger.info("Failed running lpstat");
        }

        return output;
    }

    private static List<String> runLPSTAT(String queuename)
    {
        List<String> output = new ArrayList<String>();

        ProcessRunner r = new ProcessRunner();
        if (r.run(LIST_QUEUE, "-v", queuename) == ProcessRunner.ProcessStatus.EXECUTE_COMPLETED &&
            r.hasOutputLines() )
        {
            output = r.getOutputLines();
        }
        else
        {
            mLogger.info("Failed running lpstat");
        }

        return output;
    }

    /**
    * Determines the connection type that is used by the given queue.
    * @param    queuename  the name of the queue
    *
    * @return   the connection type used ( Network / USB )
    */
    public static String getConnectionType(String queuename)
    {
        // If no queue line is found, the description is UNDEFINED and the result is UNDEFINED. If
        // every line was empty, the description is null, the contains call throws, and the caught
        // exception leaves the result null.
        String deviceURI = getDeviceDescription(queuename);
        String connectionType = null;

        boolean netFound = false;
        boolean usbFound = false;
        boolean socketFound = false;
        boolean ippFound = false;
        boolean httpFound = false;
        boolean lxnetFound = false;

        try
        {
            netFound = deviceURI.contains(ReleaseConfig.getnetbackend()+"://");
            usbFound = deviceURI.contains("usb://");
            socketFound = deviceURI.contains("socket://");
            ippFound = deviceURI.contains("ipp://");
            httpFound = deviceURI.contains("http://");
            lxnetFound = deviceURI.contains("lxnet://");

            if (netFound || socketFound || ippFound || httpFound || lxnetFound)
            {
                connectionType = NETWORK_ADAPTER;
            }
            else
            {
                if (usbFound)
                    connectionType = USB_ADAPTER;
                else
                    connectionType = UNDEFINED;
            }
        }
        catch (Exception ex)
        {
            mLogger.info(ex.getMessage());
        }

        mLogger.info("Connection Type: " + connectionType);
        return connectionType;
    }

    /**
    * Determines the network port that is used by the given queue.
    * @param    queuename  the name of the queue
    *
    * @return   the network port / ip address
    */
    public static String getNetworkPort(String queuename)
    {
        String networkPort = null;

        String netDeviceURI = getDeviceDescription(queuename);
        String netBackend = ReleaseConfig.getnetbackend()+"://";

        if ( netDeviceURI.indexOf( netBackend ) != -1 )
        {
            networkPort = netDeviceURI.substring(netDeviceURI.indexOf(netBackend) + netBackend.length());
        }

        mLogger.info("Network Port: "+networkPort);
        return networkPort;
    }

    /**
    * Determines the USB port that is used by the given queue.
    * @param    queuename  the name of the queue
    *
    * @return   the usb port number of the queue (0 based),
    *           -1 if not found or in lib usb format
    */
    public static int getUSBPort(String queuename)
    {
        String usbModelName = getUSBDeviceName(queuename);
        String usbAttach = null;
        boolean foundUSBAttach = false;
        int usbPort = -1;

        try
        {
            // The first non-empty getPrinters line that contains the device name wins. Its field 0
            // is read as the port number.
            List<String> outputLines = runGetPrinters();
            String list[] = new String[outputLines.size()];

            int i = 0;
            for ( String usbInfo : outputLines )
            {
                if ( !usbInfo.isEmpty())
                {
                    list[i] = usbInfo;

                    if ( null != usbModelName )
                    {
                        foundUSBAttach= list[i].contains(usbModelName);

                        if ( foundUSBAttach )
                        {
                            usbAttach = list[i];
                            break;
                        }
                    }
                    ++i;
                }
            }

            if ( null != usbAttach )
            {
                String[] token = usbAttach.split(";");
                // A libusb address such as "001:004" leaves the port at -1. A field 0 that is not
                // numeric throws, and the catch below also leaves -1.
                if ( ! isLibUsbPort( token[0] ) )
                {
                    usbPort = Integer.parseInt( token[0] );
                }

            }
        }
        catch ( Exception e)
        {
            mLogger.info(e.getMessage());
        }

        mLogger.info("USB Port: "+usbPort);
        return usbPort;
    }

    /**
    * Determines the USB device name that is used by the given queue.
    * @param    queuename  the name of the queue
    *
    * @return   the usb device name of the queue
    */
    public static String getUSBDeviceName(String queuename)
    {
        String usbDeviceURI = getDeviceDescription(queuename);

        String usbDeviceName = usbDeviceURI.substring(
                        usbDeviceURI.indexOf("/",
                            usbDeviceURI.indexOf("/",
                                usbDeviceURI.indexOf("usb://")) + 2) + 1);

        mLogger.info("Device Name: "+usbDeviceName);
        return usbDeviceName;
    }

    /**
    * Determines the device description that is used by the given queue.
    * @param    queuename  the name of the queue
    *
    * @return   the device description of the queue
    */
    public static String getDeviceDescription(String queuename)
    {
        String deviceURI = null;
        List<String> outputLines = runLPSTAT(queuename);

        // The last non-empty line is kept. No output gives UNDEFINED, but output made only of
        // empty lines gives null.
        if ( outputLines.size() > 0 )
        {
            for ( String queue : outputLines )
            {
                if ( ! queue.isEmpty() )
                   deviceURI = queue;
            }
        }
        else
        {
            deviceURI = UNDEFINED;
        }

        mLogger.info("Device URI: "+deviceURI);
        return deviceURI;
    }

    /**
    * Determines the attached printers on the system according to the OS.
    * Since Linux have no description for usb device model names,
    * therefore usbPort and queueName should be calculated.
    * The results from our usb backend wrapper (getPrinters.sh) is then compared
    *
    * @return   List<String> list of queue names
    */
    public static List<String> getAttachedQueueNames()
    {
        List<String> queueNames = new ArrayList<String>();
        //run lpstat -v to get the listing of queueName and device
        List<String> lpStatLines = runLPSTAT();
        //run the usb backend wrapper to get the attached usb printers
        List<String> usbLpLines = runGetPrinters();

        for ( String lpStatLine : lpStatLines )
        {
            String[] lpStatToken = lpStatLine.split(" ");
            //get qn
            String queue = lpStatLine.substring(
                lpStatLine.indexOf("device for ") + 11,
                lpStatLine.indexOf(":"));

           String usbModelName = null;
           for ( String usbLp : usbLpLines )
            {
                String[] usbToken = usbLp.split(";");
                usbModelName = usbToken[2];

                // The match needs one whitespace-separated token to equal the URI field of an
                // attached printer exactly. A partial URI match is not enough.
                for ( int i = 0; i < lpStatToken.length; ++i )
                {
                    //compare if this queue is ours
                    if ( usbModelName != null && lpStatToken[i].compareTo(usbModelName)==0 )
                    {
                        queueNames.add(queue);
                        break;
                    }
                }
            }
        }

        // Drops queues whose PPD ModelName has no ProductConfig, so every returned queue is a
        // configured product.
        queueNames = filterQueueNames( queueNames );
        mLogger.info("Queuenames: "+queueNames);
        return queueNames;
    }

    /*
    * Filters the queue names that isn't supported by the system
    *
    * @param    queueNames the list of queuenames to be filtered
    * @return   the filtered list
    */
    private static List<String> filterQueueNames(List<String> queueNames)
    {
        // Keeps the input order and only removes entries.
        List<String> filtered = new ArrayList<String>();
        for ( String queue : queueNames )
        {
            CupsPPD ppd = new CupsPPD( queue );
            String modelName = ppd.getAttribute("ModelName");

            ProductConfig prod = ReleaseConfig.getProductConfig(modelName);
            if  ( prod != null )
            {
                filtered.add(queue);
            }
        }
        return filtered;
    }

    /**
    * Determines the attached printers on the system according to the OS.
    * Since Linux have no description for usb device model names,
    * therefore usbPort and queueName should be calculated.
    * The results from our usb backend wrapper (getPrinters.sh) is then compared
    *
    * @return   List<String> list of model names
    */
    public static List<String> getAttachedModelNames()
    {
        List<String> modelNames = new ArrayList<String>();
        // Returns one model name per filtered queue, in the same order.
        List<String> queueNames = getAttachedQueueNames();

        for ( String queueName : queueNames  )
        {
            CupsPPD ppd = new CupsPPD( queueName );
            String modelName = ppd.getAttribute("ModelName");

            modelNames.add (modelName);
        }

        return modelNames;
    }

    /**
    * Retrieves the usb ports of the attached printers as an array of int,
    * one entry per line of the getPrinters.sh output.
    *
    * Since linux lacks the detection of model names.
    * Linux shall use the getprinters.sh to match up the queuename
    * with the model name.
    *
    * @return   the attached usb ports (0 based), -1 for lib usb ports
    */
    public static int[] getAttachedUsbPorts()
    {
        int[] usbPort = null;

        // this uses the .scripts/getPrinters.sh to list the attached printdevice
        List<String> usbOutput = runGetPrinters();

        // Returns null, not an empty array, when the script prints nothing. Otherwise the array
        // has one slot per output line, in line order.
        if ( usbOutput.size() > 0 )
        {
            int i = 0;
            usbPort = new int[usbOutput.size()];
            for ( String output : usbOutput )
            {
                String[] usbToken = output.split(";");
                // Field 0 must be either numeric or contain a colon. Anything else, including an
                // empty line, makes parseInt throw.
                if ( !isLibUsbPort(usbToken[0] ) )
                {
                    // for classic
                     usbPort[i++] = Integer.parseInt(usbToken[0] );
                }
                else
                {
                    //lib usb ports have no port number
                    usbPort[i++] = -1;
                }
            }
        }

        mLogger.info("usbPort: "+usbPort);
        return usbPort;
    }

    /**
    * Retrieves the USB attached uri's
    *
    *
    * @return   the attached usb uri as list of string
    */
    public static List<String> getAttachedURIs()
    {
        List<String> uriList = new ArrayList<String>();

        // this uses the .scripts/getPrinters.sh to list the attached printdevice
        List<String> usbOutput = runGetPrinters();

        if ( usbOutput.size() > 0 )
        {
            for ( String usbLine : usbOutput )
            {
                String[] usbURI = usbLine.split(";");
                // Every line must have at least three semicolon fields, or this index throws.
                uriList.add( usbURI[2] );
            }
        }

        mLogger.info("uriList: "+uriList);
        return uriList;
    }

    /**
    * Determines the modelname for the given queuename
    *
    * @param    queueName the name of the queue to check
    *
    * @return   the ModelName attribute of the queue's PPD
    */
    public static String getModelName(String queueName)
    {
        CupsPPD ppd = new CupsPPD( queueName );
        return ppd.getAttribute("ModelName");
    }

    /**
    * Gets the list of network printer attached to the system
    * @return list containing the queue name followed by ip address (colon separator)
    */
    public static List<String> getAttachedNetwork()
    {
        List<String> printerNetAttached = new ArrayList<String>();
        String netbackend = ReleaseConfig.getnetbackend();
        String queueName = null;
        String uri = null;

        List<String> resultNetAttached = runLPSTAT();
        if ( resultNetAttached.size() > 0 )
        {
            for ( String result : resultNetAttached )
            {
            // The backend name may appear anywhere in the line, not only as the URI scheme.
            if ( (result.lastIndexOf( netbackend ) != -1) )
            {
                String[] list = result.split("\\s");
                queueName = list[getQueueNameIndex( result )].replace(":", "");
                // Character 160 is the non-breaking space. Neither "\\s" nor StringTokenizer
                // treats it as whitespace, so it can stay attached to the queue name and is
                // trimmed here.
                if ( queueName.charAt(queueName.length() - 1) == 160 )
                {
                    queueName = queueName.substring(0, queueName.length() - 1);
                }

                uri = list[getURIIndex( result )].replace(netbackend+"://", "");

                CupsPPD ppd = new CupsPPD( queueName );
                String ppdFile = ppd.getAttribute("PCFileName");
                // Only queues whose PPD file is present under the driver's etc/ directory are
                // reported.
                if ( new File(ReleaseConfig.getDriverRootPath() + "etc/" + ppdFile).exists() )
                {
                    printerNetAttached.add( queueName+":"+uri );
                }
            }
            }
        } // resultNetAttached.size() > 0

        return printerNetAttached;
    }

    /**
    * Gets the list of printer attached to the system
    * using the list of protocols to match with the uri
    *
    * @param protocols list of protocol to check in the uri
    * @param ppdFilterAttr the PPD attribute to check
    * @param ppdValueToMatch values the PPD attribute is matched against
    *
    * @return list containing the queue name followed by the uri ("::" separator)
    */
    public static List<String> getAttachedQueues( List<String> protocols,
                                  String ppdFilterAttr,
                                  List<String> ppdValueToMatch)
    {
        List<String> printerAttached = new ArrayList<String>();

        List<String> resultAttached = runLPSTAT();
        if ( resultAttached.size() > 0 )
        {
            for ( String result : resultAttached )
            {
                // The first protocol found in the line decides. The break after the match stops
                // checking further protocols whether or not the PPD matched.
                for ( String proto : protocols )
                {
                    if ( (result.lastIndexOf( proto ) != -1) )
                    {
                        String[] list = result.split("\\s");
                        String queueName = list[getQueueNameIndex( result )].replace(":", "");
                        if ( queueName.charAt(queueName.length() - 1) == 160 )
                        {
                            queueName = queueName.substring(0, queueName.length() - 1);
                        }
                        // The "::" separator is used because the URI itself contains ":".
                        String uri = list[list.length-1];

                        CupsPPD ppd = new CupsPPD( queueName );
                        String ppdAttrValue = ppd.getAttribute( ppdFilterAttr );

                        // Queues without the attribute are skipped. An exact match is tried first,
                        // then a match where the attribute contains any listed value.
                        if ( ppdAttrValue != null )
                        {
                            if ( ppdValueToMatch.contains( ppdAttrValue ) )
                            {
                                printerAttached.add(queueName+"::"+uri );
                                break;
                            }
                            else
                            {
                                for (String ppdval : ppdValueToMatch )
                                {
                                    if ( ppdAttrValue.contains(ppdval) )
                                    {
                                        printerAttached.add(queueName+"::"+uri );
                                        break;
                                    }
                                }
                            }
                        }

                        break;
                    }// if
                }// for loop protocols
            }
        } // resultAttached.size() > 0

        return printerAttached;
    }

    /**
    * Gets the array of usb printer attached to the system
    * @return array of string contains the model name
    */
    public static String[] getUSBPrinterModelAttached()
    {
        List<String> usbSupportedModel = new ArrayList<String>();

        List<String> usbAttached = runGetPrinters();
        if ( usbAttached.size() > 0 )
        {
            for ( String result : usbAttached )
            {
            String[] usb = result.split(";");
            String modelName = usb[1];
            // Only models that ProductSpecific supports are collected, in output order.
            if ( ProductSpecific.isModelNameSupported(modelName) )
            {
                usbSupportedModel.add(modelName);
            }
            }
        } // usbAttached.size() > 0

        // The result is always an array, empty when nothing is attached.
        return usbSupportedModel.toArray(new String[usbSupportedModel.size()]);
    }

    /**
    * Determines the usb URI of the first attached printer matching
    * the given supported model name, using the product specific
    * usb backend if one is defined.
    *
    * @param modelName the model name of the usb attached printer
    * @return the usb uri, or null if not found
    */
    public static String getURI(String modelName)
    {
        String uri = null;

        List<String> usbAttached = runGetPrinters();
        if ( usbAttached.size() > 0 )
        {
            for ( String result : usbAttached )
            {
            // The model name matches anywhere in the line, and the first such line wins. The
            // result stays null when nothing matches.
            if ( (result.indexOf( modelName ) >= 0) &&
                  ProductSpecific.isModelNameSupported( modelName ) )
            {
                String[] list = result.split(";");
                if ( ProductSpecific.getUsbBackend( modelName ) != null )
                {
                    uri = list[2].replaceFirst( "usb",
                    ProductSpecific.getUsbBackend( modelName ) );
                }
                else
                {
                    uri = list[2];
                }
                break;
            }
            }
        } // usbAttached.size() > 0

        mLogger.info("uri: "+uri);
        return uri;
    }

    /**
    * Determines the usbPort based on the model name
    *
    * @param modelName usb attached model name
    * @return the usb port
    */
    public static String getUSBPortFromModelName(String modelName)
    {
        String usbPort = null;
        String parsedUsbPort = null;
        List<String> usbAttached = runGetPrinters();

        if ( usbAttached.size() > 0 )
        {
            for ( String result : usbAttached )
            {
                String[] usbToken = result.split(";");
                // The match requires field 1 to equal the model name exactly. A null model name
                // matches nothing and yields null.
                if ( (modelName != null) && ( modelName.equals(usbToken[1]) ) )
                {
                    parsedUsbPort=usbToken[0];
                    break;
                }
            }
        }

        if ( (parsedUsbPort) != null )
        {
            if ( isLibUsbPort(parsedUsbPort) )
            {
                usbPort = parsedUsbPort;
            }
            else
            {
                // The round trip through parseInt drops leading zeros, so "01" becomes
                // "/dev/usb/lp1". A libusb address is returned unchanged.
                usbPort = "/dev/usb/lp"
                      + Integer.toString(Integer.parseInt(parsedUsbPort));
            }
        }

        mLogger.info("usbPort: "+usbPort);
        return usbPort;
    }

    /**
    * retrieves the usb port number key on usb keys
    *
    * @param modelName the model of the usb attached printer
    * @return the usb number (0..3) if 0 based
    */
    public static int getUSBPortNumberFromModelName(String modelName)
    {
        int usbPortNumber = -1;

        // Only the last character of the path is parsed. The device number must therefore be a
        // single digit, or parseInt throws for a non-digit.
        String usb = getUSBPortFromModelName(modelName);
        // from /dev/usb/lp1
        // usb port number os 0
        if ( usb != null )
            usbPortNumber = Integer.parseInt(usb.substring(usb.length()-1)) - 1;

        mLogger.info("usbPortNumber: "+usbPortNumber);
        return usbPortNumber;
    }

    /**
    * Gets the list of usb printer attached to the system
    *
    * @return list of string contains the model name followed by ===usbport===usbpath
    */
    public static List<String> getUSBPrinterModelPortAttached()
    {
        List<String> usbPrinterModelPortAttached= new ArrayList<String>();

        List<String> usbAttached = runGetPrinters();
        if ( usbAttached.size() > 0 )
        {
            for ( String result : usbAttached )
            {
            String[] usbToken = result.split(";");
            String modelName = usbToken[1];
            if ( ProductSpecific.isModelNameSupported(modelName) )
            {
                String usbPort = usbToken[0];
                String usbpath = usbToken[2];
                // The "===" separator keeps the three fields apart even though the path contains
                // ":" and "/".
                usbPrinterModelPortAttached.add(modelName + "===" + usbPort + "===" + usbpath);
            }
            }
        } // usbAttached.size() > 0

        mLogger.info("usbPrinterModelPortAttached"+usbPrinterModelPortAttached);
        return usbPrinterModelPortAttached;
    }

    /**
    * Gets the list of usb printer attached to the system
    * that are included in the driver package and are detected by cups
    *
    * @return list of the usb queue names
    */
    public static List<String> getUSBQueues()
    {
        System.out.println("getUSBQueues");
        List<String> usbQueues = new ArrayList<String>();

        List<String> queueList = runLPSTAT();
        if ( queueList.size() > 0 )
        {
            for ( String queue : queueList )
            {
            // Only queues whose URI uses the usb scheme are considered, and only those whose PPD
            // file exists under etc/ are kept.
            if ( (queue.lastIndexOf("usb://") != -1) )
            {
                String[] list = queue.split("\\s");
                String queueName = list[getQueueNameIndex( queue )].replace(":", "");
                if ( queueName.charAt(queueName.length() - 1) == 160 )
                {
                queueName = queueName.substring(0, queueName.length() - 1);
                }

                CupsPPD ppd = new CupsPPD( queueName );
                String ppdFile = ppd.getAttribute("PCFileName");
                System.out.println("ppdFile ="+ReleaseConfig.getDriverRootPath() + "etc/" + ppdFile);
                if ( new File(ReleaseConfig.getDriverRootPath() + "etc/" + ppdFile).exists() )
                {
                    usbQueues.add( queueName );
                }
            }
            }
        }

        return usbQueues;
    }

    /*
    * @param stringResult command output string
    * @return the index of the queuename in the command output line
    */
    private static int getQueueNameIndex(String stringResult)
    {
        // The token count comes from StringTokenizer, but the index is into a split on single
        // whitespace characters. The two agree only when tokens are separated by exactly one
        // space, tab or newline.
        int numberOfTokens = new StringTokenizer(stringResult).countTokens();
        String splitString[] = stringResult.split("\\s");

        int returnValue = numberOfTokens - 2;
        for ( int counter = 0; counter < numberOfTokens; counter++ )
        {
            if ( splitString[counter].equals(":") )
            {
                    returnValue = counter - 1;
                    break;
            }
        }

        return returnValue;
    }

    /*
    * @param stringResult command output string
    * @return the index of the uri in the command output line
    */
    private static int getURIIndex(String stringResult)
    {
        // Assumes the URI is the last token, with the same single-separator rule as the queue name
        // index.
        return new StringTokenizer(stringResult).countTokens() - 1;
    }

    /**
    * Retrieves the queue names whose models are
    * supported by the system
    *
    * @return List<String> the list of queue names
    */
    public static List<String> getSupportedQueues()
    {
        List<String> queueNames  = new ArrayList<String>();

        //run lpstat -v to get the listing of queueName and device
        List<String> lpStatLines = runLPSTAT();

        for ( String lpStatLine : lpStatLines )
        {
            int forIndex = lpStatLine.indexOf("for");
            int firstColon = lpStatLine.indexOf(":");

            String queue = lpStatLine.substring(forIndex + 3, firstColon).trim();
            String modelName = LSDevice.getModelName(queue);

            if ( ProductSpecific.isModelNameSupported(modelName) )
            {
               queueNames.add(queue);
            }
        }

        mLogger.info("queueNames: "+queueNames);

        return queueNames;
    }

    /**
    * Retrieves the modelnames of the printer attached to the system
    *
    * @return list containing the modelnames with ports
    */
    public static List<String> getUSBModelNamePortAttached()
    {
        List<String> usbPrinterModelPortAttached = new ArrayList<String>();
        int usbNumber = -1;

        List<String> usbAttached = runGetPrinters();
        if ( usbAttached.size() > 0 )
        {
        for ( String result : usbAttached )
        {
            String[] usbToken = result.split(";");
            String modelName = usbToken[1];
            if ( ProductSpecific.isModelNameSupported(modelName) )
            {
                String usbPort = usbToken[0];
                // Classic ports are shown 1-based, so port "0" is listed as "Model #1"; a libusb
                // port is listed as "Model #-1".
                usbNumber = -1;
                if ( !isLibUsbPort(usbPort) )
                    usbNumber = Integer.parseInt(usbPort) + 1;

                usbPrinterModelPortAttached.add( modelName + " #"+usbNumber );
            }
        }
        } // usbAttached.size() > 0

        mLogger.info("modelnames: "+usbPrinterModelPortAttached);
        return usbPrinterModelPortAttached;
    }

    /**
    * checks if the given modelname is supported by the system
    *
    * @param modelName
    * @return true if supported, false otherwise
    */
    public static boolean isProductSupported( String modelName )
    {
        boolean isSupported = false;

        if ( ProductSpecific.isModelNameSupported(modelName) )
            isSupported = true;

        mLogger.info("isSupported: "+isSupported);
        return isSupported;
    }

    /**
    * checks if the given usb port is in the
    * libUsb Format (bus#:device#)
    * @return true if in libUsb format, false otherwise
    */
    public static boolean isLibUsbPort( String port )
    {
       boolean isLibUsbFormat = false;

       // Any colon marks the libusb bus:device form, e.g. "001:004". Classic ports are plain
       // digits. A null port throws.
       if ( port.contains(":") )
           isLibUsbFormat = true;

       return isLibUsbFormat;
    }
}// end of class
