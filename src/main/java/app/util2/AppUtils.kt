/*
 * Groups unrelated top-level helpers: serializer wrappers, reflection lookup of Java classes,
 * PointF geometry, survey question navigation, zip copying, reads and writes of
 * announcement_table, buffer text encoding, byte escaping and lenient "%s" formatting. Only a few
 * functions call each other: showQuestionFragment ends in replaceFragment, polarToPoint hands off
 * to offsetPolarPoint, and writeCharSequence funnels into writeCharSequenceRange.
 * updateAnnouncementAssetsStatus and getReadyAnnouncements both reach announcement_table through
 * the DatabaseManager instance. No state is kept between calls inside the file itself.
 */
@file:JvmName("AppUtils")

package app.util2

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.os.Bundle
import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.FragmentManager
import buffer.DataInteractor
import com.google.android.gms.internal.measurement.zzje
import com.instabug.survey.R
import com.instabug.survey.models.Survey
import database.DatabaseManager
import database.SqlDatabase
import diagnostics.Logger2
import encoding.ViewInspectorHolder
import firsttype.FirstTypeQuestionFragment
import fourthtype.FourthTypeQuestionFragment
import io.ktor.utils.io.core.BufferLimitExceededException
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.Serializable
import java.util.logging.Level
import java.util.logging.Logger
import java.util.zip.ZipOutputStream
import kotlinx.serialization.KSerializer
import app.support.AppLog
import nps.NpsSession
import org.json.JSONArray
import pricing.PricingPresenter
import sellaza.LabeledType
import runtime.ClassContainer
import runtime.PlayerController
import secondtype.SecondTypeQuestionFragment
import serialization.ElementListSerializer
import serialization.EntryMapSerializer
import serialization.NullableSerializerWrapper
import serialization.SingletonSerializer
import storage.FileStorage
import strings.HashCombiner
import thirdtype.ThirdTypeQuestionFragment
import ui.toolbar.BaseFragment

/**
 * A serializer whose descriptor is already nullable is returned as is, only re-typed by an
 * unchecked cast; any other serializer is wrapped in NullableSerializerWrapper, so a nullable
 * serializer is not wrapped a second time.
 */
fun <T : Any> KSerializer<T>.makeNullable() =
    if (descriptor.isNullable) this as KSerializer<T?> else NullableSerializerWrapper(this)

/**
 * Every call yields the same SingletonSerializer object, whatever the receiver.
 */
fun PlayerController.getUnitSerializer(): SingletonSerializer =
    SingletonSerializer


fun <T : Any> LabeledType<T>.getJavaClass(): Class<T> {
    // The receiver must also be a ClassContainer, or this cast throws ClassCastException; the cast
    // of jClass() to Class<T> is unchecked.
    return (this as ClassContainer).jClass() as Class<T>
}

fun <T : Any> LabeledType<T>.getWrapperJavaClass(): Class<*> {
    val clazz: Class<*> = (this as ClassContainer).jClass()
    // Non-primitive classes pass through unchanged; primitives are swapped for their boxed class
    // by name, so an int class yields java.lang.Integer and void yields java.lang.Void.
    return if (!clazz.isPrimitive) clazz else {
        when (clazz.name) {
            "boolean" -> Boolean::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "void" -> Void::class.javaObjectType
            else -> clazz
        }
    }
}

fun <T> createListSerializer(elementSerializer: KSerializer<T>): ElementListSerializer<T> {
    // A new ElementListSerializer is built on each call; nothing is cached.
    return ElementListSerializer(elementSerializer)
}

fun <K, V> createMapSerializer(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
): EntryMapSerializer<K, V> {
    // A new EntryMapSerializer is built on each call from the two given serializers.
    return EntryMapSerializer(keySerializer, valueSerializer)
}

/**
 * Gives the perpendicular distance from point to the infinite line through start and end, as a
 * cross product divided by the length of the segment. For start (0,0), end (10,0) and point (3,4),
 * the numerator is 4*10 - 0*3 = 40 and the length is 10, so the result is 4. If start equals end,
 * the length is zero and the result is not finite.
 */
fun pointLineDistance(start: PointF, end: PointF, point: PointF): Double {
    val startX = start.x.toDouble()
    val startY = start.y.toDouble()
    val endX = end.x.toDouble()
    val endY = end.y.toDouble()
    // dx and dy only feed the squared length, so taking them as start minus end instead of end
    // minus start changes nothing.
    val dx = startX - endX
    val dy = startY - endY
    val d =
        ((point.y - startY) * (endX - startX) - (endY - startY) * (point.x - startX)) / Math.sqrt(
            dy * dy + dx * dx
        )
    // The sign of the cross product shows which side of the line the point lies on; abs drops it.
    return Math.abs(d)
}

