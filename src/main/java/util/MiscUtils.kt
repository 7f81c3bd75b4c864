/*
 * Gathers unrelated helpers: reflection-based field naming and serializer lookup, JSON rendering
 * of exceptions, log and duration formatting, Bundle value packing, a little-endian short read,
 * mapping of split APK names, and an update of announcement asset rows. The object keeps no
 * fields. updateAnnouncementAsset is synchronized on the object and writes to the database inside
 * a transaction.
 */
package util

import android.content.ContentValues
import android.os.Bundle
import definitions.ProjectDatabase
import debug.AppLog
import io.ktor.client.statement.HttpResponse
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import json.FieldName
import kotlin.reflect.KClass
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.EnumSerializer
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner
import org.json.JSONException
import org.json.JSONObject

object MiscUtils {

    /**
     * Uses the Java field name when the field has no FieldName annotation. Serializing always
     * yields annotation.name.
     */
    fun getFieldName(field: Field, serializing: Boolean): String {
        val annotation = field.getAnnotation(FieldName::class.java) ?: return field.name
        if (serializing) {
            return annotation.name
        }
        // the alternate name is preferred when present
        return if (annotation.alternate.isEmpty()) annotation.name else annotation.alternate
    }

    /**
     * Builds a JSON description of a throwable: its class name with an optional "-tag" suffix, the
     * location of the top frame, its toString, its message and a stack trace with one tab-indented
     * line per frame. Causes are added by recursing with the same tag. A null exception gives an
     * empty object, and a JSONException stops the filling and returns whatever was already put.
     */
    fun exceptionToJson(tag: String?, exception: Throwable?): JSONObject {
        val ret = JSONObject()
        if (exception == null) {
            return ret
        }
        try {
            var name = exception.javaClass.name
            if (tag != null) name += "-$tag"
            ret.put("name", name)
            var stack: StackTraceElement? = null
            if (exception.stackTrace != null && exception.stackTrace.size > 0) {
                stack = exception.stackTrace[0]
            }
            if (stack != null && stack.fileName != null) {
                ret.put("location", stack.fileName + ":" + stack.lineNumber)
            } else {
                AppLog.warn("Incomplete crash stacktrace, if you're using Proguard, add the following line to your configuration file to have file name and line number in your crash report:")
                AppLog.warn("-keepattributes SourceFile,LineNumberTable")
            }
            ret.put("exception", exception.toString())
            if (exception.message != null) ret.put("message", exception.message)
            val e = StringBuilder(exception.toString())
            e.append("\n")
            for (trace in exception.stackTrace) {
                e.append("\t at ")
                e.append(trace.toString())
                e.append("\n")
            }
            ret.put("stackTrace", e.toString())
            if (exception.cause != null) {
                ret.put("cause", exceptionToJson(tag, exception.cause))
            }
        } catch (ex: JSONException) {
            AppLog.error(ex.message ?: "Json exception while creating formatted exception")
        }

        return ret
    }

    @JvmStatic
    fun logFine(
        task: Task,
        queue: TaskQueue,
        message: String,
    ) {
        // Logs at FINE as the queue name, then the message padded on the right to 22 characters,
        // then ": " and the task name, so task names line up across messages.
        TaskRunner.logger.fine(
            queue.name + " " + String.format(
                "%-22s",
                message
            ) + ": " + task.name
        )
    }

    /**
     * Reads the system property io.ktor.utils.io.<nameSuffix> as an Int. A missing property, a
     * non-numeric value or a SecurityException all yield default.
     */
    fun getIntProperty(default: Int, nameSuffix: String): Int {
        return try {
            System.getProperty("io.ktor.utils.io.$nameSuffix")?.toIntOrNull() ?: default
        } catch (e: SecurityException) {
            default
        }
    }

    fun readUnsignedShort(
        offset: Int,
        bs: ByteArray,
    ): Int {
        // Reads an unsigned 16-bit little-endian value whose low byte is at offset. For example,
        // bytes 0x34 then 0x12 give 0x1234. offset + 1 must lie inside bs, or indexing throws.
        return (bs[offset].toInt() and 0xFF) or
                ((bs[offset + 1].toInt() and 0xFF) shl 8)


    }

