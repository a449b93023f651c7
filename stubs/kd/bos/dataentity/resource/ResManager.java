// Stand-in for the host platform's resource manager. There are no translations here, so the text
// is returned as it is given.
package kd.bos.dataentity.resource;

public class ResManager {

    public static String loadKDString(String text, String resourceId, String systemType) {
        return text;
    }
}