fun polarToPoint(hypotenuse: Float, angle: Float, startPoint: PointF): PointF {
    // A fresh PointF is filled, so startPoint is never modified.
    val point = PointF()
    offsetPolarPoint(hypotenuse, angle, startPoint, point)
    return point
}

/**
 * Returns a new point and leaves both inputs untouched; (0,0) and (4,2) give (2,1).
 */
fun midpoint(point: PointF, point2: PointF): PointF {
    val result = PointF()
    result.x = (point.x + point2.x) / 2.0f
    result.y = (point.y + point2.y) / 2.0f
    return result
}

fun getViewHierarchyImageDir(context: Context?): File {
    val temp = File("${FileStorage.getStorageDirectory(context)}/view-hierarchy-images/")
    if (!temp.exists()) {
        // mkdir creates only the last directory level, so the storage directory must already
        // exist. The File is returned even when creation fails; only success is logged.
        if (temp.mkdir()) {
            AppLog.debug("temp directory created successfully: " + temp.path + ", time in MS: " + System.currentTimeMillis())
        }
    }
    return temp
}

/**
 * Rotates p in place by angle degrees around (cx, cy). With centre (0,0), angle 90 and p (1,0), p
 * becomes about (0,1). On a canvas whose y axis points down, a positive angle turns clockwise on
 * screen.
 */
fun rotatePointAround(cx: Float, cy: Float, angle: Float, p: PointF) {
    val theta = angle * Math.PI / 180
    val sinTheta: Double = Math.sin(theta)
    val cosTheta: Double = Math.cos(theta)

    // The rotation formulas below assume the origin, so p is moved relative to the centre first
    // and moved back at the end.
    p.x -= cx
    p.y -= cy

    // Both new coordinates are computed before p is written. Assigning p.x first would make yNew
    // use the already rotated x.
    val xNew = p.x * cosTheta - p.y * sinTheta
    val yNew = p.x * sinTheta + p.y * cosTheta

    p.x = xNew.toFloat() + cx
    p.y = yNew.toFloat() + cy
}

/**
 * Writes into point, at a distance of hypotenuse from startPoint, in direction angle degrees,
 * where 0 degrees points along +x. Hypotenuse 10, angle 90 and start (5,5) give about (5,15).
 */
fun offsetPolarPoint(hypotenuse: Float, angle: Float, startPoint: PointF, point: PointF) {
    val angleRadian = angle * Math.PI / 180
    point.x = (hypotenuse * Math.cos(angleRadian)).toFloat() + startPoint.x
    point.y = (hypotenuse * Math.sin(angleRadian)).toFloat() + startPoint.y
}

fun drawLine(canvas: Canvas, point: PointF, point2: PointF, paint: Paint) {
    canvas.drawLine(point.x, point.y, point2.x, point2.y, paint)
}

fun showQuestionFragment(
    fragmentManager: FragmentManager?,
    survey: Survey,
    openingAnimation: Int,
    closingAnimation: Int
) {
    // Only element 0 of survey.q() is examined, and indexing it fails when that collection is
    // empty. The value of k() on it picks the fragment: 0 to 3 pick the four question fragments.
    // Any value without a branch here, including 4, does nothing.
    when ((survey.q()[0] as com.instabug.survey.models.b_2).k()) {
        0 -> {
            // Branches 0 to 3 all pass the survey and its first question under the keys "survey"
            // and "question".
            val bundle = Bundle()
            bundle.putSerializable("survey", survey)
            bundle.putSerializable("question", survey.q()[0] as Serializable)
            val fragment = FirstTypeQuestionFragment()
            fragment.arguments = bundle
            replaceFragment(fragmentManager, fragment, openingAnimation, closingAnimation)
        }
        1 -> {
            val bundle = Bundle()
            bundle.putSerializable("survey", survey)
            bundle.putSerializable("question", survey.q()[0] as Serializable)
            val fragment = SecondTypeQuestionFragment()
            fragment.arguments = bundle
            replaceFragment(fragmentManager, fragment, openingAnimation, closingAnimation)
        }
        2 -> {
            val bundle = Bundle()
            bundle.putSerializable("survey", survey)
            bundle.putSerializable("question", survey.q()[0] as Serializable)
            val fragment = ThirdTypeQuestionFragment()
            fragment.arguments = bundle
            replaceFragment(fragmentManager, fragment, openingAnimation, closingAnimation)
        }
        3 -> {
            val bundle = Bundle()
            bundle.putSerializable("survey", survey)
            bundle.putSerializable("question", survey.q()[0] as Serializable)
            val fragment = FourthTypeQuestionFragment()
            fragment.arguments = bundle
            replaceFragment(fragmentManager, fragment, openingAnimation, closingAnimation)
        }
        // Case 5 calls NpsSession.prepare() before navigating. It passes only the survey, under a
        // different key, "KEY_SURVEY_ARGUMENT", and no question.
        5 -> {
            NpsSession.prepare()
            val bundle = Bundle()
            bundle.putSerializable("KEY_SURVEY_ARGUMENT", survey)
            val fragment = PricingPresenter()
            fragment.arguments = bundle
            replaceFragment(fragmentManager, fragment, openingAnimation, closingAnimation)
        }
    }
}

