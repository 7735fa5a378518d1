// Stand-in for ShareTrace (not served here): install trace data; the stand-in never has install params.
package cn.net.shoot.sharetracesdk;

public class AppData {
    private final String paramsData;

    public AppData(String paramsData) { this.paramsData = paramsData; }

    public String getParamsData() { return paramsData; }

    @Override
    public String toString() { return "AppData{paramsData='" + paramsData + "'}"; }
}
