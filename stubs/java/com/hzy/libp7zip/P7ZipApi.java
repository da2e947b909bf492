// Stand-in for libp7zip (com.hzy.libp7zip): its native library is not there, so a command never runs
// and answers 7-Zip's "fatal error" exit code; callers use it only when the library loaded.
package com.hzy.libp7zip;

public class P7ZipApi {
    public static int executeCommand(String command) {
        return 2;
    }
}