fun replaceFragment(
    fragmentManager: FragmentManager?,
    fragment: BaseFragment<*>,
    openingAnimation: Int,
    closingAnimation: Int
) {
    // With no FragmentManager, the error is logged and no navigation happens; the caller is not
    // told.
    if (fragmentManager != null) {
        val transaction = BackStackRecord(fragmentManager)
        // setCustomAnimations applies only to operations added after it, so it must come before
        // the container operation below.
        transaction.setCustomAnimations(openingAnimation, closingAnimation)
        transaction.h(
            R.id.instabug_fragment_container,
            fragment,
            null
        )
        transaction.l()
    } else {
        AppLog.error("couldn't navigate to fragment " + fragment.getTag() + " fragmentManager is null")
    }
}

@Throws(IOException::class)
fun writeFileToZip(file: File, zipOutputStream: ZipOutputStream) {
    val fileInputStream = FileInputStream(file)
    try {
        val buffer = ByteArray(2048)
        while (true) {
            val i: Int = fileInputStream.read(buffer)
            // read returns -1 at end of file. Before that, it may fill only part of the buffer, so
            // only i bytes are written.
            if (i < 0) {
                break
            }
            zipOutputStream.write(buffer, 0, i)
        }
    } finally {
        fileInputStream.close()
    }
}

/**
 * Sets announceAssetsStatus to result on every row whose announcement_id equals announcementId,
 * which is bound to the "?" as a string. With no matching row, nothing changes.
 */
fun updateAnnouncementAssetsStatus(result: Int, announcementId: Long) {
    val whereClause = "announcement_id=? "
    val whereArgs = arrayOf(announcementId.toString())
    val values = ContentValues()
    values.put(
        "announceAssetsStatus",
        result
    )
    DatabaseManager.getInstance().openDatabase()
        .update("announcement_table", values, whereClause, whereArgs)
}

fun DataInteractor.writeCharSequence(value: CharSequence?): DataInteractor = when (value) {
    // A null value is written as the four characters "null"; otherwise the whole sequence is
    // written.
    null -> writeCharSequence("null")
    else -> writeCharSequenceRange(value, 0, value.length)
}

fun DataInteractor.writeCharSequenceRange(
    value: CharSequence?,
    startIndex: Int,
    endIndex: Int
): DataInteractor {
    // A null value is replaced by "null", but the caller's indices are kept, so (null, 0, 4)
    // writes "null".
    if (value == null) return writeCharSequenceRange(
        "null",
        startIndex,
        endIndex
    )
    // Low 16 bits hold the bytes written, high 16 bits the characters consumed.
    val result = ViewInspectorHolder.encodeChars(memory, value, startIndex, endIndex, state.writePosition, state.limit)
    // The written bytes are committed before the completeness check, so a partial write stays in
    // the buffer even when the exception below is thrown. For example, a result of 0x00030005
    // commits 5 bytes for 3 characters.
    commitWritten(result and 0xffff)
    val charactersEncoded = (result ushr 16) and 0xffff
    // Writing characters 0 to 10 with only 3 consumed leaves 0 + 3 != 10, so the call fails,
    // reporting 10 character(s).
    if (startIndex + charactersEncoded != endIndex) {
        throw BufferLimitExceededException(HashCombiner.concat("Not enough free space available to write ", endIndex - startIndex, " character(s)."))
    }
    return this
}

