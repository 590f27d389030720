package melderia.apps.tools.config;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The ProductConfig class represents the configuration of a single product.
 * Instances are read from an xml configuration file by {@link ProductConfigConverter}.
 * Applications, URLs and help files are stored under lower-cased names.
 * @see ReleaseConfig
 */
public class ProductConfig {

    private String  friendlyName;  // friendly description of the model name

    private String  modelName;     // name of the product

    private String  vendorID;
    private String  productID;
    private String  productCode;   // product code of the printer

    private String  ppd;           // path to the ppd

    private String  panelType;       // type of the printer panel, "button" or "touch"

    private int     alignmentMethod; // type of alignment to be followed

    private int     recoveryMethod;

    private int     cancelMethod;

   private int mContentPackage; // Content package version for this product
   private int mInfoPackage; // Info package version for this product

   private int isISD; // printer type

   private int wifisupport; // network and USB support of the printer

   private int wifiadvanced; // advanced wireless support

   private int shortcuts; // shortcuts support

   private String usbBackend;    // usb backend name

   private int networkPort;

    /**
     * All three maps are keyed by lower-cased names, so add and get calls match names ignoring
     * case: "HomePage" and "homepage" hit the same entry. Adding a name that is already present
     * replaces the earlier entry.
     */
    private HashMap<String, Application>    applicationList = new HashMap<String, Application>();
    private HashMap<String, URLProxy>       urlList = new HashMap<String, URLProxy>();
    private HashMap<String, HelpFile>       helpFileList = new HashMap<String, HelpFile>();

    // static references for accessing config items
    public final static String REGISTRATION_URL             ="registration";
    /**
     * URL keys, already lower case, so they match the keys addURL stores.
     */
    public final static String SUPPLIES_URL                 ="supplies";
    public final static String CUSTOMER_SUPPORT_URL         ="customersupport";
    public final static String HOMEPAGE_URL                 ="homepage";
    public final static String WEEE_URL                     ="weee";
    public final static String TOOLBAR_URL                  ="toolbar";
    public final static String SMARTSOLUTIONS_URL           ="smartsolutions";
    public final static String FIRMWAREPAGE_URL             ="firmwarepage";

    /**
     * Help file keys, already lower case, so they match the keys addHelpFile stores.
     */
    public final static String PAPER_OUT_HELP               ="paperouthelp";
    public final static String CARTRIDGE_MISSING_HELP       ="cartridgemissinghelp";

    public final static String CARTRIDGE_REPLACEMENT_HELP   ="cartridgereplacementhelp";
    public final static String COMMUNICATION_NOT_AVAILABLE_HELP ="communicationnotavailablehelp";
    public final static String CARTRIDGE_NOT_SUPPORTED_HELP ="cartridgenotsupported";
    public final static String PRINTERTOOLBOX_APPLICATION_PATH = "printertoolbox";
    public final static String PRINTHEAD_INVALID_HELP = "invalidprintheadhelp";

    public final static String AUTHENTICATION_ERROR_HELP    ="authenticationerrorhelp";
    public final static String INK_LOW_HELP                 ="inklowhelp";
    public final static String UNLICENSED_CARTRIDGE_REPLACEMENT_HELP ="unlicensedcartridgereplacementhelp";
    public final static String WARRANTY_CARTRIDGE_OVERRIDE_HELP = "cartridgewarrantyoverridehelp";
    public final static String PRINTHEAD_SHORT_HELP="printheadshorthelp";

    /**
     * setPanelType does not check its argument, so any string from the config is kept, not only
     * these two.
     */
    public final static String PANEL_TYPE_BUTTON = "button"; 
    public final static String PANEL_TYPE_TOUCH = "touch";

    /**
     * Protected, so instances are built within this package, as ProductConfigConverter does, or by
     * subclasses.
     */
    protected ProductConfig(){

    }

    /**
     * Returns the live map; entries put into it directly skip the lower-casing done by
     * addApplication.
     */
    public HashMap<String, Application> getApplicationList() {
        return applicationList;
    }

    /**
     * name must not be null, or toLowerCase throws NullPointerException.
     */
    public void addApplication(String name, Application application) {
        applicationList.put(name.toLowerCase(), application);
    }

    /**
     * The given map is used as it stands and its keys are not lower-cased, so getApplication only
     * finds entries whose keys are already lower case.
     */
    public void setApplicationList(HashMap<String, Application> applicationList) {
        this.applicationList = applicationList;
    }

    /**
     * Returns null when no entry matches; a null name throws NullPointerException.
     */
    public Application getApplication(String name){
        return applicationList.get(name.toLowerCase());
    }

    public HashMap<String, URLProxy> getURLList() {
        return urlList;
    }

    public void addURL(String name, URLProxy urlProxy) {
        urlList.put(name.toLowerCase(), urlProxy);
    }

    /**
     * As with setApplicationList, keys must already be lower case for getURL and getURLString to
     * find them.
     */
    public void setURLList(HashMap<String, URLProxy> urlList) {
        this.urlList = urlList;
    }

