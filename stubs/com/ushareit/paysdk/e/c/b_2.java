// Stand-in for the pay SDK's environment setting; the pay SDK is served by no registry.
package com.ushareit.paysdk.e.c;

public enum b_2 {
    Prod
}