/**
 * Returns one a_2 for each announcement_table row whose surveyState is READY_TO_SEND. Any
 * exception or OutOfMemoryError while reading discards every row already built and returns an
 * empty list.
 */
fun getReadyAnnouncements(): ArrayList<com.instabug.survey.announcements.models.a_2> {
    var cursor: Cursor? = null
    var db: SqlDatabase? = null
    var announcements = ArrayList<com.instabug.survey.announcements.models.a_2>()
    try {
        db = DatabaseManager.getInstance().openDatabase()
        cursor =
            db.query(
                "announcement_table", null,
                "surveyState=? ",
                arrayOf("READY_TO_SEND")
            )
        if (cursor != null) {
            // Column indices are looked up once, before the row loop, and reused for every row.
            val announceIdColumn = cursor.getColumnIndex("announcement_id")
            val titleColumn = cursor.getColumnIndex("announcement_title")
            val labelColumn = cursor.getColumnIndex("announcement_type")
            val conditionsOperatorColumn =
                cursor.getColumnIndex("conditions_operator")
            val answeredColumn = cursor.getColumnIndex("answered")
            val dismissedAtColumn = cursor.getColumnIndex("dismissed_at")
            val appearanceCodeColumn =
                cursor.getColumnIndex("shown_at")
            val isCancelledColumn = cursor.getColumnIndex("isCancelled")
            val eventIndexColumn = cursor.getColumnIndex("eventIndex")
            val alreadyShownColumn =
                cursor.getColumnIndex("isAlreadyShown")
            val pausedColumn = cursor.getColumnIndex("paused")
            val targetAudiencesColumn =
                cursor.getColumnIndex("targetAudiences")
            val announcementColumn = cursor.getColumnIndex("announcement")
            val assetsStatusColumn =
                cursor.getColumnIndex("announceAssetsStatus")
            val supportedLocalesColumn =
                cursor.getColumnIndex("supportedLocales")
            val isLocalizedColumn = cursor.getColumnIndex("isLocalized")
            val currentLocaleColumn = cursor.getColumnIndex("currentLocale")
            // moveToFirst is false for an empty result; the list stays empty and no count is
            // logged.
            if (cursor.moveToFirst()) {
                do {
                    val announceId = cursor.getLong(announceIdColumn)
                    val announcementTitle = cursor.getString(titleColumn)
                    val label = cursor.getInt(labelColumn)
                    val conditionsOperator = cursor.getString(conditionsOperatorColumn)
                    val isAnswered = cursor.getInt(answeredColumn)
                    val dismissedAt = cursor.getInt(dismissedAtColumn)
                    val appearanceCode = cursor.getInt(appearanceCodeColumn)
                    val isCancelled = cursor.getInt(isCancelledColumn)
                    val eventIndex = cursor.getInt(eventIndexColumn)
                    val isAlreadyShown = cursor.getInt(alreadyShownColumn)
                    val isPaused = cursor.getInt(pausedColumn)
                    val audience = cursor.getString(targetAudiencesColumn)
                    val announcementJson = cursor.getString(announcementColumn)
                    val assetsStatus = cursor.getInt(assetsStatusColumn)
                    val supportedLocales = cursor.getString(supportedLocalesColumn)
                    val isLocalized = cursor.getInt(isLocalizedColumn)
                    val currentLocale = cursor.getString(currentLocaleColumn)
                    val announcement = com.instabug.survey.announcements.models.a_2()
                    announcement.q(announceId)
                    announcement.w(label)
                    announcement.r(announcementTitle)
                    announcement.i(conditionsOperator)
                    // Integer flags count as true only when equal to 1; any other value, such as
                    // 2, reads as false.
                    announcement.p(isAnswered == 1)
                    announcement.j(dismissedAt)
                    announcement.t(appearanceCode)
                    announcement.u(isCancelled == 1)
                    announcement.o(eventIndex)
                    announcement.l(isAlreadyShown == 1)
                    announcement.x(isPaused == 1)
                    // The announcement and supportedLocales columns are parsed as JSONArray text.
                    // Malformed JSON throws, which the catch below turns into an empty result.
                    announcement.k(
                        com.instabug.survey.announcements.models.c_2.d(
                            JSONArray(
                                announcementJson
                            )
                        )
                    )
                    announcement.e(assetsStatus)
                    announcement.D()
                        .c(JSONArray(supportedLocales))
                    announcement.D().b(currentLocale)
                    announcement.D()
                        .e(isLocalized == 1)
                    val targetingRules = com.instabug.survey.common.models.g_2()
                    targetingRules.a(audience)
                    announcement.g(targetingRules)
                    announcements.add(announcement)
                } while (cursor.moveToNext())
                AppLog.debug(
                    announcements.size.toString() + " announcements have been retrieved from announcement_table"
                )
            }
            cursor.close()
        }
    } catch (e: Exception) {
        Logger2.report(
            "announcement conversion failed due to " + e.message,
            e
        )
        announcements = ArrayList()
    } catch (e: OutOfMemoryError) {
        Logger2.report(
            "announcement conversion failed due to " + e.message,
            e
        )
        announcements = ArrayList()
    } finally {
        // The cursor is also closed here, because an exception thrown inside the loop skips the
        // close above.
        cursor?.close()
        if (db != null) {
            synchronized(db) {}
        }
    }
    return announcements
}

