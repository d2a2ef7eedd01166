// Stand-in for the NDK bridge between the native game and Java: it keeps the receiver of the
// native side's calls.
package com.easyndk.classes;

public class AndroidNDKHelper {

    private static Object receiver;

    public static void SetNDKReciever(Object reciever) {
        receiver = reciever;
    }
}
