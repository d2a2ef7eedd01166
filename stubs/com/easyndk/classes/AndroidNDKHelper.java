// Stand-in for the NDK bridge between the native game and Java.
package com.easyndk.classes;

import org.json.JSONObject;

public class AndroidNDKHelper {

    private static Object receiver;

    public static void SetNDKReciever(Object reciever) {
        receiver = reciever;
    }

    /** The native side's call: the receiver's public method of that name. */
    public static void CallNDKReciever(String methodName, JSONObject prms) throws ReflectiveOperationException {
        receiver.getClass().getMethod(methodName, JSONObject.class).invoke(receiver, prms);
    }
}
