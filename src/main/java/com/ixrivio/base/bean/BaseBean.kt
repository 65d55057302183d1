package com.ixrivio.base.bean

import java.io.Serializable

/**
 * The base of the app's beans: Gson fills them, and they are stored and passed on as Serializable.
 */
open class BaseBean : Serializable
