/*
 * Extension helpers for Android LiveData and data-binding observables. Most operators create a
 * MediatorLiveData, attach the receiver with addSource, and republish values that are filtered,
 * delayed, counted or transformed. As a result, they only see source values while the returned
 * LiveData has an active observer. The timed operators post runnables on Sdk.mainHandler and
 * cancel them with removeCallbacks. The converters run the other way, between Observable fields
 * and LiveData, and the MutableLiveData helpers read the current value and write a derived one.
 */
package cn.selrora.common.util

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.fentevik.motorcycle.util.Event

/**
 * 通过Transformations转换map
 * 注意：仅当有Observer观察此LiveData时，才会触发转换操作
 * 注意：非main线程，也会转到main线程
 */
fun <T> LiveData<T>.sendToFieldWhenActive(field: ObservableField<T>): LiveData<T> =
        map {
            field.set(it)
            it
        }

fun <T> LiveData<T>.doOnNext(onNext: (T) -> Unit): LiveData<T> {
    val result = MediatorLiveData<T>()
    // The result is set before onNext runs, so the callback already sees the new value through
    // result.
    result.addSource(this) {
        result.value = it
        onNext.invoke(it)
    }
    return result
}


fun <T, R> LiveData<T>.map(mapFunction: (T) -> R): LiveData<R> =
        Transformations.map(this, mapFunction)

fun <T, R> LiveData<T>.switchMap(switchMapFunction: (T) -> LiveData<R>): LiveData<R> =
        Transformations.switchMap(this, switchMapFunction)


fun <T, R> NotNullLiveData<T>.map(mapFunction: (T) -> R): LiveData<R> =
        Transformations.map(this, mapFunction)

fun <T, R> NotNullLiveData<T>.switchMap(switchMapFunction: (T) -> LiveData<R>): LiveData<R> =
        Transformations.switchMap(this, switchMapFunction)


/**
 * 防抖
 */
fun <T> LiveData<T>.debounce(timeout: Long): LiveData<T> {
    val result = MediatorLiveData<T>()
    val runnable = Runnable { result.value = this.value }
    // Each value cancels the pending post and restarts the timer, so a value is only emitted after
    // a pause of timeout ms. With timeout 300 and values at 0 and 200 ms, one emission happens at
    // 500 ms, carrying the source's value at that moment.
    result.addSource(this) {
        Sdk.mainHandler.removeCallbacks(runnable)
        Sdk.mainHandler.postDelayed(runnable, timeout)
    }
    return result
}

/**
 * defaultDelayed(default, 5000ms)
 *  表示当前LiveData若在5000ms内没有发送数据，则会发送默认数据default
 * @param default LiveData数据源默认发送的数据
 * @param delayMs 最长多久后开始发送默认数据default
 */
fun <T> LiveData<T>.defaultDelayed(default: T, delayMs: Long): LiveData<T> {
    val result = MediatorLiveData<T>()
    var runnable: Runnable? = null
    // The runnable sets itself to null after firing, so later source values skip removeCallbacks.
    // Values that arrive after the default still pass through.
    runnable = Runnable {
        result.value = default
        runnable = null
    }
    // The countdown starts when defaultDelayed is called, not when the result gains an observer.
    Sdk.mainHandler.postDelayed(runnable!!, delayMs)
    result.addSource(this) {
        runnable?.let {
            Sdk.mainHandler.removeCallbacks(it)
            runnable = null
        }
        result.value = it
    }
    return result
}

/**
 * 仅在首个数据或数据（引用）变化时才发送
 */
fun <T> LiveData<T>.valueChange(): LiveData<T> {
    val result = MediatorLiveData<T>()
    var isFirstValue = true
    result.addSource(this) {
        // Values are compared by reference, not by equals: re-emitting the same list instance is
        // dropped, while an equal new instance passes. The flag lets the first value through even
        // when it matches the result's initial null.
        if (result.value !== it || isFirstValue) {
            result.value = it
            isFirstValue = false
        }
    }
    return result
}

/**
 * demo:
 * liveData.filter{it != 1}.observe... 作用是仅监听数据!=1的
 */
fun <T> LiveData<T>.filter(predicate: (T) -> Boolean): LiveData<T> {
    val result = MediatorLiveData<T>()

    result.addSource(this) {
        if (predicate.invoke(it)) {
            result.value = this.value
        }
    }
    return result
}

fun <T> LiveData<T>.first() = take(1)


/**
 * @param n take n条数据
 */
