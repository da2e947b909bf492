/*
 * Converts an ArrayList to a string and back. Java serialization produces the bytes, and each byte
 * is written as two letters from 'a' to 'p'. Failures print the stack trace and return "" when
 * serializing or null when deserializing. A null list serializes to "", which deserializes back to
 * null.
 */
package com.brilevel.effects.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class ObjectSerializer {
    // Decodes a string where each byte is written as two letters 'a'..'p' (high nibble, low nibble).
    public static Object deserialize(String input) {
        // Null or empty input returns null without attempting to decode.
        if (input== null || input.length()== 0) {
            return null;
        }
        try {
            // An odd-length input makes the last pair read past the end. That exception is caught
            // and null is returned.
            byte[] data = new byte[input.length()/2];
            for (int i = 0; i < input.length(); i += 2) {
                data[(i/2)]= (byte)((input.charAt(i) - 'a') << 4);
                // The low nibble is added to the high one. For example, "bc" decodes to (1 << 4) +
                // 2 = 18.
                data[i/2] = (byte)(data[(i/2)]+ (input.charAt(i+1 ) - 'a'));
            }
            ByteArrayInputStream bais= new ByteArrayInputStream(data);
            ObjectInputStream ois = new ObjectInputStream(bais);
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    public static String serialize(ArrayList<?> obj) {
        if (obj == null) {
            return "";
        }
        try {
            ByteArrayOutputStream serialObj = new ByteArrayOutputStream();
            ObjectOutputStream objStream= new ObjectOutputStream(serialObj);
            objStream.writeObject(obj);
            // Closing flushes the object stream so toByteArray sees every byte.
            objStream.close();
            byte[] data = serialObj.toByteArray();
            StringBuilder stringBuilder = new StringBuilder();
            for (byte aData : data) {
                // The mask undoes sign extension: byte -1 shifted right by 4 is still -1, and
                // masking gives 15, so -1 encodes as "pp".
                int v = (aData >> 4) & 0xf ;
                stringBuilder.append ((char)( v + 'a'));
                stringBuilder.append ((char)((aData & 0xf) + 'a'));
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
