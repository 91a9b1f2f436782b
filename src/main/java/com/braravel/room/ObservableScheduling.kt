/*
 * Extension that applies SchedulerTransformer to any Observable.
 */
package com.braravel.room

import io.reactivex.Observable

fun <T> Observable<T>.applySchedulers(): Observable<T> {
    return this.compose(SchedulerTransformer.apply())
}
