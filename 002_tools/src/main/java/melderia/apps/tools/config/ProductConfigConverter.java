/*
 * Builds a ProductConfig from one product XML element using XStream's streaming reader. It walks
 * each child element and matches the element name, ignoring case, to a setter or to a nested
 * section. Scalar elements are stored as strings or parsed as ints, while the apps, urls,
 * helpfiles and packages sections are passed to the populate methods. Each populate method must
 * leave the reader on its section element, so that the outer loop's moveUp returns to the product
 * level. Exceptions from help files and packages are logged and skipped; other exceptions
 * propagate. Writing a ProductConfig back to XML is not supported.
 */
package melderia.apps.tools.config;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Logger;

import melderia.apps.tools.log.LogFactory;

/**
 * The ProductConfigConverter provides the translator between an xml configuration file
 * and the ProductConfig object.
 * @see ProductConfig
 * @see ReleaseConfig
 */
public class ProductConfigConverter implements Converter {
    /**
     * The logger is used only to record exception messages from the help file and package
     * sections, at info level.
     */
    private static Logger mLogger = LogFactory.setDefaultAndGet(ProductConfigConverter.class.getSimpleName());

    public void marshal(Object obj, HierarchicalStreamWriter writer, MarshallingContext context) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
        
        // ProductConfig's constructor is protected, so it can be created here only because this
        // converter is in the same package.
        ProductConfig productConfig = new ProductConfig();

        while(reader.hasMoreChildren()){
            
            // Each iteration enters one child element. The moveUp at the end of the loop runs for
            // every child, including ones with unrecognized names, which are skipped without being
            // read.
            reader.moveDown();
            
            // Names are compared ignoring case, so "FriendlyName" and "friendlyname" both match.
            // If an element appears twice, the later value replaces the earlier one.
            if(reader.getNodeName().equalsIgnoreCase("friendlyname")){
                productConfig.setFriendlyName(reader.getValue());
            }else if(reader.getNodeName().equalsIgnoreCase("modelname")){
                productConfig.setModelName(reader.getValue());
            }else if(reader.getNodeName().equalsIgnoreCase("vendorid")){
                productConfig.setVendorID(reader.getValue());
            }else if(reader.getNodeName().equalsIgnoreCase("productid")){
                productConfig.setProductID(reader.getValue());
            }else if(reader.getNodeName().equalsIgnoreCase("productcode")){
                productConfig.setProductCode(reader.getValue());}
             else if(reader.getNodeName().equalsIgnoreCase("ppd")){
                productConfig.setPPDPath(reader.getValue());
            }
            else if(reader.getNodeName().equalsIgnoreCase("panelType")){
                productConfig.setPanelType(reader.getValue());
            }
            else if(reader.getNodeName().equalsIgnoreCase("usbBackend")){
                productConfig.setUsbBackend(reader.getValue());
            }
            else if(reader.getNodeName().equalsIgnoreCase("alignmentMethod")){
                // Integer.parseInt throws NumberFormatException on an empty or non-numeric value.
                // It is not caught here, so it aborts reading the whole product.
                productConfig.setAlignmentMethod(Integer.parseInt(reader.getValue()));
            }
            else if(reader.getNodeName().equalsIgnoreCase("recoveryMethod")){
                productConfig.setRecoveryMethod(Integer.parseInt(reader.getValue()));
            }
            else if(reader.getNodeName().equalsIgnoreCase("cancelMethod")){
                productConfig.setCancelMethod(Integer.parseInt(reader.getValue()));
            }
            else if(reader.getNodeName().equalsIgnoreCase("isISD")){
                productConfig.setPrinterType(Integer.parseInt(reader.getValue()));
            }
            else if(reader.getNodeName().equalsIgnoreCase("wifisupport")){
                productConfig.setWifiSupport(Integer.parseInt(reader.getValue()));
            }
            else if(reader.getNodeName().equalsIgnoreCase("wifiAdvanced")){
                productConfig.setWifiAdvanced(Integer.parseInt(reader.getValue()));
            }
            else if(reader.getNodeName().equalsIgnoreCase("shortcuts")){
                productConfig.setShortcutsSupport(Integer.parseInt(reader.getValue()));
            }
            else if(reader.getNodeName().equalsIgnoreCase("networkPort")){
                productConfig.setNetworkPort(Integer.parseInt(reader.getValue()));
            }
            else if(reader.getNodeName().equalsIgnoreCase("apps")){
                // The reader is still on the apps element here, so populateApplications reads that
                // element's children.
                populateApplications(reader, context, productConfig);
            }else if(reader.getNodeName().equalsIgnoreCase("urls")){
                populateURLs(reader, context, productConfig);
            }else if(reader.getNodeName().equalsIgnoreCase("helpfiles")){
                try{
                    // An exception from this section is logged with its message only and is not
                    // rethrown to the caller of unmarshal.
                    populateHelpFiles(reader, context, productConfig);
                }catch(Exception ex){
                    mLogger.info(ex.getMessage());
                }
            }else if(reader.getNodeName().equalsIgnoreCase("packages")){
                try{
                    // For example, a package value "x" raises a NumberFormatException, which is
                    // logged here instead of stopping the whole product from loading.
                    populatePackages(reader, context, productConfig);
                }catch(Exception ex){
                    mLogger.info(ex.getMessage());
                }
            }
            reader.moveUp();
        }
        
