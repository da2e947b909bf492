/*
 * A collection of static helpers with no shared state, so each can be called on its own in any
 * order. Most of them build or extend strings and StringBuilders. Others add protobuf varint
 * sizes, combine Compose modifiers, read a Bundle entry, fill a map, or make small logging and
 * Compose calls.
 */
package unnamed

import android.os.Bundle
import android.widget.TextView
import androidx.compose.animation.SharedElementInternalState
import androidx.compose.foundation.layout.e
import androidx.compose.runtime.Composer
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.internal.a
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.modifier.EmptyMap
import androidx.compose.ui.modifier.ModifierLocalModifierNode
import androidx.compose.ui.modifier.ProvidableModifierLocal
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.f
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Velocity
import androidx.datastore.preferences.protobuf.CodedOutputStream as DatastoreCodedOutputStream
import androidx.recyclerview.widget.RecyclerView
import com.applovin.impl.sdk.n
import com.applovin.mediation.MaxAdListener
import com.calldorado.CalldoradoApplication
import com.calldorado.ui.settings.SettingsActivity
import com.google.protobuf.CodedOutputStream
import java.util.HashMap
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory

abstract class UtilHelpers {

    companion object {

        /**
         * Looks up the colour through the application object obtained from the activity and
         * applies it to the view.
         */
        @JvmStatic
        fun applyTextColor(settingsActivity: SettingsActivity, textView: TextView) {
            textView.setTextColor(CalldoradoApplication.d(settingsActivity).q().g())
        }

        @JvmStatic
        fun failStringArray(
            value: String?,
            values: Array<String>?
        ) {
            throw NullPointerException()
        }

        /**
         * Appends in a fixed order: first, separator, second, suffix. For example, 3, "x", 4 and
         * "px" add "3x4px", and a null separator or suffix is appended as "null".
         */
        @JvmStatic
        fun appendFields(
            builder: StringBuilder,
            first: Int,
            separator: String?,
            second: Int,
            suffix: String?
        ) {
            builder.append(first)
            builder.append(separator)
            builder.append(second)
            builder.append(suffix)
        }

        /**
         * The listener is appended through its toString, so a null listener adds "null". The full
         * builder text is then passed with tag to the logger's a method.
         */
        @JvmStatic
        fun logAdListener(builder: StringBuilder, listener: MaxAdListener?, logger: n, tag: String?) {
            builder.append(listener)
            logger.a(tag, builder.toString())
        }

        /**
         * Adds the bytes needed to encode value as an unsigned varint, from 1 to 5, to three
         * precomputed sizes. For example, 300 takes 2 bytes, and any negative value counts as 5
         * because it is read as unsigned 32-bit.
         */
        @JvmStatic
        fun sumUInt32Sizes(
            value: Int,
            first: Int,
            second: Int,
            third: Int
        ): Int {
            return CodedOutputStream.computeUInt32SizeNoTag(value) +
                    first + second + third
        }

        /**
         * Both attachment checks read the same flag, so only the first can fire. The value comes
         * from invoking local.a only when no layout node is found for the node; a found node ends
         * in a throw.
         */
        @JvmStatic
        fun getModifierLocalValue(node: ModifierLocalModifierNode, local: ProvidableModifierLocal<*>): Any? {
            if (!node.f().m) {
                a("ModifierLocal accessed from an unattached node")
                throw NullPointerException()
            }
            if (!node.f().m) {
                throw IllegalStateException("visitAncestors called on an unattached node")
            }
            val parent = node.f().g
            val layoutNode: LayoutNode? = f(node)
            if (layoutNode != null) {
                throw NullPointerException()
            }
            return local.a.invoke()
        }

        /**
         * Velocity packs both axes into one Long, so 0L gives zero on each axis.
         */
        @JvmStatic
        fun zeroVelocity(): Velocity {
            return Velocity(0L)
        }

        /**
         * Checks run in order. A node still using the shared EmptyMap fails first, a key present
         * in the map is passed to c, and a missing key is reported with its name. Each of the
         * three paths ends by throwing.
         */
        @JvmStatic
        fun provideModifierLocal(
            node: ModifierLocalModifierNode,
            local: ProvidableModifierLocal<*>,
            state: SharedElementInternalState?
        ) {
            if (node.B() === EmptyMap) {
                a("In order to provide locals you must override providedValues: ModifierLocalMap")
                throw NullPointerException()
            }
            if (node.B().a(local)) {
                node.B().c(local)
                throw NullPointerException()
            }
            a("Any provided key must be initially provided in the overridden providedValues: ModifierLocalMap property. " +
                    "Key $local was not found.")
            throw NullPointerException()
        }

        /**
         * The identity check against the Modifier companion, the empty modifier, skips wrapping.
         * Combining with it returns the first modifier unchanged.
         */
        @JvmStatic
        fun combineModifiers(modifier: Modifier, other: Modifier): Modifier {
            return if (other !== Modifier) {
                CombinedModifier(modifier, other)
            } else {
                modifier
            }
        }

        @JvmStatic
        fun layoutWithEmptyMap(
            scope: MeasureScope,
            width: Int,
            height: Int,
            placementBlock: (Placeable.PlacementScope) -> Unit
        ): MeasureResult =
            scope.B0(width, height, emptyMap(), placementBlock)

        /**
         * Same shape as sumUInt32Sizes, but the first term comes from the D method of the
         * datastore copy of the coded stream.
         */
        @JvmStatic
        fun sumInt32Sizes(
            value: Int,
            first: Int,
            second: Int,
            third: Int
        ): Int {
            return DatastoreCodedOutputStream.D(value) +
                    first + second + third
        }

        /**
         * Computes (hash + offset) * multiplier in Int arithmetic, which wraps on overflow. For
         * example, hash 10, offset 1 and multiplier 31 give 341.
         */
        @JvmStatic
        fun hashTextStyle(style: TextStyle, offset: Int, multiplier: Int): Int
            = (style.hashCode() + offset) * multiplier

        /**
         * Bundle.get is deprecated, hence the suppression. Only key takes part in the lookup, and
         * the result is null when the key is absent.
         */
        @Suppress("DEPRECATION")
        @JvmStatic
        fun getBundleValue(
            bundle: Bundle,
            bundleName: String?,
            value: String,
            valueName: String?,
            key: String?
        ): Any? = bundle.get(key)

        /**
         * Offset 1 reads the last element, and size 5 with offset 2 reads index 3. Offset 0, or an
         * offset larger than the size, throws IndexOutOfBoundsException.
         */
        @JvmStatic
        fun getFromEnd(list: List<*>, offset: Int): Any?
            = list[list.size - offset]

        /**
         * Appends the view's exception label after the builder's current text and returns the
         * whole string. The builder keeps the added text.
         */
        @JvmStatic
        fun appendExceptionLabel(
            view: RecyclerView,
            builder: StringBuilder
        ): String {
            builder.append(view.exceptionLabel())
            return builder.toString()
        }

        /**
         * A null message is appended as "null", and earlier builder content stays in front of it.
         */
        @JvmStatic
        fun appendExceptionMessage(
            exception: Exception,
            builder: StringBuilder
        ): String {
            builder.append(exception.message)
            return builder.toString()
        }

        @JvmStatic
        fun concatWithInt(prefix: String, value: Int): String
            = "$prefix$value"

        /**
         * For example, "size ", 3, "x", 4 and "" give "size 3x4". A null separator or suffix shows
         * up as the text "null".
         */
        @JvmStatic
        fun concatMixed(
            prefix: String,
            first: Int,
            separator: String?,
            second: Int,
            suffix: String?
        ): String = "$prefix$first$separator$second$suffix"

        @JvmStatic
        fun concatLong(prefix: String, value: Long): String
            = "$prefix$value"

        @JvmStatic
        fun concatLongWithSuffix(
            prefix: String,
            value: Long,
            suffix: String?
        ): String = "$prefix$value$suffix"

        /**
         * Each append helper extends the passed builder, so the returned string includes
         * everything it held before, and the builder stays extended for later calls.
         */
        @JvmStatic
        fun appendIntAndString(builder: StringBuilder, value: Int, suffix: String?): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendLongAndString(
            builder: StringBuilder,
            value: Long,
            suffix: String?
        ): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendObjectAndString(
            builder: StringBuilder,
            value: Any?,
            suffix: String?
        ): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        /**
         * The Char is appended as a single character, not as its numeric code.
         */
        @JvmStatic
        fun appendStringAndChar(builder: StringBuilder, value: String?, suffix: Char)
            : String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        /**
         * Returns the builder rather than a string so the caller can keep appending. Its text
         * matches what concatMixed returns for the same arguments.
         */
        @JvmStatic
        fun buildMixedStringBuilder(
            prefix: String,
            first: Int,
            separator: String?,
            second: Int,
            suffix: String?
        ): StringBuilder {
            val sb = StringBuilder(prefix)
            sb.append(first)
            sb.append(separator)
            sb.append(second)
            sb.append(suffix)
            return sb
        }

        @JvmStatic
        fun buildLongStringBuilder(
            prefix: String,
            value: Long,
            suffix: String?
        ): StringBuilder {
            val sb = StringBuilder(prefix)
            sb.append(value)
            sb.append(suffix)
            return sb
        }

        /**
         * Starts from an empty builder, so two null arguments give "nullnull".
         */
        @JvmStatic
        fun buildStringBuilder(first: String?, second: String?): StringBuilder {
            val sb = StringBuilder()
            sb.append(first)
            sb.append(second)
            return sb
        }

        /**
         * Reorders the helper's arguments into the constructor's order of owner, name, signature
         * and flags.
         */
        @JvmStatic
        fun createMutablePropertyReference(
            name: String?,
            flags: Int,
            signature: String?,
            owner: Class<*>?,
            factory: ReflectionFactory
        ): MutablePropertyReference1Impl {
            return MutablePropertyReference1Impl(owner, name, signature, flags)
        }

        @JvmStatic
        fun throwNullVoid() {
            throw NullPointerException()
        }

        /**
         * Inserts the first entry, then the second, so equal keys leave secondValue in the map.
         * The Int values are boxed as map values.
         */
        @JvmStatic
        fun putTwoEntries(
            firstValue: Int,
            map: HashMap<Any?, Any?>,
            firstKey: String?,
            secondValue: Int,
            secondKey: String?
        ) {
            map.put(firstKey, firstValue)
            map.put(secondKey, secondValue)
        }

        /**
         * The value returned by e is dropped. The composer calls then run in this order, using the
         * given key and source information.
         */
        @JvmStatic
        fun composeBox(
            alignment: BiasAlignment,
            propagateMinConstraints: Boolean,
            composer: Composer,
            key: Int,
            sourceInformation: String?
        ) {
            e(alignment, propagateMinConstraints)
            composer.q(key, sourceInformation)
            composer.j()
        }
    }

}
