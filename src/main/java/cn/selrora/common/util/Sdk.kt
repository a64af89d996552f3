/*
 * Kotlin extension helpers for Android. They cover dp/sp conversion, finding the Application,
 * reading cursor rows, walking fragment parents, fragment transactions, rendering views and
 * drawables to bitmaps, resolving theme attributes, reading bundles, toasts, and small wrappers
 * over AsyncTask, Handler, Observable and Uri.Builder. Each function acts only on its receiver and
 * arguments, and they keep no shared state. The exception is the dp/sp helpers, whose default
 * context comes from TgCommon.getContext().
 */
package cn.selrora.common.util

import android.annotation.TargetApi
import android.app.Activity
import android.app.Application
import android.content.Context
import android.database.Cursor
import android.database.Observable
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Toast

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import cn.selrora.common.TgCommon
import cn.selrora.log.L

import java.util.HashMap
import java.util.concurrent.Executor

import kotlin.DeprecationLevel
import kotlin.math.roundToInt

@Suppress("NOTHING_TO_INLINE")
inline fun String.toUri(): Uri = Uri.parse(this)

/**
 * The context defaults to TgCommon.getContext(), so callers may omit it, and the conversion is
 * delegated to DimenUtil.dpToPx.
 */
inline fun Float.dp(context: Context = TgCommon.getContext()): Float = DimenUtil.dpToPx(context, this)

/**
 * Converts through the Float overload, then rounds to the nearest Int: a Float result of 2.6
 * becomes 3 and 2.4 becomes 2.
 */
inline fun Int.dp(context: Context = TgCommon.getContext()): Int = this.toFloat().dp(context).roundToInt()

inline fun Float.sp(context: Context = TgCommon.getContext()) = DimenUtil.spToPx(context, this)

inline fun Int.sp(context: Context = TgCommon.getContext()) = this.toFloat().sp(context).roundToInt()

/**
 * 从 [Context] 中提取出 Application.
 *
 * @see Context.getApplicationContext
 */
fun Context.getApplication(): Application {
    // Application and Activity receivers are matched directly. Any other Context falls back to
    // applicationContext, which must itself be an Application, or IllegalArgumentException is
    // thrown.
    return when (this) {
        is Application -> this
        is Activity -> this.application
        else -> {
            val it = this.applicationContext
            if (it is Application) {
                return it
            } else {
                throw IllegalArgumentException("不能从${this}中提取Application")
            }
        }
    }
}

/**
 * 将当前游标指向的一行数据转换为Java Map
 */
fun Cursor.toRowMap(): Map<String, Any?> {
    val result = HashMap<String, Any?>()

    // Each column of the current row is read by its declared type: integers as Long, floats as
    // Double, strings as String, blobs as ByteArray, and null as null.
    for (index in 0 until this.columnCount) {
        val columnName = getColumnName(index)

        // If reading a column throws, including the IllegalStateException for an unknown type,
        // that column's value becomes the exception's toString() text and the rest of the row is
        // still read.
        val columnValue = try {
            when (getType(index)) {
                Cursor.FIELD_TYPE_NULL -> null
                Cursor.FIELD_TYPE_INTEGER -> getLong(index)
                Cursor.FIELD_TYPE_FLOAT -> getDouble(index)
                Cursor.FIELD_TYPE_STRING -> getString(index)
                Cursor.FIELD_TYPE_BLOB -> getBlob(index)
                else -> throw IllegalStateException()
            }
        } catch (e: Exception) {
            // 获取游标字段值可能会出现无法预料的异常.
            e.toString()
        }

        // Keys are column names, so when two columns share a name the later column's value
        // replaces the earlier one.
        result[columnName] = columnValue
    }

    return result
}

/**
 * 通过列名获取Integer值
 *
 * @param columnName 列名
 *
 * @see Cursor.getInt
 */
fun Cursor.getIntByName(columnName: String): Int = getInt(getColumnIndexOrThrow(columnName))

/**
 * getColumnIndexOrThrow throws IllegalArgumentException when no column has this name.
 */
fun Cursor.getStringByName(columnName: String): String? {
    return getString(getColumnIndexOrThrow(columnName))
}

fun Fragment.isFinishing(): Boolean {
    // True when this fragment is being removed, its direct parent fragment is being removed, or
    // its host activity is finishing. With no activity, only the first two checks can make it
    // true.
    return isRemoving || parentFragment?.isRemoving == true || activity?.isFinishing == true
}

/**
 * 查找指定父级Activity或Fragment.
 *
 * @return 返回的可能是[Activity] 也可能是 [Fragment]
 */
inline fun <reified T> Fragment.findParent(): T? {
    return findParent(T::class.java)
}

/**
 * 查找指定父级Activity或Fragment.
 *
 * @return 返回的可能是[Activity] 也可能是 [Fragment]
 */