    /**
     * Returns null both when no entry exists and when the stored string is not a valid URL; only
     * the second case is logged, at SEVERE.
     */
    public URL getURL(String name){
        URL url = null;
        URLProxy urlProxy = urlList.get(name.toLowerCase());
        if(urlProxy!=null){
            try {
                url = new URL(urlProxy.getURLString());
            } catch (MalformedURLException ex) {
                Logger.getLogger(ProductConfig.class.getName()).log(Level.SEVERE, "URL is invalid structure", ex);
            }
        }
        return url;
    }

    /**
     * Unlike getURL, returns an empty string when no entry matches, and returns the stored string
     * without parsing it.
     */
    public String getURLString(String name){
        String url = "";
        if(!urlList.isEmpty()){
            URLProxy urlProxy = urlList.get(name.toLowerCase());
            if(urlProxy!=null){
                url = urlProxy.getURLString();
            }
        }
        return url;
    }

    /**
     * Returns null when the application is missing or its path is not a valid URL, e.g. a plain
     * "/usr/bin/tool" with no scheme.
     */
    public URL getApplicationPath(String appName){
        URL appPath = null;
        if(!applicationList.isEmpty()){
            Application app = applicationList.get(appName.toLowerCase());
            if(app!=null){
                try {
                    appPath = new URL(app.getPath());
                } catch (MalformedURLException ex) {
                    Logger.getLogger(ProductConfig.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
        return appPath;
    }

    /**
     * Returns null, not an empty string, when the application is missing, unlike getURLString and
     * getHelpFileString.
     */
    public String getApplicationPathString(String appName){
        String appPath = null;
        if(!applicationList.isEmpty()){
            Application app = applicationList.get(appName.toLowerCase());
            if(app!=null){
                appPath = app.getPath();
            }
        }
        return appPath;
    }

    public String getPrinterToolBoxApplicationPath(){
        return getApplicationPathString(PRINTERTOOLBOX_APPLICATION_PATH);
    }
    
    public String getRegistrationURL(){
        return getURLString(REGISTRATION_URL);
    }
    public String getSuppliesURL() {
        return getURLString(SUPPLIES_URL);
    }
    public String getHomePageURL() {
        return getURLString(HOMEPAGE_URL);
    }
    public String getWEEEURL() {
        return getURLString(WEEE_URL);
    }
    public String getCustomerSupportURL() {
        return getURLString(CUSTOMER_SUPPORT_URL);
    }
    public String getSmartSolutionsURL(){
        return getURLString(SMARTSOLUTIONS_URL);
    }
    public String getToolbarURL(){
        return getURLString(TOOLBAR_URL);
    }
    public String getPPDPath() {
        return ppd;
    }

    public void setPPDPath(String ppd) {
        this.ppd = ppd;
    }

    /**
     * Gets the friendly name of the printer.
     * @return A friendly name
     */
    public String getFriendlyName() {
        return friendlyName;
    }
    /**
     * Sets the friendly name of the printer.
     * @param friendlyName A friendly name
     */
    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    /**
     * Gets the model name of the printer.
     * @return A model name
     */
    public String getModelName() {
        return modelName;
    }
    /**
     * Sets the model name of the printer.
     * @param modelName A model name
     */
    public void setModelName(String modelName) {
        this.modelName = modelName;
    }
    /**
     * Gets the product code of the printer.
     * @return A product code
     */
    public String getProductCode() {
        return productCode;
    }
    /**
     * Sets the product code of the printer.
     * @param productCode A product code of the printer
     */
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductID() {
        return productID;
    }

    /**
     * ProductConfigConverter calls this setter by this exact name, so renaming it means changing
     * the converter as well.
     */
    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getVendorID() {
        return vendorID;
    }

    public void setPanelType(String panelType) {
        this.panelType = panelType;
    }

    public String getPanelType() {
        return panelType;
    }

    public void setVendorID(String vendorID) {
        this.vendorID = vendorID;
    }

    public void addHelpFile(String name, HelpFile helpFile){
        helpFileList.put(name.toLowerCase(), helpFile);
    }

    public HelpFile getHelpFile(String name){
        return helpFileList.get(name.toLowerCase());
    }

    /**
     * Returns an empty string when no help file is stored under the name.
     */
    public String getHelpFileString(String name){
        String helpFilePath = "";
        HelpFile helpFile = getHelpFile(name);
        if(helpFile!=null){
            helpFilePath = helpFile.getHelpFileFullPath();
        }
        return helpFilePath;
    }

    public HashMap<String, HelpFile> getHelpFileList(){
        return helpFileList;
    }
    
    public String getPaperOutHelp(){
        return getHelpFileString(PAPER_OUT_HELP);
    }

    public String getCartridgeMissingHelp(){
        return getHelpFileString(CARTRIDGE_MISSING_HELP);
    }

    public String getCartridgeReplacementHelp(){
        return getHelpFileString(CARTRIDGE_REPLACEMENT_HELP);
    }

    public String getCommunicationNotAvailableHelp(){
        return getHelpFileString(COMMUNICATION_NOT_AVAILABLE_HELP);
    }

    public String getCartridgeNotSupportedHelp(){
        return getHelpFileString(CARTRIDGE_NOT_SUPPORTED_HELP);
    }
   
    /**
     * Reads the PRINTHEAD_SHORT_HELP entry, the same one getPrintheadShortHelp returns.
     */
    public String getPrintheadErrorHelp(){
        return getHelpFileString(PRINTHEAD_SHORT_HELP);
    }

    public String getAuthenticationErrorHelp(){
        return getHelpFileString(AUTHENTICATION_ERROR_HELP);
    }

    public String getInkLowHelp(){
        return getHelpFileString(INK_LOW_HELP);
    }

    public String getUnlicensedCartridgeReplacementHelp(){
        return getHelpFileString(UNLICENSED_CARTRIDGE_REPLACEMENT_HELP);
    }

    public String getCartridgeWarrantyOverrideHelp(){
        return getHelpFileString(WARRANTY_CARTRIDGE_OVERRIDE_HELP);
    }

    public String getPrintheadShortHelp() {
        return getHelpFileString(PRINTHEAD_SHORT_HELP);
    }
    
    /**
     * The method codes are stored exactly as parsed from the config, and no range is checked here.
     */
    public int getAlignmentMethod() {
        return alignmentMethod;
    }

    public void setAlignmentMethod(int alignmentMethod) {
        this.alignmentMethod = alignmentMethod;
    }

    
    public int getRecoveryMethod() {
        return recoveryMethod;
    }

    public void setRecoveryMethod(int recoveryMethod) {
        this.recoveryMethod = recoveryMethod;
    }

    public int getCancelMethod() {
        return cancelMethod;
    }

    public void setCancelMethod(int cancelMethod) {
        this.cancelMethod = cancelMethod;
    }

    public String getFirmwarePageURL() {
        return getURLString(FIRMWAREPAGE_URL);
    }

   /**
     * This method sets the content package version.
     * @param pkg The package version of this printer
     */
    public void setContentPackage(int pkg) {
        mContentPackage = pkg;
    }

   /**
     * This method sets the info package version.
     * @param pkg information package version of this printer
     */
    public void setInfoPackage(int pkg) {
        mInfoPackage = pkg;
    }

   /**
     * This method returns the content package version of the printer
     */
    public int getContentPackage() {
        return mContentPackage;
    }

    /**
     * This method returns the information package version of the printer
     */
    public int getInfoPackage() {
        return mInfoPackage;
    }

   /**
    * This method returns the printer type
    */
    public int getPrinterType() {
        return isISD;
    }

   /**
    * This method sets the printer type
    */
    public void setPrinterType(int printerType) {
        isISD = printerType;
    }

    /**
     * Gets the printer network/usb support from the product config.
     */
    public int getWifiSupport() {
        return wifisupport;
    }
     /**
     * Sets the printer network/usb wifi support from product config.
     * @param wifiValue the value in product config file
     */
    public void setWifiSupport( int wifiValue) {
        this.wifisupport = wifiValue;
    }

    public int getWifiAdvanced() {
        return wifiadvanced;
    }

    /**
     * Sets the printer advanced wireless support from product config.
     * @param wifiValue the value defined in product config file
     */
    public void setWifiAdvanced( int wifiValue) {
        this.wifiadvanced = wifiValue;
    }

   /**
     * Sets the printer shortcuts support from product config.
     * @param value the value defined in product config file
     */
    public void setShortcutsSupport( int value ) {
       this.shortcuts = value;
    }

    public int getShortcutsSupport() {
       return this.shortcuts;
    }

    /**
     * Sets the usb backend Name for the printer
     */
    public void setUsbBackend( String usbBackend ) {
        this.usbBackend = usbBackend;
    }

    /**
     * Gets the usb backend Name
     */
    public String getUsbBackend() {
        return usbBackend;
    }

    public void setNetworkPort(int value) {
        this.networkPort = value;
    }

    public int getNetworkPort() {
        return networkPort;
    }

    @Override
    public String toString(){
        // Applications and URLs are printed in HashMap iteration order, which is unspecified; help
        // files and numeric settings are not printed.
        StringBuffer b = new StringBuffer();

        b.append("[").append(friendlyName).append("]").append('\n');
        b.append("[").append(modelName).append("]").append('\n');
        b.append("[").append(productCode).append("]").append('\n');
        b.append("[").append(ppd).append("]").append('\n');
        b.append("[Application List]").append('\n');
        b.append("[Count=").append(applicationList.size()).append("]").append('\n');
        for(Application app : applicationList.values()){
            b.append(app.toString()).append('\n');
        }
        b.append("[URL List]").append('\n');
        b.append("[Count=").append(urlList.size()).append("]").append('\n');
        // Each URL appears twice: first the proxy's own toString, then its full URL string.
        for(URLProxy urlProxy : urlList.values()){
            b.append(urlProxy.toString()).append('\n');
            b.append("[Full URL]\n");
            b.append("[").append(urlProxy.getURLString()).append("]\n");
        }

        return b.toString();
    }    
}