        return productConfig;
    }

    public boolean canConvert(Class type) {
        // The class must match exactly, so this converter does not handle subclasses of
        // ProductConfig.
        return ProductConfig.class == type;
    }

    // Each url entry holds, in order, the host name, the sub url and the parameter list.
    protected void populateURLs(HierarchicalStreamReader reader, UnmarshallingContext context, ProductConfig productConfig){
        // The same list is passed to every readItem call for every url entry, as the parent
        // argument for XStream's conversion.
        Collection parameterCollection = new ArrayList();
        while(reader.hasMoreChildren()){
            String name = reader.getAttribute("name");
            URLProxy urlProxy = new URLProxy();
            urlProxy.setName(name);
            reader.moveDown();
            // The first moveDown enters the url entry and the second enters its first child. Child
            // names are never checked, so their position alone decides which value becomes the
            // host name, the sub url or the parameter list.
            reader.moveDown();
            urlProxy.setHostName(reader.getValue());
            reader.moveUp();
            reader.moveDown();
            urlProxy.setSubURL(reader.getValue());
            reader.moveUp();
            reader.moveDown();
            while(reader.hasMoreChildren()){
                String type = reader.getAttribute("type");
                // Each parameter element is converted by XStream into a Parameter.
                Parameter param = (Parameter)readItem(reader, context, parameterCollection, Parameter.class);
                param.setType(type);
                // Parameters are keyed by type, so when two share a type only the last one is
                // kept.
                urlProxy.addParameter(param.getType(), param);
            }
            reader.moveUp();
            // These two moveUps leave the parameter list and then the url entry, which puts the
            // reader back at the urls level for the next hasMoreChildren check.
            reader.moveUp();
            productConfig.addURL(urlProxy.getName(), urlProxy);
        }
    }

    /**
     * Enters the next child, lets XStream convert it to the requested type, and then moves back
     * up, so the caller stays at the parent level.
     */
    protected Object readItem(HierarchicalStreamReader reader, UnmarshallingContext context, Collection collection, Class type) {
        reader.moveDown();
        Object object = context.convertAnother(collection, type);
        reader.moveUp();
        return object;
    }

    protected void populateApplications(HierarchicalStreamReader reader, UnmarshallingContext context, ProductConfig productConfig){
        Application app;
        Collection collection = new ArrayList();
        while(reader.hasMoreChildren()){
            String attribute = reader.getAttribute("name");
            app = (Application)readItem(reader, context, collection, Application.class);
            app.setName(attribute);
            productConfig.addApplication(app.getName(), app);  
        }
    }

    protected void populateHelpFiles(HierarchicalStreamReader reader, UnmarshallingContext context, ProductConfig productConfig) throws Exception{
        // The root path is read once from the helpfiles element and given to every HelpFile
        // created in this section.
        String helpRootPath = reader.getAttribute("helpRootPath");
        
        while(reader.hasMoreChildren()){
            HelpFile helpFile = new HelpFile(helpRootPath);
            reader.moveDown();
            // The name attribute of each help file element becomes the key, stored in lower case
            // by addHelpFile.
            helpFile.setName(reader.getAttribute("name"));
            helpFile.setHelpFile(reader.getValue());
            reader.moveUp();
            productConfig.addHelpFile(helpFile.getName(), helpFile);
        }
    }

    protected void populatePackages(HierarchicalStreamReader reader, UnmarshallingContext context, ProductConfig productConfig) throws Exception{
        while (reader.hasMoreChildren()) {
            reader.moveDown();
            int readerValue;
            String attribute = reader.getAttribute("name");
            // The value is parsed before the name is checked, so a non-numeric value throws even
            // for an unrecognized name. A missing name attribute causes a NullPointerException on
            // the next line. Both exceptions are caught by unmarshal.
            readerValue = Integer.parseInt(reader.getValue());
            if (attribute.equalsIgnoreCase("info")) {
                productConfig.setInfoPackage(readerValue);
            } else if (attribute.equalsIgnoreCase("content")) {
                productConfig.setContentPackage(readerValue);
            }
            reader.moveUp();
        }
    
    }


}
