/*
 * Creates CUPS printer queues through the foomatic command-line tools. canConfigure checks that
 * both tools are present in /usr/bin. createCUPSQueue looks up the model with getPrinterEntry,
 * writes its PPD via createPPDFile, then calls foomatic-configure with the queue name,
 * description, URI, driver, id and PPD path. Each tool's result comes from the lines that
 * ProcessRunner captures.
 */
package melderia.apps.tools.foomatic;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import melderia.apps.tools.log.LogFactory;
import melderia.apps.tools.os.ProcessRunner;

public class Foomatic 
{
	private static String QUERY_DB_CMD = "foomatic-ppdfile";	
	private static String CONFIGURE_CMD = "foomatic-configure";	
	private static Logger mLogger = LogFactory.setDefaultAndGet("Foomatic");
	
	private Foomatic()
	{
		//cannot instantiate helper class
	}

	
	public static boolean canConfigure()
	{
		boolean ret = false;
		
		File binDir = new File("/usr/bin");
		if (binDir != null)
		{
			String fooFiles[] = binDir.list();
			boolean fooQuery = false;
			boolean fooConfigure = false;
			// The loop stops as soon as both command names have been seen, in either order.
			for (String fooFile : fooFiles)
			{
				if (fooFile.equals(QUERY_DB_CMD))
				{
					fooQuery = true;
				}
				else if (fooFile.equals(CONFIGURE_CMD))
				{
					fooConfigure = true;
				}
				if (fooQuery && fooConfigure)
				{
					ret = true;
					break;
				}
			}
		}
		
		System.out.println("Can configure via foomatic? "+ret);
		return ret;
	}
	
	public static List<String> getPrinters(String pattern)
	{		
		List<String> ret = new ArrayList<String>();
	
		ProcessRunner r = new ProcessRunner();	
		// Output lines are returned only when the run completed and printed something; otherwise
		// the empty list is returned.
		if (r.run(QUERY_DB_CMD, "-P", pattern) == ProcessRunner.ProcessStatus.EXECUTE_COMPLETED && r.hasOutputLines() )
		{
			ret = r.getOutputLines();
		}
		return ret;
	}
	
	public static PrinterEntry getPrinterEntry(String model)
	{
		PrinterEntry ret = null;
		List<String> entry = getPrinters(model);
		if (!entry.isEmpty())
		{
			// Only the first matching line is used, so a broad pattern picks whichever entry the
			// tool lists first; null means nothing matched.
			ret = new PrinterEntry(entry.get(0));
		}
		return ret;
	}
	
	public static String createPPDFile(PrinterEntry printer)
	{
		String ret = "";
		if (printer != null)
		{
			//create PPD file
			String filePath = "/tmp/"+printer.getId()+".ppd";
			ProcessRunner r = new ProcessRunner();
			//foomatic-ppdfile -p ID
			if (r.run(QUERY_DB_CMD, "-p", printer.getId()) == ProcessRunner.ProcessStatus.EXECUTE_COMPLETED && r.hasOutputLines() )
			{
				ret = filePath;
				//save to file
				List<String> lines = r.getOutputLines();
				try (FileWriter writer = new FileWriter(filePath))
				{
					for (String line : lines) 
					{
						writer.write(line);
						writer.write("\n");
					}
					writer.write("\n");
				}
				catch (Exception e)
				{
					e.printStackTrace();
					// An empty string signals failure, both here and when the tool printed
					// nothing.
					ret = "";
				}
			}
			else
			{
				System.out.println("Failed to create PPD file for '"+printer.getModel()+"'");
			}
		}
		
		return ret;
	}
		
	public static boolean createCUPSQueue(String modelName, String queueName, String uri, String description, boolean defaultQueue)
	{
		boolean ret = false;
		
		//find foomatic entry for the printer model
		PrinterEntry fooPrinter = Foomatic.getPrinterEntry(modelName);
		
		// foomatic-configure -n q-name -N "q-description" -c usb://SASL/XYZ -d be/hp-beh_ps.ppd -p PrinterID --ppd ppd	
		if (fooPrinter != null)
		{
			//create PPD file
			String ppdFile = Foomatic.createPPDFile(fooPrinter);
			
			ProcessRunner r = new ProcessRunner();
			
			System.out.println("model = "+modelName+", queue="+queueName+", uri="+uri+"" +
					", desc="+description+"" +
					", ppd="+ppdFile);
						
			// Success here depends only on the process status, not on anything it prints.
			if (r.run(CONFIGURE_CMD, "-q", "-n", queueName, "-N", description, 
					"-c", uri, "-d", fooPrinter.getDriver(), "-p", fooPrinter.getId(), "--ppd", ppdFile)
					== ProcessRunner.ProcessStatus.EXECUTE_COMPLETED)
			{
				System.out.println("Created queue via foomatic: " +
						"q='"+queueName+"', " +
						"desc='"+description+"'" +
						", uri='"+uri+"'" +
						", driver='"+fooPrinter.getDriver()+"'" +
						", id='"+fooPrinter.getId()+"'" +
						", ppd='"+ppdFile+"'");
				ret = true;
				
				if (defaultQueue)
				{
					// The default is set only after the queue was created, and its outcome does
					// not change the returned value.
					if (r.run(CONFIGURE_CMD, "-D", "-n", queueName, "-q")
							== ProcessRunner.ProcessStatus.EXECUTE_COMPLETED)
					{
						System.out.println("Queue is set as default destination");
					}
				}
			}
			else
			{
				System.out.println("Failed to create queue!");
			}
		}
		return ret;
	}//end createCUPSQueue()

}//end Class
