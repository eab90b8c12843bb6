// Stand-in for AndroidSocketClient's CharsetUtil (com.vilyever:AndroidSocketClient, not served).
package com.vilyever.socketclient.util;

import java.nio.charset.Charset;

public class CharsetUtil {
    public static byte[] stringToData(String string, String charsetName) {
        return string.getBytes(Charset.forName(charsetName));
    }
}