    fun putBundleValue(
        dataBundle: Bundle,
        value: Any,
    ) {
        // Always writes under the key "value". Double and Long keep their type, and anything else,
        // Int included, is stored as its toString.
        when (value) {
            is Double -> dataBundle.putDouble("value", value)
            is Long -> dataBundle.putLong("value", value)
            else -> dataBundle.putString("value", value.toString())
        }
    }

    fun getBundleValue(
        bundle: Bundle,
        key: String,
        expectedType: Class<*>,
        defaultValue: Any?,
    ): Any? {
        // An absent key or a null value returns defaultValue. A present value must be an instance
        // of expectedType; otherwise an IllegalStateException names the key and both types.
        val value = bundle[key] ?: return defaultValue

        if (!expectedType.isAssignableFrom(value.javaClass)) {
            throw IllegalStateException(
                String.format(
                    "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                    key, expectedType.canonicalName, value.javaClass.canonicalName
                ))
        }

        return value
    }

    /**
     * Finds a kotlinx serializer for this class by reflection, trying in order: an enum serializer
     * for enums with neither Serializable nor Polymorphic, a polymorphic serializer for
     * interfaces, the companion's serializer method, a serializer() method on a static INSTANCE,
     * the generated $serializer class's INSTANCE, and finally a polymorphic serializer when the
     * annotations ask for one. It returns null when every step fails. An interface whose
     * Serializable annotation names a with class other than PolymorphicSerializer returns null at
     * once.
     */
    fun KClass<*>.serializerFor(vararg args: KSerializer<*>): KSerializer<*>? {
        return java
            .let { jp ->
                val enumSerializer =
                    if (jp.isEnum && jp.getAnnotation(Serializable::class.java) == null && jp.getAnnotation(Polymorphic::class.java) == null) {
                        EnumSerializer(
                            java.canonicalName,
                            java.enumConstants as Array<Enum<*>>
                        )
                    } else {
                        null
                    }
                if (enumSerializer != null) return@let enumSerializer

                if (jp.isInterface) {
                    val anno = jp.getAnnotation(Serializable::class.java)
                    return@let if (anno != null && anno.with.java != PolymorphicSerializer::class.java) null else PolymorphicSerializer(
                        this
                    )
                }

                // Any failure to find or read a static Companion field yields null, so the lookup
                // moves on.
                val companion: Any? = try {
                    jp.getDeclaredField("Companion").run {
                        isAccessible = true
                        get(null)
                    }
                } catch (e: Throwable) {
                    null
                }

                @Suppress("RemoveExplicitTypeArguments")
                val companionSerializer = companion?.let {
                    // The method is matched by arity: one KSerializer parameter for each element
                    // of args, so two args look for serializer(KSerializer, KSerializer).
                    try {
                        it
                            .javaClass
                            .getDeclaredMethod(
                                "serializer",
                                *Array<Class<*>>(args.size) { KSerializer::class.java })
                            .invoke(companion, *args) as? KSerializer<*>

                        // Unwrap InvocationTargetException
                    } catch (e: NoSuchMethodException) {
                        null
                    } catch (e: InvocationTargetException) {
                        // Rethrows with the target's own exception as the cause and its message
                        // where it has one. A wrapper with no cause is rethrown unchanged.
                        val cause = e.cause ?: throw e
                        throw InvocationTargetException(
                            cause,
                            cause.message ?: e.message
                        )
                    }
                }
                if (companionSerializer != null) {
                    return@let companionSerializer
                }

                // if companion or its lookup failed
                val objectInstanceField =
                    jp.declaredFields.singleOrNull {
                        it.name == "INSTANCE" && it.type == jp && Modifier.isStatic(it.modifiers)
                    }
                val objectSerializer = if (objectInstanceField != null) {
                    val objectInstance = objectInstanceField.get(null)
                    val serializerMethod = jp.methods.singleOrNull {
                        it.name == "serializer" && it.parameterTypes.isEmpty() && it.returnType == KSerializer::class.java
                    }
                    serializerMethod?.invoke(objectInstance) as? KSerializer<*>
                } else {
                    null
                }
                if (objectSerializer != null) {
                    return@let objectSerializer
                }

                val obj = try {
                    // The nested class named $serializer must expose a public static INSTANCE. A
                    // NoSuchFieldException counts as not found.
                    jp.declaredClasses.singleOrNull { it.simpleName == "\$serializer" }?.
                    getField("INSTANCE")?.get(null) as? KSerializer<*>
                } catch (e: NoSuchFieldException) {
                    null
                }
                if (obj != null) {
                    return@let obj
                }
                when {
                    // Last resort. Its value is the result, which is null when neither Polymorphic
                    // nor Serializable(with = PolymorphicSerializer) is present.
                    jp.getAnnotation(Polymorphic::class.java) != null -> PolymorphicSerializer(
                        this
                    )
                    else -> jp.getAnnotation(Serializable::class.java)
                        ?.takeIf { it.with.java == PolymorphicSerializer::class.java }
                        ?.let { PolymorphicSerializer(this) }
                }
            }
    }

