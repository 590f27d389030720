package melderia.apps.tools.config;

/**
 * One name and value pair of a product URL, read from an entry of the url's parameter list. The
 * type is the list's own type attribute.
 */
public class Parameter {

    private String name;
    private String value;
    private String type;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
