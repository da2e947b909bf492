/*
 * Static one-line wrappers over platform and library calls: building a Collector, reading a
 * pending job, a TreeMap putIfAbsent, the first locale of a list, and deleting a shared
 * preferences file.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.LocaleList;

import java.util.Locale;
import java.util.TreeMap;
import java.util.stream.Collector;

public abstract class CompatUtils {
    public static Collector buildCollector(com.google.common.collect.a_2 supplier, com.google.common.collect.b accumulator, com.google.common.collect.c combiner, com.google.common.collect.d finisher, Collector.Characteristics[] characteristics) {
        return Collector.of(supplier, accumulator, combiner, finisher, characteristics);
    }

    public static JobInfo findPendingJob(JobScheduler jobScheduler) {
        // Only the job with id 666 is looked up, and getPendingJob returns null when no such job
        // is pending.
        return jobScheduler.getPendingJob(666);
    }

    public static void putIfAbsentEntry(TreeMap treeMap, Object key, Object value) {
        // An existing mapping for key is kept; value is stored only when key is absent.
        treeMap.putIfAbsent(key, value);
    }

    public static Locale firstLocale(LocaleList localeList) {
        return localeList.get(0);
    }

    public static void deleteVungleSettings(Context context) {
        context.deleteSharedPreferences("com.vungle.sdk");
    }
}
