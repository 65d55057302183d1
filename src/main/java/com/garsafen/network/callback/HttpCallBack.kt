/*
 * Base class for request callbacks. PostRequest reads resultType to choose how to decode the
 * answer, then calls exactly one of the three hooks.
 */
package com.garsafen.network.callback

import com.garsafen.network.exception.HttpResponseException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The answer of one request, on the main thread. A success with data reaches [onSuccess], a success
 * without data [onCompleteOk], any failure [onError]. T is read from the subclass's type argument;
 * a String callback gets the raw body.
 */
abstract class HttpCallBack<T> {

    abstract fun onError(e: HttpResponseException)

    abstract fun onSuccess(bean: T?)

    open fun onCompleteOk() {}

    /**
     * The T of the nearest superclass that names it.
     */
    val resultType: Type
        get() {
            // Walks up from the concrete class until a superclass is HttpCallBack with a type
            // argument. Example: with class A : HttpCallBack<User>() and class B : A(), B's
            // superclass A has no type argument, so the walk moves to A, whose superclass is
            // HttpCallBack<User>, which gives User.
            var type: Type? = javaClass.genericSuperclass
            var cls: Class<*> = javaClass
            while (!(type is ParameterizedType && type.rawType == HttpCallBack::class.java)) {
                cls = cls.superclass
                type = cls.genericSuperclass
            }
            return type.actualTypeArguments[0]
        }
}
