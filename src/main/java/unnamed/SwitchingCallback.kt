/*
 * One class stands in for several unrelated callback interfaces, holding a target object and an
 * integer kind. Each interface method switches on kind, casts target and its argument to the types
 * that branch expects, and forwards them to a single call. The same kind number means different
 * things in each method, so an instance only makes sense through the interface it was built for. A
 * target or argument of the wrong type for the chosen branch fails with ClassCastException.
 */
package unnamed

import android.util.Log
import androidx.arch.core.util.Function
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.tl
import com.calldorado.log.RYC
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.database.core.TokenProvider
import com.vungle.ads.internal.platform.AndroidPlatform
import five.star.me.InAppReview
import java.io.IOException
import org.apache.commons.io.function.IOConsumer
import org.apache.commons.io.input.ProxyInputStream
import org.apache.commons.io.input.UncheckedBufferedReader
import org.apache.commons.io.input.UncheckedFilterReader
import org.apache.commons.io.output.ProxyOutputStream
import org.apache.commons.io.output.ProxyWriter
import org.json.JSONArray

// kind selects which of the wrapped calls this instance forwards to
public class SwitchingCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : OnCompleteListener<Any?>, OnSuccessListener<Any?>, Function<Any?, Any?>, IOConsumer<Any?> {
    /**
     * Kinds 0, 1 and 8 and the fallback branch end by throwing, while kinds 2, 3 and 4 return
     * normally. Kinds 5 to 7 and anything above 8 fall through to the ProxyWriter branch.
     */
    override fun accept(t: Any?) {
        when (kind) {
            // Rethrows the stored exception itself and ignores the argument t.
            0 -> throw target as IOException
            1 -> {
                (target as ProxyInputStream).b(t as IOException?)
                throw NullPointerException()
            }
            2 -> UncheckedBufferedReader.f(target as UncheckedBufferedReader?, t as Int?)
            3 -> UncheckedFilterReader.d(target as UncheckedFilterReader?, t as Int?)
            // Collects each accepted string into the shared builder. StringBuilder appends a null
            // t as the text "null".
            4 -> (target as StringBuilder).append(t as String?)
            8 -> {
                (target as ProxyOutputStream).b(t as IOException?)
                throw NullPointerException()
            }
            else -> {
                (target as ProxyWriter).a(t as IOException?)
                throw NullPointerException()
            }
        }
    }

    /**
     * Kinds 0 and 1 treat target as the ad object, and every other kind treats target as a
     * Function instead.
     */
    public override fun apply(p0: Any?): Any? {
        return when (kind) {
            0 -> AppLovinNativeAdImpl.a(target as AppLovinNativeAdImpl?, p0 as tl?)
            1 -> AppLovinNativeAdImpl.c(target as AppLovinNativeAdImpl?, p0 as JSONArray?)
            else -> AppLovinNativeAdImpl.y(target as Function<*, *>?, p0 as tl?)
        }
    }

    override fun onComplete(p0: Task<Any?>) {
        when (kind) {
            // Kind 0 only logs a fixed message and ignores both the task and target.
            0 -> RYC.h("CdoRemoteConfig", "fetch: variant = 4")
            else -> {
                val review = target as InAppReview
                // On success the ReviewInfo result goes, together with the review's a field, to
                // b.a, and a new ReviewFlowCompleteListener is attached to the task it returns. On
                // failure only the exception text is logged and nothing further is started.
                if (p0.isSuccessful) {
                    val reviewInfo = p0.result as ReviewInfo
                    val flow = review.b.a(review.a, reviewInfo)
                    flow.addOnCompleteListener(ReviewFlowCompleteListener())
                } else {
                    Log.e("In-AppReview-Excep", p0.exception.toString())
                }
            }
        }
    }

    /**
     * Kinds 0 and 1 both report to the same completion listener type and differ only in the
     * provider's static handler and the token result class. Other kinds pass an app set id result
     * to the platform object.
     */
    override fun onSuccess(p0: Any?) {
        when (kind) {
            0 -> AndroidAppCheckTokenProvider.c(
                target as TokenProvider.GetTokenCompletionListener?,
                p0 as AppCheckTokenResult?
            )
            1 -> AndroidAuthTokenProvider.a(
                target as TokenProvider.GetTokenCompletionListener?,
                p0 as GetTokenResult?
            )
            else -> AndroidPlatform.b(target as AndroidPlatform?, p0 as AppSetIdInfo?)
        }
    }
}