fun <T> Fragment.findParent(parentClass: Class<T>): T? {
    // Walks up the parentFragment chain and returns the first ancestor that is an instance of
    // parentClass. Past the top fragment, the host activity is tested instead. The result is null
    // when nothing matches or the activity is null.
    val parent = this.parentFragment
    return if (parent == null) {
        if (parentClass.isInstance(activity)) {
            this.activity as T
        } else {
            null
        }
    } else if (parentClass.isInstance(parent)) {
        parent as T
    } else {
        parent.findParent(parentClass)
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun <reified T : Fragment> FragmentManager.findFragmentByTag(tag: String): T? {
    val f = this.findFragmentByTag(tag)
    // A null lookup stays null, and a fragment of another type throws ClassCastException.
    return f as T?
}

@Suppress("NOTHING_TO_INLINE")
inline fun <reified T : Fragment> FragmentManager.findFragmentById(id: Int): T? {
    val f = this.findFragmentById(id)
    // A null lookup stays null, and a fragment of another type throws ClassCastException.
    return f as T?
}

/**
 * 在一个事务中修改 [FragmentManager]
 *
 * @see FragmentManager.beginTransaction
 */
inline fun FragmentManager.transaction(block: FragmentTransaction.() -> Unit): Int {
    // All operations in block land in this one transaction. commit() returns the back stack entry
    // id and does not run the transaction immediately.
    val trx = this.beginTransaction()
    trx.block()
    return trx.commit()
}

inline fun <reified T : Fragment> FragmentManager.install(layoutId: Int, creator: () -> T): T {
    // The tag is the class's fully qualified name. A fragment already found under it is reused
    // without calling creator, so this method adds at most one instance per class.
    val tag = T::class.java.name
    var f = this.findFragmentByTag(tag) as T?
    if (f == null) {
        f = creator()
        // commit is asynchronous, so the returned fragment may not yet be attached when this
        // method returns.
        transaction { add(layoutId, f, tag) }
    }

    return f
}

/**
 * Each command is posted to the handler's message queue and runs later on its thread, in posting
 * order.
 */
fun Handler.toExecutor(): Executor = Executor { command -> post(command) }

fun Context.getInflater(): LayoutInflater = LayoutInflater.from(this)

fun Context.toast(text: CharSequence) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

fun Context.toast(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}

/**
 * 将View转换为一张位图.
 *
 * @param config [Bitmap.getConfig]
 */
fun View.toBitmap(config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap {
    // Measuring with UNSPECIFIED lets the view take its preferred size with no parent limit.
    // Laying out at the origin then makes width and height equal that measured size. createBitmap
    // throws if either is zero.
    measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    layout(0, 0, measuredWidth, measuredHeight)

    val width = this.width
    val height = this.height
    val bitmap = Bitmap.createBitmap(width, height, config)
    val canvas = Canvas(bitmap)
    this.draw(canvas)
    return bitmap
}

@Suppress("UNCHECKED_CAST")
inline fun <reified T> View.getTag(key: Int): T? {
    return getTag(key) as T?
}

fun Context.getColorByAttr(@AttrRes attrId: Int): Int {
    val value = TypedValue()
    // With resolveRefs true, references are followed to the final value. check throws
    // IllegalStateException naming the attribute when the theme lacks it. For a color attribute,
    // data holds the color.
    check(this.theme.resolveAttribute(attrId, value, true)) { "没找到属性: " + this.resources.getResourceName(attrId) }
    return value.data
}

fun Context.getDrawableIdByAttr(@AttrRes attrId: Int): Int {
    val value = TypedValue()

    check(this.theme.resolveAttribute(attrId, value, true)) { "未找到属性: " + this.resources.getResourceName(attrId) }

    // resourceId is the resource the attribute resolved to, such as a drawable id.
    return value.resourceId
}

fun <T> Bundle?.getOrNull(key: String): T? {
    // A null bundle, a missing key and a key mapped to null all give null. Otherwise the value is
    // returned as T without a type check.
    val value = this?.get(key) ?: return null
    return value as T
}

fun <T> Bundle?.getOrDefault(key: String, defaultVal: T): T {
    // Same as getOrNull, except defaultVal replaces null for a null bundle, a missing key or a
    // null value.
    val value = this?.get(key) ?: return defaultVal
    return value as T
}

/**
 * 调用 [Window.getDecorView] 以确保 DecorView 已被创建.
 */
@Suppress("UNUSED_VARIABLE")
fun Window.ensureDecorView() {
    // Reading decorView is enough, because getDecorView creates the decor view if it does not yet
    // exist.
    val decorView: View = this.decorView
}

fun Drawable.toBitmap(): Bitmap? = BitmapUtil.drawable2bitmap(this)

/**
 * [Activity.setTitle] 方法的属性形式, 仅支持写入.
 *
 * @see Activity.setTitle
 */
var Activity.titleId: Int
    /**
     * Reading this property is a compile error. Only the setter, which passes a string resource id
     * to setTitle, can be used.
     */
    @Deprecated("unsupported", level = DeprecationLevel.ERROR)
    get() {
        throw UnsupportedOperationException()
    }
    set(value) {
        setTitle(value)
    }

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
fun <Params, Progress, Result, TASK : AsyncTask<Params, Progress, Result>> TASK.executeOnComputation(): TASK {
    // Runs on the shared thread pool rather than the default serial executor, so tasks may run in
    // parallel. Returns the receiver for chaining.
    this.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    return this
}

fun <T : Any> Observable<T>.unregisterObserverSafely(observer: T) {
    try {
        // unregisterObserver throws IllegalStateException when the observer is not registered.
        // That case is logged at WARN and swallowed.
        this.unregisterObserver(observer)
    } catch (e: IllegalStateException) {
        if (L.isLoggable(Log.WARN, null)) {
            L.performLog(Log.WARN, null, null, e.toString())
        }
    }
}

fun Uri.Builder.query(map: Map<String, String>): Uri.Builder {
    for ((key, value) in map) {
        // Each entry becomes one query parameter, encoded by appendQueryParameter, in the map's
        // iteration order.
        this.appendQueryParameter(key, value)
    }
    return this
}
