package melderia.apps.tools.config;

import java.io.File;

/**
 * A help file of a product, under the help root that its helpfiles element names.
 */
public class HelpFile {

    private String helpRootPath;
    private String name;
    private String helpFile;

    public HelpFile(String helpRootPath) {
        this.helpRootPath = helpRootPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHelpFile(String helpFile) {
        this.helpFile = helpFile;
    }

    /**
     * The root joined with the file, e.g. "/docs" and "a.html" give "/docs/a.html".
     */
    public String getHelpFileFullPath() {
        return new File(helpRootPath, helpFile.trim()).getPath();
    }
}