fun <T> LiveData<T>.take(n: Long): LiveData<T> {
    // An n of 0 or less throws IllegalArgumentException.
    require(n > 0L) { "n=$n, 至少要take 1个元素" }
    val data = MediatorLiveData<T>()
    var count = 0L
    // With n = 2, the second value makes count 2 and the source is detached, so later values never
    // reach data.
    data.addSource(this) {
        data.value = it
        count++
        if (count >= n) {
            data.removeSource(this)
        }
    }
    return data
}

/**
 * 过滤null值: 若LiveData的value为null，则不会调用此LiveData的观察者的onChanged()方法
 * 扩展的filterNotNull函数仅是能在使用的编程体验上有一致性
 */
fun <T : Any> LiveData<T?>.filterNotNull(): LiveData<T> = filter { it != null } as LiveData<T>

/**
 * 转为只读的ObservableField，LiveData的数据变化时通知field
 */
fun <T> LiveData<T>.toObservableField(): ObservableField<T> {
    // get reads the LiveData directly, so the field holds no copy of its own, and the forever
    // observer only tells data binding to re-read it.
    val field = object : ObservableField<T>() {
        override fun get() = value
        override fun set(value: T?) {
            throw UnsupportedOperationException("unsupported set()")
        }
    }
    observeForever {
        field.notifyChange()
    }
    return field
}

fun <T> ObservableField<T>.getOrThrow(): T = get()!!

fun Observable.toPropertyChangedLiveData(): LiveData<Int> = ObservablePropertyChangedLiveData(this)

fun ObservableInt.toLiveData(): LiveData<Int> = ObservablePropertyChangedLiveData(this).map { get() }
fun ObservableBoolean.toLiveData(): LiveData<Boolean> = ObservablePropertyChangedLiveData(this).map { get() }
fun <T> ObservableField<T>.toLiveData(): LiveData<T> = ObservablePropertyChangedLiveData(this).map { get() }

fun ObservableBoolean.toForeverLiveData(): LiveData<Boolean> = toForeverLiveData { get() }
fun ObservableInt.toForeverLiveData(): LiveData<Int> = toForeverLiveData { get() }
fun <T> ObservableField<T>.toForeverLiveDataNullable(): LiveData<T?> = toForeverLiveData { get() }
fun <T : Any> ObservableField<T>.toForeverLiveData(): LiveData<T> = toForeverLiveData { get()!! }

private fun <T> Observable.toForeverLiveData(get: () -> T): LiveData<T> {
    // The result starts with get(), and each property change reassigns get() whatever propertyId
    // changed.
    val result = liveDataOf(get())
    addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            result.value = get()
        }
    })
    return result
}

fun <T : Any> liveDataOfNotNull(initValue: T): NotNullLiveData<T> {
    return NotNullLiveData<T>(initValue).apply { value = initValue }
}

fun <T : Any> LiveData<T?>.toNotNull(default: T): NotNullLiveData<T> {
    val result = NotNullLiveData<T>(default)
    // A null from the source becomes default, while non-null values pass through unchanged.
    result.addSource(this) {
        result.value = it ?: default
    }
    return result
}

fun <T> LiveData<T>.observe(
        owner: LifecycleOwner,
        observer: (T) -> Unit = {}
) {
    observe(
            owner,
            Observer<T> { observer.invoke(it) }
    )
}


fun <T> LiveData<T>.getLatestValue(): T? {
    var result: T? = null
    val observer = Observer<T>{
        result = it
    }
    // This relies on observeForever delivering an already-set value synchronously, so if nothing
    // was set, result stays null.
    observeForever(observer)
    removeObserver(observer)
    return result
}

private fun <T> LiveData<T?>.getValueUnsafe() = value

fun MutableLiveData<Boolean>.toggle() {
    // A null value counts as false, so the first toggle stores true.
    value = !(value ?: false)
}

fun <T> MutableLiveData<T>.getValueOrThrow() = value!!
fun <T> MutableLiveData<T>.getOrThrow() = value!!

private fun <T> MutableLiveData<Event<T>>.sendEvent(data: T) {
    value = Event(data)
}

fun MutableLiveData<Event<Int>>.sendNextEvent() {
    // This works as a counter: null yields an event carrying 1, and an event carrying 3 is
    // followed by one carrying 4.
    value = Event((value?.data ?: 0) + 1)
}

/**
 * 貌似没什么作用...
 */
@Deprecated(message = "貌似没什么作用...")
private fun <T> MutableLiveData<Event<T>>.share(): LiveData<Event<T>> =
        map { Event(it.data) }

fun MutableLiveData<Int>.increase() {
    // A null value starts at 0, so the first call stores 1.
    value = (value ?: 0) + 1
}
