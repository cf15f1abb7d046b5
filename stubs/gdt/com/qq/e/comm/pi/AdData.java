/* A stand-in of Tencent GDT's AdData, for the GDT ad SDK is not served to this build. */
package com.qq.e.comm.pi;

public interface AdData {
    int getAdPatternType();
}
