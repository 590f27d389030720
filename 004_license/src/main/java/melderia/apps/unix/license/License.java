package melderia.apps.unix.license;

import java.io.File;
import java.io.FileInputStream;
import java.util.Locale;
import java.util.logging.Logger;

import melderia.apps.tools.log.LogFactory;

// Manage License

public class License
{
	private final static  Logger logger = LogFactory.getDefault();

	private final static String def_lang = "en";										// default lang
	private final static String accept_filename = "license.accept";				// license accept file
	private final static String accept_dir = ".accept";							// accept folder

	
	// Object data
	private String Lang = null;
	private String LicenseFile = null;													// filename (with extension)
	private String AcceptLicenseFile = null;									// filename (with ext)
	
	
	// init() - get license file
	public License( )
	{
	

		// Get lang, full locale in lower case (e.g. en_us)
		Lang = Locale.getDefault().toString().toLowerCase();
		

		// Get [application] [root} directory
	   String oem_path = System.getProperty("AppPath");

		// Select license file																				  
		LicenseFile  = oem_path + "/docs/license/" + Lang + "/" +
							  "license_"+Lang+".txt";

 	 
		// Check for no file
		boolean exists  = (new File(LicenseFile)).exists();
		// For locale en_US the first try is AppPath/docs/license/en_us/license_en_us.txt; if that
		// file is missing, the path uses only the language:
		// AppPath/docs/license/en/license_en.txt.
		if(!exists)
		{
  
			// No license file - fall back to language only, default is English
			Lang = Locale.getDefault().getLanguage();													// No CC Locale
			// An empty language code defaults to English.
			if( Lang.equals("") )
				Lang = def_lang;
			
			// This fallback path is not checked here; if it is missing, getLicense() logs a
			// warning and returns null.
			LicenseFile =  oem_path + "/docs/license/" + Lang + "/" + "license_"+Lang+".txt";
		}
	
		

		//----------
		// DEBUG
		//----------
		System.out.println("LincenseFile: " + LicenseFile);
		
		
		//----------
		// LICENSE ACCEPTED FILENAME
		//----------

		// Select license accepted file
		// Name depends on System.getProperty("AppPath") and user.name
		AcceptLicenseFile =  		System.getProperty("AppPath") 
								+"/" 	+ accept_dir
								+"/" 	+ System.getProperty("user.name")
								+".";
		// Per-user marker, e.g. AppPath /opt/app and user name "u" give
		// /opt/app/.accept/u.license.accept.
		AcceptLicenseFile  +=	accept_filename;
	}
	
	
	// getLicense() - return License file
	public String getLicense( )
	{
		
		// Do it
		String contents = null;	
		File license 	= null;
		
		// Get file
		try {
			license = new File(LicenseFile);
		} 
		
		// error
		catch(Exception e) {
			logger.warning("Unable to open license file: " + LicenseFile);
		}
		
		// Read the file
		if( license != null )
		{		
			try (FileInputStream stream = new FileInputStream(license)) {
				// The buffer is sized from available(), and the bytes are decoded with the
				// platform default charset.
				byte [] bytes = new byte[stream.available()];
				stream.read(bytes);
				contents = new String(bytes);
			} 
			
			catch(Exception e) {
				logger.warning("Unable to read license file: " + LicenseFile);
			}
		}	
	
		// return - null if not found
		return contents;
	
	}
	
	
	// AcceptLicenseFileExists() - does License Accepted file exist?
	public boolean AcceptLicenseFileExists()
	{
		// Do it
		File accept_file 	= null;
		// Also stays false if the existence check throws.
		boolean exists		= false;
		
		try {
			accept_file = new File(AcceptLicenseFile);
			exists = accept_file.exists();
		} 	
		
		catch(Exception e) {
			logger.warning("Unable to check existence of accept file: " + AcceptLicenseFile);
		}

		// return - false if not found
		return exists;
	}
	

	// createAcceptLicenseFile() - create it
	public void createAcceptLicenseFile()
	{

		// Do it
		File accept_file = null;
		
		System.out.println("Creating: " + AcceptLicenseFile);
		try {
			accept_file = new File(AcceptLicenseFile);
			
			// Create it
			if( !accept_file.exists() )
			{
				// Only the file is created; the .accept folder must already exist, otherwise an
				// IOException is caught and only logged.
				accept_file.createNewFile();		
				System.out.println(AcceptLicenseFile + ": created.");
			}
		}
		
		// Unable
		catch(Exception e) {
			logger.warning("Unable to create accept file: " + AcceptLicenseFile);
		}
	}
	
}
