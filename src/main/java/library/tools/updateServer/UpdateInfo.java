/*
 * Holds the data of an update check (version, description, package url). Only url has a setter in
 * this class.
 */
package library.tools.updateServer;

/**
 * 升级信息：版本号、升级说明、安装包地址
 */
public class UpdateInfo {
    private String version;
    private String description;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
