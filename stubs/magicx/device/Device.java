// Stand-in for the device SDK: the UDI is the system property udi.
package magicx.device;

public class Device {
    public static String getUDI(){
        return System.getProperty("udi");
    }
}
