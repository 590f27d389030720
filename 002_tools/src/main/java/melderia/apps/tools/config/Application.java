package melderia.apps.tools.config;

/**
 * An application of a product, read from an entry of the product's apps element.
 */
public class Application {

    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return "[" + name + "=" + path + "]";
    }
}