/**
 * Shifts 0 to 5 up by one, so 3 gives 4. Every other index, including negatives, gives 1, the same
 * as 0.
 */
fun mapToEnumValue(index: Int): Int = when (index) {
    0 -> 1
    1 -> 2
    2 -> 3
    3 -> 4
    4 -> 5
    5 -> 6
    else -> 1
}

/**
 * Builds an escaped text form of input. The builder is sized by input.g(), and each index below
 * input.g() is read through input.a(i).
 */
fun escapeBytes(input: zzje): String {
    val builder = StringBuilder(input.g())

    for (i in 0 until input.g()) {
        val b = input.a(i).toInt()
        when (b) {
            '\"'.code -> builder.append("\\\"")
            '\''.code -> builder.append("\\'")
            '\\'.code -> builder.append("\\\\")
            '\u0007'.code -> builder.append("\\a")
            '\b'.code -> builder.append("\\b")
            '\t'.code -> builder.append("\\t")
            '\n'.code -> builder.append("\\n")
            '\u000b'.code -> builder.append("\\v")
            '\u000c'.code -> builder.append("\\f")
            '\r'.code -> builder.append("\\r")
            // Printable ASCII is kept as is, anything else becomes an octal escape.
            else -> if (b >= 0x20 && b < 0x7f) {
                builder.append(b.toChar())
            } else {
                // Three octal digits cover 0 to 255; the shifts and masks keep each digit in range
                // even when b is negative. b = 1 gives \001, and b = -1 gives \377.
                builder.append('\\')
                builder.append((0x30 + (b ushr 6 and 3)).toChar())
                builder.append((0x30 + (b ushr 3 and 7)).toChar())
                builder.append((0x30 + (b and 7)).toChar())
            }
        }
    }
    return builder.toString()
}

/**
 * Replaces each "%s" in template, in order, with the next argument; no other format specifier is
 * recognised. If an argument's toString throws, it is logged at WARNING and rendered as
 * "<Class@hash threw ExceptionClass>". A null argument becomes "null".
 */
fun formatWithArgs(template: String, vararg args: Any?): String {
    // Arguments are replaced in place by their string forms.
    val values = args as Array<Any?>
    for (index in values.indices) {
        val arg = values[index]
        values[index] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                val objectToString =
                    arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings").logp(
                    Level.WARNING,
                    "com.google.common.base.Strings",
                    "lenientToString",
                    "Exception during lenientFormat for $objectToString",
                    e
                )
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }
    // The capacity allows about 16 characters per argument; the builder still grows if the text is
    // longer.
    val builder = StringBuilder(template.length + 16 * args.size)
    var templateStart = 0
    var i = 0
    while (i < args.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        // When placeholders run out before arguments, the rest are handled after the loop. When
        // arguments run out first, the remaining "%s" are copied literally, so "a %s b %s" with
        // (1) gives "a 1 b %s".
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(args[i++])
        // Skips the two characters of "%s" so the next search starts after it.
        templateStart = placeholderStart + 2
    }
    builder.append(template, templateStart, template.length)

    // if we run out of placeholders, append the extra args in square braces
    if (i < args.size) {
        // Extra arguments are listed in brackets: "x=%s" with (1, 2, 3) gives "x=1 [2, 3]".
        builder.append(" [")
        builder.append(args[i++])
        while (i < args.size) {
            builder.append(", ")
            builder.append(args[i++])
        }
        builder.append(']')
    }
    return builder.toString()
}
