// Stand-in for JiGuang JVerification (not served here): one privacy document (name, url, separator before it).
package cn.jiguang.verifysdk.api;

public class PrivacyBean {
    private final String name, url, separator;

    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
        this.url = url;
        this.separator = separator;
    }

    public String getName() { return name; }
    public String getUrl() { return url; }
    public String getSeparator() { return separator; }
}
