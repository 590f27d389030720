package melderia.apps.tools.config;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A product URL as the product config gives it: a host name, a sub URL and parameters, which
 * getURLString joins into the full URL.
 */
public class URLProxy {

    private String name;
    private String hostName = "";
    private String subURL = "";
    private List<Parameter> parameters = new ArrayList<Parameter>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setSubURL(String subURL) {
        this.subURL = subURL;
    }

    /**
     * Parameters are kept in the order they are added, which is the order of the query string.
     */
    public void addParameter(String type, Parameter parameter) {
        parameters.add(parameter);
    }

    /**
     * For host "http://h", sub URL "/reg" and parameters a=1 and b=x y this gives
     * "http://h/reg?a=1&b=x+y".
     */
    public String getURLString() {
        StringBuilder url = new StringBuilder();
        url.append(hostName == null ? "" : hostName.trim());
        url.append(subURL == null ? "" : subURL.trim());
        char separator = '?';
        for (Parameter p : parameters) {
            url.append(separator)
               .append(URLEncoder.encode(p.getName(), StandardCharsets.UTF_8)).append('=')
               .append(URLEncoder.encode(p.getValue() == null ? "" : p.getValue(), StandardCharsets.UTF_8));
            separator = '&';
        }
        return url.toString();
    }

    @Override
    public String toString() {
        return "[" + name + "]";
    }
}
