package melderia.apps.tools.config;

import com.thoughtworks.xstream.XStream;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import melderia.apps.tools.log.LogFactory;
import melderia.apps.tools.util.ResourceLoader;

/**
 * The ReleaseConfig class represents the configuration for the application.
 * It is read from a release-config xml resource. The <b>product-supported</b> list
 * names the resources holding the product configurations, which are loaded on first use.
 * @see ProductConfig
 */
public class ReleaseConfig {

   private static Logger mLogger = LogFactory.getDefault();

   private static ReleaseConfig rconf = null;
   // Loads the release configuration; the "configKey" system property selects a variant of the file.
   static{
        XStream xstream = new XStream();
        xstream.alias("release", ReleaseConfig.class);
        // Each product-supported entry is a resource path, which load hands to ResourceLoader.
        xstream.aliasField("product-supported", ReleaseConfig.class, "productIDs");

        String prop = ""; 
        if (System.getProperty("configKey") != null) {
            prop = "-" + System.getProperty("configKey");
        }
        mLogger.info("Config key: " + prop);
         
        rconf = (ReleaseConfig) xstream.fromXML(ResourceLoader.getResourceAsStream("/melderia/apps/config/release-config"+prop+".xml"));

   }
   private String version;

    private List<String> productIDs = new ArrayList<String>();
    /**
     * Transient, so XStream never fills it from the release file. It stays null until load runs on
     * first use, and then holds the whole list at once.
     */
    private transient volatile List<ProductConfig> products = null;
    private String driverRootPath;
    private String driverLinkPath;
    private String xPT_launcherscript;
    private String browserLauncher;
    private String netbackend;
    private String manufacturer;
    private String userAppList;
    private String defAppList;
    private String appListPath;
    private String readMePath;
    private String netScanConfig;
    private String firmwareUpdaterPackage;
    private String wirelessSetupUtilityPackage;
    private String fwuappname;
    private String wsuappname;
    private int    appListSupported;
    private String uriAddressType = "";

    protected ReleaseConfig(){

    }


    /**
     * A product matches when its friendly name or its model name equals modelName exactly, case
     * included. The first match in productIDs order wins, and null is returned when none matches.
     */
    public static ProductConfig getProductConfig(String modelName){
        if(rconf != null){
           if(rconf.products==null){
                rconf.load();
           }
        }

        ProductConfig productConfig = null;
        for(ProductConfig product : rconf.products) {
            if(product.getFriendlyName().equals(modelName) || product.getModelName().equals(modelName)) {
                productConfig = product;
                break;
            }
        }
        
        return productConfig;
    }

    public static List<ProductConfig> getProducts(){
        if(rconf != null){
           if(rconf.products==null){
                rconf.load();
           }
        }else{
            return null;
        }

        // Works on a copy so the cached list keeps its "Default" entry. When no Default product
        // exists, remove(null) removes nothing, because load never adds null.
        List<ProductConfig> tempList = new ArrayList<ProductConfig>(rconf.products);
        tempList.remove(ReleaseConfig.getProductConfig("Default"));
        return tempList;
    }
    
    /**
     * Builds the list afresh on every call and skips any resource whose xml yields null.
     */
    private synchronized void load(){
        List<ProductConfig> products = new ArrayList<ProductConfig>();
        XStream xstream = new XStream();
        xstream.alias("config", ProductConfig.class);
        xstream.registerConverter(new ProductConfigConverter());
        
        // The order of productIDs sets the order of products, and so decides which entry
        // getProductConfig finds first.
        for (String id : productIDs)
        {
        	ProductConfig pc = (ProductConfig) xstream.fromXML(ResourceLoader.getResourceAsStream(id));        	
            if(pc != null) 
            {
                products.add(pc);            
            }
        }
        this.products = products;
    }

    

    public static String getxPT_launcherscript() {
        return rconf.xPT_launcherscript;
    }

    public static String getBrowserLauncher() {
        return rconf.browserLauncher;
    }

    public static String getnetbackend() {
        return rconf.netbackend;
    }

    public static String getDriverRootPath() {
        return rconf.driverRootPath;
    }

    public static String getDriverLinkPath() {
        return rconf.driverLinkPath;
    }

    public static String getManufacturer() {
        return rconf.manufacturer;
    }

    public static String getVersion() {
        return rconf.version;
    }

    public static String getUserApplicationList() {
        return rconf.userAppList;
    }

    public static String getDefaultApplicationList() {
        return rconf.defAppList;
    }

    public static String getApplicationListPath() {
        return rconf.appListPath;
    }

    public static String getReadMePath() {
        return rconf.readMePath;
    }

    /**
     * This method gets the network scan configuration.
     */
    public static String getNetScanConfig() {
        return rconf.netScanConfig;
    }

     /**
     * This method gets name for FirmwareUpdater package
     * @return name of the firmware updater package
     **/
    public static String getFirmwareUpdaterPackage(){
        return rconf.firmwareUpdaterPackage;
    }
  

    /**
     * This method gets name for Wireless Setup Utility package 
     * @return Name of the Wireless Setup Utility package
     **/
    public static String getWirelessSetupUtilityPackage(){
        return rconf.wirelessSetupUtilityPackage;
    }
    
    /**
     * This method gets name for FirmwareUpdater Application.
     * @return the name of the FirmwareUpdater Application.
     */
    public static String getFwuAppName(){
      return rconf.fwuappname;
    }
   
    /**
     * This method gets name for Wireless Setup Utility Application.
     * @return the name of the Wireless Setup Utility
     */
    public static String getWsuAppName(){
      return rconf.wsuappname;
    }

    /**
     * This method gets the appListSupported value.
     * @return Integer value
     */
    public static int getAppListSupported(){
        return rconf.appListSupported;
    }

    public static String getURIAddressType(){
        return rconf.uriAddressType;
    }

    public static void main(String[] args) {
        XStream xstream = new XStream();
        xstream.alias("config", ProductConfig.class);
  }   
}
