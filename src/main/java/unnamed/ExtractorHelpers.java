/*
 * Two static forwarders to qo's a methods that append a trailing 0 argument. readSample returns
 * the int that call gives and lets its declared checked exceptions propagate; writeSample returns
 * nothing.
 */
package unnamed;

import com.applovin.impl.ah;
import com.applovin.impl.li;
import com.applovin.impl.np;
import com.applovin.impl.pa;
import com.applovin.impl.qo;

import java.io.EOFException;
import java.io.InterruptedIOException;

public abstract class ExtractorHelpers {
    public static int readSample(qo target, com.applovin.impl.f5 input, int value, boolean flag) throws com.applovin.impl.c1.a_2, li.a_2, np.a_2, com.applovin.impl.o8.b, pa.c, com.applovin.impl.r4.b, EOFException, InterruptedIOException {
        return target.a(input, value, flag, 0);
    }

    public static void writeSample(qo target, ah input, int value) {
        target.a(input, value, 0);
    }
}
