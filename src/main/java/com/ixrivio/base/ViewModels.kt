package com.ixrivio.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import java.lang.reflect.ParameterizedType

/**
 * The view model of a screen declared as `Screen : Base<Binding, VM>`: VM is read from the type
 * arguments and created in the owner's store (a raw BaseViewModel when VM is `BaseViewModel<*>`).
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM : ViewModel> ViewModelStoreOwner.createViewModel(base: Class<*>): VM {
    var type: Class<*> = javaClass
    while (type.superclass != base) {
        type = type.superclass
    }
    val argument = (type.genericSuperclass as ParameterizedType).actualTypeArguments[1]
    val viewModelClass = (if (argument is ParameterizedType) argument.rawType else argument) as Class<VM>
    return ViewModelProvider(this)[viewModelClass]
}