    /**
     * Rounds half away from zero into s, ms or µs and right-aligns the text to six characters. "s
     * " keeps every unit two characters wide. Each threshold sits 500 units below the boundary, so
     * a value that would round up to 1000 moves to the larger unit. For example, 999_499 ns gives
     * "999 µs", 999_500 ns gives "1 ms" and -1_500 ns gives "-2 µs".
     */
    fun formatDuration(nanos: Long): String {
        val formatted = when {
            nanos <= -999_500_000 -> "${(nanos - 500_000_000) / 1_000_000_000} s "
            nanos <= -999_500 -> "${(nanos - 500_000) / 1_000_000} ms"
            nanos <= 0 -> "${(nanos - 500) / 1_000} µs"
            nanos < 999_500 -> "${(nanos + 500) / 1_000} µs"
            nanos < 999_500_000 -> "${(nanos + 500_000) / 1_000_000} ms"
            else -> "${(nanos + 500_000_000) / 1_000_000_000} s "
        }
        return String.format("%6s", formatted)
    }

    fun HttpResponse.awaitJobCompletion() {
        // Throws a NullPointerException if the response's context has no Job, and a
        // ClassCastException if that Job is not a CompletableJob.
        val job = coroutineContext[Job]!! as CompletableJob
        job.complete()
    }

    /**
     * Removes an optional _<digits> suffix and the .apk extension, then maps the name. base-master
     * and base-main give "", and base-x gives config.x. Other names turn each dash into ".config."
     * and drop ".config.master" and ".config.main", so feature-master.apk gives feature and
     * feature-en_2.apk gives feature.config.en.
     */
    fun File.splitNameToPackage(): String {
        if (!name.endsWith(".apk")) {
            throw IllegalArgumentException("Non-apk found in splits directory.")
        }
        val splitName = name.replaceFirst(Regex("(_\\d+)?\\.apk"), "") // strip numeric suffix and extension.
        if (splitName == "base-master" || splitName == "base-main") {
            return ""
        }
        // transform dashes into the config. pattern.
        if (splitName.startsWith("base-")) {
            return splitName.replace("base-", "config.")
        }
        return splitName
            .replace("-", ".config.")
            .replace(".config.master", "")
            .replace(".config.main", "")
    }

    @Synchronized
    fun updateAnnouncementAsset(assetPath: String?, announcementId: Long, assetId: Long) {
        val dataBase = ProjectDatabase.getInstance().openDatabase()
        val whargs = arrayOf(assetId.toString())
        dataBase.beginTransaction()

        val values = ContentValues()
        values.put("asset_id", assetId)
        values.put("announcement_item_id", announcementId)
        values.put("asset_path", assetPath)

        dataBase.update("announcement_assets_table", values, "asset_id=? ", whargs)
        dataBase.setTransactionSuccessful()

        AppLog.debug("assets of id: $assetPath has been updated in announcement_assets_table")
        dataBase.endTransaction()
        synchronized(dataBase) {}
    }
}
