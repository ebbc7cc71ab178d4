// Stand-in for the pay SDK's result listener; the pay SDK is served by no registry.
package com.ushareit.paysdk.e.c;

public interface d_2 {

    void a(int resultCode, String orderId, String message, String extra);
}
